/*
 * Screen identifiers: six singleton data objects extend Screen and each overrides name with a
 * fixed uppercase string.
 */
package ru.x5.aura.mgk.features.maincash.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Screen

/**
 * Sealed, so a when over the six objects can be exhaustive; adding one forces each such when
 * expression to handle it.
 */
sealed class MainCashScreen : Screen() {
    data object Encashment : MainCashScreen() {
        override val name: String = "ENCASHMENT"
    }

    data object MainCashHome : MainCashScreen() {
        override val name: String = "MAIN_CASH_HOME"
    }

    data object RecalculateCashCheck : MainCashScreen() {
        override val name: String = "RECALCULATE_CASH_CHECK"
    }

    data object RecalculateCashMenu : MainCashScreen() {
        override val name: String = "RECALCULATE_CASH_MENU"
    }

    data object RecalculateControlCheck : MainCashScreen() {
        override val name: String = "RECALCULATE_CONTROL_CHECK"
    }

    data object RecalculateControlMenu : MainCashScreen() {
        override val name: String = "RECALCULATE_CONTROL_MENU"
    }
}
