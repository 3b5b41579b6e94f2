// Stands in for Bukkit's blocks: a block's type, and a chest's state while it stays a chest.
package org.bukkit.block

import org.bukkit.Material
import org.bukkit.inventory.Inventory

class Chest { val inventory = Inventory() }

class Block {
	var state: Chest? = null
		private set
	var type = Material.AIR
		set(v) { field = v; state = if (v == Material.CHEST) state ?: Chest() else null }
}
