/*
 * Screen logic for removing a quantity from one goods-return position. Intents from the UI either
 * edit the quantity text, trigger an asynchronous delete through a use case, or route back. The
 * delete path toggles a loading flag in state, routes to Success when the call returns, and
 * otherwise turns the failure into an error message via the error-handler overrides at the end.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletequantity

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteGoodsReturnPositionQuantityUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

class DefaultGoodsReturnDeleteQuantityComponent(
    componentContext: ComponentContext,
    claimId: Long,
    position: GoodsReturnPosition,
    onRoute: (GoodsReturnDeleteQuantityComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
        GoodsReturnDeleteQuantityComponent.Intent,
        GoodsReturnDeleteQuantityComponent.State,
        GoodsReturnDeleteQuantityComponent.Effect,
        GoodsReturnDeleteQuantityComponent.Route,
        >(
    componentContext,
    GoodsReturnDeleteQuantityComponent.State(claimId, position),
    onRoute,
),
    GoodsReturnDeleteQuantityComponent {

    /**
     * Resolved from the component scope on first use; the synchronized lazy makes concurrent first
     * accesses share one instance.
     */
    private val deleteGoodsReturnPositionQuantityUseCase: DeleteGoodsReturnPositionQuantityUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }


    override fun handleIntent(intent: GoodsReturnDeleteQuantityComponent.Intent) {
        when (intent) {
            is GoodsReturnDeleteQuantityComponent.Intent.QuantityChanged -> handleQuantityChanged(intent.value)
            is GoodsReturnDeleteQuantityComponent.Intent.DeleteClick -> launch { deleteQuantity() }
            is GoodsReturnDeleteQuantityComponent.Intent.Back -> route(GoodsReturnDeleteQuantityComponent.Route.Back)
        }
    }

    private fun handleQuantityChanged(value: String) {
        // Keeps only digits, so "1a2" becomes "12", and clears any previous error as soon as the
        // user edits.
        updateState { it.copy(quantity = value.filter(Char::isDigit), errorMessage = null) }
    }

    private suspend fun deleteQuantity() {
        // A position without an id or an unparsable quantity makes the click a silent no-op, with
        // no loading shown.
        val positionId = state.value.position.id ?: return
        val quantity = state.value.quantityValue ?: return

        showLoading()
        try {
            deleteGoodsReturnPositionQuantityUseCase(
                state.value.claimId,
                positionId,
                quantity,
            )
            route(GoodsReturnDeleteQuantityComponent.Route.Success)
        } catch (e: Throwable) {
            Logger.e("", e)
            // Rethrows if the coroutine itself was cancelled
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            if (e is Exception) onException(e)
        }
        // Reached after both success and a handled failure.
        hideLoading()
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true, errorMessage = null) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        // Clears loading here too and shows the message from the error data.
        updateState { it.copy(isLoading = false, errorMessage = errorData.errorMessage) }
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        updateState { it.copy(isLoading = false, errorMessage = errorData.title) }
    }

}
