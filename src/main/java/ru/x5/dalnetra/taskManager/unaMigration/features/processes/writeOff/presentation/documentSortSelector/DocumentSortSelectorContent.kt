/*
 * Shows a bottom sheet where the user picks the sort type and the sort direction for the write-off
 * document list, and turns every tap into an intent for the component. The component extension
 * reads the component's current state and passes it, with postIntent, to the stateless content
 * function, so the content only reads state and sends intents. The direction toggle and the type
 * rows send their intents at once, and the sheet shows a change only after the component publishes
 * a new state. The confirm button hides the sheet before it sends SortChoice, and a dismiss sends
 * Dismissed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.documentSortSelector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ascend
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__creation_date_sort_type
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__descend
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__reason_sort_type
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__sorting

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.LegacyControls
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowUp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiDocumentListSorting

/**
 * Height in dp of the tappable direction toggle, turned into a Dp with .dp where it is used.
 */
private const val ORDER_BUTTON_HEIGHT = 32
/**
 * Content padding for each sort-type row, in dp; at zero the rows sit flush and the gaps between
 * them come only from the spacers below.
 */
private const val TYPE_BUTTON_PADDING = 0

@Composable
public fun DocumentSortSelectorComponent.Content(modifier: Modifier = Modifier) {
    // Passes the component's current state value and its postIntent as the intent callback, so
    // DocumentSortSelectorContent depends only on a state and a callback, not on the component
    // itself.
    MviComponentContent(this) {
        DocumentSortSelectorContent(
            uiState.value,
            ::postIntent,
            modifier,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun DocumentSortSelectorContent(
    uiState: DocumentSortSelectorComponent.State,
    onIntent: (DocumentSortSelectorComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With skipPartiallyExpanded the sheet has no half-height stop, so expand and hide move
    // between fully open and hidden only.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Keyed on sheetState, so the expand call runs when the sheet state is first remembered and
    // not again on later recompositions; this opens the sheet as soon as the content appears.
    LaunchedEffect(sheetState) { sheetState.expand() }

    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismiss = {
            scope.launch {
                // Dismissed is sent from a coroutine launched on the composition's scope rather
                // than directly inside the dismiss callback.
                onIntent(DocumentSortSelectorComponent.Intent.Dismissed)
            }
        },
        withNavBarPadding = true,
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(Res.string.features_write_off__sorting),
                    style = HaloTheme.typography.titleMedium,
                    color = HaloTheme.colors.onSurface,
                )

                // The whole text-and-arrow row is one tap target. Clip comes before clickable so
                // the ripple follows the small shape, and the horizontal padding comes after
                // clickable so the padded area is still inside the tap target.
                Row(
                    modifier = Modifier
                        .height(ORDER_BUTTON_HEIGHT.dp)
                        .clip(HaloTheme.shapes.small)
                        .clickable {
                            // SortDescChange carries no value, so the component decides the new
                            // direction; the label and arrow here only follow isDescending from
                            // the next state.
                            onIntent(DocumentSortSelectorComponent.Intent.SortDescChange)
                        }
                        .padding(horizontal = HaloTheme.spacings.m4),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label names the current direction: isDescending true picks the descend
                    // string, and false picks the ascend string.
                    Text(
                        text = stringResource(
                            if (uiState.documentListSorting.isDescending) {
                                Res.string.features_write_off__descend
                            } else {
                                Res.string.features_write_off__ascend
                            }
                        ),
                        style = HaloTheme.typography.titleSmall,
                        color = HaloTheme.colors.primary,
                    )
                    // The arrow points down for descending and up for ascending. Its
                    // contentDescription is null because the text next to it already names the
                    // direction.
                    Icon(
                        imageVector = if (uiState.documentListSorting.isDescending) {
                            HaloIcons.X16.arrowDown
                        } else {
                            HaloIcons.X16.arrowUp
                        },
                        modifier = Modifier.padding(start = HaloTheme.spacings.m2),
                        tint = HaloTheme.colors.primary,
                        contentDescription = null,
                    )
                }
            }
            Spacer(Modifier.height(HaloTheme.spacings.m16))
            // In the outer column, weight(1f, fill = false) lets the type list shrink when height
            // is short but never stretches it to fill the free space, which leaves room for the
            // button below.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Builds one row per Type entry, in declaration order. The when below has no else
                // branch, so any new entry needs its own string branch there.
                UiDocumentListSorting.Type.entries.forEachIndexed { index, sortType ->
                    val isSelected = uiState.documentListSorting.type == sortType
                    // The radio button and the row both send the same SortTypeChange, so a tap
                    // anywhere on the row selects that type. Tapping the type that is already
                    // selected still sends the intent.
                    LegacyControls(
                        title = AnnotatedString(
                            stringResource(
                                when (sortType) {
                                    UiDocumentListSorting.Type.CREATION_DATE -> Res.string.features_write_off__creation_date_sort_type
                                    UiDocumentListSorting.Type.REASON -> Res.string.features_write_off__reason_sort_type
                                }
                            )
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        controlsContent = {
                            HaloRadioButton(
                                selected = isSelected,
                                onClick = {
                                    onIntent(DocumentSortSelectorComponent.Intent.SortTypeChange(sortType))
                                },
                            )
                        },
                        onClick = {
                            onIntent(DocumentSortSelectorComponent.Intent.SortTypeChange(sortType))
                        },
                        contentPadding = PaddingValues(TYPE_BUTTON_PADDING.dp),
                    )
                    // Spacers go only between rows. With two entries, index 0 gets a spacer and
                    // index 1, the lastIndex, does not.
                    if (index != UiDocumentListSorting.Type.entries.lastIndex) {
                        Spacer(Modifier.height(HaloTheme.spacings.m4))
                    }
                }
            }

            Spacer(Modifier.height(HaloTheme.spacings.m16))

            HaloPrimaryLargeButton(
                onClick = {
                    scope.launch {
                        // hide suspends until the sheet has finished hiding, so SortChoice is sent
                        // only after the sheet is off screen. If the coroutine is cancelled during
                        // hide, the exception ends it and SortChoice is never sent.
                        sheetState.hide()
                        onIntent(DocumentSortSelectorComponent.Intent.SortChoice)
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) { }
        }
    }
}
