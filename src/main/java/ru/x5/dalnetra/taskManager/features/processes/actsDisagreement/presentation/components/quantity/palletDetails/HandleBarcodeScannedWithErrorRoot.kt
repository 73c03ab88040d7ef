/*
 * Handles a scanned barcode on the pallet details screen. The barcode's type picks one of two
 * paths: alcohol boxes are loaded as a box, and every other barcode is looked up as a position
 * among the pallet's positions. Each path ends by navigating to position details or by showing a
 * dialog that explains why it cannot. The component's state supplies the pallet data and the
 * positions list, and its loading flag stays raised for the whole lookup. Errors are logged and
 * shown on the screen, except a cancellation of a no longer active coroutine, which propagates.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__for_accounting_scan_datamatrix
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__package_accounting_is_restricted_scan_position_by_st
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__product_not_found_gk
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__scan_position_or_box
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__this_product_in_doc_is_not_on_pallet

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.ActPositionIdData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.UnaMigrationPalletPositionType

/**
 * Suspends on every use case call, so the component's state is re-read after each call rather than
 * captured once at the start.
 */
private suspend fun CoroutineScope.handleBarcodeScannedWithErrorRoot(
    component: DefaultPalletDetailsComponent,
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    event: PalletDetailsComponent.Intent.BarcodeScanned
) {
    try {
        // Raised before the inner try so that the finally block clears it on every exit: normal
        // completion, early return or exception.
        with(component) { updateState { copy(isLoading = true) } }
        try {
            val type = component.getBarcodeTypeUseCase(event.barcode.value)

            // Only the three GK types listed map to their own position type; any other value is
            // treated as SIMPLE and takes the position search branch.
            when (val positionType: UnaMigrationPalletPositionType = when (type) {
                GKBarcodeType.ALCOHOL_BOX -> UnaMigrationPalletPositionType.ALCOHOL_BOX
                GKBarcodeType.ALCOHOL -> UnaMigrationPalletPositionType.ALCOHOL
                GKBarcodeType.MARKING -> UnaMigrationPalletPositionType.MARKING
                else -> UnaMigrationPalletPositionType.SIMPLE
            }) {
                UnaMigrationPalletPositionType.ALCOHOL_BOX -> {
                    // Without pallet data there are no reclamation or pallet ids to query with, so
                    // the handler returns silently; the finally block still clears loading.
                    val palletData = component.state.value.data ?: return
                    val box = component.loadBoxDetailUseCase.invoke(
                        code = event.barcode.value,
                        reclamationId = palletData.reclamationId,
                        palletId = palletData.palletId
                    )

                    // Matches the box's article against position PLUs; when none matches,
                    // navigation still happens with a null position id and the box article as PLU.
                    val pos = component.state.value.positions.firstOrNull { it.plu == box.article }

                    component.navigateToDetails(
                        position = ActPositionIdData(
                            positionId = pos?.id,
                            plu = box.article,
                        ),
                        uuidBox = box.number,
                        scannedBarcode = null,
                        positionType = positionType,
                        productNetWeight = null,
                        addVetisNumber = false,
                    )
                }

                else -> {
                    val palletData = component.state.value.data ?: return
                    val searchResult = component.searchPositionsUseCase.invoke(
                        reclamationId = palletData.reclamationId,
                        palletId = palletData.palletId,
                        code = event.barcode.value
                    ).run {
                        // If no single-item PLU is bound, the packaging PLU is kept. The unit code
                        // stays UP after the substitution, and the checks at 99 and 129 depend on
                        // that.
                        if (this.unitCode == ProductUnit.UP.code) {
                            // если продукт паковочный берем его Парент для понимания есть ли в списке позиции
                            val pluBinding = component.getSingleItemPluUseCase(this.plu)
                            if (pluBinding != null) {
                                this.copy(plu = pluBinding)
                            } else {
                                this
                            }
                        } else {
                            this
                        }
                    }
                    // A missing PLU becomes an empty string, which the not-found check relies on
                    // together with a null position id.
                    val searchPositionId = ActPositionIdData(searchResult.positionId, searchResult.plu ?: "")
                    val pos = component.state.value.positions.firstOrNull { it.plu == searchPositionId.plu }

                    // Alcohol that matches no listed position gets this prompt before any of the
                    // other not-found cases are considered.
                    if (positionType == UnaMigrationPalletPositionType.ALCOHOL && pos == null) {
                        component.showSimpleDialog(
                            message = getString(Res.string.features_acts_disagreement__scan_position_or_box),
                        )
                        return
                    }
                    // With no matching position, the order is: packaging unit first, then a result
                    // with neither id nor PLU, otherwise the product is in the document but not on
                    // this pallet.
                    if (pos == null) {
                        if (searchResult.unitCode == ProductUnit.UP.code) {
                            component.showSimpleDialog(
                                message = getString(Res.string.features_acts_disagreement__package_accounting_is_restricted_scan_position_by_st),
                            )
                            return
                        } else if (searchPositionId.positionId == null && searchPositionId.plu.isEmpty()) {
                            component.showSimpleDialog(
                                message = getString(Res.string.features_acts_disagreement__product_not_found_gk)
                            )
                            return
                        } else {
                            // Navigation here is deferred to the dialog's confirmation and uses
                            // the search result's own position id, since no listed position
                            // matched.
                            val text = getString(Res.string.features_acts_disagreement__this_product_in_doc_is_not_on_pallet)

                            component.showSimpleDialog(
                                message = text,
                                doneCallback = {
                                    component.navigateToDetails(
                                        position = searchPositionId,
                                        uuidBox = null,
                                        scannedBarcode = event.barcode,
                                        positionType = positionType,
                                        productNetWeight = searchResult.netWeight,
                                        addVetisNumber = true
                                    )
                                }
                            )
                            return
                        }
                    }

                    // Details open unless all three hold: a UP unit, a non DataMatrix scan and a
                    // MARKING type. For example, a marked packaging product scanned as a linear
                    // code gets the DataMatrix prompt, while the same product scanned as
                    // DATA_MATRIX opens details.
                    if (searchResult.unitCode != ProductUnit.UP.code ||
                        event.barcode.format == UiBarcodeFormat.DATA_MATRIX ||
                        positionType != UnaMigrationPalletPositionType.MARKING
                    ) {
                        // Uses the matched position's id and type rather than the search result's
                        // id and the type derived from the barcode.
                        component.navigateToDetails(
                            position = searchPositionId.copy(positionId = pos.id),
                            uuidBox = null,
                            scannedBarcode = event.barcode,
                            positionType = pos.type,
                            productNetWeight = searchResult.netWeight ?: null,
                            addVetisNumber = true
                        )
                    } else {
                        component.showSimpleDialog(
                            message = getString(Res.string.features_acts_disagreement__for_accounting_scan_datamatrix),
                        )
                    }
                    return
                }
            }
        } finally {
            with(component) { updateState { copy(isLoading = false) } }
        }
    } catch (e: Throwable) {
        // Logged before the cancellation check, so cancellations are logged too.
        Logger.e("", e)

        // ensureActive throws when this coroutine has been cancelled, so a real cancellation
        // propagates without an error shown. A CancellationException raised while the coroutine is
        // still active falls through and is shown like any other error.
        if (e is CancellationException) {
            currentCoroutineContext().ensureActive()
        }

        // Reached for every other failure, including use case errors thrown inside the inner try
        // after loading has been cleared.
        screen.showError(showConfig, e)
    }
}
