// Stand-in for Brigadier, for the Realtime Day mod: not the real library.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

/** What a command node runs. */
@FunctionalInterface
public interface Command<S> {
    int run(CommandContext<S> context);
}
