@file:JvmName("UnaEmptyStateV2DefaultsKt")

package ru.x5.una.ui.components.emptyState.v2

import androidx.compose.ui.graphics.Color

/**
 * Packed 0xAARRGGBB Long, as Compose Color expects. The leading FF makes both backgrounds fully
 * opaque.
 */
private const val NEGATIVE_BACKGROUND_LIGHT_COLOR = 0xFFFEEFEE

private const val NEGATIVE_BACKGROUND_DARK_COLOR = 0xFF372A2D


/** [Color] значение для **негативного** цвета background в светлой теме, используется в семействе Empty State */
internal val ColorLightNegativeBackground = Color(NEGATIVE_BACKGROUND_LIGHT_COLOR)

/** [Color] значение для **негативного** цвета background в тёмной теме, используется в семействе Empty State */
internal val ColorDarkNegativeBackground = Color(NEGATIVE_BACKGROUND_DARK_COLOR)
