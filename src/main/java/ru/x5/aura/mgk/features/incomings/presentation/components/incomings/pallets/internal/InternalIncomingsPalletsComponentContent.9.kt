/*
 * Renders a design-time preview of the pallets screen's bottom bar for an open receipt that offers
 * both adding an excess pallet and reporting a transport violation. The preview builds a component
 * State from one placeholder pallet row plus receipt and pallet data from the two private
 * factories below, then passes it to BottomBar with no-op callbacks. Only the additional-menu
 * callback does anything: it sets a local flag that shows AdditionalMenuBottomSheet, and
 * dismissing the sheet clears it. All data is fixed literals, with no repository or network
 * access.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptAffordance
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPositionAffordances

@Preview
@Composable
private fun BottomBarPreview_Scenario2_ActiveDocumentWithDataChangesWithViolation() {
    // remember keeps the same MutableState across recompositions, so toggling showBottomSheet
    // redraws BottomBar with the identical State instead of rebuilding the mock lists. The state
    // is never assigned after creation and is only read through state.value.
    val state = remember {
        mutableStateOf(
            InternalIncomingsPalletsComponent.State(
                positionsItems = listOf(
                    InternalIncomingsPalletsComponent.ItemPalletViewData(
                        id = "id",
                        isCancelTransport = false,
                        isAddPallet = false,
                        document = null,
                        downloadStatus = null
                    )
                ),
                isNeedHighlightGrid = false,
                positions = createMockPallets(),
                receipt = createMockReceipt(
                    affordances = listOf(
                        ReceiptAffordance.ADD_EXCESS_PALLET,
                        ReceiptAffordance.TRANSPORT_VIOLATION
                    ),
                    statusCode = Receipt.StatusCode.OPENED,
                    isBlockedByEgais = false,
                    ttn = "12345"
                ),
            )
        )
    }
    // The by-delegate makes the assignments inside the lambdas trigger recomposition. It starts
    // false, so the sheet stays hidden until BottomBar invokes onOpenAdditionalMenu.
    var showBottomSheet by remember { mutableStateOf(false) }

    Box {
        BottomBar(
            state = state.value,
            onScanButtonClicked = {},
            onAcceptClicked = {},
            onAddPallet = {},
            onCloseAccordion = {},
            onConfirmClicked = {},
            onOpenAdditionalMenu = { showBottomSheet = true },
        )


        if (showBottomSheet) {
            // Both menu options are switched on with literal true flags rather than derived from
            // the receipt's affordances, though they match the two affordances given above. Their
            // actions are no-ops, so dismissal is the only interaction that changes what the
            // preview shows.
            AdditionalMenuBottomSheet(
                showAddPallet = true,
                showTransportViolation = true,
                onAddPallet = {},
                onTransportViolation = {},
                onDismiss = { showBottomSheet = false }
            )
        }

    }
}

/**
 * Builds a Receipt in which every field the preview does not vary is fixed filler. Parameters with
 * defaults let a scenario override only affordances, status, the Egais lock flag and the transport
 * number, along with a few waybill, supplier and violation fields. The leading 1L and the two bare
 * nulls near the end are positional, so they depend on the Receipt constructor's parameter order;
 * reordering that constructor would shift them onto other parameters. transportViolations defaults
 * to an empty list rather than null, while contactlessAcceptanceShort defaults to null.
 */
