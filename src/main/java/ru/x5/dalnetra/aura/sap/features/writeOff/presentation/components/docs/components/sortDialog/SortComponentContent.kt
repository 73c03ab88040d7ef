/*
 * Shows the write-off document sort dialog as a modal bottom sheet that opens fully expanded as
 * soon as it is composed. The public SortComponent.Content extension owns the sheet mechanics
 * (back handling, expansion, dismissal) and passes the component's current uiState and postIntent
 * into a private stateless Content. That layout draws a title row with descending/ascending chips,
 * two radio rows for created and updated date, and cancel/apply buttons. Every control only posts
 * a SortComponent.Intent and reads its selection from State, so the component decides what is
 * selected and what happens on apply or cancel.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.components.sortDialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import evnetra.features.writeoff.presentation.generated.resources.Res
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__sort_asc
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__sort_created_date_item
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__sort_desc
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__sort_title
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__sort_update_date_item

import com.arkivanov.essenty.backhandler.BackCallback

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.SortDirection
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocSortType

/**
 * Extension on SortComponent, so postIntent and uiState used inside resolve to the component
 * itself.
 */
@Composable
fun SortComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseComponentContent(component = this) {
        // Needed because sheetState.hide() is a suspend call, while the back callback is a plain
        // lambda.
        val scope = rememberCoroutineScope()
        // With skipPartiallyExpanded set, the sheet has no half-height stop and moves straight
        // between hidden and fully expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Enabled only while the sheet is visible, so once it is hidden, back presses fall through
        // to other handlers. On back it animates the sheet closed instead of posting an intent.
        // The lambda is remembered on scope and sheetState, so it is not rebuilt on every
        // recomposition.
        BackCallback(
            isEnabled = sheetState.isVisible,
            onBack = remember(scope, sheetState) { { scope.launch { sheetState.hide() } } },
        )
        // The sheet state starts hidden, so this opens it on entry. Keying on sheetState runs the
        // expansion once for this state object, not on every recomposition.
        LaunchedEffect(sheetState) {
            sheetState.expand()
        }
        // The third argument posts Dismiss, which is how the component learns the sheet was closed
        // without Cancel or Apply.
        HaloModalBottomSheet(
            sheetState,
            true,
            { postIntent(SortComponent.Intent.Dismiss) },
            modifier,
        ) {
            // Reading uiState.value here makes the sheet recompose when the component publishes a
            // new State. this@Content binds postIntent to the SortComponent receiver.
            Content(
                modifier = Modifier
                    .testTag("WriteOff_SortBottomSheet"),
                state = uiState.value,
                postIntent = this@Content::postIntent,
            )
        }

    }
}

/**
 * Stateless layout: it only renders the given State and forwards user actions through postIntent.
 */
@Composable
private fun Content(
    state: SortComponent.State,
    postIntent: (SortComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(Res.string.features_sap_write_off__sort_title),
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .padding(end = HaloTheme.spacings.m5),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
            )

            // The weighted spacer pushes the direction chips to the row's end.
            Spacer(modifier = Modifier.weight(1f))

            // This fixed gap stays even when the weighted spacer shrinks to zero because the title
            // is long.
            Spacer(modifier = Modifier.width(width = HaloTheme.spacings.m5))

            DirectionButtons(
                selectedDirection = state.selectedDirection,
                onClick = { postIntent(SortComponent.Intent.SortDirectionClick(it)) },
            )
        }

        Spacer(Modifier.height(HaloTheme.spacings.m10))

        // A row is marked only when state.selectedType equals its type. If selectedType is any
        // other DocSortType, neither row appears selected.
        HaloRadioButtonListSelect(
            onClick = {
                postIntent(SortComponent.Intent.SortTypeClick(DocSortType.CREATED_AT))
            },
            selected = state.selectedType == DocSortType.CREATED_AT,
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .testTag("WriteOff_SortCreatedAtItem"),
        ) {
            Text(
                text = stringResource(Res.string.features_sap_write_off__sort_created_date_item)
            )
        }

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

        HaloRadioButtonListSelect(
            onClick = {
                postIntent(SortComponent.Intent.SortTypeClick(DocSortType.UPDATED_AT))
            },
            selected = state.selectedType == DocSortType.UPDATED_AT,
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .testTag("WriteOff_SortUpdatedAtItem"),
        ) {
            Text(
                text = stringResource(Res.string.features_sap_write_off__sort_update_date_item)
            )
        }
        Spacer(Modifier.height(HaloTheme.spacings.m8))

        // Each button takes weight 1f, so the two split the bar's width equally.
        HaloFixedButtonBar(
            containerColor = Color.Transparent,
        ) {
            // Cancel and Apply post their own intents, separate from the Dismiss posted when the
            // sheet closes.
            HaloSecondaryLargeButton(
                onClick = { postIntent(SortComponent.Intent.CancelClick) },
                modifier = Modifier
                    .weight(1f)
                    .testTag("WriteOff_SortCancelButton"),
            ) {

            }
            HaloPrimaryLargeButton(
                onClick = { postIntent(SortComponent.Intent.ApplyClick) },
                modifier = Modifier
                    .weight(1f)
                    .testTag("WriteOff_SortApplyButton"),
            ) {

            }
        }
    }
}


/**
 * Emits both chips straight into the caller's Row, so their placement comes from that row's
 * arrangement.
 */
@Composable
private fun DirectionButtons(
    selectedDirection: SortDirection,
    onClick: (SortDirection) -> Unit,
) {
    HaloChip(
        selected = selectedDirection == SortDirection.DESC,
        onClick = remember(onClick) { { onClick(SortDirection.DESC) } },
        modifier = Modifier
            .testTag("WriteOff_SortDescButton"),
        content = {
            Text(text = stringResource(Res.string.features_sap_write_off__sort_desc))
        },
    )
    Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))

    HaloChip(
        selected = selectedDirection == SortDirection.ASC,
        onClick = remember(onClick) { { onClick(SortDirection.ASC) } },
        modifier = Modifier
            .testTag("WriteOff_SortAscButton"),
        content = {
            Text(text = stringResource(Res.string.features_sap_write_off__sort_asc))
        },
    )
}
