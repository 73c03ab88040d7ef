/*
 * Pairs container and content colors for the deprecated legacy floating action button.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.fab

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
@Deprecated(
    "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.",
    level = DeprecationLevel.WARNING
)
/**
 * Only code in this module can construct it.
 */
data class LegacyFloatingActionButtonColors internal constructor(
    val containerColor: Color,
    val contentColor: Color,
)
