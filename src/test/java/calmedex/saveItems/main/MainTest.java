/*
 * Simulates player deaths through the stub server and checks the chests left near each death spot.
 */
package calmedex.saveItems.main;

import static org.junit.Assert.*;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.junit.Test;

public class MainTest {
	@Test
	public void deathPutsDropsInTwoChests(){
		Bukkit.main(new String[]{"0.5", "64", "0.5", "30"});
		Object[] items = ((Chest)new Location(0, 64, 0).getBlock().getState()).getInventory().getContents();
		assertEquals(30, items.length);
		assertNotNull(items[29]);
		assertEquals(Material.CHEST, new Location(1, 64, 0).getBlock().getType());
		// Main never clears the world map, so these deaths see chests from earlier calls.
		for(String z : "-0.5 0.5 0.5".split(" ")) Bukkit.main(("0.5 64 " + z + " 30").split(" "));
		assertEquals(Material.CHEST, new Location(0, 64, 1).getBlock().getType());
		// This is above the stub's height of 256, so the call only needs to finish without
		// throwing.
		Bukkit.main("0.5 300 0.5 30".split(" "));
	}
}