private fun createMockReceipt(
    affordances: List<ReceiptAffordance>? = null,
    statusCode: Receipt.StatusCode = Receipt.StatusCode.OPENED,
    isBlockedByEgais: Boolean = false,
    ttn: String? = null,
    contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort? = null,
    supplier: String? = "ООО Поставщик Товаров",
    orderNumber: String? = "9912000419",
    electronicWaybillNumber: String? = "ETRN123456",
    electronicWaybillSeals: String? = "SEAL789",
    isEtrnEnable: Boolean = true,
    transportViolations: List<Receipt.TransportViolation>? = emptyList(),
) = Receipt(
    1L,
    providerName = supplier,
    providerTypeCode = Receipt.Type(Receipt.Codes.OR, "Внешний поставщик"),
    trNum = ttn,
    warehouseId = 10,
    parentTrCuId = "TN123",
    alcCode = Receipt.AlcoholTypeCode.EMPTY,
    linearTrProviderName = "Внешний поставщик",
    canConfirm = false,
    virtualPickup = null,
    pickupDate = LocalDate(2024, 1, 15),
    plannedPickupDate = LocalDate(2024, 1, 10),
    invelUpdateDate = LocalDate(2024, 1, 1),
    totalPallets = 5,
    linearTrType = null,
    affordances = affordances,
    statusCode = statusCode,
    orderNumber = orderNumber,
    isTransportSealScanned = false,
    isReceiptLockedByEgais = isBlockedByEgais,
    electronicWaybillNumber = electronicWaybillNumber,
    electronicWaybillSeals = electronicWaybillSeals,
    isEtrnEnable = isEtrnEnable,
    deliveryNum = 0,
    deliveryTotal = 0,
    isFfd = null,
    deliveryDetailsOpenServiceDate = null,
    hasVirtualPallets = false,
    farmaTemperatureMin = null,
    farmaTemperatureMax = null,
    isRouteSheet = false,
    transportViolations = transportViolations,
    ueConfigType = null,
    isLongConfirmProcess = false,
    isYulaWarehouse = false,
    null,
    null,
    scanType = null,
    contactlessAcceptanceShort = contactlessAcceptanceShort,
)

/**
 * Returns six positions that mix the cases a pallet row can show: virtual and non-virtual; with
 * and without a quality-problem description; an SSCC that is present, absent, or a comma-separated
 * string; and two new excess pallets. One excess pallet carries the DELETE and AVAILABLE_DEFECTS
 * affordances and the other carries none. All six share receiptId 123L and have distinct uuids.
 * The unnamed null in each entry is positional and tied to the ReceiptPosition constructor's
 * order.
 */
private fun createMockPallets(): List<ReceiptPosition> {
    return listOf(
        ReceiptPosition(
            number = "001",
            actualTotalUnitsCount = 12,
            isQualityProblemsCorrect = false,
            isVirtual = true,
            uuid = "1",
            receiptId = 123L,
            qualityProblemsDescription = null,
            palletSscc = "3584697",
            isNewExcessPallet = false,
            null,
            affordances = null
        ),
        ReceiptPosition(
            number = "002",
            actualTotalUnitsCount = 8,
            isQualityProblemsCorrect = true,
            isVirtual = false,
            uuid = "2",
            receiptId = 123L,
            qualityProblemsDescription = "Несоответствие количества",
            palletSscc = "3584698, 3584698, 3584698, 3584698",
            isNewExcessPallet = false,
            null,
            affordances = listOf(ReceiptPositionAffordances.AVAILABLE_DEFECTS)
        ),
        ReceiptPosition(
            number = "003",
            actualTotalUnitsCount = 15,
            isQualityProblemsCorrect = false,
            isVirtual = false,
            uuid = "3",
            receiptId = 123L,
            qualityProblemsDescription = null,
            palletSscc = null,
            isNewExcessPallet = false,
            null,
            affordances = null
        ),
        ReceiptPosition(
            number = "EX001",
            actualTotalUnitsCount = 5,
            isQualityProblemsCorrect = false,
            isVirtual = false,
            uuid = "4",
            receiptId = 123L,
            qualityProblemsDescription = null,
            palletSscc = null,
            isNewExcessPallet = true,
            null,
            affordances = listOf(
                ReceiptPositionAffordances.DELETE,
                ReceiptPositionAffordances.AVAILABLE_DEFECTS
            )
        ),
        ReceiptPosition(
            number = "004",
            actualTotalUnitsCount = 10,
            isQualityProblemsCorrect = true,
            isVirtual = true,
            uuid = "5",
            receiptId = 123L,
            qualityProblemsDescription = "Повреждение упаковки",
            palletSscc = "3584699",
            isNewExcessPallet = false,
            null,
            affordances = listOf(ReceiptPositionAffordances.AVAILABLE_DEFECTS)
        ),
        ReceiptPosition(
            number = "EX002",
            actualTotalUnitsCount = 3,
            isQualityProblemsCorrect = false,
            isVirtual = false,
            uuid = "6",
            receiptId = 123L,
            qualityProblemsDescription = null,
            palletSscc = null,
            isNewExcessPallet = true,
            null,
            affordances = null
        )
    )
}
