/*
 * Runs the movement list screen for one product code. On the first lifecycle start it loads
 * movement data through the injected use case, and it turns user intents into state changes or
 * navigation. Every change goes through updateState on copies of the previous state. A retry
 * reruns the same load path as the start, and the back intent is passed on as the Back route to
 * the handler given at construction.
 */
package ru.x5.una.kmp.features.products.movements.presentation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.launch

import model.mapper.UiMovementProductItemMapper

import ru.x5.una.kmp.core.base.presentation.component.screen.DefaultScreenComponent
import ru.x5.una.kmp.features.products.movements.presentation.MovementListComponent.Intent
import ru.x5.una.kmp.features.products.movements.domain.model.MovementProduct
import ru.x5.una.kmp.features.products.movements.domain.useCase.LoadMovementProductUseCase
import ru.x5.una.kmp.ui.utils.error.UiError

class DefaultMovementListComponent(
    componentContext: ComponentContext,
    handleRoute: (MovementListComponent.Route) -> Unit,
    private val plu: String,
) : DefaultScreenComponent<MovementListComponent.Intent, MovementListComponent.State, MovementListComponent.Effect, MovementListComponent.Route>(
    componentContext = componentContext,
    initialState = MovementListComponent.State(),
    handleRoute = handleRoute,
), MovementListComponent {

    private val loadMovementProductUseCase: LoadMovementProductUseCase by scope.inject()

    /**
     * Holds the last loaded domain product, replaced on each successful load, including with null
     * when the use case returns null.
     */
    private var product: MovementProduct? = null

    init {
        // With isOneTime set, the load runs only on the first start, so coming back to the screen
        // does not reload it; later loads come only from RetryClick.
        doOnStart(isOneTime = true) {
            onStart()
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.RetryClick -> onStart()
            is Intent.Expand -> handleExpand(intent.id, intent.isExpand)
            is Intent.BackClick -> onBackClick()
        }
    }

    private fun onStart() {
        handleInit(plu)
    }

    private fun handleInit(plu: String) {
        launch {
            // Loading is switched on and any earlier error cleared before the request, so a retry
            // replaces the error view with the loading state.
            updateState { prevState ->
                prevState.copy(
                    isLoading = true,
                    error = null,
                )
            }
            runCatching {
                // Load at most 30 movements
                loadMovementProductUseCase(plu, 30)
            }.handleError { error ->
                updateState { prevState ->
                    prevState.copy(
                        isLoading = false,
                        error = UiError(error.source, error.message, error.id),
                    )
                }
            }.onSuccess { result ->
                product = result
                // The error is left alone here because it was cleared when loading began; a null
                // result keeps product null in state.
                updateState { prevState ->
                    prevState.copy(
                        isLoading = false,
                        product = result?.let { UiMovementProductItemMapper(it) },
                    )
                }
            }
        }
    }

    private fun handleExpand(id: String, isExpand: Boolean) {
        updateState { prevState ->
            prevState.copy(
                product = prevState.product?.let {
                    // Only items whose id equals the given id take the new flag, so Expand("b",
                    // true) on items a and b expands b and leaves a unchanged; with no product in
                    // state nothing changes.
                    it.copy(items = it.items.map { item ->
                        item.copy(expanded = if (item.id == id) isExpand else item.expanded)
                    })
                }
            )
        }
    }

    private fun onBackClick() {
        route(MovementListComponent.Route.Back)
    }
}
