/*
 * Lists the screens named in planogram analytics.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

public sealed class PlanogramScreen : Screen() {
    /**
     * Used as SCREEN, the source and fragment of the planogram events.
     */
    public data object Planogram : PlanogramScreen() {
        override val name: String = "PLANOGRAM_V2"
    }

    /**
     * Target screen of the back-with-error navigation event.
     */
    public data object ProductDetails : PlanogramScreen() {
        override val name: String = "PRODUCT_DETAILS"
    }
}
