/*
 * Names the two TN-entry bottom-sheet buttons reported to analytics, each as a fixed string.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class EnterTnBottomSheetButton : Button() {

    data object ChangeTn : EnterTnBottomSheetButton() {
        override val name: String
            get() = "CHANGE_TN"
    }

    /**
     * CONFIRM is also the name of ExternalIncomingsAddExciseBoxButton.Confirm, so the string alone
     * does not tell the two apart.
     */
    data object Confirm : EnterTnBottomSheetButton() {
        override val name: String
            get() = "CONFIRM"
    }
}
