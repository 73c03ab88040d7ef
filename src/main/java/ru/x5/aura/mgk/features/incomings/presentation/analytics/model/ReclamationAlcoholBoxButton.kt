/*
 * Defines the alcohol box reclamation buttons: starting and finishing a shortage, and scanning.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ReclamationAlcoholBoxButton : Button() {
    data object FinishShortage : ReclamationAlcoholBoxButton() {
        override val name: String get() = "FINISH_SHORTAGE"
    }

    data object StartShortage : ReclamationAlcoholBoxButton() {
        override val name: String get() = "START_SHORTAGE"
    }

    /**
     * Its name equals that of ReclamationAddExciseAlcoholStampButton.Scan, so only the type tells
     * them apart.
     */
    data object Scan : ReclamationAlcoholBoxButton() {
        override val name: String get() = "SCAN"
    }
}
