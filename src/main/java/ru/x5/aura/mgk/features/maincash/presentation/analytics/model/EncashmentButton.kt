/*
 * Fixed button identifiers: each singleton data object overrides name with a constant uppercase
 * string.
 */
package ru.x5.aura.mgk.features.maincash.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Sealed, so a when over its three objects needs no else branch.
 */
sealed class EncashmentButton : Button() {
    data object FinishEncashment : EncashmentButton() {
        override val name: String = "FINISH_ENCASHMENT"
    }

    data object OpenTab : EncashmentButton() {
        override val name: String = "OPEN_TAB"
    }

    data object SaveEncashment : EncashmentButton() {
        override val name: String = "SAVE_ENCASHMENT"
    }
}
