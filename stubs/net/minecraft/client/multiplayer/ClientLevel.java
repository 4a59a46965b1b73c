// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
	/**
	 * Shares the given level's block map.
	 */
	public ClientLevel(Level shown) { super(shown.blocks); }
	public boolean isClientSide() { return true; }
	public void addEntity(Entity entity) { entities.add(entity); }
	public void removeEntity(int id, Entity.RemovalReason reason) { entities.removeIf(entity -> entity.getId() == id); }
}
