/*
 * Defines the two buttons of the single-scan screen for analytics. Each object reports a fixed
 * upper-case name through its overridden name property.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class SingleScanButton : Button() {
    data object Planogram : SingleScanButton() {
        override val name: String
            get() = "PLANOGRAM"
    }

    data object LocalStocktaking : SingleScanButton() {
        override val name: String
            get() = "LOCAL_STOCKTAKING"
    }
}
