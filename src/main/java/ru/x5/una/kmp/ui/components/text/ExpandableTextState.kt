/*
 * Keeps the smallest collapsed and largest expanded pixel heights reported through
 * setLayoutHeight, and layoutHeight turns them into a Dp height for the current expanded flag,
 * using the composition's density.
 */
package ru.x5.una.kmp.ui.components.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlin.math.max
import kotlin.math.min

internal class ExpandableTextState {
    private var minLayoutHeight by mutableIntStateOf(Int.MAX_VALUE)
    private var maxLayoutHeight by mutableIntStateOf(Int.MIN_VALUE)

    fun setLayoutHeight(min: Int, max: Int) {
        // Heights only widen: after (40, 120) then (60, 100), the pair stays at 40 and 120.
        minLayoutHeight = min(minLayoutHeight, min)
        maxLayoutHeight = max(maxLayoutHeight, max)
    }

    @Composable
    fun layoutHeight(expanded: Boolean): State<Dp> {
        val density = LocalDensity.current
        return rememberUpdatedState(
            newValue = if (minLayoutHeight >= maxLayoutHeight) {
                Dp.Unspecified
            } else {
                with(density) {
                    (if (expanded) maxLayoutHeight else minLayoutHeight).toDp()
                }
            },
        )
    }
}
