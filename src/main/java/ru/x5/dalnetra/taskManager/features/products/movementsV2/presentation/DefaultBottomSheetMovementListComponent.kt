/*
 * Backs a bottom sheet that loads one movement product for a fixed plu and shows it as loading,
 * error or mapped product state. The first lifecycle start and every RetryClick intent call
 * handleInit, which launches a coroutine, raises the spinner and calls the use case. Success
 * stores the domain product and publishes its UI mapping, while failures go to the task manager
 * error handler. BackClick routes Back, and dismissal is passed to the caller's callback.
 */
package ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.BottomSheetMovementListComponent.Intent
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementProduct
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.SalesGroupCriteria
import ru.x5.dalnetra.taskManager.features.products.movements.domain.useCase.LoadMovementProductUseCase
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.model.mapper.UiMovementProductItemMapper

class DefaultBottomSheetMovementListComponent(
    componentContext: ComponentContext,
    private val plu: String,
    private val salesGroupCriteria: SalesGroupCriteria? = null,
    onRoute: (route: BottomSheetMovementListComponent.Route) -> Unit,
    private val onDismissed: () -> Unit
) : DefaultBaseScreenComponent<BottomSheetMovementListComponent.Intent,
        BottomSheetMovementListComponent.State,
        BottomSheetMovementListComponent.Effect,
        BottomSheetMovementListComponent.Route>(componentContext,
    BottomSheetMovementListComponent.State(),
    onRoute
),
    BottomSheetMovementListComponent {

    private var product: MovementProduct? = null

    /**
     * Injected from this component's own Koin scope, so it is the scoped instance declared in
     * movementsV2PresentationModule, not a global one.
     */
    private val loadMovementProductUseCase: LoadMovementProductUseCase by scope.inject()

    private val taskManagerErrorHandler: TaskManagerErrorHandler by inject()

    init {
        // The true argument makes the block run only on the first start, so returning to the
        // screen does not reload, and RetryClick is the only way to load again.
        lifecycle.doOnStart(true) {
            onStart()
        }
    }

    override fun onDismissed() {
        // The property of the same name is the constructor callback, and invoke calls it rather
        // than recursing into this override.
        onDismissed.invoke()
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.BackClick -> onBackClick()
            // Retry reruns the whole load, including the state reset at its start.
            Intent.RetryClick -> onStart()
        }
    }

    internal fun onStart() {
        handleInit(plu = plu)
    }

    /**
     * The exception message becomes errorMessage, or the exception's own description when the
     * message is null; the spinner is cleared either way.
     */
    override fun onException(exception: Exception) {
        updateState {
            it.copy(isLoading = false, errorMessage = exception.message ?: exception.toString())
        }
    }

    private fun handleInit(plu: String) {
        launch {
            updateState {
                // Clearing errorMessage first keeps a previous failure from showing while a retry
                // runs.
                it.copy(isLoading = true, errorMessage = null)
            }
            // This branch leaves state to the error handler and does not clear isLoading itself.
            runCatching {
                loadMovementProductUseCase(plu, 30, salesGroupCriteria)
            }.onFailure { exception ->
                handleTaskManagerError(
                    exception,
                    taskManagerErrorHandler
                )
            }.onSuccess { product ->
                this@DefaultBottomSheetMovementListComponent.product = product
                this@DefaultBottomSheetMovementListComponent.product?.let { movementProduct ->
                    updateState {
                        // errorMessage is already null from the start of this run, so only the
                        // product and the spinner change.
                        it.copy(
                            product = UiMovementProductItemMapper(movementProduct),
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    private fun onBackClick() {
        route(BottomSheetMovementListComponent.Route.Back)
    }
}
