// Stands in for Bukkit's items and inventories.
package org.bukkit.inventory

class ItemStack

class Inventory { var contents = arrayOf<ItemStack?>() }
