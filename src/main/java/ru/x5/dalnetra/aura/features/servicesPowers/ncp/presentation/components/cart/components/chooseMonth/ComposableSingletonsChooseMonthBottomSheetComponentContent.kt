/*
 * Holds a composable lambda that stacks two month-sheet contents in a column. Each is given months
 * 6 and 7, no selected month and a click handler that does nothing.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.chooseMonth

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsChooseMonthBottomSheetComponentContent {
    /**
     * Neither state sets currentMonth, so both renderings use its null default and show no current
     * month.
     */
    internal var lambda1791073577: @Composable () -> Unit = @Composable {
        Column(
            modifier = Modifier
        ) {
            ChooseMonthBottomSheetComponentContent(
                state = ChooseMonthBottomSheetComponent.State(
                    months = listOf(6, 7),
                    selectedMonth = null
                ),
                onMonthClick = {}
            )

            // Identical to the first rendering, with the same months and the same empty handler.
            ChooseMonthBottomSheetComponentContent(
                state = ChooseMonthBottomSheetComponent.State(
                    months = listOf(6, 7),
                    selectedMonth = null
                ),
                onMonthClick = {}
            )
        }
    }
}
