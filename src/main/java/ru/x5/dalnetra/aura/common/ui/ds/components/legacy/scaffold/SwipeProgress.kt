package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold

/**
 * Previous value, current value, and the fraction of the progress between them
 */
data class SwipeProgress<T>(val from: T, val to: T, val fraction: Float)
