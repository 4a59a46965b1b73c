// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
	private static int lastId;
	private int id = ++lastId;
	private Level level;
	private Vec3 position = new Vec3(0, 0, 0);
	public Entity(Level level) { this.level = level; }
	public int getId() { return id; }
	public Level level() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public Vec3 position() { return position; }
	public void setPos(double x, double y, double z) { setPos(new Vec3(x, y, z)); }
	public void setPos(Vec3 position) { this.position = position; }
	/**
	 * Always false here, whereas Minecraft reads the entity's glowing flag.
	 */
	public boolean isCurrentlyGlowing() { return false; }
	public int getTeamColor() { return 0xFFFFFF; }
	public void sendSystemMessage(Component message) { System.out.println("chat: " + message); }
	public String toString() { return getClass().getSimpleName() + " at " + position; }
	public enum RemovalReason { DISCARDED }
}
