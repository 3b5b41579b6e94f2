// Stands in for Bukkit's listener types.
package org.bukkit.event

interface Listener

annotation class EventHandler
