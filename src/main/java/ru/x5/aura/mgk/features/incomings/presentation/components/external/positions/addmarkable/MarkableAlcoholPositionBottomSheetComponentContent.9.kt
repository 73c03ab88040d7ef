/*
 * Builds sample screens for the markable alcohol bottom sheet and its status section so they can
 * be rendered without a running component. Each function assembles a
 * MarkableAlcoholPositionBottomSheetComponent.State, or the status section's plain arguments, from
 * literal values and hands it to the real content composable. Every event callback is an empty
 * lambda, so taps and edits in a rendered sample change nothing. The functions share no state;
 * each builds its own values on every composition, and the position comes from previewPosition,
 * optionally with explicit quantities.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItem
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItemAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionWithoutCisInfo
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionWithoutCisInfoAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionsCommonInfo
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionsCommonInfoAffordances
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Preview composables for the markable alcohol bottom sheet and its status sections.
// Each preview wraps its content in the theme, using a fixed sample state where needed.
@Composable
private fun PreviewMarkableAlcoholWithoutCis() {
    // The sample position carries only the ADD_WITHOUT_CIS affordance, so any branch in the
    // content that checks for that affordance sees it as present.
    val position = MarkableAlcoholPositionItem(
        plu = "123456",
        affordances = listOf(MarkableAlcoholPositionItemAffordances.ADD_WITHOUT_CIS)
    )
    // In these sample figures, 3.0 scanned without a code plus 2.0 already added gives the 5.0
    // shown as the current total, against 10.0 expected codes; only the take-over-quantity action
    // is offered.
    val info = MarkableAlcoholPositionWithoutCisInfo(
        markableCisCount = 10.0,
        scannedWithoutCis = 3.0,
        alreadyAdded = 2.0,
        currentMarkableTotal = 5.0,
        affordances = listOf(MarkableAlcoholPositionWithoutCisInfoAffordances.TAKE_OVER_QUANTITY)
    )
    HaloTheme {
        // This state fills both data and dataWithoutCis and sets an in-progress target of 2.0, so
        // the content receives position details, the without-code block and a processing target
        // together.
        MarkableAlcoholBottomSheetContent(
            state = MarkableAlcoholPositionBottomSheetComponent.State(
                docId = 1L,
                selectedPosition = previewPosition(),
                data = position,
                dataWithoutCis = info,
                processingInProgressTargetQuantity = 2.0,
            ),
            onExpirationDateChanged = {},
            onMissingGtinQuantityChange = {},
            onTakeOverQuantity = {},
            onProceedWithoutCis = {},
            onAddMoreCis = {},
            onAddMoreTrash = {},
            onResetScanningError = {},
            onCompleteCurrent = {},
            onDismissRequested = {},
        )
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreviewMarkableAlcoholAdditionalRequestWarning() {
    HaloTheme {
        // Centring the sheet content inside a full-system-UI preview shows how the warning layout
        // sits on a whole screen rather than only at its natural top-left position.
        Box(contentAlignment = Alignment.Center) {
            MarkableAlcoholBottomSheetContent(
                state = MarkableAlcoholPositionBottomSheetComponent.State(
                    docId = 1L,
                    selectedPosition = previewPosition(targetQuantity = 5.0, correctedQuantity = 3.0),
                    additionalRequestWarning = true
                ),
                onExpirationDateChanged = {},
                onMissingGtinQuantityChange = {},
                onTakeOverQuantity = {},
                onProceedWithoutCis = {},
                onAddMoreCis = {},
                onAddMoreTrash = {},
                onResetScanningError = {},
                onCompleteCurrent = {},
                onDismissRequested = {},
            )
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreviewMarkableAlcoholBlocked() {
    HaloTheme {
        // Only the blocked field is filled; blockOnAllLines is false and the sole affordance is
        // BLOCK_PALLET, so the content renders the block for this position with no scan data
        // beside it.
        MarkableAlcoholBottomSheetContent(
            state = MarkableAlcoholPositionBottomSheetComponent.State(
                docId = 1L,
                selectedPosition = previewPosition(),
                blocked = MarkableAlcoholPositionsCommonInfo(
                    reason = "Перемещение подтверждено не полностью",
                    blockOnAllLines = false,
                    affordances = listOf(MarkableAlcoholPositionsCommonInfoAffordances.BLOCK_PALLET)
                )
            ),
            onExpirationDateChanged = {},
            onMissingGtinQuantityChange = {},
            onTakeOverQuantity = {},
            onProceedWithoutCis = {},
            onAddMoreCis = {},
            onAddMoreTrash = {},
            onResetScanningError = {},
            onCompleteCurrent = {},
            onDismissRequested = {},
        )
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreviewMarkableAlcoholLoading() {
    HaloTheme {
        // No data, dataWithoutCis or blocked values are passed, so all of them take State's
        // constructor defaults; this is the emptiest state the sheet is shown with here.
        MarkableAlcoholBottomSheetContent(
            state = MarkableAlcoholPositionBottomSheetComponent.State(
                docId = 1L,
                selectedPosition = previewPosition(),
            ),
            onExpirationDateChanged = {},
            onMissingGtinQuantityChange = {},
            onTakeOverQuantity = {},
            onProceedWithoutCis = {},
            onAddMoreCis = {},
            onAddMoreTrash = {},
            onResetScanningError = {},
            onCompleteCurrent = {},
            onDismissRequested = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewStatusSectionScanning() {
    HaloTheme {
        // With no error, 3.0 in scanning, 1.0 added and a 2.0 processing target, the section shows
        // its normal scanning figures.
        MarkableAlcoholPositionBottomSheetStatusSection(
            processingInProgressTargetQuantity = 2.0,
            cisScanningError = null,
            scanning = 3.0,
            added = 1.0,
            remainingDisplayQuantity = 5.0,
            onResetError = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewStatusSectionWarning() {
    HaloTheme {
        // The warning flag is computed from the sample numbers: 6.0 added compared with the 5.0
        // processing target gives true, so the remaining quantity is drawn in its warning style.
        MarkableAlcoholPositionBottomSheetStatusSection(
            processingInProgressTargetQuantity = 5.0,
            cisScanningError = null,
            scanning = 0.0,
            added = 6.0,
            remainingDisplayQuantity = 10.0,
            isRemainingDisplayWarning = 6.0 > 5.0,
            onResetError = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewStatusSectionError() {
    HaloTheme {
        // Here the processing target is null while an error text is set, so the section receives
        // an error and no in-progress target together.
        MarkableAlcoholPositionBottomSheetStatusSection(
            processingInProgressTargetQuantity = null,
            cisScanningError = "КИЗ не прошел проверку на стадии нанесения",
            scanning = 0.0,
            added = 3.0,
            remainingDisplayQuantity = 7.0,
            onResetError = {},
        )
    }
}
