// Stand-in for Minecraft and Fabric Loader: the example host that starts Realtime Day.
package example;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Scanner;
import java.util.function.Consumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/** Starts the mod with a server and a player, then runs lines: /command, tick N, clocks, hud. */
public final class ExampleHost {
    public static final CommandDispatcher<CommandSourceStack> SERVER_COMMANDS = new CommandDispatcher<>();
    public static final CommandDispatcher<FabricClientCommandSource> CLIENT_COMMANDS = new CommandDispatcher<>();
    private static MinecraftServer server;

    private ExampleHost() {
    }

    public static void main(String[] args) throws Exception {
        start();
        Scanner input = new Scanner(System.in, StandardCharsets.UTF_8);
        while (input.hasNextLine()) {
            System.out.print(run(input.nextLine()));
        }
    }

    /** Calls the entrypoints in fabric.mod.json, loads the mod's lang file and starts the game, once. */
    public static synchronized MinecraftServer start() throws Exception {
        if (server != null) {
            return server;
        }
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        // Only the en_us language file is loaded, so translated text always reads in English here,
        // whatever language the game would select.
        read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                .forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));

        Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
        for (String path : List.of("overworld", "the_nether", "the_end")) {
            levels.put(ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath("minecraft", path)),
                    new ServerLevel(new DimensionType(path.equals("the_nether")
                            ? Optional.empty() : Optional.of(new Holder<>(new WorldClock())))));
        }
        server = new MinecraftServer(new ServerClockManager(levels.values().stream()
                .flatMap(level -> level.dimensionType().defaultClock().stream()).toList()), levels);
        // Null is passed for the registry access and the environment, which Fabric API supplies to
        // this callback.
        CommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(SERVER_COMMANDS, null, null));
        ClientCommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(CLIENT_COMMANDS, null));
        ServerLifecycleEvents.SERVER_STARTED.listeners().forEach(listener -> listener.onServerStarted(server));
        Minecraft.getInstance().player = "Player";
        // The window is fixed at 427 by 240 gui-scaled pixels, unlike the game, where it follows
        // the real screen and GUI scale.
        Minecraft.getInstance().window = new Minecraft.Window(427, 240);
        return server;
    }

    /** Runs one line and gives what it printed. */
    public static String run(String line) {
        StringBuilder printed = new StringBuilder();
        Consumer<String> print = text -> printed.append(text).append('\n');
        Consumer<Component> reply = component -> print.accept(component.getString());
        String[] words = line.trim().split(" +");
        try {
            if (line.startsWith("/") && CLIENT_COMMANDS.getRoot().getChild(words[0].substring(1)) != null) {
                CLIENT_COMMANDS.execute(line.substring(1), new FabricClientCommandSource(true, reply));
            } else if (line.startsWith("/")) {
                // Server commands typed here always run at permission level 4, whereas the game
                // gives each command source its own level.
                SERVER_COMMANDS.execute(line.substring(1), new CommandSourceStack(server, 4, reply));
            } else if (words[0].equals("tick")) {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    server.clockManager().tick();
                    ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(server));
                }
            } else if (line.equals("clocks")) {
                server.levels().forEach((key, level) -> level.dimensionType().defaultClock().ifPresent(clock -> {
                    long total = server.clockManager().getTotalTicks(clock);
                    print.accept(key.location() + ": total " + total + ", time of day " + Math.floorMod(total, 24000)
                            + (server.clockManager().isPaused(clock) ? ", paused" : ", running"));
                }));
            } else if (line.equals("hud")) {
                HudElementRegistry.render(new GuiGraphicsExtractor(print), new DeltaTracker() { });
                if (printed.isEmpty()) {
                    print.accept("Nothing drawn");
                }
            } else {
                print.accept("Unknown line: " + line);
            }
        } catch (RuntimeException e) {
            print.accept("Error: " + e.getMessage());
        }
        return printed.toString();
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static JsonObject read(String resource) throws Exception {
        try (Reader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream("/" + resource),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
