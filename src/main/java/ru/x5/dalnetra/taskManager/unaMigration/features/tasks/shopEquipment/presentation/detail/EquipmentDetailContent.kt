/*
 * Shows one equipment item's details in a modal bottom sheet fed by an MVI component. The
 * component extension passes the current UI state and `postIntent` to `RejectionReasonContent`.
 * That function asks the sheet to expand fully, renders nothing until `detail` is present, and
 * then lists the name, category, start and end dates, type and post action. Dismissing the sheet
 * and tapping the close button both send the same `Dismissed` intent. Two private helpers lay out
 * label/value pairs: side by side with a fixed-width label, or stacked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__detail_end_date
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__detail_start_date
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__detail_type
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__post_action_title

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Fixed label width for `LabeledValueRow`, so the start and end date values begin at the same
 * horizontal offset; longer labels are cut to one line with an ellipsis.
 */
private val TITLE_WIDTH = 100.dp

@Composable
fun EquipmentDetailComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        // Passes a snapshot of the current state plus `postIntent` as the intent callback.
        RejectionReasonContent(
            state = uiState.value,
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

@Composable
fun RejectionReasonContent(
    state: EquipmentDetailComponent.State,
    onIntent: (EquipmentDetailComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With partial expansion skipped, the sheet has no half-open stop; it is either hidden or
    // fully expanded.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    val scope = rememberCoroutineScope()

    // Keyed on `sheetState`, so `expand()` runs when this state is first remembered rather than on
    // every recomposition.
    LaunchedEffect(sheetState) {
        sheetState.expand()
    }

    // Without a detail, the function returns here and composes no sheet at all.
    val detail = state.detail ?: return

    HaloModalBottomSheet(
        sheetState,
        true,
        onDismiss = {
            scope.launch {
                onIntent(EquipmentDetailComponent.Intent.Dismissed)
            }
        },
        modifier = modifier,
    ) {
        // Navigation-bar and IME padding keep the content above the system navigation bar and the
        // on-screen keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                // `weight(1f)` gives the name and category column all width left after the close
                // button, so long names wrap instead of pushing the button off the row.
                Column(
                    modifier = Modifier.weight(1f).padding(
                        start = HaloTheme.spacings.m8,
                        top = HaloTheme.spacings.m4,
                        end = HaloTheme.spacings.m8,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = detail.name,
                        style = HaloTheme.typography.titleMedium,
                    )
                    Text(
                        text = detail.categoryName,
                        modifier = Modifier.padding(top = HaloTheme.spacings.m4),
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
                // Sends the same `Dismissed` intent as the sheet's own dismissal, so both ways of
                // closing end in one path. `minimumInteractiveComponentSize` enlarges the touch
                // target to at least the Material minimum.
                HaloIconButton(
                    onClick = {
                        scope.launch {
                            onIntent(EquipmentDetailComponent.Intent.Dismissed)
                        }
                    },
                    modifier = Modifier.minimumInteractiveComponentSize(),
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
            }
            // Dates use the side-by-side row layout, while type and post action use stacked
            // sections that give the value the full width.
            LabeledValueRow(
                title = stringResource(Res.string.features_shop_equipment__detail_start_date),
                value = detail.startDate,
                modifier = Modifier.padding(top = HaloTheme.spacings.m4),
            )
            LabeledValueRow(
                title = stringResource(Res.string.features_shop_equipment__detail_end_date),
                value = detail.endDate,
                modifier = Modifier.padding(top = HaloTheme.spacings.m4),
            )
            LabeledSection(
                title = stringResource(Res.string.features_shop_equipment__detail_type),
                value = detail.type,
                modifier = Modifier.padding(top = HaloTheme.spacings.m4),
            )
            // Only the last section adds bottom padding, leaving space between the final value and
            // the sheet's lower edge.
            LabeledSection(
                title = stringResource(Res.string.features_shop_equipment__post_action_title),
                value = detail.postAction,
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m4,
                    bottom = HaloTheme.spacings.m8,
                ),
            )
        }
    }
}

@Composable
private fun LabeledValueRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, so its top padding sits outside the horizontal inset
    // added here.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.width(TITLE_WIDTH),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(Modifier.width(HaloTheme.spacings.m8))
        // `weight(1f)` lets the value take the remaining width and wrap over several lines, since,
        // unlike the label, it has no line limit.
        Text(
            text = value,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
private fun LabeledSection(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
    ) {
        // The title is limited to one line with an ellipsis, while the value below has no line
        // limit and sits a small gap lower.
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = value,
            modifier = Modifier
                .padding(top = HaloTheme.spacings.m2)
        )
    }
}
