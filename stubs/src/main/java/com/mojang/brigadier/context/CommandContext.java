// Stand-in for Brigadier, for Realtime Day. The source that a command runs for.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {
}
