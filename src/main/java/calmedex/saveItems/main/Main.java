/*
 * Saves a dying player's drops into a chest placed where they died, and tells them where it is. On
 * death, the drops are copied into an array and the event's list is emptied, so nothing falls to
 * the ground. A task scheduled 5 ticks later places the chest, fills it from the array, and sends
 * a configured message with the coordinates.
 */
package calmedex.saveItems.main;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	@Override
	public void onEnable(){
		getLogger().info("SaveMyItems enabled! ~ created by jdoe");
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
		File file = new File(getDataFolder(), "config.yml");
		
		// The bundled default config is written only when no config.yml exists yet.
		if(!file.exists()){
			saveDefaultConfig();
		}
	}
	
	@Override
	public void onDisable(){
		getLogger().info("SaveMyItems disabled!");
	}
	
	@EventHandler
	public void onDeath(final PlayerDeathEvent e){
		final Player p = e.getEntity();
		final Location box = p.getLocation();
		final Block b = box.getBlock();
		// Deaths below the world or at or above the build limit are skipped, and their drops fall
		// normally.
		if(box.getY() < 0 || box.getY() >= box.getWorld().getMaxHeight()) return;
		
		List<ItemStack> drops = e.getDrops();
		
		// The drops are copied here because the list is cleared below, while the delayed task
		// still needs them.
		final ItemStack[] items = new ItemStack[drops.size()];
		for(int i = 0; i < drops.size(); i++){
			items[i] = drops.get(i);
		}
		
		
		e.getDrops().clear();
		
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
			@Override
			public void run() {
				box.getBlock().setType(Material.CHEST);
				// More than one chest can hold: place a second chest next to the first
				if(items.length > 27){
					// Tries x+1 first, then x-1, then z+1 at the original x. If all three are
					// occupied, it places the chest at z-1 without checking.
					box.setX(box.getX()+1);
					Block c = box.getBlock();
					if(c.getType() == Material.AIR){
						box.getBlock().setType(Material.CHEST);
					}else{
						box.setX(box.getX()-2);
						c = box.getBlock();
						if(c.getType() == Material.AIR){
							box.getBlock().setType(Material.CHEST);
						}else{
							box.setX(box.getX()+1);
							box.setZ(box.getZ()+1);
							c = box.getBlock();
							if(c.getType() != Material.AIR){
								box.setZ(box.getZ()-2);
							}
							box.getBlock().setType(Material.CHEST);
						}
					}
				}
				Chest chest = (Chest)b.getState();
				
				chest.getInventory().setContents(items);
				
				// Prints whole numbers with grouping, so an x of 1234.6 becomes "1,235".
				DecimalFormat form = new DecimalFormat("###,###,###");
				
				String loc = (form.format(box.getX())+","+form.format(box.getY())+","+form.format(box.getZ()));
				
				String message = getConfig().getString("DeathMessage").replace("[location]", loc);
				
				System.out.println(message);
				
				// Turns '&' codes in the configured text into colors.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
			}
		}, 5L);
		
		
	}
}
