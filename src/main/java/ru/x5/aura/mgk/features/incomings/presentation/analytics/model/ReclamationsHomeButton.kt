/*
 * Defines the analytics button identifiers for the reclamations home screen: scanning, opening
 * sorting and creating a reclamation, each supplying a fixed uppercase name through the inherited
 * Button contract.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ReclamationsHomeButton : Button() {
    data object Scan : ReclamationsHomeButton() {
        override val name: String get() = "SCAN"
    }

    data object OpenSort : ReclamationsHomeButton() {
        override val name: String get() = "OPEN_SORT"
    }

    data object CreateReclamation : ReclamationsHomeButton() {
        override val name: String get() = "CREATE_RECLAMATION"
    }
}
