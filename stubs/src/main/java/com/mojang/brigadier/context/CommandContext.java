// Stand-in for Brigadier, for the Realtime Day mod: not the real library.
package com.mojang.brigadier.context;

/** The source that a command runs for. */
public record CommandContext<S>(S getSource) {
}
