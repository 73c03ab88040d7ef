/*
 * Shows a modal bottom sheet that lists months as selectable rows. Tapping a row posts a
 * MonthClick intent and then animates the sheet closed, while dismissing the sheet posts
 * Dismissed. The public Content extension owns the sheet state and the coroutine scope, and opens
 * the sheet on entry. It passes the current state and a click callback to a private composable
 * that draws the title and rows.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.chooseMonth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__cart_budget_month_choose_title
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.selectableItem.SelectableItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.utils.getMonthName
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.withTestTagsAsResourceId

@Suppress("LongMethod")
@Composable
public fun ChooseMonthBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        val coroutineScope = rememberCoroutineScope()
        // Skipping the partially expanded state makes the sheet go straight from hidden to fully
        // expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Keyed on the remembered sheetState, so show() runs once when the content enters
        // composition rather than on every recomposition.
        LaunchedEffect(sheetState) {
            sheetState.show()
        }
        HaloModalBottomSheet(
            modifier = modifier,
            sheetState = sheetState,
            withNavBarPadding = true,
            onDismiss = {
                postIntent(ChooseMonthBottomSheetComponent.Intent.Dismissed)
            }
        ) {
            // The state is read inside the sheet's content lambda, so the rows redraw with the
            // latest selection whenever the state changes.
            val uiState = uiState.value
            ChooseMonthBottomSheetComponentContent(
                modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8),
                state = uiState,
                onMonthClick = { month ->
                    postIntent(ChooseMonthBottomSheetComponent.Intent.MonthClick(month = month))
                    // Close the sheet once a month has been picked
                    coroutineScope.launch {
                        // hide() is a suspend function, so it runs in the remembered scope. The
                        // intent has already been posted before the closing animation starts.
                        sheetState.hide()
                    }
                }
            )
        }
    }
}

@Composable
private fun ChooseMonthBottomSheetComponentContent(
    modifier: Modifier = Modifier,
    state: ChooseMonthBottomSheetComponent.State,
    onMonthClick: (Int) -> Unit
) {
    // Exposing test tags as resource ids lets UI tests find these nodes by id.
    Column(
        modifier = modifier.testTag("ConsumablesChooseMonth_BottomSheet").withTestTagsAsResourceId(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(resource = Res.string.features_services_powers_ncp__cart_budget_month_choose_title),
            modifier = Modifier.fillMaxWidth().testTag("ConsumablesChooseMonth_Title"),
            style = HaloTheme.typography.titleLarge
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
        // One row per entry in state.months. With currentMonth = 1, the row for month 1 gets the
        // "ConsumablesChooseMonth_MonthItem" tag and every other row gets the
        // "ConsumablesChooseNextMonth" one. A row is selected only when its month equals
        // selectedMonth, so if selectedMonth matches no entry, no row is selected.
        state.months.forEach { month ->
            SelectableItem(
                modifier = Modifier.fillMaxWidth().testTag(
                    if (month == state.currentMonth) {
                        "ConsumablesChooseMonth_MonthItem"
                    } else {
                        "ConsumablesChooseNextMonth_MonthItem"
                    },
                ),
                leadingContent = {
                    Text(
                        text = month.getMonthName(),
                        style = HaloTheme.typography.titleMedium
                    )
                },
                selected = state.selectedMonth == month,
                onClick = {
                    onMonthClick(month)
                },
                trailingContent = {
                    HaloRadioButton(selected = state.selectedMonth == month, onClick = null)
                }
            )
            // The gap follows every row, including the last one.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
        }
    }
}

/**
 * Builds State from currentMonth alone.
 */
@Composable
private fun ChooseMonthBottomSheetPreview() {
    // The preview is wrapped in the theme because the content reads HaloTheme spacings and
    // typography.
    HaloTheme {
        // Every State field other than currentMonth keeps its default value, and clicks do
        // nothing.
        ChooseMonthBottomSheetComponentContent(
            state = ChooseMonthBottomSheetComponent.State(
                currentMonth = 1,
            ),
            onMonthClick = {}
        )
    }
}
