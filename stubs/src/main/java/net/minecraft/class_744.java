// Stand-in for Minecraft's Input: field_54155 is this tick's player input.
package net.minecraft;

public class class_744 {
    public class_10185 field_54155 = class_10185.field_54098;
}
