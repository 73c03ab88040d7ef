/*
 * Private composables that build the pieces of a receipt positions screen: a top bar, a search
 * bar, an action sheet for removed positions, a bottom bar of buttons and a list of receipt rows.
 * User actions do not change screen data here; they become Event values passed to the caller's
 * eventSink lambda. The one piece of shared state is the action sheet's visibility, a MutableState
 * owned by the caller, which the sheet resets to false before it sends its event.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.action_show_removed_positions
import brilerel.features.incomings.presentation.generated.resources.additional_actions
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_title
import brilerel.features.incomings.presentation.generated.resources.search
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Renders one primary button per item and gives each a weight of 1f, so the buttons split the bar
 * width equally, for example three buttons take a third each; an empty list gives an empty bar.
 */
@Composable
private fun BottomBar(
    buttons: List<ButtonItem>
) {
    HaloFixedButtonBar(
        backgroundColor = HaloTheme.colors.onPrimary
    ) {
        buttons.forEach { button ->
            HaloActionButtonPrimary(
                text = button.text,
                isEnabled = button.isEnabled,
                modifier = Modifier.weight(1f),
                onClick = button.callback
            )
        }
    }
}

/**
 * Pads the row by grid x4 horizontally and x3 vertically, spaces children by x3 and centers them
 * vertically; the RowScope receiver lets callers apply weight to their children.
 */
@Composable
private fun ButtonsWrapper(
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = ReceiptTheme.dimensions.grid.x4,
                vertical = ReceiptTheme.dimensions.grid.x3
            ),
        horizontalArrangement = Arrangement.spacedBy(ReceiptTheme.dimensions.grid.x3),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * Composes only while showBottomSheet is true. Both dismissing the sheet and tapping its item set
 * the flag to false through setAdditionalMenuBottomSheetShown, so the sheet closes on either path.
 */
@Composable
private fun AdditionalMenuBottomSheet(
    showBottomSheet: MutableState<Boolean>,
    hasArchive: Boolean,
    eventSink: (Event) -> Unit
) {
    // The single item works as a toggle. When hasArchive is true it is shown active and sends
    // OnArchiveRemove; when false it sends OnArchiveAdd.
    if (showBottomSheet.value)
        ActionSheet(
            onDismissRequest = {
                setAdditionalMenuBottomSheetShown(showBottomSheet, false)
            },
            sheetStyle = HaloActionSheetStyle(
                dismissButtonIconAlignment = HaloActionSheetIconAlignment.END
            ),
            dragHandleState = DragHandleState.Visible,
            content = {
                ActionSheetTitle(
                    titleText = getString(Res.string.additional_actions)
                )
                HaloBigClickableItem(
                    title = getString(Res.string.action_show_removed_positions),
                    onClick = {
                        setAdditionalMenuBottomSheetShown(showBottomSheet, false)
                        eventSink(
                            if (hasArchive) Event.OnArchiveRemove
                            else Event.OnArchiveAdd
                        )
                    },
                    isActive = hasArchive
                )
            }
        )
}

/**
 * The sort button is always present, while the multichoice button is added only when isArchive is
 * false.
 */
@Composable
private fun TopBar(
    isArchive: Boolean,
    onBackClick: () -> Unit,
    onMultichoiceClick: () -> Unit,
    onSortClick: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.receipt_positions_title),
        navigationButton = {
            HaloIconButton(
                onClick = onBackClick,
                icon = back24Png
            )
        },
        actionButton = {
            // Multichoice is not available for archived positions
            if (isArchive.not())
                HaloIconButton(
                    onClick = onMultichoiceClick,
                    icon = more24Png,
                )

            HaloIconButton(
                onClick = onSortClick,
                icon = HaloIcons.SortByAlpha24
            )
        },
        colors = HaloTopBarDefaults.colors(
            containerColor = HaloTheme.colors.surfaceContainerLow,
            contentColor = HaloTheme.colors.onSurface,
            dividerColor = HaloTheme.colors.outlineVariant
        ),
    )
}

/**
 * Each edit is forwarded as OnQueryChange, so the field shows whatever query the caller passes
 * back rather than holding its own text.
 */
@Composable
private fun SearchBar(
    query: TextFieldValue,
    onClear: () -> Unit,
    eventSink: (Event) -> Unit
) {
    // Both confirmation dialog states are checked together. If either is visible, the divider is
    // hidden and smallBorders is on. For a query of "ab" with no dialog visible, the divider shows
    // and smallBorders is off; with an empty query the divider never shows.
    val states = arrayOf(
        ExternalIncomingsPositionsRemoveConfirmationDialogState,
        ExternalIncomingsPositionsAddConfirmationDialogState
    )

    HaloSearchBar(
        query = query,
        onQueryChange = { eventSink(Event.OnQueryChange(it)) },
        focusImmediate = false,
        backgroundColor = HaloTheme.colors.surfaceContainerLow,
        placeholder = getString(Res.string.search),
        backIcon = Icons.Search24,
        dividerVisible = query.text.isEmpty().not() && states.none { it.isVisible() },
        smallBorders = states.any { it.isVisible() }
    ) {
        // The clear action first runs the caller's onClear and only then sends OnCancelSearch.
        onClear.invoke()

        eventSink(Event.OnCancelSearch)
    }
}

/**
 * Declared as an extension on the list, so callers invoke it on their receipt list. Each item
 * becomes a key-value row with its name, limited to three lines, and its bellPrice in bold.
 */
@Composable
private fun List<ReceiptInfo>.ReceiptListItems(
    eventSink: (Event) -> Unit
) {
    this@ReceiptListItems.forEach {
        // clickableIf receives the item's isArchive flag as its key, and the click sends
        // OnOpenPositionClick carrying that item.
        KeyValueItem(
            keyText = it.name(),
            keyTextStyle = HaloTheme.typography.body1Regular.copy(
                color = HaloTheme.colors.onSurface
            ),
            keyTextMaxLines = 3,
            valueText = it.bellPrice,
            valueTextStyle = HaloTheme.typography.body1Bold.copy(
                color = HaloTheme.colors.onSurface
            ),
            modifier = Modifier.clickableIf(
                key = it.isArchive,
                onClick = { eventSink(Event.OnOpenPositionClick(it)) }
            )
        )
    }
}
