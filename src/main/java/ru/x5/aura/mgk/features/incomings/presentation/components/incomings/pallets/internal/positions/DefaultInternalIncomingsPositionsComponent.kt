/*
 * Shows the positions of one pallet within a receipt, optionally filtered by barcode. State starts
 * from the constructor's receipt, pallet and barcode. Whenever the lifecycle starts, and on a
 * LoadPositions intent, the component fetches the position list, totals target quantities per unit
 * of measure, fetches the receipt again, and writes all of these into state. Resetting the filter
 * replaces it and then reloads. Back navigation leaves through onRoute.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.positions

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPositionFilter
import ru.x5.aura.mgk.features.incomings.domain.model.QuantitySum
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetInternalPalletPositionListUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.GetReceiptUseCase
import ru.x5.aura.mgk.features.incomings.presentation.analytics.InternalIncomingsPositionsAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

/**
 * When initialBarcode is omitted, the filter starts with a null barcode.
 */
class DefaultInternalIncomingsPositionsComponent(
    componentContext: ComponentContext,
    private val onRoute: (InternalIncomingsPositionsComponent.Route) -> Unit,
    initialReceipt: Receipt,
    pallet: ReceiptPosition,
    initialBarcode: String? = null
) : MgkDefaultBaseScreenComponent<InternalIncomingsPositionsComponent.Intent, InternalIncomingsPositionsComponent.State, InternalIncomingsPositionsComponent.Effect, InternalIncomingsPositionsComponent.Route>(
    componentContext = componentContext,
    initialState = InternalIncomingsPositionsComponent.State(
        receipt = initialReceipt,
        pallet = pallet,
        filter = IncomingsPositionFilter(barcode = initialBarcode),
    ),
    onRoute = onRoute,
), InternalIncomingsPositionsComponent {

    /**
     * The dependencies come lazily from Koin through inject().
     */
    private val getInternalPalletPositionListUseCase: GetInternalPalletPositionListUseCase by inject()
    private val getReceiptUseCase: GetReceiptUseCase by inject()
    private val analytics: InternalIncomingsPositionsAnalytics by inject()

    init {
        setupLifecycleAnalyticEvents(analytics)
        // doOnStart fires on every start, not just the first one, so the list reloads whenever the
        // screen starts again.
        doOnStart { launch { handleLoadPositions() } }
    }

    override fun handleIntent(intent: InternalIncomingsPositionsComponent.Intent) {
        when (intent) {
            is InternalIncomingsPositionsComponent.Intent.LoadPositions -> launch { handleLoadPositions() }
            is InternalIncomingsPositionsComponent.Intent.OpenGoodsInfo -> handleOpenGoodsInfo(intent.plu)
            is InternalIncomingsPositionsComponent.Intent.BackClick -> handleBackClick()
            is InternalIncomingsPositionsComponent.Intent.ResetFilter -> launch {
                // The event is sent before the reset, so it is recorded even if the reload fails.
                analytics.resetFilter()
                handleResetFilter()
            }
        }
    }

    private fun handleBackClick() {
        onRoute(InternalIncomingsPositionsComponent.Route.Back)
    }

    private fun handleOpenGoodsInfo(plu: String) {
    }

    /**
     * The ids and barcode are read from state when the call begins, so this request uses the
     * filter as it stood at that moment. handleResetFilter relies on this by updating the filter
     * before it calls here.
     */
    internal suspend fun handleLoadPositions() {
        val receiptId = state.value.receipt.id
        val palletId = state.value.pallet.id
        val barcode = state.value.filter.barcode

        updateState {
            it.copy(isLoading = true)
        }
        try {
            val positionList =
                getInternalPalletPositionListUseCase.invoke(receiptId, palletId, barcode)
            // Sum target quantities per unit of measure
            var st = 0.0
            var kg = 0.0
            var up = 0.0
            // Example: ST 2.0, KG 1.5 and ST 3.0 give st = 5.0, kg = 1.5 and up = 0.0. UNKNOWN
            // positions count toward no total.
            positionList.forEach {
                val value = it.targetQuantity
                when (it.uomCode) {
                    UomCode.ST -> st += value
                    UomCode.KG -> kg += value
                    UomCode.UP -> up += value
                    UomCode.UNKNOWN -> {}
                }
            }
            val sum = QuantitySum(st, kg, up)
            // If this call throws, the positions and totals already computed are discarded and the
            // catch block runs.
            val receipt = getReceiptUseCase(receiptId)
            // A single update clears loading and stores the receipt, positions and totals
            // together.
            updateState { state ->
                state.copy(
                    receipt = receipt,
                    isLoading = false,
                    positions = positionList,
                    amountSum = sum
                )
            }
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // If this coroutine was cancelled, ensureActive rethrows, so loading stays set and
            // nothing is reported. A CancellationException thrown while the coroutine is still
            // active is treated like any other failure.
            if (throwable is CancellationException) currentCoroutineContext().ensureActive()
            updateState {
                it.copy(isLoading = false)
            }
            // Only Exception subtypes reach onException. Other Throwables are logged and loading
            // is cleared, but they are then swallowed.
            if (throwable is Exception) onException(throwable)
        }
    }

    private suspend fun handleResetFilter() {
        updateState {
            // The filter must change first, because handleLoadPositions reads the barcode from
            // state.
            it.copy(filter = IncomingsPositionFilter.default)
        }
        handleLoadPositions()
    }
}
