/*
 * Declares three singleton Button values, and each overrides name with a constant string.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ReclamationCreationButton : Button() {
    data object Create : ReclamationCreationButton() {
        override val name = "CREATE"
    }
    data object SelectIncoming : ReclamationCreationButton() {
        /**
         * SELECT_INCOMING is also used by ReclamationIncomingsListButton, so the name alone does
         * not tell the two types apart.
         */
        override val name: String = "SELECT_INCOMING"
    }
    data object SelectPallet : ReclamationCreationButton() {
        override val name = "SELECT_PALLET"
    }
}
