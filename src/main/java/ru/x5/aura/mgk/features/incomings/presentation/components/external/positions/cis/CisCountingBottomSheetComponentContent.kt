/*
 * Renders the modal bottom sheet for counting CIS scans of one position, driven by the component's
 * State and reporting every user action back as an Intent. Content wraps the sheet in
 * BaseScreenComponentContent, reads the current uiState and hands it to BottomSheetContent. That
 * column stacks the status banner, product name, PLU, scanned count, an optional production date
 * field and the action buttons. Every callback is a one-line postIntent call, so these composables
 * keep no state of their own apart from the sheet state, and changes arrive only as a new State.
 * The remaining functions are previews of the whole sheet and of the banner for individual
 * statuses.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.cis_counting_scanned_count
import brilerel.features.incomings.presentation.generated.resources.cis_counting_scanned_count_range
import brilerel.features.incomings.presentation.generated.resources.сis_counting_position_plu

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.widget.HeaderItemRow
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis.CisCountingBottomSheetComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis.CisCountingBottomSheetComponent.State
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.aura.mgk.features.incomings.presentation.components.preview.previewPalletPosition
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attentionStroke
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkWithCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Entry point for the component's UI, written as an extension so that uiState and postIntent are
 * reachable inside the BaseScreenComponentContent block.
 */
@Composable
public fun CisCountingBottomSheetComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(component = this) {
        // не допускаем полного скрытия шита
        val state = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden }
        )

        // onDismissRequest posts the same CloseClick as the skip button, so a dismiss request and
        // a skip reach the component through one path.
        HaloModalBottomSheet(
            sheetState = state,
            onDismissRequest = { postIntent(Intent.CloseClick) }
        ) {
            // Reading uiState.value inside the sheet content recomposes it on every new state. The
            // cast throws ClassCastException if the component ever exposes a state of another
            // type.
            val currentUiState = uiState.value as State
            // Each lambda only forwards to postIntent; the date callback carries the new
            // HaloDateTextFieldState inside UpdateProductionDate.
            BottomSheetContent(
                state = currentUiState,
                onCloseClick = { postIntent(Intent.CloseClick) },
                onScanClick = { postIntent(Intent.ScanClick) },
                onProductionDateStateChange = { state ->
                    postIntent(Intent.UpdateProductionDate(state))
                },
                onCancelCisControl = { postIntent(Intent.CancelCisControl) },
                onClearError = { postIntent(Intent.ClearError) }
            )
        }
    }
}

@Composable
private fun BottomSheetContent(
    state: State,
    onCloseClick: () -> Unit,
    onScanClick: () -> Unit,
    onProductionDateStateChange: (HaloDateTextFieldState) -> Unit,
    onCancelCisControl: () -> Unit,
    onClearError: () -> Unit
) {
    // The Box lets the loading dialog below be drawn on top of the column instead of inside its
    // layout.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = 0.dp,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8
                )
        ) {
            // Sections are laid out top to bottom in call order: banner, name, PLU, count,
            // optional date, buttons.
            StatusHeaderSection(state.status, state.successMessage, state.errorMessage)
            ProductNameSection(state.position.name)
            PluSection(state.position.plu)
            // Both the required CIS count and the corrected quantity are passed;
            // isControlCisScanRequired decides which of them the section shows.
            ScannedCountSection(
                state.scannedCisCount,
                state.position.isControlCisScanRequired,
                state.position.requiredCisCount,
                state.position.correctedQuantity
            )

            // The date field appears once a date has been entered or while the controller waits
            // for one. It is editable only while status is WAITING_PRODUCTION_DATE and nothing is
            // loading, so after that step an entered date stays visible as read-only.
            if (state.productionDate != HaloDateTextFieldState.Empty ||
                state.status == CisScanController.Status.WAITING_PRODUCTION_DATE
            ) {
                ProductionDateSection(
                    productionDate = state.productionDate,
                    onDateStateChange = onProductionDateStateChange,
                    isEditable = state.status == CisScanController.Status.WAITING_PRODUCTION_DATE && !state.isLoading
                )
            }

            ActionButtons(
                needCancelCisControl = state.needCancelCisControl,
                isLoading = state.isLoading,
                onCloseClick = onCloseClick,
                onScanClick = onScanClick,
                onCancelCisControl = onCancelCisControl
            )
        }

        // While loading, a loading dialog covers the sheet, and ActionButtons also disables every
        // button with the same flag.
        if (state.isLoading) {
            HaloDialog(state = HaloDialogState.loading())
        }
    }
}

