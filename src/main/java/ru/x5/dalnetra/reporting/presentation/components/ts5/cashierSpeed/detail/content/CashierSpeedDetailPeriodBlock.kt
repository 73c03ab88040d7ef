/*
 * Renders the period selector block of the cashier speed detail screen by switching on
 * CashierSpeedPeriodState: a selection button once periods are loaded, a placeholder while
 * loading, and nothing for Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.analytics.common.ui.SelectionListButtonPlaceholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedPeriodState

@Composable
internal fun CashierSpeedDetailPeriodBlock(
    state: CashierSpeedPeriodState,
    selectedText: String,
    onSelectionButton: () -> Unit,
    modifier: Modifier = Modifier,
    onRetryButtonClick: () -> Unit,
) {
    // Padding comes before fillMaxSize, so the box is inset only from the start and top and fills
    // the rest.
    Box(
        modifier = modifier
            .padding(start = HaloTheme.spacings.m8, top = HaloTheme.spacings.m8)
            .fillMaxSize()
    ) {
        when (state) {
            is CashierSpeedPeriodState.Content -> {
                // The label comes from selectedText, not from state.data, so the caller keeps it
                // in step with the loaded periods.
                SelectionListButton(
                    text = selectedText,
                    onClick = { onSelectionButton() },
                    modifier = Modifier.height(44.dp)
                )
            }

            is CashierSpeedPeriodState.Loading -> {
                // While periods load, this placeholder is drawn where the button will appear.
                SelectionListButtonPlaceholder()
            }

            is CashierSpeedPeriodState.Error -> {}
        }
    }
}
