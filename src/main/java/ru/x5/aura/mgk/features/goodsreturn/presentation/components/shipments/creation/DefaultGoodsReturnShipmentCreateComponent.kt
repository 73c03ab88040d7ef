/*
 * Drives the goods-return shipment creation screen: once the lifecycle reaches created it loads
 * the return types, lets the user pick a recipient through routing and a return type through an
 * in-screen selector, then sends both to the creation use case and routes with the new shipment.
 * State is immutable and changes only through updateState copies. The selector edits a draft
 * value, returnTypeInSelector, which becomes selectedReturnType only on confirmation, so
 * dismissing it leaves the committed choice unchanged. Both requests share the isLoading flag,
 * which blocks recipient and return-type clicks while it is set.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.CreateGoodsReturnShipment
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.CreateGoodsReturnShipmentUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.GetGoodsReturnShipmentReturnTypesUseCase

class DefaultGoodsReturnShipmentCreateComponent(
    componentContext: ComponentContext,
    onRoute: (GoodsReturnShipmentCreateComponent.Route) -> Unit
) : MgkDefaultBaseScreenComponent<GoodsReturnShipmentCreateComponent.Intent, GoodsReturnShipmentCreateComponent.State, GoodsReturnShipmentCreateComponent.Effect, GoodsReturnShipmentCreateComponent.Route>(
    componentContext,
    GoodsReturnShipmentCreateComponent.State(),
    onRoute
), GoodsReturnShipmentCreateComponent {

    /**
     * Both use cases are resolved lazily from the component's scope, on first use inside the load
     * and create coroutines.
     */
    private val returnTypesUseCase: GetGoodsReturnShipmentReturnTypesUseCase by scope.inject()
    private val createShipmentUseCase: CreateGoodsReturnShipmentUseCase by scope.inject()

    init {
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onCreate() {
                // Unsubscribing before loading makes the initial fetch run only for the first
                // onCreate callback.
                lifecycle.unsubscribe(this)
                loadReturnTypes()
            }
        })
    }

    override fun handleIntent(intent: GoodsReturnShipmentCreateComponent.Intent) {
        when (intent) {
            is GoodsReturnShipmentCreateComponent.Intent.BackClick -> handleBackClick()
            is GoodsReturnShipmentCreateComponent.Intent.RecipientClick -> handleRecipientClick()
            is GoodsReturnShipmentCreateComponent.Intent.RecipientCleared -> {
                updateState { it.copy(recipient = null) }
            }

            is GoodsReturnShipmentCreateComponent.Intent.RecipientSelected -> {
                updateState { it.copy(recipient = intent.recipient) }
            }

            is GoodsReturnShipmentCreateComponent.Intent.ReturnTypeClick -> handleReturnTypeClick()
            is GoodsReturnShipmentCreateComponent.Intent.ReturnTypeCleared -> {
                updateState { it.copy(selectedReturnType = null) }
            }

            is GoodsReturnShipmentCreateComponent.Intent.ReturnTypeSelectorDismissed -> {
                closeReturnTypeSelector()
            }

            is GoodsReturnShipmentCreateComponent.Intent.ReturnTypeSelected -> {
                updateState { it.copy(returnTypeInSelector = intent.returnType) }
            }

            is GoodsReturnShipmentCreateComponent.Intent.ReturnTypeSelectionConfirmed -> {
                confirmReturnTypeSelection()
            }

            is GoodsReturnShipmentCreateComponent.Intent.CreateClick -> handleCreate()
        }
    }

    private fun handleBackClick() {
        // While the selector is open, back dismisses it and discards the draft instead of leaving
        // the screen.
        if (state.value.isReturnTypeSelectorVisible) {
            closeReturnTypeSelector()
        } else {
            route(GoodsReturnShipmentCreateComponent.Route.Back)
        }
    }

    private fun handleRecipientClick() {
        if (state.value.isLoading) return

        route(GoodsReturnShipmentCreateComponent.Route.SelectRecipient)
    }

    private fun handleReturnTypeClick() {
        val currentState = state.value
        if (currentState.isLoading) return

        // An empty list means the types have not been loaded, for example after the initial
        // request failed, so the click retries the load and asks it to open the selector
        // afterwards. With types present, the selector opens at once with the committed choice as
        // its draft.
        if (currentState.returnTypes.isNotEmpty()) {
            updateState {
                it.copy(
                    returnTypeInSelector = it.selectedReturnType,
                    isReturnTypeSelectorVisible = true
                )
            }
        } else {
            loadReturnTypes(showSelectorAfterLoad = true)
        }
    }

    private fun loadReturnTypes(showSelectorAfterLoad: Boolean = false) {
        showLoading()
        launch {
            // Failures are logged; a cancellation is rethrown once the coroutine is no longer active
            val result = runCatching {
                returnTypesUseCase()
            }.onFailure { error ->
                Logger.e("", error)
                if (error is CancellationException) coroutineContext.ensureActive()
            }
            if (result.isSuccess) {
                val returnTypes = result.getOrThrow()
                // On success, the committed selection is replaced by the server default. The draft
                // is set to that default only when the selector is about to open; otherwise it is
                // cleared.
                updateState {
                    it.copy(
                        returnTypes = returnTypes.availableTypes,
                        selectedReturnType = returnTypes.defaultType,
                        returnTypeInSelector = if (showSelectorAfterLoad) returnTypes.defaultType else null,
                        isReturnTypeSelectorVisible = showSelectorAfterLoad
                    )
                }
            }
            // Only Exception subclasses reach onException; other Throwables are logged above and
            // go no further.
            result.exceptionOrNull()?.let { error ->
                (error as? Exception)?.let { onException(it) }
            }
            // This runs after both success and failure. When the coroutine has been cancelled,
            // ensureActive throws first, so this line is not reached.
            hideLoading()
        }
    }

    private fun confirmReturnTypeSelection() {
        // Confirming without a draft does nothing, and the selector stays open.
        val selectedType = state.value.returnTypeInSelector ?: return

        updateState {
            it.copy(
                selectedReturnType = selectedType,
                returnTypeInSelector = null,
                isReturnTypeSelectorVisible = false
            )
        }
    }

    private fun closeReturnTypeSelector() {
        updateState {
            it.copy(
                returnTypeInSelector = null,
                isReturnTypeSelectorVisible = false
            )
        }
    }

    private fun handleCreate() {
        val currentState = state.value
        // The explicit null checks below also stop the request, so nothing is sent unless both a
        // recipient and a return type are present, whatever isCreateEnabled reports.
        if (!currentState.isCreateEnabled) return

        val recipient = currentState.recipient ?: return
        val selectedReturnType = currentState.selectedReturnType ?: return

        showLoading()
        launch {
            // Failures are logged; a cancellation is rethrown once the coroutine is no longer active
            val createResult = runCatching {
                // The request carries only the recipient's id and the return type's code, not the
                // full objects.
                val shipment = createShipmentUseCase(
                    CreateGoodsReturnShipment(
                        recipient.id,
                        selectedReturnType.code
                    )
                )
                shipment
            }.onFailure { error ->
                Logger.e("", error)
                if (error is CancellationException) coroutineContext.ensureActive()
            }
            if (createResult.isSuccess) {
                val newShipment = createResult.getOrThrow()
                // Navigation happens only on success. The loading flag is cleared afterwards, on
                // the same path as a failure.
                route(GoodsReturnShipmentCreateComponent.Route.Created(newShipment))
            }
            createResult.exceptionOrNull()?.let { error ->
                (error as? Exception)?.let { onException(it) }
            }
            hideLoading()
        }
    }

    /**
     * The flag is shared by both requests, so whichever request finishes first clears it.
     */
    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