@Composable
private fun StatusHeaderSection(
    status: CisScanController.Status,
    successMessage: String?,
    errorMessage: String?
) {
    // A status may carry no resource key for its title or description; the matching text is then
    // null and the banner gets nothing for that slot.
    val statusTitleMessage = status.statusTitleMessageResourceKey?.let { stringResource(it) }
    val statusDescriptionMessage =
        status.statusDescriptionMessageResourceKey?.let { stringResource(it) }

    // Explicit messages win over the status texts, each slot on its own. For example, a status
    // with both keys plus errorMessage "X" shows the status title with description "X".
    val title = successMessage ?: statusTitleMessage
    val description = errorMessage ?: statusDescriptionMessage

    // INFO and WARNING both map to the ATTENTION banner. They differ only by icon: WARNING uses
    // attentionStroke with its default tint, and INFO uses info2 tinted with ext.color1High.
    val bannerType = when (status.headerMessageType) {
        CisScanController.HeaderMessageType.ERROR -> HaloBannerType.NEGATIVE
        CisScanController.HeaderMessageType.WARNING -> HaloBannerType.ATTENTION
        CisScanController.HeaderMessageType.SUCCESS -> HaloBannerType.POSITIVE
        CisScanController.HeaderMessageType.INFO -> HaloBannerType.ATTENTION
    }
    HaloBanner(
        type = bannerType,
        title = title,
        description = description,
        leadingContent = {
            when (status.headerMessageType) {
                CisScanController.HeaderMessageType.ERROR ->
                    Icon(HaloIcons.X24.errorX)

                CisScanController.HeaderMessageType.WARNING ->
                    Icon(HaloIcons.X24.attentionStroke)

                CisScanController.HeaderMessageType.SUCCESS ->
                    Icon(HaloIcons.X24.checkWithCircle)

                CisScanController.HeaderMessageType.INFO ->
                    Icon(
                        HaloIcons.X24.info2,
                        tint = HaloTheme.colors.ext.color1High
                    )
            }
        }
    )
}

