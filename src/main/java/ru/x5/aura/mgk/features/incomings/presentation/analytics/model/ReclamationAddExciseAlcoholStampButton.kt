/*
 * Holds a single button identifier, Scan, whose name "SCAN" matches the Scan among the alcohol box
 * buttons.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ReclamationAddExciseAlcoholStampButton : Button() {
    data object Scan : ReclamationAddExciseAlcoholStampButton() {
        override val name: String get() = "SCAN"
    }
}
