// Stand-in for Minecraft's PlayerAbilities: field_7479 is creative flying.
package net.minecraft;

public class class_1656 {
    public boolean field_7479;
}
