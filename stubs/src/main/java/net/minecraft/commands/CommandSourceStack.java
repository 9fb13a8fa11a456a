// Stand-in for Minecraft, for Realtime Day.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

/** Who runs a server command, with what permission level, and where its replies go. */
public record CommandSourceStack(MinecraftServer getServer, int permissionLevel, Consumer<Component> output) {
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        output.accept(message.get());
    }
}
