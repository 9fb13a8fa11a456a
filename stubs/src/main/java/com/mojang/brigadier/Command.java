// Stand-in for Brigadier, for Realtime Day.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

/** What a command node runs. */
@FunctionalInterface
public interface Command<S> {
    int run(CommandContext<S> context);
}
