/*
 * Exposes eight Compose State<Float> animation values as plain Float properties, so consumers can
 * read offsets and alphas without handling State.
 */
package ru.x5.dalnetra.aura.features.splash.presentation.components

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

class SplashAnimationData(
    nameOffsetX: State<Float>,
    nameAlpha: State<Float>,
    logoOffsetX: State<Float>,
    logoAlpha: State<Float>,
    x5Alpha: State<Float>,
    perekryostokAlpha: State<Float>,
    pyaterochkaAlpha: State<Float>,
    chizhikAlpha: State<Float>,
) {
    /**
     * Each property delegates to State.value on every access rather than caching it, so callers
     * see the latest value and Compose tracks the read.
     */
    val nameOffsetX: Float by nameOffsetX
    val nameAlpha: Float by nameAlpha
    val logoOffsetX: Float by logoOffsetX
    val logoAlpha: Float by logoAlpha
    val x5Alpha: Float by x5Alpha
    val perekryostokAlpha: Float by perekryostokAlpha
    val pyaterochkaAlpha: Float by pyaterochkaAlpha
    val chizhikAlpha: Float by chizhikAlpha
}
