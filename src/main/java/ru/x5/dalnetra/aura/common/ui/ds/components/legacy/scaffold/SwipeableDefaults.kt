package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.scaffold

import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.unit.dp
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ResistanceConfig

object SwipeableDefaults {
    const val STANDARD_RESISTANCE_FACTOR = 10f
    const val STIFF_RESISTANCE_FACTOR = 20f
    internal val AnimationSpec = SpringSpec<Float>()
    internal val VELOCITY_THRESHOLD = 125.dp

    /**
     * Builds a resistance config whose basis is the distance between the largest and the
     * smallest anchor. Returns null when there are fewer than two anchors.
     *
     * @param anchors The anchor positions.
     * @param factorAtMin The factor that multiplies the resistance when the current value is at its
     * minimum bound
     * @param factorAtMax The factor that multiplies the resistance when the current value is at its
     * maximum bound
     */
    @OptIn(ExperimentalMaterialApi::class)
    internal fun resistanceConfig(
        anchors: Set<Float>,
        factorAtMin: Float = STANDARD_RESISTANCE_FACTOR,
        factorAtMax: Float = STANDARD_RESISTANCE_FACTOR
    ): ResistanceConfig? = if (anchors.size <= 1) {
        // With zero or one anchor there is no span to scale resistance by.
        null
    } else {
        // At least two anchors reach here, so max and min are never null. Anchors {0, 300, 500}
        // give basis 500.
        val basis = anchors.maxOrNull()!! - anchors.minOrNull()!!
        ResistanceConfig(basis, factorAtMin, factorAtMax)
    }
}
