// Stand-in for Minecraft's KeyboardInput: the input tick copies the held keys.
package net.minecraft;

public class class_743 extends class_744 {
    public class_10185 heldKeys = class_10185.field_54098;

    /**
     * Copies heldKeys; Minecraft's version reads the key bindings instead.
     */
    public void method_3129() { field_54155 = heldKeys; }
}
