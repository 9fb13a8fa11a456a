// Stand-in for Fabric API, for Realtime Day. Who runs a client command, and where its feedback goes.
package net.fabricmc.fabric.api.client.command.v2;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public record FabricClientCommandSource(boolean attended, Consumer<Component> feedback) {
    public void sendFeedback(Component message) {
        feedback.accept(message);
    }
}
