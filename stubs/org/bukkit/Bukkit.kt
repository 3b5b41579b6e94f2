// Stands in for the Bukkit server: one world, its listeners and tasks.
package org.bukkit

import org.bukkit.block.Block
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.entity.PlayerDeathEvent
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.java.JavaPlugin
import java.io.File
import java.util.PropertyResourceBundle
import kotlin.math.floor

enum class Material { AIR, CHEST }

class Location(var x: Double, var y: Double, var z: Double) {
	val world get() = Bukkit
	val block: Block get() = if (y < 0 || y >= Bukkit.maxHeight) Block() else Bukkit.world.getOrPut(listOf(x, y, z).map { floor(it).toInt() }) { Block() }
}

object ChatColor {
	@JvmStatic fun translateAlternateColorCodes(c: Char, s: String) =
		s.replace(Regex(Regex.escape("$c") + "(?=[0-9a-fk-or])", RegexOption.IGNORE_CASE), "\u00a7")
}

object Bukkit {
	val world = HashMap<List<Int>, Block>()
	val listeners = ArrayList<Listener>()
	val tasks = ArrayList<Runnable>()
	val maxHeight = 256

	@JvmStatic fun getServer() = this
	@JvmStatic fun getScheduler() = this
	fun getPluginManager() = this
	fun registerEvents(l: Listener, p: JavaPlugin) { listeners += l }
	/**
	 * The delay is ignored here: main runs queued tasks right after the event, whereas Bukkit
	 * waits that many ticks.
	 */
	fun scheduleSyncDelayedTask(p: JavaPlugin, r: Runnable, delay: Long) { tasks += r }

	fun callEvent(e: Any) {
		for (l in listeners) for (m in l.javaClass.methods)
			if (m.isAnnotationPresent(EventHandler::class.java) && m.parameterTypes[0].isInstance(e)) m.invoke(l, e)
	}

	// X Y Z N: a player at X Y Z holding N items dies
	@JvmStatic fun main(args: Array<String>) {
		// Read as flat properties, not as YAML like Bukkit does.
		val yml = PropertyResourceBundle(javaClass.getResourceAsStream("/plugin.yml"))
		val p = Class.forName(yml.getString("main")).newInstance() as JavaPlugin
		p.dataFolder = File("plugins", yml.getString("name"))
		p.onEnable()
		val at = Location(args[0].toDouble(), args[1].toDouble(), args[2].toDouble())
		val b = at.block
		callEvent(PlayerDeathEvent(Player(at), MutableList(args[3].toInt()) { ItemStack() }))
		tasks.forEach { it.run() }
		tasks.clear()
		println("The chest at the death block holds ${b.state?.inventory?.contents?.size} items")
		p.onDisable()
		listeners.clear()
	}
}
