/*
 * Renders a filter sheet over bakery positions for a BakeryPositionFiltersComponent: a full-height
 * modal bottom sheet holding a title with an optional reset button, a search field, a checkbox
 * list of positions, and Cancel and Apply buttons. Content pulls the component's current State and
 * its postIntent out of MviComponentContent and hands both down to the private sheet body. The
 * body is stateless: each control only reads State fields and reports user actions back as
 * Intents, so the query text, selections and reset visibility all change only through the
 * component. Every interactive element carries a fixed test tag, and each row's tag includes its
 * position id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__filters_apply
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__filters_cancel
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__filters_plu
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__filters_reset
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__filters_search
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__filters_title
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloCheckboxListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloSearchTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.model.UiBakeryPositionFilterItem

/**
 * Test tags for UI tests to find the sheet and its controls; renaming any of them breaks tests
 * that look elements up by these strings.
 */
private const val FILTERS_BOTTOM_SHEET_TAG = "BakeryPositionFilters_BottomSheet"
private const val FILTERS_SEARCH_TAG = "BakeryPositionFilters_Search"
private const val FILTERS_APPLY_TAG = "BakeryPositionFilters_Apply"
private const val FILTERS_CANCEL_TAG = "BakeryPositionFilters_Cancel"
private const val FILTERS_RESET_TAG = "BakeryPositionFilters_Reset"
/**
 * Only a prefix: each row's tag is this plus "_" plus the position id, so id "2" gives
 * "BakeryPositionFilters_Position_2".
 */
private const val FILTERS_POSITION_TAG_PREFIX = "BakeryPositionFilters_Position"

@Composable
internal fun BakeryPositionFiltersComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        // skipPartiallyExpanded = true opens the sheet straight to full height with no half-open
        // stop, which suits the fillMaxSize column inside it.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // A swipe or outside-tap dismissal posts the same Dismissed intent as the Cancel button,
        // so the component sees one event for both ways of closing.
        HaloModalBottomSheet(
            sheetState = sheetState,
            withNavBarPadding = true,
            onDismiss = {
                postIntent(BakeryPositionFiltersComponent.Intent.Dismissed)
            },
            modifier = modifier
                .fillMaxWidth()
                .testTag(FILTERS_BOTTOM_SHEET_TAG),
        ) {
            // Reading uiState.value here makes the sheet body recompose on each new State; the
            // bound reference forwards intents to the component's own postIntent.
            BakeryPositionFiltersBottomSheet(
                state = uiState.value,
                postIntent = this@Content::postIntent,
            )
        }
    }
}

/**
 * Takes State as a plain value and a callback that defaults to doing nothing, so the preview can
 * draw it without a live component.
 */
