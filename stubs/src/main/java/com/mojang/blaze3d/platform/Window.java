// Stand-in (Minecraft): a hidden GLFW window with a 3.3 core context.
package com.mojang.blaze3d.platform;

import org.lwjgl.opengl.GL;

import static org.lwjgl.glfw.GLFW.*;

public class Window {
    private int width = 854;
    private int height = 480;

    public Window() {
        glfwInit();
        // Hidden here; Minecraft's window is shown.
        glfwWindowHint(GLFW_VISIBLE, GLFW_FALSE);
        glfwWindowHint(GLFW_CONTEXT_VERSION_MAJOR, 3);
        glfwWindowHint(GLFW_CONTEXT_VERSION_MINOR, 3);
        glfwWindowHint(GLFW_OPENGL_PROFILE, GLFW_OPENGL_CORE_PROFILE);
        glfwWindowHint(GLFW_OPENGL_FORWARD_COMPAT, GLFW_TRUE);
        glfwMakeContextCurrent(glfwCreateWindow(this.width, this.height, "endinglib", 0L, 0L));
        GL.createCapabilities();
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int m_85443_() { return this.width; }
    public int m_85444_() { return this.height; }
}
