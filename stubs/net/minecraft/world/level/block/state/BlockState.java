// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

/**
 * Just a name here, so equal names make equal states.
 */
public record BlockState(String name) {
	public static final BlockState AIR = new BlockState("air");
	public boolean isAir() { return equals(AIR); }
	public String toString() { return name; }
}
