/*
 * Shows a modal bottom sheet where the user picks how write-off document positions are sorted,
 * with a direction toggle above one radio row per sort type. The component extension hands the MVI
 * component's current state and postIntent to the stateless composable. That composable reads only
 * positionListSorting and reports every tap as an Intent instead of changing anything itself. The
 * sheet expands as soon as it is composed. Dismissing it sends Dismissed, while the confirm button
 * first hides the sheet and then sends SortChoice.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.positionSortSelector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__addition_sort_type
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ascend
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__descend
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__name_sort_type
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__plu_sort_type
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__sorting
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__sorting_choice
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__write_off_quantity_sort_type

import kotlinx.coroutines.launch

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.LegacyControls
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ArrowDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ArrowUp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiDocumentPositionsSorting

import androidx.compose.ui.text.AnnotatedString

@Composable
internal fun PositionSortSelectorComponent.Content(
    modifier: Modifier = Modifier,
) {
    // The current uiState value and postIntent are passed in as plain arguments, so
    // PositionSortSelectorContent holds no reference to the component and can be driven by any
    // state and callback.
    MviComponentContent(this) {
        PositionSortSelectorContent(
            state = uiState.value,
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

/**
 * Zero padding keeps the type rows flush with the outer column's m8 padding; the gaps between rows
 * come only from the Spacers inside the loop.
 */
private const val TYPE_BUTTON_PADDING = 0
/**
 * Height in dp of the direction toggle, applied before clip so the clipped and clickable area has
 * this exact height.
 */
private const val ORDER_BUTTON_HEIGHT = 32

@Composable
fun PositionSortSelectorContent(
    state: PositionSortSelectorComponent.State,
    onIntent: (PositionSortSelectorComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With skipPartiallyExpanded set, the sheet has no half-height stop: it is either hidden or
    // fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the remembered sheetState, so expand runs once when the sheet first composes, not
    // on every recomposition.
    LaunchedEffect(sheetState) {
        sheetState.expand()
    }

    // onDismiss covers swipe-down and outside taps, which send Dismissed without any SortChoice.
    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismiss = { coroutineScope.launch { onIntent(PositionSortSelectorComponent.Intent.Dismissed) } },
        withNavBarPadding = true,
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.features_write_off__sorting),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium,
                )
                // Modifier order matters here: clickable comes after clip and before padding, so
                // the tap target is the whole clipped pill including its horizontal padding.
                // SortDescChange carries no value, so the component decides the new direction and
                // this view only shows isDescending.
                Row(
                    modifier = Modifier
                        .height(ORDER_BUTTON_HEIGHT.dp)
                        .clip(HaloTheme.shapes.small)
                        .clickable { onIntent(PositionSortSelectorComponent.Intent.SortDescChange) }
                        .padding(horizontal = HaloTheme.spacings.m4),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Label and icon both follow isDescending: true shows the descend text with
                    // ArrowDown, and false shows the ascend text with ArrowUp.
                    Text(
                        text = stringResource(
                            if (state.positionListSorting.isDescending)
                                Res.string.features_write_off__descend
                            else
                                Res.string.features_write_off__ascend
                        ),
                        color = HaloTheme.colors.primary,
                        style = HaloTheme.typography.titleSmall,
                    )
                    val icon =
                        if (state.positionListSorting.isDescending) HaloIcons.X16.ArrowDown else HaloIcons.X16.ArrowUp
                    Icon(
                        imageVector = icon,
                        modifier = Modifier.padding(start = HaloTheme.spacings.m2),
                        tint = HaloTheme.colors.primary,
                    )
                }
            }
            // This Spacer sits inside a spacedBy(m6) column, so the header-to-list gap adds up to
            // m6 + m16 + m6.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m16))
            // weight(1f, fill = false) lets the list shrink when the sheet is short of space
            // without forcing it to take the whole remaining height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                verticalArrangement = Arrangement.Top,
            ) {
                // Rows follow the enum's declaration order, and the when below has no else branch,
                // so a new Type entry will not compile until it gets a label here.
                UiDocumentPositionsSorting.Type.entries.forEachIndexed { index, type ->
                    val isSelected = state.positionListSorting.type == type
                    // Both the radio button and the whole row send SortTypeChange(type). A row
                    // shows as selected only once state.positionListSorting.type equals it, and
                    // tapping the already selected type still sends the intent.
                    LegacyControls(
                        title = AnnotatedString(
                            stringResource(
                                when (type) {
                                    UiDocumentPositionsSorting.Type.ADDITION -> Res.string.features_write_off__addition_sort_type
                                    UiDocumentPositionsSorting.Type.WRITE_OFF_QUANTITY -> Res.string.features_write_off__write_off_quantity_sort_type
                                    UiDocumentPositionsSorting.Type.NAME -> Res.string.features_write_off__name_sort_type
                                    UiDocumentPositionsSorting.Type.PLU -> Res.string.features_write_off__plu_sort_type
                                }
                            )
                        ),
                        controlsContent = {
                            HaloRadioButton(
                                selected = isSelected,
                                onClick = { onIntent(PositionSortSelectorComponent.Intent.SortTypeChange(type)) },
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(all = TYPE_BUTTON_PADDING.dp),
                        onClick = { onIntent(PositionSortSelectorComponent.Intent.SortTypeChange(type)) },
                    )
                    // Adds a Spacer only between rows: with the four types listed above, indices 0
                    // to 2 get one and index 3 does not, giving three gaps.
                    if (index != UiDocumentPositionsSorting.Type.entries.size - 1) {
                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                    }
                }
            }
            // As above, spacedBy adds m6 on both sides, so the list-to-button gap is also m6 + m16
            // + m6.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m16))
            HaloPrimaryLargeButton(
                onClick = {
                    // Close the sheet first, then report the chosen sorting
                    coroutineScope.launch {
                        // hide() suspends until the sheet is hidden. If the coroutine is cancelled
                        // first, for example because the composable leaves composition and its
                        // remembered scope is cancelled, SortChoice is never sent.
                        sheetState.hide()
                        onIntent(PositionSortSelectorComponent.Intent.SortChoice)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(Res.string.features_write_off__sorting_choice))
            }
        }
    }
}
