/*
 * Screen component that loads one supplier's receipts into state and turns user intents into
 * routes. Loading starts when the lifecycle is created and runs again on each Refresh intent. Each
 * load first marks state as Loading, then stores either Success or Error. Selecting a receipt
 * routes back with it as the result, and BackClick routes back with none.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.receiptlist

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.aura.mgk.common.utils.datastate.dataOrNull
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.GetSupplierReceiptsUseCase

class DefaultGoodsReturnReceiptListComponent(
    componentContext: ComponentContext,
    private val supplierId: String,
    onRoute: (GoodsReturnReceiptListComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<GoodsReturnReceiptListComponent.Intent, GoodsReturnReceiptListComponent.State, GoodsReturnReceiptListComponent.Effect, GoodsReturnReceiptListComponent.Route>(
    componentContext = componentContext,
    initialState = GoodsReturnReceiptListComponent.State(),
    onRoute = onRoute,
),
    GoodsReturnReceiptListComponent {

    private val getSupplierReceiptsUseCase: GetSupplierReceiptsUseCase by scope.inject()

    init {
        // The first load is tied to the create callback, so it starts only once the lifecycle
        // reaches created, not during construction.
        lifecycle.doOnCreate {
            launch { loadReceipts() }
        }
    }

    override fun handleIntent(intent: GoodsReturnReceiptListComponent.Intent) {
        when (intent) {
            is GoodsReturnReceiptListComponent.Intent.Select -> {
                route(GoodsReturnReceiptListComponent.Route.BackWithResult(intent.item))
            }
            is GoodsReturnReceiptListComponent.Intent.Refresh -> launch { loadReceipts() }
            GoodsReturnReceiptListComponent.Intent.BackClick -> handleBackClick()
        }
    }

    private fun handleBackClick() {
        route(GoodsReturnReceiptListComponent.Route.Back)
    }

    private suspend fun loadReceipts() {
        // Passing the previous data into Loading lets a refresh after a success keep showing the
        // old list while the new one loads.
        updateState { state ->
            state.copy(receipts = DataState.Loading(state.receipts.dataOrNull()))
        }
        val result = try {
            Result.success(getSupplierReceiptsUseCase(supplierId))
        } catch (error: Throwable) {
            Logger.e("", error)
            // Rethrow if the failure came from cancelling this coroutine
            if (error is CancellationException) {
                // ensureActive throws only when this coroutine is itself cancelled, which rethrows
                // cancellation; a CancellationException from the use case while the coroutine is
                // still active falls through as an ordinary failure.
                kotlin.coroutines.coroutineContext.ensureActive()
            }
            Result.failure(error)
        }
        // A Throwable that is not an Exception gives Error with null and skips onException.
        result
            .onFailure { error ->
                updateState { state ->
                    state.copy(receipts = DataState.Error(error as? Exception))
                }
                (error as? Exception)?.let { exception -> onException(exception) }
            }
            .onSuccess { receipts ->
                updateState { state ->
                    state.copy(receipts = DataState.Success(receipts))
                }
            }
    }
}
