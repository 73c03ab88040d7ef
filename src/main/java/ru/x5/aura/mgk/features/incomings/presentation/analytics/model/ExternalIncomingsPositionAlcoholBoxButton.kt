/*
 * Names the clear-stamp and open-box buttons of the alcohol-box position screen for analytics.
 * Each name is a constant upper-snake-case string returned by an overridden getter.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ExternalIncomingsPositionAlcoholBoxButton : Button() {

    data object ClearBoxStamp : ExternalIncomingsPositionAlcoholBoxButton() {
        override val name: String
            get() = "CLEAR_BOX_STAMP"
    }

    data object OpenBox : ExternalIncomingsPositionAlcoholBoxButton() {
        override val name: String
            get() = "OPEN_BOX"
    }
}
