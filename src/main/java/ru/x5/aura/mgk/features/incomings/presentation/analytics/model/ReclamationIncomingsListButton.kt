/*
 * Two singleton Button values, both named with explicitly String-typed constants.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal sealed class ReclamationIncomingsListButton : Button() {
    data object SelectIncoming : ReclamationIncomingsListButton() {
        /**
         * Shares the string SELECT_INCOMING with ReclamationCreationButton, so only the sealed
         * type distinguishes them.
         */
        override val name: String = "SELECT_INCOMING"
    }
    data object Scan : ReclamationIncomingsListButton() {
        override val name: String = "SCAN"
    }
}
