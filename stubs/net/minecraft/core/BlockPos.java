// Stand-in for the game's BlockPos, not its code.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
