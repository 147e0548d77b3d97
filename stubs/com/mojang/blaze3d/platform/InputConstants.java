// Stand-in for Minecraft 1.20.1's input keys (stubs/: the game is served by no registry).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final Key f_84822_ = new Key(Type.KEYSYM, -1);

    public static Key m_84827_(int keyCode, int scanCode) {
        return Type.KEYSYM.m_84895_(keyCode);
    }

    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        public Key m_84895_(int code) {
            return new Key(this, code);
        }
    }

    public record Key(Type type, int code) {
        public String displayName() {
            if (code == -1) return "None";
            if (type == Type.MOUSE) return "Button " + (code + 1);
            if (type == Type.KEYSYM && Character.isLetterOrDigit(code) && code < 128) return String.valueOf((char) code);
            return type + " " + code;
        }
    }
}
