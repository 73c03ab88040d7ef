/*
 * Lets the user edit a packing-units count for one receipt and submit it. Intents drive
 * everything: back routes away, count edits only change state, and apply runs the update use case
 * in a coroutine. While it runs the loading flag is set, success routes out, and failures are
 * logged and handed to the base error handling. The two error overrides copy text into the state's
 * error field.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.usecase.UpdatePackingUnitsCountUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

/**
 * Initial state carries only the entry point and receipt, so the count starts at the State default
 * until an UpdateCount intent arrives.
 */
internal class DefaultExternalIncomingsPackingUnitsComponent(
    componentContext: ComponentContext,
    onRoute: (ExternalIncomingsPackingUnitsComponent.Route) -> Unit,
    receipt: Receipt,
    enterPoint: ExternalIncomingsPackingUnitsComponent.State.EnterPoint,
) : MgkDefaultBaseScreenComponent<
    ExternalIncomingsPackingUnitsComponent.Intent,
    ExternalIncomingsPackingUnitsComponent.State,
    ExternalIncomingsPackingUnitsComponent.Effect,
    ExternalIncomingsPackingUnitsComponent.Route,
    >(
    componentContext,
    ExternalIncomingsPackingUnitsComponent.State(
        enterPoint = enterPoint,
        receipt = receipt,
    ),
    onRoute,
), ExternalIncomingsPackingUnitsComponent {

    private val updateCountUseCase: UpdatePackingUnitsCountUseCase by scope.inject()

    private val logger = Logger.withTag(this::class.simpleName.toString())

    override fun handleIntent(intent: ExternalIncomingsPackingUnitsComponent.Intent) {
        when (intent) {
            is ExternalIncomingsPackingUnitsComponent.Intent.BackClick -> handleBackClick()
            is ExternalIncomingsPackingUnitsComponent.Intent.UpdateCount -> handleUpdateCount(intent.count)
            // Only Apply is launched in a coroutine, because the use case suspends; back and count
            // edits run synchronously.
            ExternalIncomingsPackingUnitsComponent.Intent.Apply -> launch { handleApply() }
        }
    }

    private fun handleBackClick() {
        route(ExternalIncomingsPackingUnitsComponent.Route.Back)
    }

    /**
     * A null count is stored as is; it becomes 0 only when applied.
     */
    private fun handleUpdateCount(count: Int?) {
        updateState { currentState ->
            currentState.copy(count = count)
        }
    }

    private suspend fun handleApply() {
        val result = try {
            showLoading()
            updateCountUseCase.invoke(
                state.value.receipt.id,
                state.value.count ?: 0,
            )
            Result.success(Unit)
        } catch (exception: Throwable) {
            Logger.e("", exception)
            // A cancelled coroutine rethrows here instead of being treated as an ordinary failure
            if (exception is CancellationException) {
                // If the coroutine itself was cancelled this throws, skipping error handling and
                // hideLoading; a CancellationException raised while still active falls through as
                // an ordinary failure.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(exception)
        }
        result
            .onFailure { exception ->
                logger.e("onException", exception)
                (exception as? Exception)?.let { onException(it) }
            }
        when {
            // On failure no route happens, so the screen stays open with the error shown.
            result.isSuccess -> {
                route(ExternalIncomingsPackingUnitsComponent.Route.UpdateCountAndBack)
            }
        }
        // Runs after both outcomes, including after the success route.
        hideLoading()
    }

    private fun showLoading() {
        updateState { currentState ->
            currentState.copy(isLoading = true)
        }
    }

    private fun hideLoading() {
        updateState { currentState ->
            currentState.copy(isLoading = false)
        }
    }

    /**
     * Shows the message field of this error type.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        updateState { currentState ->
            currentState.copy(error = errorData.errorMessage)
        }
    }

    /**
     * This error type uses its title as the shown text.
     */
    override suspend fun onAuraException(errorData: ErrorData) {
        updateState { currentState ->
            currentState.copy(error = errorData.title)
        }
    }
}
