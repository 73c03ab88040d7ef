/*
 * Shows the incomings sort settings in a modal bottom sheet tied to an IncomingsSortComponent.
 * Content reads the component's current state and passes it through IncomingsSortBottomSheet to
 * SortContent. SortContent lays out the sort-type radio list, an optional grouping checkbox, the
 * ascending/descending tabs and an apply button. No widget keeps its own selection: each user
 * action becomes a component Intent, so the display changes only when the component's state
 * changes. The grouping checkbox appears only when the caller passes showGroupingCheckbox = true.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common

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
import androidx.compose.ui.tooling.preview.Preview

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_home_caption_sort

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.DocumentSortType
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloCheckboxListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabCell
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloAccentTabs
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
fun IncomingsSortComponent.Content(
    showGroupingCheckbox: Boolean = false
) {
    // The lambda runs with uiState and postIntent in scope, and each callback below sends exactly
    // one Intent to the component.
    ScreenMviComponentContent(component = this) {
        val state = uiState.value
        // The checked value that the checkbox passes to onToggleGrouping is dropped, because
        // ToggleGrouping takes no argument and the component flips its own flag. Dismissing the
        // sheet posts Back rather than Apply, so only the apply button sends Apply.
        IncomingsSortBottomSheet(
            onDismiss = {
                postIntent(IncomingsSortComponent.Intent.Back)
            },
            state = state,
            showGroupingCheckbox = showGroupingCheckbox,
            onApplyClick = {
                postIntent(IncomingsSortComponent.Intent.Apply)
            },
            onSelectSortField = { sortType ->
                postIntent(IncomingsSortComponent.Intent.SelectSortType(sortType))
            },
            onToggleOrderType = {
                postIntent(IncomingsSortComponent.Intent.ToggleOrderType)
            },
            onToggleGrouping = {
                postIntent(IncomingsSortComponent.Intent.ToggleGrouping)
            }
        )
    }
}

@Composable
private fun IncomingsSortBottomSheet(
    state: IncomingsSortComponent.State,
    modifier: Modifier = Modifier,
    showGroupingCheckbox: Boolean = false,
    onDismiss: () -> Unit = {},
    onApplyClick: () -> Unit = {},
    onSelectSortField: (SortType) -> Unit = {},
    onToggleOrderType: () -> Unit = {},
    onToggleGrouping: (Boolean) -> Unit = {},
) {
    // skipPartiallyExpanded = true opens the sheet at full height with no half-expanded stop.
    // Remembering the state keeps it across recompositions.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    HaloModalBottomSheet(
        modifier = modifier,
        sheetState = bottomSheetState,
        onDismissRequest = onDismiss
    ) {
        SortContent(
            state = state,
            onApplyClick = onApplyClick,
            onSelectSortField = onSelectSortField,
            onToggleOrderType = onToggleOrderType,
            onToggleGrouping = onToggleGrouping,
            showGroupingCheckbox = showGroupingCheckbox
        )
    }
}

@Composable
private fun SortContent(
    state: IncomingsSortComponent.State,
    modifier: Modifier = Modifier,
    onApplyClick: () -> Unit = {},
    onSelectSortField: (SortType) -> Unit = {},
    onToggleOrderType: () -> Unit = {},
    onToggleGrouping: (Boolean) -> Unit = {},
    showGroupingCheckbox: Boolean = false
) {
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // weight(1f, false) lets this scrolling block take at most the height left over after the
        // apply button, and it does not stretch when its content is shorter. A long list scrolls
        // while the button stays pinned below it.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .weight(1f, false),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8),
                text = stringResource(Res.string.incomings_home_caption_sort),
                style = HaloTheme.typography.headlineSmall,
            )
            // Gaps add up here. spacedBy(m2) also places m2 on each side of every Spacer, so the
            // gap between the title and the list is m2 + m10 + m2.
            Spacer(Modifier.height(HaloTheme.spacings.m10))
            SortTypeList(
                selectedSortType = state.sortType,
                onSelectSortType = onSelectSortField,
                isArchive = state.isArchive
            )
            // When this is false, both the checkbox and its m4 spacer are left out, so the m10
            // spacer follows the sort list directly.
            if (showGroupingCheckbox) {
                GroupingCheckbox(
                    isChecked = state.isNeedGrouping,
                    onToggle = onToggleGrouping
                )
                Spacer(Modifier.height(HaloTheme.spacings.m4))
            }
            Spacer(Modifier.height(HaloTheme.spacings.m10))
            OrderTypeToggle(
                orderType = state.orderType,
                onToggle = onToggleOrderType
            )
            Spacer(Modifier.height(HaloTheme.spacings.m10))
        }
        ApplyButton(
            onClick = onApplyClick
        )
    }

}

@Composable
private fun SortTypeList(
    selectedSortType: SortType,
    onSelectSortType: (SortType) -> Unit,
    isArchive: Boolean,
) {
    // The choices come from the selected value's getAllValues(), filtered by needShow(isArchive). If
    // the selected type is filtered out in the current mode, no radio button appears selected.
    val sortTypes = getActiveSortTypes(
        isArchive = isArchive,
        source = selectedSortType.getAllValues()
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        // Items appear in the order that getAllValues returns. An item is shown as selected when
        // it equals the state's sortType, and a click only reports the choice upward.
        sortTypes.forEach { sortType ->
            SortTypeItem(
                text = stringResource(sortType.getDisplayName()),
                isSelected = selectedSortType == sortType,
                onClick = { onSelectSortType(sortType) }
            )
        }
    }
}

@Composable
private fun getActiveSortTypes(
    isArchive: Boolean = false,
    source: List<SortType> = listOf(),
): List<SortType> {
    // The filter keeps the source order. An empty source yields no items, which leaves the list
    // column empty.
    return source.filter { it.needShow(isArchive) }
}

@Composable
private fun SortTypeItem(
    text: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // enabled defaults to true and no caller in this file changes it, so every sort item is
    // clickable.
    HaloRadioButtonListSelect(
        modifier = modifier
            .fillMaxWidth(),
        onClick = onClick,
        selected = isSelected,
        enabled = enabled,
        titleContent = {
            Text(
                text = text,
                style = HaloTheme.typography.bodyLarge,
            )
        }
    )
}

@Composable
private fun OrderTypeToggle(
    orderType: OrderType,
    onToggle: () -> Unit,
) {
    // Index 0 is ascending and index 1 is descending. Any value other than ASC selects the second
    // tab.
    HaloAccentTabs(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        selectedTabIndex = if (orderType == OrderType.ASC) 0 else 1,
        tabs = {
            HaloAccentTabCell(
                selected = orderType == OrderType.ASC,
                onClick = {
                    if (orderType != OrderType.ASC) {
                        // Tapping the tab that is already selected does nothing, so each real
                        // change is a single toggle. For example, with ASC shown, tapping the
                        // second tab calls onToggle once and the component switches to DESC.
                        onToggle()
                    }
                },
            ) {

            }
            HaloAccentTabCell(
                selected = orderType == OrderType.DESC,
                onClick = {
                    if (orderType != OrderType.DESC) {
                        onToggle()
                    }
                },
            ) {

            }
        }
    )
}

@Composable
private fun ApplyButton(
    onClick: () -> Unit
) {
    // The bar sits outside the scrolling column, so the apply button stays visible below the list.
    // weight(1f) stretches the button across the bar's width.
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface,
        content = {
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onClick,
                content = {

                }
            )
        }
    )
}

@Composable
private fun GroupingCheckbox(
    isChecked: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    // The checkbox state comes only from isChecked. The new value reported to onToggle is not
    // stored here, so the box changes only after the component's state does.
    HaloCheckboxListSelect(
        onCheckedChange = onToggle,
        checked = isChecked,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        titleContent = {

        },
    )
}

@Preview
@Composable
private fun IncomingsSortComponentContentPreview() {
    // Previews the sheet body without the bottom sheet. Only sortType and orderType are set and
    // the other State fields take their defaults. Grouping stays hidden because
    // showGroupingCheckbox keeps its default of false.
    SortContent(
        state = IncomingsSortComponent.State(
            sortType = DocumentSortType.BY_NAME,
            orderType = OrderType.ASC
        ),
        onApplyClick = {},
        onSelectSortField = {},
        onToggleOrderType = {}
    )
}
