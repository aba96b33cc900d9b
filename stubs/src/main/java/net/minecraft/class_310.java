// Stand-in for Minecraft's MinecraftClient: the one client, its open screen, player and pause.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_437 field_1755;
    public class_746 field_1724;
    public boolean paused;

    public static class_310 method_1551() { return INSTANCE; }
    public boolean method_1493() { return paused; }
}
