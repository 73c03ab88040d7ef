/*
 * Renders design-time previews of CountingBottomSheetContent in two states, one loading and one
 * fully filled in. previewPosition builds the IncomingsPalletPosition for both, with fixed
 * identifiers and overridable quantities. Its veterinaryReturnQuantity is copied from the
 * veterinary return's quantity, so the two fields always agree. Each preview wraps the content in
 * HaloTheme and passes empty callbacks.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition.IncomingsPalletPositionPackingType
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition.IncomingsPalletPositionType
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition.VeterinaryReturn
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition.VeterinaryReturnReason
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now

// Sample position for the counting bottom sheet previews.
@Composable
private fun previewPosition(
    uomCode: UomCode,
    name: String = "Test Product",
    targetQuantity: Double = 10.01,
    packingListQuantity: Double? = 10.2439,
    correctedQuantity: Double? = null,
    veterinaryReturn: VeterinaryReturn? = null,
    itemType: IncomingsPalletPositionType = IncomingsPalletPositionType.DEFAULT,
): IncomingsPalletPosition = IncomingsPalletPosition(
    productId = "123",
    gtin = "1000001",
    targetQuantity = targetQuantity,
    packingListQuantity = packingListQuantity,
    name = name,
    barcode = "12345",
    correctedQuantity = correctedQuantity,
    countedQuantity = null,
    producerCountry = null,
    isMandatoryMark = false,
    isSku = false,
    veterinaryReturn = veterinaryReturn,
    uomCode = uomCode,
    isScanned = null,
    veterinaryReturnQuantity = veterinaryReturn?.quantity,
    orgBarcode = null,
    itemType = itemType,
    packingType = IncomingsPalletPositionPackingType.DEFAULT,
    expirationDate = LocalDateTime.now(),
    egaisState = EgaisState.Unblock,
    correctedSum = null,
    isMod = true,
)

/**
 * Loading state: isLoading is true and the position uses UomCode.ST with its default quantities.
 * The scanned quantity and packing-list edit are null, so the sheet is shown before any counting
 * input exists.
 */
@Preview
@Composable
private fun PreviewCountingLoading() {
    HaloTheme {
        // All four callbacks are empty lambdas, so taps and edits in the preview change nothing.
        CountingBottomSheetContent(
            state = CountingBottomSheetComponent.State(
                positionId = 1,
                isLoading = true,
                position = previewPosition(uomCode = UomCode.ST),
                scannedQuantity = null,
                packingListEdit = null,
            ),
            onChange = {},
            onSumOrApply = {},
            onUpdateCount = {},
            onDismiss = {},
        )
    }
}

/**
 * Success state sets nearly every optional field in one render. It uses a KG position with
 * corrected quantity 8.0 and a veterinary return of 3.0, which previewPosition also copies into
 * veterinaryReturnQuantity. It adds scanned 5.04 and packing-list edit 8.1, switches on the
 * confirm, edge-mode and packing-list flags, and sets an error message, so their combined layout
 * can be checked together.
 */
@Preview
@Composable
private fun PreviewCountingSuccess() {
    HaloTheme {
        // The same empty callbacks as the loading preview keep this render static.
        CountingBottomSheetContent(
            state = CountingBottomSheetComponent.State(
                positionId = 1,
                isLoading = false,
                position = previewPosition(
                    uomCode = UomCode.KG,
                    correctedQuantity = 8.0,
                    veterinaryReturn = VeterinaryReturn(
                        quantity = 3.0,
                        reason = VeterinaryReturnReason(
                            id = 12,
                            name = "Reason name",
                        ),
                    ),
                ),
                scannedQuantity = 5.04,
                packingListEdit = 8.1,
                isConfirmEnabled = true,
                isEdgeMode = true,
                isPackingList = true,
                errorMessage = "Some error",
            ),
            onChange = {},
            onSumOrApply = {},
            onUpdateCount = {},
            onDismiss = {},
        )
    }
}
