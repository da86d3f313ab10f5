// Заглушка Minecraft: время кадра.
package net.minecraft.client;

public interface DeltaTracker {}
