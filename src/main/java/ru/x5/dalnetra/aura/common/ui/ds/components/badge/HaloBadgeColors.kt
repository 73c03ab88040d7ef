package ru.x5.dalnetra.aura.common.ui.ds.components.badge

import androidx.compose.ui.graphics.Color

/**
 * Контейнер и контент для одного варианта [HaloBadge].
 * См. [HaloBadgeDefaults].
 */
data class HaloBadgeColors(
    val container: Color,
    val content: Color,
)
