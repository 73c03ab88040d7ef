/*
 * Holds fixed size constants for the legacy footer bar, currently only its collapsed height.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object LegacyFooterBarDefaults {
    /** Высота свернутого [LegacyFooterBar] в dp. */
    val CollapsedHeight: Dp = 72.dp
}
