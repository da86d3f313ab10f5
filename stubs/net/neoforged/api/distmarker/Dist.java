// Заглушка NeoForge: сторона, на которой загружается мод.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT }
