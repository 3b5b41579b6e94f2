// Stands in for Bukkit's player: where it is, and the messages it gets, printed.
package org.bukkit.entity

import org.bukkit.Location

class Player(val location: Location) {
	fun sendMessage(m: String) = println("[to player] $m")
}
