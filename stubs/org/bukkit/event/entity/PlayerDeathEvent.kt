// Stands in for Bukkit's death event.
package org.bukkit.event.entity

import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

class PlayerDeathEvent(val entity: Player, val drops: MutableList<ItemStack>)
