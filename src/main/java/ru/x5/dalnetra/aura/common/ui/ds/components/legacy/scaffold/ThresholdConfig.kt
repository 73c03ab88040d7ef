package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold

import androidx.compose.ui.unit.Density

/**
 * The interface that defines a threshold.
 *
 * A [ThresholdConfig] calculates how far the position needs to be from the
 * current value to reach the threshold.
 */
interface ThresholdConfig {
    /**
     * Calculate the threshold between [fromValue] and [toValue].
     */
    fun Density.computeThreshold(fromValue: Float, toValue: Float): Float
}
