/*
 * Shows a sort-settings bottom sheet for MgkSortComponent and turns each user action in it into an
 * Intent posted back to the component. Content reads the current State from uiState inside
 * BaseScreenComponentContent, opens a modal sheet and passes that state plus intent-posting
 * callbacks to SortContent. SortContent draws only from the state it gets: sort fields as radio
 * rows, an optional grouping checkbox and two order tabs in a scrolling area, with the apply
 * button pinned below. Taps change nothing locally, so the sheet redraws only when the component
 * publishes a new State.
 */
package ru.x5.aura.mgk.common.presentation.sort

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloCheckboxListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabCell
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabs
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Callers supply every label as a StringResource. The grouping row needs both showGroupingCheckbox
 * set to true and a non-null groupingLabelRes, so the defaults hide it.
 */
@Composable
fun MgkSortComponent.Content(
    titleRes: StringResource,
    applyRes: StringResource,
    orderAscRes: StringResource,
    orderDescRes: StringResource,
    modifier: Modifier = Modifier,
    showGroupingCheckbox: Boolean = false,
    groupingLabelRes: StringResource? = null,
) {
    BaseScreenComponentContent(component = this) {
        val state: MgkSortComponent.State = uiState.value

        // With skipPartiallyExpanded set to true, the sheet has no half-height stop and opens
        // fully expanded.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

        // Dismissing the sheet, by swipe or by tapping outside, is reported as Intent.Back rather
        // than Intent.Apply.
        HaloModalBottomSheet(
            sheetState,
            false,
            onDismiss = { postIntent(Intent.Back) },
            modifier = modifier,
        ) {
            SortContent(
                state = state,
                titleRes = titleRes,
                applyRes = applyRes,
                orderAscRes = orderAscRes,
                orderDescRes = orderDescRes,
                showGroupingCheckbox = showGroupingCheckbox,
                groupingLabelRes = groupingLabelRes,
                onSelectSortField = { fieldType -> postIntent(Intent.SelectSortType(fieldType)) },
                onToggleOrderType = { postIntent(Intent.ToggleOrderType) },
                onToggleGrouping = { postIntent(Intent.ToggleGrouping) },
                onApplyClick = { postIntent(Intent.Apply) },
            )
        }
    }
}

@Composable
private fun SortContent(
    state: MgkSortComponent.State,
    titleRes: StringResource,
    applyRes: StringResource,
    orderAscRes: StringResource,
    orderDescRes: StringResource,
    showGroupingCheckbox: Boolean,
    groupingLabelRes: StringResource?,
    onSelectSortField: (SortType) -> Unit,
    onToggleOrderType: () -> Unit,
    onToggleGrouping: (Boolean) -> Unit,
    onApplyClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // weight(1f, fill = false) lets this column shrink to its content but never grow past the
        // height left over by the button bar. verticalScroll makes any overflow scroll, so the
        // apply button stays on screen even with a long field list.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            Text(
                text = stringResource(titleRes),
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8),
                style = HaloTheme.typography.headlineSmall,
            )

            Spacer(Modifier.height(HaloTheme.spacings.m10))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                // The candidates come from the current sortType's getAllValues, and
                // needShow(state.isArchive) filters them. A row is selected only when it equals
                // state.sortType, so if the current type is filtered out, no radio button is
                // selected.
                state.sortType.getAllValues().filter { it.needShow(state.isArchive) }
                    .forEach { fieldType ->
                        HaloRadioButtonListSelect(
                            onClick = { onSelectSortField(fieldType) },
                            selected = state.sortType == fieldType,
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text(
                                text = stringResource(fieldType.getDisplayName()),
                                style = HaloTheme.typography.bodyLarge,
                            )
                        }
                    }
            }

            // Both checks are needed. If showGroupingCheckbox is true but the label is null, no
            // checkbox and no extra spacer are drawn.
            if (showGroupingCheckbox && groupingLabelRes != null) {
                Spacer(Modifier.height(HaloTheme.spacings.m4))

                HaloCheckboxListSelect(
                    onCheckedChange = onToggleGrouping,
                    checked = state.isNeedGrouping,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = HaloTheme.spacings.m8),
                ) {
                    Text(
                        text = stringResource(groupingLabelRes),
                        style = HaloTheme.typography.bodyLarge,
                    )
                }
            }

            Spacer(Modifier.height(HaloTheme.spacings.m10))

            // ASC maps to tab index 0 and any other order to index 1. For example, DESC gives
            // index 1, which matches the cell order below.
            HaloAccentTabs(
                selectedTabIndex = if (state.orderType == OrderType.ASC) 0 else 1,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8),
            ) {
                HaloAccentTabCell(
                    selected = state.orderType == OrderType.ASC,
                    onClick = {
                        if (state.orderType != OrderType.ASC) {
                            onToggleOrderType()
                        }
                    },
                ) {
                    Text(
                        text = stringResource(orderAscRes),
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
                HaloAccentTabCell(
                    selected = state.orderType == OrderType.DESC,
                    onClick = {
                        if (state.orderType != OrderType.DESC) {
                            onToggleOrderType()
                        }
                    },
                ) {
                    Text(
                        text = stringResource(orderDescRes),
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
            }

            Spacer(Modifier.height(HaloTheme.spacings.m10))
        }

        // The bar sits outside the scrolling column, so it stays fixed at the bottom of the sheet.
        HaloFixedButtonBar(
            modifier = Modifier.fillMaxWidth(),
            containerColor = HaloTheme.colors.surface,
        ) {
            // weight(1f) makes the button take the bar's free width. A tap posts Intent.Apply.
            HaloPrimaryLargeButton(
                onClick = onApplyClick,
                modifier = Modifier.weight(1f),
            ) {
                Text(stringResource(applyRes))
            }
        }
    }
}
