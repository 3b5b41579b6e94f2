// Stands in for Bukkit's plugin base: its data folder, logger and config.yml.
package org.bukkit.plugin.java

import java.io.File
import java.nio.file.Files
import java.util.PropertyResourceBundle
import java.util.logging.Logger

abstract class JavaPlugin {
	lateinit var dataFolder: File
	val logger: Logger = Logger.getLogger(javaClass.name)
	val config get() = File(dataFolder, "config.yml").reader().use { PropertyResourceBundle(it) }

	fun saveDefaultConfig() {
		dataFolder.mkdirs()
		javaClass.getResourceAsStream("/config.yml").use { Files.copy(it, File(dataFolder, "config.yml").toPath()) }
	}

	open fun onEnable() {}
	open fun onDisable() {}
}
