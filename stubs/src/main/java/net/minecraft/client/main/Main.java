// Stand-in for Minecraft's game loop: one line of standard input a tick, its words the held keys and states.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import net.minecraft.class_10185;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_743;
import net.minecraft.class_746;

public final class Main {
    public static void main(String[] args) throws IOException {
        class_310 client = class_310.method_1551();
        class_743 keyboard = new class_743();
        class_746 player = client.field_1724 = new class_746();
        player.field_3913 = keyboard;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int tick = 0;
        for (String line; (line = in.readLine()) != null; ) {
            List<String> w = List.of(line.trim().split("\\s+"));
            keyboard.heldKeys = new class_10185(w.contains("forward"), w.contains("back"), w.contains("left"),
                    w.contains("right"), w.contains("jump"), w.contains("sneak"), w.contains("sprint"));
            client.field_1755 = w.contains("screen") ? new class_437() : null;
            client.paused = w.contains("paused");
            player.spectator = w.contains("spectator");
            player.dead = w.contains("dead");
            player.riding = w.contains("riding");
            player.gliding = w.contains("gliding");
            player.method_31549().field_7479 = w.contains("flying");
            player.airborne = w.contains("airborne");
            player.hungry = w.contains("hungry");
            player.blocked = w.contains("blocked");
            // The input tick runs here, before the movement tick, while in Minecraft the player's
            // movement tick calls its input's tick itself.
            keyboard.method_3129();
            player.method_6007();
            System.out.println("tick " + ++tick + ": " + line + " -> sprint key " + keyboard.field_54155.comp_3165()
                    + ", sprinting " + player.method_5624());
        }
    }
}
