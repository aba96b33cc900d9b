// Stand-in for Minecraft's ClientPlayerEntity: the state a tick reads, and vanilla's plain sprint rules.
package net.minecraft;

public class class_746 {
    public class_744 field_3913;
    public boolean spectator, dead, riding, gliding, airborne, hungry, blocked;
    private final class_1656 abilities = new class_1656();
    private boolean sprinting;

    public boolean method_7325() { return spectator; }
    public boolean method_5805() { return !dead; }
    public boolean method_5715() { return field_3913.field_54155.comp_3164(); }
    public boolean method_5765() { return riding; }
    public boolean method_6128() { return gliding; }
    public class_1656 method_31549() { return abilities; }
    public boolean method_5624() { return sprinting; }
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }
    public boolean method_24828() { return !airborne; }
    private boolean method_75409() { return blocked; }

    /** Vanilla's can-start-sprinting: moving forward, not sneaking and not hungry. */
    private boolean method_48300() {
        // Minecraft's own check also refuses on more, such as using an item or blindness; this
        // stub weighs only forward, sneak and hunger.
        return field_3913.field_54155.comp_3159() && !method_5715() && !hungry;
    }

    /** Movement tick: vanilla drops sprint when it can't sprint and starts it on the held sprint key. */
    public void method_6007() {
        if (sprinting && !method_48300()) {
            method_5728(false);
        } else if (!sprinting && field_3913.field_54155.comp_3165() && method_48300()) {
            method_5728(true);
        }
    }
}
