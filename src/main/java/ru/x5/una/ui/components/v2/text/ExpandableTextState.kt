/*
 * Keeps the smallest and largest pixel heights ever passed to setLayoutHeight and converts one of
 * them to Dp, choosing the larger when expanded. The stored range only widens, so a later smaller
 * report never shrinks it.
 */
package ru.x5.una.ui.components.v2.text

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

class ExpandableTextState {

    /**
     * Starts above any real height so the first report replaces it; until then the minimum exceeds
     * the maximum.
     */
    private var minLayoutHeight by mutableIntStateOf(Int.MAX_VALUE)

    private var maxLayoutHeight by mutableIntStateOf(Int.MIN_VALUE)

    fun setLayoutHeight(min: Int, max: Int) {
        this.minLayoutHeight = min(minLayoutHeight, min)
        this.maxLayoutHeight = max(maxLayoutHeight, max)
    }

    @Composable
    fun layoutHeight(expanded: Boolean): State<Dp> {
        val density = LocalDensity.current
        return rememberUpdatedState(
            when {
                // A height is returned only for a real range; before any report, or when both
                // bounds are equal, the result is Unspecified. For reports (40, 120) then (60,
                // 100), the range stays 40..120 and expanded gives 120 px in Dp.
                minLayoutHeight < maxLayoutHeight -> {
                    val height = if (expanded) maxLayoutHeight else minLayoutHeight
                    with(density) { height.toDp() }
                }

                else -> Dp.Unspecified
            }
        )
    }
}
