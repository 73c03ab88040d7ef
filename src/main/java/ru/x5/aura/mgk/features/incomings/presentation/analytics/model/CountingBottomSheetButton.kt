/*
 * Names the two counting bottom-sheet buttons for analytics. Each singleton returns a fixed
 * upper-snake-case string through its getter.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Sealed, so a when over these buttons can be exhaustive.
 */
sealed class CountingBottomSheetButton : Button() {

    data object Change : CountingBottomSheetButton() {
        override val name: String
            get() = "CHANGE"
    }

    data object SumOrApply : CountingBottomSheetButton() {
        override val name: String
            get() = "SUM_OR_APPLY"
    }
}
