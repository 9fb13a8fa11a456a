// Stand-in for Minecraft, for Realtime Day. The server: its dimensions and their clocks.
package net.minecraft.server;

import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.level.Level;

public record MinecraftServer(ServerClockManager clockManager, Map<ResourceKey<Level>, ServerLevel> levels) {
    public ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.get(key);
    }
}