@Composable
private fun BakeryPositionFiltersBottomSheet(
    state: BakeryPositionFiltersComponent.State,
    modifier: Modifier = Modifier,
    postIntent: (BakeryPositionFiltersComponent.Intent) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8,
            ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(Res.string.features_tasks_details_bakery__filters_title),
                style = HaloTheme.typography.titleLarge,
                color = HaloTheme.colors.onSurface,
            )
            // The reset button exists only while canReset is true; the weighted Spacer takes the
            // free width of the row and pushes the button to the end, across from the title.
            if (state.canReset) {
                Spacer(Modifier.weight(1f))
                HaloSecondarySmallButton(
                    onClick = {
                        postIntent(BakeryPositionFiltersComponent.Intent.ResetClicked)
                    },
                    modifier = Modifier.testTag(FILTERS_RESET_TAG),
                ) {
                    Text(text = stringResource(Res.string.features_tasks_details_bakery__filters_reset))
                }
            }
        }
        // Controlled field: it shows state.query and each keystroke becomes a QueryChanged intent,
        // so the text on screen changes only when the component publishes a new query.
        HaloSearchTextField(
            text = state.query,
            onTextChange = {
                postIntent(BakeryPositionFiltersComponent.Intent.QueryChanged(it))
            },
            placeholder = {
                Text(stringResource(Res.string.features_tasks_details_bakery__filters_search))
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTag(FILTERS_SEARCH_TAG),
        )
        // weight(1f) lets the list fill the height left between the search field and the button
        // row, so the buttons stay visible and the list scrolls instead of pushing them off.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // Rows are keyed by id, so ids must be unique within the list, because Compose rejects
            // duplicate keys. A row is checked when its id is in selectedPositionIds; with {"1"}
            // only the row with id "1" shows a tick.
            items(state.uiBakeryPositionFilterItems, key = UiBakeryPositionFilterItem::id) {
                BakeryPositionSelectItem(
                    position = it,
                    checked = it.id in state.selectedPositionIds,
                    postIntent = postIntent,
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.Top,
        ) {
            // Cancel posts Dismissed, not a separate intent, so it behaves like closing the sheet.
            HaloSecondaryLargeButton(
                onClick = {
                    postIntent(BakeryPositionFiltersComponent.Intent.Dismissed)
                },
                modifier = Modifier
                    .weight(1f)
                    .testTag(FILTERS_CANCEL_TAG),
            ) {
                Text(text = stringResource(Res.string.features_tasks_details_bakery__filters_cancel))
            }
            // Apply only posts ApplyClicked; the sheet itself does not close here, and whatever
            // happens next depends on how the component handles that intent.
            HaloPrimaryLargeButton(
                onClick = {
                    postIntent(BakeryPositionFiltersComponent.Intent.ApplyClicked)
                },
                modifier = Modifier
                    .weight(1f)
                    .testTag(FILTERS_APPLY_TAG),
            ) {
                Text(text = stringResource(Res.string.features_tasks_details_bakery__filters_apply))
            }
        }
    }
}

/**
 * The lambda ignores the new checked value and posts PositionToggled with the row's id, so the
 * tick flips only after the component changes selectedPositionIds. The subtitle fills the PLU
 * format string with position.plu, and the title shows the name as is.
 */
@Composable
internal fun BakeryPositionSelectItem(
    position: UiBakeryPositionFilterItem,
    checked: Boolean,
    postIntent: (BakeryPositionFiltersComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloCheckboxListSelect(
        checked = checked,
        onCheckedChange = {
            postIntent(BakeryPositionFiltersComponent.Intent.PositionToggled(position.id))
        },
        modifier = modifier
            .fillMaxWidth()
            .testTag("$FILTERS_POSITION_TAG_PREFIX" + "_" + position.id),
        subtitleContent = {
            Text(
                text = stringResource(
                    Res.string.features_tasks_details_bakery__filters_plu,
                    position.plu,
                ),
                style = HaloTheme.typography.bodyMediumCompact,
            )
        },
        titleContent = {
            Text(
                text = position.name,
                style = HaloTheme.typography.bodyLarge,
            )
        },
    )
}

/**
 * Preview with 13 rows: ids "1" and "2" plus 11 generated ids from "10" to "20", none overlapping,
 * so the keys stay unique.
 */
@Composable
@Preview
private fun BakeryPositionFiltersBottomSheetPreview() {
    // The generated rows share one name and PLU; only their ids differ, which is enough for
    // distinct keys and test tags.
    val items = (10..20).map {
        UiBakeryPositionFilterItem(
            id = it.toString(),
            name ="Круассан с шоколадом",
            plu = "12345",
        )
    }
    HaloTheme {
        // Only the item list and selection are passed, so query and canReset take their State
        // defaults, and postIntent stays the no-op default.
        BakeryPositionFiltersBottomSheet(
            state = BakeryPositionFiltersComponent.State(
                uiBakeryPositionFilterItems = listOf(
                    UiBakeryPositionFilterItem(
                        id = "1",
                        name = "Круассан с шоколадом",
                        plu = "12345",
                    ),
                    UiBakeryPositionFilterItem(
                        id = "2",
                        name = "Багет французский",
                        plu = "67890",
                    )
                ) + items,
                selectedPositionIds = setOf("1")
            )
        )
    }
}
