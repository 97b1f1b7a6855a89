// Stand-in for Minecraft (plain, not the game's code): a mouse button event in GUI coordinates.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}
