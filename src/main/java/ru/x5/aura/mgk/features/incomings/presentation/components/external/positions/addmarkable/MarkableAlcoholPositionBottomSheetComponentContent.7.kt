/*
 * Builds the ordered list of action buttons for the markable alcohol position bottom sheet and
 * renders that sheet in design-time previews. The buttons come from capability flags on the
 * state's item and from the state's loading and validation flags. Every button is disabled while
 * the state is loading. Each preview builds a state from a position item with a single affordance
 * and a preview position, then passes it to the content composable with empty callbacks.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.button_text_take_over
import brilerel.features.incomings.presentation.generated.resources.dialog_change
import brilerel.features.incomings.presentation.generated.resources.txt_close
import brilerel.features.incomings.presentation.generated.resources.txt_ok
import brilerel.features.incomings.presentation.generated.resources.txt_save

import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItem
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItemAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.markable.canSetWithoutCisQuantity
import ru.x5.aura.mgk.features.incomings.domain.model.markable.needActualQuantity
import ru.x5.aura.mgk.features.incomings.domain.model.markable.canTakeOverWithoutCisQuantity
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Buttons are added in a fixed order: close, save, change, take over, ok. For example, an item
 * that can set a without-CIS quantity and also needs an actual quantity yields change, take over
 * and ok, with no close button.
 */
@Composable
private fun MarkableAlcoholPositionBottomSheetComponent.State.getButtons(
    onScan: () -> Unit,
    onClose: () -> Unit,
    onSetActualQuantity: () -> Unit,
    onSetProductionDate: () -> Unit,
    onSetQuantityWithoutCis: () -> Unit,
    onTakeOverQuantityWithoutCis: () -> Unit,
): List<BigButton> = buildList {
    if (!item.canSetWithoutCisQuantity)
        add(
            BigButton(
                text = stringResource(Res.string.txt_close),
                isEnabled = !isLoading,
                onClick = onClose
            )
        )

    // The save button appears only when the production date is needed and saving is enabled. Even
    // then, it is clickable only if canSaveProductionDate holds and nothing is loading.
    if (needProductionDate && isSaveEnabled) {
        add(
            BigButton(
                text = stringResource(Res.string.txt_save),
                isEnabled = canSaveProductionDate && !isLoading,
                onClick = onSetProductionDate
            )
        )
    }

    if (item.canSetWithoutCisQuantity) {
        add(
            BigButton(
                text = stringResource(Res.string.dialog_change),
                isEnabled = !isLoading,
                onClick = onSetQuantityWithoutCis
            )
        )
        // Take-over enablement reads withoutCisInfo rather than the item, so change can be enabled
        // while take over stays disabled.
        add(
            BigButton(
                text = stringResource(Res.string.button_text_take_over),
                isEnabled = withoutCisInfo.canTakeOverWithoutCisQuantity && !isLoading,
                onClick = onTakeOverQuantityWithoutCis
            )
        )
    }

    // The ok button does not depend on the branches above and can appear alongside either the
    // close button or the change pair.
    if (item.needActualQuantity) {
        add(
            BigButton(
                text = stringResource(Res.string.txt_ok),
                isEnabled = canSetActualQuantity && !isLoading,
                onClick = onSetActualQuantity
            )
        )
    }
}

@Preview
@Composable
private fun PreviewMarkableAlcoholInitial() {
    HaloTheme {
        // The item carries only the ADD_CIS affordance. The position has a target quantity of 5
        // and a corrected quantity of 0.
        val item = MarkableAlcoholPositionItem(
            positionId = "123456",
            affordances = listOf(MarkableAlcoholPositionItemAffordances.ADD_CIS)
        )
        val initialState = MarkableAlcoholPositionBottomSheetComponent.State(
            1L,
            previewPosition(
                targetQuantity = 5.0,
                correctedQuantity = 0.0
            ),
            item
        )
        // All callbacks are no-ops, so the preview shows the sheet for this fixed state only.
        MarkableAlcoholBottomSheetContent(
            initialState,
            onProductionDateChanged = {},
            onActualQuantityChanged = {},
            onQuantityWithoutCisChanged = {},
            onScan = {},
            onClose = {},
            onSetActualQuantity = {},
            onSetProductionDate = {},
            onSetQuantityWithoutCis = {},
            onTakeOverQuantityWithoutCis = {}
        )
    }
}

@Preview
@Composable
private fun PreviewMarkableAlcoholScanDatamatrix() {
    // Only correctedQuantity is set to 5, so the other position fields take whatever defaults
    // previewPosition supplies.
    val item = MarkableAlcoholPositionItem(
        positionId = "123456",
        affordances = listOf(MarkableAlcoholPositionItemAffordances.ADD_CIS)
    )
    HaloTheme {
        val scanDatamatrixState = MarkableAlcoholPositionBottomSheetComponent.State(
            1L,
            previewPosition(
                correctedQuantity = 5.0
            ),
            item
        )
        MarkableAlcoholBottomSheetContent(
            scanDatamatrixState,
            onProductionDateChanged = {},
            onActualQuantityChanged = {},
            onQuantityWithoutCisChanged = {},
            onScan = {},
            onClose = {},
            onSetActualQuantity = {},
            onSetProductionDate = {},
            onSetQuantityWithoutCis = {},
            onTakeOverQuantityWithoutCis = {}
        )
    }
}

@Preview
@Composable
private fun PreviewMarkableAlcoholProductionDate() {
    // The item carries only the ENTER_PRODUCTION_DATE affordance, with the same quantities as the
    // initial preview. This lets the production-date layout be viewed in isolation.
    val item = MarkableAlcoholPositionItem(
        positionId = "123456",
        affordances = listOf(MarkableAlcoholPositionItemAffordances.ENTER_PRODUCTION_DATE)
    )
    HaloTheme {
        val productionDateState = MarkableAlcoholPositionBottomSheetComponent.State(
            1L,
            previewPosition(
                targetQuantity = 5.0,
                correctedQuantity = 0.0
            ),
            item
        )
        MarkableAlcoholBottomSheetContent(
            productionDateState,
            onProductionDateChanged = {},
            onActualQuantityChanged = {},
            onQuantityWithoutCisChanged = {},
            onScan = {},
            onClose = {},
            onSetActualQuantity = {},
            onSetProductionDate = {},
            onSetQuantityWithoutCis = {},
            onTakeOverQuantityWithoutCis = {}
        )
    }
}
