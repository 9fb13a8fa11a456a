// Stand-in for Minecraft, for Realtime Day. A dimension of the world.
package net.minecraft.world.level;

public interface Level {
}
