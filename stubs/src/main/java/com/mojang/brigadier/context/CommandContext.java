// Stand-in for Brigadier, for Realtime Day.
package com.mojang.brigadier.context;

/** The source that a command runs for. */
public record CommandContext<S>(S getSource) {
}
