/*
 * Server-side entry point. It loads the config, hands the configured dimensions' clocks to
 * RealTimeSync.apply when a server starts, and then calls RealTimeSync.sync every
 * syncIntervalTicks server ticks. The operator-only "/realtimeday reload" command re-reads the
 * file and runs apply again. tickCounter is shared by the tick handler, server start and reload,
 * and each reset restarts the interval.
 */
package com.fenleto.realtimeday;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RealtimeDay implements ModInitializer {
    public static final String MOD_ID = "realtimeday";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static int tickCounter;

    @Override
    public void onInitialize() {
        ModConfig.load();

        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            // Reading the file again here picks up edits made after mod initialization.
            ModConfig.load();
            // Resetting here delays the first sync until a full interval after apply.
            tickCounter = 0;
            RealTimeSync.apply(server);
            if (ModConfig.isEnabled()) {
                LOGGER.info("Realtime Day active with timezone {}", ModConfig.timezoneSetting());
            } else {
                LOGGER.info("Realtime Day is disabled; vanilla day/night cycle in use");
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(RealtimeDay::onEndTick);
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                registerCommands(dispatcher));
    }

    private static void onEndTick(MinecraftServer server) {
        // The counter does not advance while disabled.
        if (!ModConfig.isEnabled()) {
            return;
        }
        // With an interval of 20, sync runs on every 20th tick, after which the counter returns to
        // 0.
        tickCounter++;
        if (tickCounter < ModConfig.syncIntervalTicks()) {
            return;
        }
        tickCounter = 0;
        RealTimeSync.sync(server);
    }

    private static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Only sources with gamemaster permission level can run this command.
        dispatcher.register(Commands.literal(MOD_ID)
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.literal("reload")
                        .executes(RealtimeDay::reload)));
    }

    /**
     * Same sequence as server start: load, reset the counter, then apply, which also releases
     * clocks when the mod is now disabled.
     */
    private static int reload(CommandContext<CommandSourceStack> context) {
        ModConfig.load();
        MinecraftServer server = context.getSource().getServer();
        tickCounter = 0;
        RealTimeSync.apply(server);
        if (ModConfig.isEnabled()) {
            context.getSource().sendSuccess(
                    () -> Component.translatable("commands.realtimeday.reload.success", ModConfig.timezoneSetting()),
                    true);
        } else {
            context.getSource().sendSuccess(
                    () -> Component.translatable("commands.realtimeday.reload.disabled"),
                    true);
        }
        // A count of 1 reports one successful execution to Brigadier.
        return 1;
    }
}
