/*
 * Lets the user pick a defect for one goods-return position and save it. On its first start it
 * loads the defects available for this document and position. Intents select a code, close the
 * screen or apply the choice. Apply copies the position with the selected defect, passes it to the
 * update use case and routes Applied on success. Both loading paths share showLoading and
 * hideLoading, and send non-cancellation failures to onException.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.defect

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.GetAvailableGoodsReturnDefectsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.UpdateGoodsReturnPositionUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

internal class DefaultGoodsReturnSelectDefectComponent(
    componentContext: ComponentContext,
    private val documentId: Long,
    private val position: GoodsReturnPosition,
    onRoute: (GoodsReturnSelectDefectComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<GoodsReturnSelectDefectComponent.Intent, GoodsReturnSelectDefectComponent.State, GoodsReturnSelectDefectComponent.Effect, GoodsReturnSelectDefectComponent.Route>(
    componentContext = componentContext,
    initialState = GoodsReturnSelectDefectComponent.State(position = position),
    onRoute = onRoute,
), GoodsReturnSelectDefectComponent {

    private val getAvailableDefectsUseCase: GetAvailableGoodsReturnDefectsUseCase by scope.inject()
    private val updateGoodsReturnPositionUseCase: UpdateGoodsReturnPositionUseCase by scope.inject()

    init {
        // With isOneTime the defect list loads only on the first start, not each time the screen
        // starts again.
        lifecycle.doOnStart(isOneTime = true) {
            launch { loadDefects() }
        }
    }

    override fun handleIntent(intent: GoodsReturnSelectDefectComponent.Intent) {
        when (intent) {
            is GoodsReturnSelectDefectComponent.Intent.CloseClick -> route(GoodsReturnSelectDefectComponent.Route.Close)
            is GoodsReturnSelectDefectComponent.Intent.SelectDefect ->
                updateState { it.copy(selectedCode = intent.code) }
            is GoodsReturnSelectDefectComponent.Intent.ApplyClick ->
                launch { applyInternal() }
        }
    }

    private suspend fun loadDefects() {
        // A position without an id loads nothing and never enters the loading state.
        val positionId = position.id ?: return
        showLoading()
        val result = try {
            val defects = getAvailableDefectsUseCase(documentId, positionId)
            // isLoading is cleared here on success, and hideLoading clears it again afterwards.
            updateState { it.copy(defects = defects, isLoading = false) }
            Result.success(Unit)
        } catch (e: Throwable) {
            Logger.e("", e)
            // Propagate cancellation of the calling coroutine instead of treating it as an error
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(e)
        }
        (result.exceptionOrNull() as? Exception)?.let { onException(it) }
        hideLoading()
    }

    private suspend fun applyInternal() {
        // Apply with nothing selected returns at once, without showing loading.
        val defect = state.value.selectedDefect ?: return
        showLoading()
        val result = try {
            val updated = position.copy(defect = defect)
            updateGoodsReturnPositionUseCase(documentId, updated)
            // Routing happens inside the try, so a failing update never routes Applied.
            route(GoodsReturnSelectDefectComponent.Route.Applied)
            Result.success(Unit)
        } catch (e: Throwable) {
            Logger.e("", e)
            // Propagate cancellation of the calling coroutine instead of treating it as an error
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(e)
        }
        (result.exceptionOrNull() as? Exception)?.let { onException(it) }
        hideLoading()
    }

    private fun showLoading() {
        // A new attempt clears the previous error message.
        updateState { it.copy(isLoading = true, errorMessage = null) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        // GK failures show their errorMessage.
        updateState { it.copy(errorMessage = errorData.errorMessage) }
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        // Aura failures show their title as the error message.
        updateState { it.copy(errorMessage = errorData.title) }
    }

}
