// Stand-in for Minecraft, for Realtime Day. Who runs a server command, at what permission level; where replies go.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public record CommandSourceStack(MinecraftServer getServer, int permissionLevel, Consumer<Component> output) {
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        // Ignores broadcastToOps, unlike the game.
        output.accept(message.get());
    }
}
