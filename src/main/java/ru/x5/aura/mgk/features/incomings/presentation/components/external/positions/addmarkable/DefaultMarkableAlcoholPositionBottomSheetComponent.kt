/*
 * Runs the bottom sheet for one marked alcohol position of an incoming receipt: scanning barcodes,
 * committing quantities, entering production dates and handling the quantity without CIS. Each
 * intent from handleIntent starts its own coroutine, and most handlers run inside handleBlock,
 * which sets the loading flag and passes failures to onException, which ends in onGkException or
 * onAuraException. A scanned code is first checked against the position's PLU and then sent down
 * the label path or the CIS path by its resolved type. CIS and without-CIS calls go through
 * doCisRequest, which turns recognised server errors into an AdditionalRequest kept in state.
 * handleSetProductionDate answers that request by resending the CIS kept in lastScanCis with the
 * entered date.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goods.domain.model.exception.NoGoodsInDocumentException
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsOrThrowExceptionUseCase
import ru.x5.aura.mgk.features.incomings.domain.exception.isCisControlDateNotMatchedDoc
import ru.x5.aura.mgk.features.incomings.domain.exception.isIncomingPositionBlocked
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionItem
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionWithoutCisInfo
import ru.x5.aura.mgk.features.incomings.domain.model.markable.canSetWithoutCisQuantity
import ru.x5.aura.mgk.features.incomings.domain.model.markable.needScanDatamatrix
import ru.x5.aura.mgk.features.incomings.domain.model.markable.isCompleted
import ru.x5.aura.mgk.features.incomings.domain.usecase.AddBarcodeMarkableAlcoholUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.AddCisUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetExternalPalletPositionListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetMarkableAlcoholWithoutCisInfoUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.SaveMarkableAlcoholActualQuantityUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.SaveMarkableAlcoholProductionDateUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.SetMarkableAlcoholWithoutCisQuantityUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.TakeOverMarkableAlcoholWithoutCisQuantityUseCase
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis.IncorrectScanException
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable.MarkableAlcoholPositionBottomSheetComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable.MarkableAlcoholPositionBottomSheetComponent.Route

class DefaultMarkableAlcoholPositionBottomSheetComponent(
    componentContext: ComponentContext,
    onRoute: (MarkableAlcoholPositionBottomSheetComponent.Route) -> Unit,
    receiptId: Long,
    initialPosition: IncomingsPalletPosition,
    initialBarcode: String? = null,
    initialAdditionalRequest: AdditionalRequest? = null,
) : MgkDefaultBaseScreenComponent<
        MarkableAlcoholPositionBottomSheetComponent.Intent,
        MarkableAlcoholPositionBottomSheetComponent.State,
        MarkableAlcoholPositionBottomSheetComponent.Effect,
        MarkableAlcoholPositionBottomSheetComponent.Route>(componentContext, MarkableAlcoholPositionBottomSheetComponent.State(receiptId, initialPosition), onRoute), MarkableAlcoholPositionBottomSheetComponent {

    /**
     * Last CIS sent to the server, kept so a production-date answer can resend it; set by
     * handleCis or by init with an error, and cleared by a label scan.
     */
    private var lastScanCis: String? = null
    /**
     * Last label barcode accepted by the server; a repeat scan of the same code is sent with
     * isRescan set to true.
     */
    private var lastScanEan: String? = null

    private val addBarcodeMarkableAlcoholUseCase: AddBarcodeMarkableAlcoholUseCase by scope.inject()
    private val saveMarkableAlcoholActualQuantityUseCase: SaveMarkableAlcoholActualQuantityUseCase by scope.inject()
    private val saveMarkableAlcoholProductionDateUseCase: SaveMarkableAlcoholProductionDateUseCase by scope.inject()
    private val getMarkableAlcoholWithoutCisInfoUseCase: GetMarkableAlcoholWithoutCisInfoUseCase by scope.inject()
    private val setMarkableAlcoholWithoutCisQuantityUseCase: SetMarkableAlcoholWithoutCisQuantityUseCase by scope.inject()
    private val takeOverMarkableAlcoholWithoutCisQuantityUseCase: TakeOverMarkableAlcoholWithoutCisQuantityUseCase by scope.inject()
    private val getGoodsOrThrowExceptionUseCase: GetGoodsOrThrowExceptionUseCase by scope.inject()
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by scope.inject()
    private val getExternalPalletPositionListUseCase: GetExternalPalletPositionListUseCase by scope.inject()
    private val addCisUseCase: AddCisUseCase by scope.inject()

    init {
        // An initial error request wins over the barcode: the barcode is only stored as the CIS to
        // resend, not scanned again.
        if (initialAdditionalRequest != null) {
            handleInitByError(initialAdditionalRequest, initialBarcode)
        } else if (initialBarcode != null) {
            launch { handleBarcode(initialBarcode) }
        }
    }

    override fun handleIntent(intent: Intent) {
        // Select intents only store the picked value in state, and the matching Set intent commits
        // it later; every suspend handler runs in its own coroutine, so two quick intents can
        // overlap.
        when (intent) {
            is Intent.HandleBarcode -> launch { handleBarcode(intent.barcode) }
            is Intent.UpdateProductionDate -> handleUpdateProductionDate(intent.state)
            is Intent.SelectActualQuantity -> updateState { it.copy(selectedActualQuantity = intent.value) }
            is Intent.SelectQuantityWithoutCis -> updateState { it.copy(selectedWithoutCisCorrectedQuantity = intent.value) }
            is Intent.SetQuantityWithoutCis -> launch { handleSetQuantityWithoutCis() }
            is Intent.TakeOverQuantityWithoutCis -> launch { handleTakeOverQuantityWithoutCis() }
            is Intent.SetActualQuantity -> launch { handleSetActualQuantity() }
            is Intent.SetProductionDate -> launch { handleSetProductionDate() }
            is Intent.Close -> route(Route.Close)
            Intent.Scan -> route(Route.Scan)
        }
    }

    private suspend fun handleBarcode(barcode: String) = handleBlock {
        val goods = getGoodsOrThrowExceptionUseCase(barcode)
        // The goods of the code belong to another article, so the sheet hands the barcode to
        // whatever handles that position instead of adding it here.
        if (goods.articleOfSingle != state.value.position.plu) {
            route(Route.SwitchToOtherPosition(barcode))
            return@handleBlock
        }
        val typedBarcode = resolveBarcodeUseCase(barcode)
        // Clears the old error before dispatch, so a new error from the chosen path is not hidden
        // by a stale one.
        updateState { it.copy(errorMessage = null) }
        when {
            typedBarcode.type == BarcodeType.LABEL -> handleEan(barcode)
            // A CIS is only accepted here while the item still needs a datamatrix, allows a
            // without-CIS quantity, or has not been loaded yet; otherwise it is handed to another
            // position by the next branch.
            typedBarcode.type == BarcodeType.TOBACCO_CIS && (state.value.item.needScanDatamatrix || state.value.item.canSetWithoutCisQuantity || state.value.item == null) -> handleCis(barcode)
            typedBarcode.type == BarcodeType.TOBACCO_CIS -> route(Route.SwitchToOtherPosition(barcode))
            else -> onException(IncorrectScanException())
        }
    }

    private suspend fun handleEan(barcode: String) {
        // isRescan is computed before lastScanEan is updated, so scanning label "A" twice in a row
        // sends false and then true; a failed call leaves lastScanEan unchanged.
        val item = addBarcodeMarkableAlcoholUseCase(
            incomingId = state.value.receiptId,
            article = state.value.position.plu,
            barcode = barcode,
            isRescan = lastScanEan == barcode
        )
        val withoutCisInfo = getWithoutCisInfoIfNeeded(item)
        lastScanEan = barcode
        // A label scan starts a new cycle, so no earlier CIS can be resent by
        // handleSetProductionDate afterwards.
        lastScanCis = null
        updateState {
            it.copy(item = item, withoutCisInfo = withoutCisInfo)
        }
    }

    private suspend fun handleCis(barcode: String) {
        // Stored before the request so that, if the server asks for a date, the same CIS can be
        // resent.
        lastScanCis = barcode
        // The date is sent only when the field holds a parsed Date; a blank or partial field sends
        // null.
        val additionalRequest = addCisMarkableAlcohol(barcode, (state.value.productionDate as? HaloDateTextFieldState.Date)?.date)
        // A null result clears any earlier request, so the sheet drops a stale date prompt after a
        // successful send.
        updateState { it.copy(additionalRequest = additionalRequest) }
        refreshPositionAndItem()
    }

    // Returns the additional request carried by a recognised error instead of rethrowing it
    private suspend fun doCisRequest(block: suspend () -> Unit): AdditionalRequest? {
        // For example, if addCisUseCase fails with an error that AdditionalRequest.fromException
        // maps to NEED_PRODUCTION_DATE, that value is returned; an error it cannot map is rethrown
        // to the caller's handleBlock.
        return try {
            block()
            null
        } catch (e: Exception) {
            val errorData = e.tryExtractNetworkExceptionAsGkErrorData()
            if (errorData != null) {
                val additionalRequest = AdditionalRequest.fromException(errorData)
                if (additionalRequest != null) {
                    return additionalRequest
                }
            }
            throw e
        }
    }

    private suspend fun addCisMarkableAlcohol(barcode: String, productionDate: LocalDate?): AdditionalRequest? {
        return doCisRequest {
            addCisUseCase(
                incomingId = state.value.receiptId,
                cisInfo = IncomingsPalletPosition.IncomingsCisInfo(
                    cis = barcode,
                    productionDate = productionDate
                )
            )
        }
    }

    private suspend fun setWithoutCisQuantityInternal(
        plu: String,
        selectedWithoutCisCorrectedQuantity: Double?
    ): AdditionalRequest? {
        return doCisRequest {
            // Quantity and article are read from state at call time.
            setMarkableAlcoholWithoutCisQuantityUseCase(
                incomingId = state.value.receiptId,
                article = state.value.position.plu,
                quantity = state.value.selectedWithoutCisCorrectedQuantity
            )
        }
    }

    private suspend fun refreshPositionAndItem() {
        // Reloads the whole pallet list and takes the entry with the same PLU; if it is gone,
        // NoGoodsInDocumentException is thrown and ends up in onException through handleBlock.
        val positions = getExternalPalletPositionListUseCase(state.value.receiptId)
        val position = positions.firstOrNull { it.plu == state.value.position.plu } ?: throw NoGoodsInDocumentException(plu = state.value.position.plu)
        // The item is not fetched again; only the position and the without-CIS info are refreshed.
        val item = state.value.item
        val withoutCisInfo = getWithoutCisInfoIfNeeded(item)
        updateState {
            it.copy(
                position = position,
                item = item,
                withoutCisInfo = withoutCisInfo
            )
        }
    }

    private suspend fun handleSetActualQuantity() {
        // Nothing is selected, so it returns before handleBlock and the loading flag is never set.
        val selectedActualQuantity = state.value.selectedActualQuantity ?: return
        val productionDate = (state.value.productionDate as? HaloDateTextFieldState.Date)?.date

        handleBlock {
            val item = saveMarkableAlcoholActualQuantityUseCase(
                state.value.receiptId,
                state.value.position.plu,
                selectedActualQuantity,
                productionDate
            )
            val withoutCisInfo = getWithoutCisInfoIfNeeded(item)
            // The selection is cleared so the same quantity is not committed twice by a second
            // tap.
            updateState { it.copy(item = item, withoutCisInfo = withoutCisInfo, selectedActualQuantity = null) }
            // A completed item ends the flow and closes the sheet.
            if (item.isCompleted()) {
                route(Route.Close)
            }
        }
    }

    private suspend fun handleSetProductionDate() {
        // Without a fully parsed date there is nothing to send, and the intent does nothing.
        val productionDate = (state.value.productionDate as? HaloDateTextFieldState.Date)?.date ?: return

        handleBlock {
            // These two requests mean the server rejected the last CIS for its date, so the CIS is
            // resent with the date instead of saving a date on the item.
            if (state.value.additionalRequest == AdditionalRequest.DATE_IN_FUTURE || state.value.additionalRequest == AdditionalRequest.NEED_PRODUCTION_DATE) {
                // With no CIS stored, for example after a label scan reset it, the intent ends
                // silently.
                val lastScanCis = lastScanCis ?: return@handleBlock
                val additionalRequest = addCisMarkableAlcohol(lastScanCis, productionDate)
                // The server can answer with a new request, such as a date still in the future,
                // which replaces the old one; a null result means the CIS was accepted and the
                // sheet closes.
                if (additionalRequest != null) {
                    updateState { it.copy(additionalRequest = additionalRequest) }
                } else {
                    route(Route.Close)
                }
            } else {
                // Any other state saves the date on the item itself.
                val item= saveMarkableAlcoholProductionDateUseCase(
                    state.value.receiptId,
                    state.value.position.plu,
                    productionDate
                )
                updateState { it.copy(item = item) }
                refreshWithoutCisInfo()
                if (item.isCompleted()) {
                    route(Route.Close)
                }
            }
        }
    }

    private suspend fun handleSetQuantityWithoutCis() = handleBlock {
        val additionalRequest = setWithoutCisQuantityInternal(
            plu = state.value.position.plu,
            selectedWithoutCisCorrectedQuantity = state.value.selectedWithoutCisCorrectedQuantity
        )
        // The result replaces any earlier request, and the selection is cleared even when the
        // server returned a request.
        updateState { it.copy(additionalRequest = additionalRequest, selectedWithoutCisCorrectedQuantity = null) }
        refreshWithoutCisInfo()
    }

    private suspend fun handleTakeOverQuantityWithoutCis() = handleBlock {
        // Takes over the without-CIS quantity for this article; only the selection is reset here,
        // and the item keeps its state value.
        takeOverMarkableAlcoholWithoutCisQuantityUseCase(
            incomingId = state.value.receiptId,
            article = state.value.position.plu
        )
        updateState { it.copy(selectedWithoutCisCorrectedQuantity = null) }
        refreshWithoutCisInfo()
    }

    private suspend fun refreshWithoutCisInfo() {
        // Reuses the item in state, so only the without-CIS section is fetched again.
        val item = state.value.item
        val withoutCisInfo = getWithoutCisInfoIfNeeded(item)
        updateState { it.copy(item = item, withoutCisInfo = withoutCisInfo) }
    }

    private suspend fun getWithoutCisInfoIfNeeded(item: MarkableAlcoholPositionItem?): MarkableAlcoholPositionWithoutCisInfo? {
        // A null item, or one that cannot take a without-CIS quantity, yields null, which clears
        // the without-CIS section in state.
        return if (item != null && item.canSetWithoutCisQuantity) {
            getMarkableAlcoholWithoutCisInfoUseCase(state.value.receiptId, item.article)
        } else {
            null
        }
    }

    private fun handleUpdateProductionDate(state: HaloDateTextFieldState) {
        updateState { it.copy(productionDate = state) }
    }

    /**
     * Opened with a server request already pending, so a date entered later resends this barcode
     * as the CIS.
     */
    private fun handleInitByError(additionalRequest: AdditionalRequest, barcode: String?) {
        lastScanCis = barcode
        updateState { it.copy(additionalRequest = additionalRequest) }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        // A blocked position is shown as the blocking message, any other error as the error message.
        if (errorData.isIncomingPositionBlocked) {
            updateState { it.copy(blockedMessage = errorData.errorMessage) }
            return
        }
        updateState { it.copy(errorMessage = errorData.errorMessage) }
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        // Only the title of the error is shown.
        updateState { it.copy(errorMessage = errorData.title) }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Runs the block with the loading flag set and routes failures to onException. If the
     * coroutine was cancelled, ensureActive rethrows so cancellation is not shown as an error. A
     * CancellationException raised while the coroutine is still active is an Exception and is
     * reported like any other. Throwables that are not Exceptions are only logged. On success any
     * previous error message is cleared.
     */
    private suspend fun handleBlock(block: suspend () -> Unit) {
        showLoading()
        runCatching {
            block()
        }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            if (it is Exception) {
                onException(it)
            }
        }.onSuccess {
            updateState { it.copy(errorMessage = null) }
        }
        // Reached when onFailure returns normally; after a cancellation ensureActive throws first,
        // so this call is not made and the flag stays as it was.
        hideLoading()
    }
}
