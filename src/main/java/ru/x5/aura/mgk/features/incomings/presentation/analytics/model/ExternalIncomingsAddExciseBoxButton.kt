/*
 * Names the two add-excise-box buttons for analytics. Each data object is a singleton whose name
 * getter returns a constant string.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ExternalIncomingsAddExciseBoxButton : Button() {

    /**
     * Shares the name CONFIRM with EnterTnBottomSheetButton.Confirm.
     */
    data object Confirm : ExternalIncomingsAddExciseBoxButton() {
        override val name: String
            get() = "CONFIRM"
    }

    data object ShowShortageConfirm : ExternalIncomingsAddExciseBoxButton() {
        override val name: String
            get() = "SHOW_SHORTAGE_CONFIRM"
    }
}
