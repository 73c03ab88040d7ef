/*
 * Drives a screen that scans marking codes for one product position and counts them. `Init` stores
 * the position data in fields, which every later check sends to the interactor. DataMatrix scans
 * go through `checkCis`, and its result picks one of three paths: ask for a production date,
 * finish with a forced completion, or add one to the quantity. A production-date answer comes back
 * as `EnterProductionDateResult` and reruns the check with the EAN and date. On an authorization
 * error the check is kept as a closure and replayed once `GkAuthSuccess` arrives.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.add

import java.time.LocalDate

import ru.x5.mrm.acceptance.domain.acceptance.Affordance
import ru.x5.mrm.acceptance.domain.markedProduct.CheckCisInfoCode
import ru.x5.mrm.acceptance.domain.markedProduct.MarkedProductInteractor
import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheetData
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.model.MarkedProductScanAddRouteEvent
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.model.MarkedProductScanAddUIEvent
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.model.MarkedProductScanAddUIState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

class MarkedProductScanAddViewModel : BaseScreenViewModel<
        MarkedProductScanAddUIEvent, MarkedProductScanAddUIState, MarkedProductScanAddRouteEvent, MarkedProductScanAddStateManager
        >("MARKED_PRODUCT_SCAN_ADD") {

    private val interactor: MarkedProductInteractor by scope.inject()

    // Set only by `onInit`; until it runs, these defaults are what `checkCis` would send.
    private var arrivalId: Long = 0
    private var positionId: String = ""
    private var productName: String = ""
    private var plu: String = ""
    private var quantity: Float = 0f
    // Pending retry of the last check that hit an authorization error; a newer failure overwrites
    // it, so only the latest check is replayed.
    private var onGkAuthSuccess: (() -> Unit)? = null

    override fun initStateManager(): MarkedProductScanAddStateManager = scope.get()

    override fun handleUIEvent(event: MarkedProductScanAddUIEvent) = when (event) {
        is MarkedProductScanAddUIEvent.Init -> onInit(event)
        is MarkedProductScanAddUIEvent.NewBarcode -> onNewBarcode(event)
        is MarkedProductScanAddUIEvent.EnterProductionDateResult -> onEnterProductionDateResult(event)
        MarkedProductScanAddUIEvent.BackClick -> postRouteEvent(MarkedProductScanAddRouteEvent.Back)
        // The retry runs at most once, because it is cleared right after it is invoked; further
        // success events do nothing.
        MarkedProductScanAddUIEvent.GkAuthSuccess -> {
            onGkAuthSuccess?.invoke()
            onGkAuthSuccess = null
        }

        MarkedProductScanAddUIEvent.SettingsClick -> postRouteEvent(MarkedProductScanAddRouteEvent.Settings)
        MarkedProductScanAddUIEvent.CompleteClick -> onCompleteClick()
    }

    private fun onInit(event: MarkedProductScanAddUIEvent.Init) {
        arrivalId = event.productScanData.arrivalId
        positionId = event.productScanData.positionId
        productName = event.productScanData.productName
        plu = event.productScanData.plu
        quantity = event.productScanData.quantity
        postUiState(stateManager.update(productName, plu, quantity))
    }

    private fun onEnterProductionDateResult(event: MarkedProductScanAddUIEvent.EnterProductionDateResult) {
        checkCis(event.scannedCis, event.scannedEan, event.productionDate)
    }

    // Any event that is not a `UiDetectedBarcode` in DataMatrix format ends up at the dialog
    // instead of a check.
    private fun onNewBarcode(event: MarkedProductScanAddUIEvent.NewBarcode) {
        (event.barcode as? UiDetectedBarcode)
            ?.takeIf { it.format == UiBarcodeFormat.DATA_MATRIX }
            ?.let { checkCis(it.value) }
            ?: postUiMessage(UiMessage.SimpleDialog(message = stateManager.notDatamatrixScanned))
    }

    // Plain completion with the current count, without the forced flag.
    private fun onCompleteClick() = postRouteEvent(MarkedProductScanAddRouteEvent.Complete(quantity = quantity))

    // A raw scan passes only `cis`; `ean` and `productionDate` are filled in when the check is
    // rerun from the production-date sheet.
    private fun checkCis(cis: String?, ean: String? = null, productionDate: LocalDate? = null) {
        // Errors are rethrown with a retry action attached
        launchWithGKError(onError = { throw it.addAction { checkCis(cis, ean, productionDate) } },
            onGKAuthError = {
                onGkAuthSuccess = { checkCis(cis, ean, productionDate) }
                postRouteEvent(MarkedProductScanAddRouteEvent.GkAuth)
            }) {
            // The `finally` block clears the loading flag even when the interactor throws, before
            // the error reaches the retry handlers.
            postLoadingState(true)
            val checkCisResult = try {
                interactor.checkCis(
                    arrivalId = arrivalId,
                    positionId = positionId,
                    productionDate = productionDate,
                    ean = ean,
                    dataMatrix = cis
                )
            } finally {
                postLoadingState(false)
            }
            // `NEED_PRODUCTION_DATE` opens the sheet with the same `cis` and `ean`; nothing is
            // counted until the rerun check succeeds.
            when (checkCisResult.infoCode) {
                CheckCisInfoCode.NEED_PRODUCTION_DATE -> {
                    postRouteEvent(
                        MarkedProductScanAddRouteEvent.EnterProductionDate(
                            EnterProductionDateBottomSheetData(
                                positionId = positionId,
                                cis = cis,
                                ean = ean,
                                productName = productName,
                                plu = plu
                            )
                        )
                    )
                }

                else -> {
                    // Forced completion needs all three conditions: no control scan required, and
                    // both `ADD_CIS` and `UPDATE` among the affordances. For example, affordances
                    // holding only `ADD_CIS` fall through to the increment.
                    if (!checkCisResult.isControlCisScanRequired
                        && checkCisResult.affordances.any { Affordance.of(it) == Affordance.ADD_CIS }
                        && checkCisResult.affordances.any { Affordance.of(it) == Affordance.UPDATE }
                    ) {
                        postRouteEvent(
                            MarkedProductScanAddRouteEvent.Complete(
                                quantity = quantity,
                                isForced = true
                            )
                        )
                    } else {
                        // Each accepted code adds exactly one, for example 3.0 becomes 4.0, and
                        // the new value is pushed to the state.
                        quantity++
                        postUiState(stateManager.updateQuantity(quantity))
                    }
                }
            }
        }
    }
}
