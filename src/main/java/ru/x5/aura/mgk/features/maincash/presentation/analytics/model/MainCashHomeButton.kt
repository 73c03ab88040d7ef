/*
 * Four singleton data objects extend Button, each overriding name with a fixed uppercase string.
 */
package ru.x5.aura.mgk.features.maincash.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class MainCashHomeButton : Button() {
    /**
     * The same CONTINUE string is used by RecalculateCashMenuButton and
     * RecalculateControlMenuButton, so name alone does not tell these Continue objects apart.
     */
    data object Continue : MainCashHomeButton() {
        override val name: String = "CONTINUE"
    }

    data object ProcessMainCashControl : MainCashHomeButton() {
        override val name: String = "PROCESS_MAIN_CASH_CONTROL"
    }

    data object ProcessMainCashEncashment : MainCashHomeButton() {
        override val name: String = "PROCESS_MAIN_CASH_ENCASHMENT"
    }

    data object ProcessMainCashRecalculate : MainCashHomeButton() {
        override val name: String = "PROCESS_MAIN_CASH_RECALCULATE"
    }
}