@Composable
private fun ProductNameSection(productName: String) {
    // Long product names are limited to two lines and end with an ellipsis instead of pushing the
    // rest of the sheet down.
    Row(
        modifier = Modifier.padding(
            top = HaloTheme.spacings.m6,
            bottom = HaloTheme.spacings.m4
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = productName,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
private fun PluSection(plu: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        verticalAlignment = Alignment.Top
    ) {
        // The PLU is placed into a resource template. The line is limited to one and no overflow
        // is set, so longer text is clipped rather than ellipsized.
        Text(
            text = stringResource(Res.string.сis_counting_position_plu, plu),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
            maxLines = 1
        )
    }
}

@Composable
private fun ScannedCountSection(
    scannedCount: Int,
    isControlCisScanRequired: Boolean,
    requiredCisCount: Double?,
    correctedQuantity: Double?
) {
    // Fallback text used when the quantity that the chosen branch needs is missing.
    val value = "0"

    // With control required, scannedCount 3 and requiredCisCount 5.0, the range template gets (3,
    // "5"); with requiredCisCount null it gets (3, "0").
    val scannedCountText = if (isControlCisScanRequired) {
        requiredCisCount?.let {
            stringResource(
                Res.string.cis_counting_scanned_count_range,
                scannedCount,
                it.toInt().toString()
            )
        } ?: stringResource(
            Res.string.cis_counting_scanned_count_range,
            scannedCount,
            value
        )
    } else {
        // Without control, the scanned count is not shown at all. A correctedQuantity of 12.7
        // becomes "12", because toInt truncates toward zero, and null becomes "0".
        correctedQuantity?.let {
            it.toInt().toString()
        } ?: value
    }

    Row(
        modifier = Modifier.padding(
            top = HaloTheme.spacings.m6,
            bottom = HaloTheme.spacings.m8
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The title is always the same scanned-count label; only the value text changes with the
        // branch above.
        HeaderItemRow(
            title = stringResource(
                Res.string.cis_counting_scanned_count
            ),
            value = scannedCountText,
        )
    }
}

/**
 * Thin wrapper over HaloDateTextField. The state comes from the component, and isEditable goes to
 * enableDatePicker. The default no-op callback lets callers omit onDateStateChange.
 */
@Composable
private fun ProductionDateSection(
    productionDate: HaloDateTextFieldState,
    onDateStateChange: (HaloDateTextFieldState) -> Unit = {},
    isEditable: Boolean
) {
    HaloDateTextField(
        state = productionDate,
        onStateChange = onDateStateChange,
        modifier = Modifier.fillMaxWidth(),
        enableDatePicker = isEditable
    )
}

/**
 * Two equally weighted buttons: a secondary one whose role depends on needCancelCisControl, and
 * the primary scan button.
 */
@Composable
private fun ActionButtons(
    needCancelCisControl: Boolean,
    isLoading: Boolean,
    onCloseClick: () -> Unit,
    onScanClick: () -> Unit,
    onCancelCisControl: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // When cancelling control is required, the secondary slot posts CancelCisControl.
        // Otherwise it is the skip button, which posts CloseClick just like a sheet dismissal.
        if (needCancelCisControl) {
            HaloSecondaryLargeButton(
                onClick = onCancelCisControl,
                modifier = Modifier.weight(1f),
                enabled = !isLoading,
            ) { Text("Отменить контроль маркировки") }
        } else {
            HaloSecondaryLargeButton(
                onClick = onCloseClick,
                modifier = Modifier.weight(1f),
                enabled = !isLoading,
            ) { Text("Пропустить") }
        }

        // The scan button is present in every state. Like the secondary button, it is disabled
        // only while loading.
        HaloPrimaryLargeButton(
            onClick = onScanClick,
            modifier = Modifier.weight(1f),
            enabled = !isLoading,
        ) { Text("Сканировать") }
    }
}

@Preview(name = "CisCountingBottomSheetContent")
@Composable
private fun CisCountingBottomSheetContentPreview() {
    // Previews the whole sheet in COMPLETED status with loading off, so the date field stays
    // hidden while no date is set, and the skip button shows whenever the State default for
    // needCancelCisControl is false.
    HaloTheme {
        // A sample position stands in for a real one, so only the COMPLETED banner and the button
        // layout are meaningful here.
        BottomSheetContent(
            state = State(
                receiptId = 1L,
                status = CisScanController.Status.COMPLETED,
                isLoading = false,
                position = previewPalletPosition()
            ),
            onCloseClick = {},
            onScanClick = {},
            onProductionDateStateChange = {},
            onCancelCisControl = {},
            onClearError = {}
        )
    }
}

/**
 * Each banner preview passes null success and error messages, so the banner shows only the texts,
 * type and icon taken from the given status.
 */
@Preview(name = "StatusHeaderSection")
@Composable
private fun StatusHeaderSectionPreview() {
    HaloTheme {
        StatusHeaderSection(
            status = CisScanController.Status.COMPLETED,
            successMessage = null,
            errorMessage = null
        )
    }
}

/**
 * Banner for WAITING_CIS_OR_GOODS_BARCODE with only its own resource texts.
 */
@Preview(name = "StatusHeaderSection WaitingCisOrGoodsBarcode")
@Composable
private fun StatusHeaderSectionWaitingCisOrGoodsBarcodePreview() {
    HaloTheme {
        StatusHeaderSection(
            status = CisScanController.Status.WAITING_CIS_OR_GOODS_BARCODE,
            successMessage = null,
            errorMessage = null
        )
    }
}

/**
 * Renders COMPLETED with no messages, the same input as the preview above, so both show identical
 * output.
 */
@Preview(name = "StatusHeaderSection Success")
@Composable
private fun StatusHeaderSectionSuccessPreview() {
    HaloTheme {
        StatusHeaderSection(
            status = CisScanController.Status.COMPLETED,
            successMessage = null,
            errorMessage = null
        )
    }
}

/**
 * Banner for WAITING_CIS.
 */
@Preview(name = "StatusHeaderSection WaitingCis")
@Composable
private fun StatusHeaderSectionWaitingCisPreview() {
    HaloTheme {
        StatusHeaderSection(
            status = CisScanController.Status.WAITING_CIS,
            successMessage = null,
            errorMessage = null
        )
    }
}

/**
 * Banner for WAITING_CISES.
 */
@Preview(name = "StatusHeaderSection WaitingCises")
@Composable
private fun StatusHeaderSectionWaitingCisesPreview() {
    HaloTheme {
        StatusHeaderSection(
            status = CisScanController.Status.WAITING_CISES,
            successMessage = null,
            errorMessage = null
        )
    }
}

/**
 * Banner for WAITING_PRODUCTION_DATE, the status in which the full sheet also shows an editable
 * date field.
 */
@Preview(name = "StatusHeaderSection WaitingProductionDate")
@Composable
private fun StatusHeaderSectionWaitingProductionDatePreview() {
    HaloTheme {
        StatusHeaderSection(
            status = CisScanController.Status.WAITING_PRODUCTION_DATE,
            successMessage = null,
            errorMessage = null
        )
    }
}

/**
 * Banner for WAITING_GOODS_BARCODE.
 */
@Preview(name = "StatusHeaderSection WaitingGoodsBarcode")
@Composable
private fun StatusHeaderSectionWaitingGoodsBarcodePreview() {
    HaloTheme {
        StatusHeaderSection(
            status = CisScanController.Status.WAITING_GOODS_BARCODE,
            successMessage = null,
            errorMessage = null
        )
    }
}

/**
 * Banner for WAITING_CONFIRMED_CIS.
 */
@Preview(name = "StatusHeaderSection WaitingConfirmedCis")
@Composable
private fun StatusHeaderSectionWaitingConfirmedCisPreview() {
    HaloTheme {
        StatusHeaderSection(
            status = CisScanController.Status.WAITING_CONFIRMED_CIS,
            successMessage = null,
            errorMessage = null
        )
    }
}

/**
 * Banner for COMPLETED_WITH_ERROR; an errorMessage passed at runtime would replace its
 * description.
 */
@Preview(name = "StatusHeaderSection CompletedWithError")
@Composable
private fun StatusHeaderSectionCompletedWithErrorPreview() {
    HaloTheme {
        StatusHeaderSection(
            status = CisScanController.Status.COMPLETED_WITH_ERROR,
            successMessage = null,
            errorMessage = null
        )
    }
}

/**
 * Banner for COMPLETED_VIA_CANCEL.
 */
@Preview(name = "StatusHeaderSection CompletedViaCancel")
@Composable
private fun StatusHeaderSectionCompletedViaCancelPreview() {
    HaloTheme {
        StatusHeaderSection(
            status = CisScanController.Status.COMPLETED_VIA_CANCEL,
            successMessage = null,
            errorMessage = null
        )
    }
}

/**
 * Banner for COMPLETED_VIA_UNMARK_PRODUCTION_DATE.
 */
@Preview(name = "StatusHeaderSection CompletedViaUnmarkProductionDate")
@Composable
private fun StatusHeaderSectionCompletedViaUnmarkProductionDatePreview() {
    HaloTheme {
        StatusHeaderSection(
            status = CisScanController.Status.COMPLETED_VIA_UNMARK_PRODUCTION_DATE,
            successMessage = null,
            errorMessage = null
        )
    }
}

/**
 * Banner for COMPLETED_WITH_CHECK_OR_RETURN.
 */
@Preview(name = "StatusHeaderSection CompletedWithCheckOrReturn")
@Composable
private fun StatusHeaderSectionCompletedWithCheckOrReturnPreview() {
    HaloTheme {
        StatusHeaderSection(
            status = CisScanController.Status.COMPLETED_WITH_CHECK_OR_RETURN,
            successMessage = null,
            errorMessage = null
        )
    }
}
