package ru.x5.dalnetra.aura.common.ui.ds.theme.color

import androidx.compose.ui.graphics.Color

/** The secondary surface: blocks that stand a step apart from the surface, such as loading placeholders. */
val HaloColorScheme.surfaceSecondary: Color get() = surfaceContainerHigh
