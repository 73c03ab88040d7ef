/*
 * Holds one singleton Button, Scan, whose name SCAN is also used by three other sealed types in
 * this package.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ReclamationDeleteTobaccoStampButton : Button() {
    data object Scan : ReclamationDeleteTobaccoStampButton() {
        override val name = "SCAN"
    }
}
