/*
 * A sealed Button type with two singletons. SELECT_PALLET also appears in
 * ReclamationCreationButton and SCAN in three other types, so the names alone are ambiguous.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ReclamationPalletSelectionButton : Button() {
    data object SelectPallet : ReclamationPalletSelectionButton() {
        override val name: String = "SELECT_PALLET"
    }
    data object Scan : ReclamationPalletSelectionButton() {
        override val name: String = "SCAN"
    }
}
