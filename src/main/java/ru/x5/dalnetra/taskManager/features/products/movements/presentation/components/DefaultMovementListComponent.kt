/*
 * Runs the movement-list screen for the single product given by plu. On its first start it loads
 * the product's movements through the use case, maps the result into UI state, and RetryClick
 * repeats the same load. UI intents arrive in handleIntent, which sends each one to loading,
 * per-item expand toggling or back navigation through the onRoute callback. Screen data lives in
 * the State held by the base MVI component and changes only through updateState. Lifecycle
 * telemetry is attached in init before the start hook is registered.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.presentation.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementProduct
import ru.x5.dalnetra.taskManager.features.products.movements.domain.useCase.LoadMovementProductUseCase
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListComponent.Effect
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListComponent.Intent
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListComponent.Route
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListComponent.State
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.model.mapper.UiMovementProductItemMapper

public class DefaultMovementListComponent(
  componentContext: ComponentContext,
  private val plu: String,
  onRoute: (Route) -> Unit,
) : MovementListComponent, DefaultScreenMviComponent<Intent, State, Effect,
    Route>(componentContext = componentContext, initialState = State(), onRoute = onRoute) {
  /**
   * Resolved lazily from Koin, and read only when the telemetry provider lambda runs.
   */
  private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

  /**
   * Resolved from the component's own scope rather than the global Koin container.
   */
  private val loadMovementProductUseCase: LoadMovementProductUseCase by scope.inject()

  /**
   * Holds the last successfully loaded domain model. A later failed load leaves it unchanged.
   */
  private var product: MovementProduct? = null

  init {
    observeScreenLifecycle(
        componentContext = componentContext,
        screenClass = this::class,
        recorderProvider = { screenTelemetry },
    )
    // With isOneTime the load runs only on the first start, not each time the screen starts again.
    // After that, only RetryClick reloads.
    doOnStart(isOneTime = true) { onStart() }
  }

  override fun handleIntent(intent: Intent) {
    when (intent) {
      // Retry goes through the start path, so it clears any shown error and sets loading again.
      Intent.RetryClick -> onStart()
      is Intent.Expand -> handleExpand(intent.id, intent.isExpand)
      Intent.BackClick -> onBackClick()
    }
  }

  private fun onStart() {
    handleInit(plu)
  }

  private fun handleInit(plu: String) {
    launch {
      updateState { prevState -> prevState.copy(isLoading = true, error = null) }

      val result = runCatching {
        loadMovementProductUseCase(plu, 30)
      }

      // A failure ends loading and shows the throwable's message, which may be null.
      result.exceptionOrNull()?.let {
        updateState { prevState -> prevState.copy(isLoading = false, error = UiError(description = it.message)) }
      }

      if (result.isSuccess) {
        product = result.getOrThrow()
        product?.let { model ->
          updateState { prevState ->
            prevState.copy(product = UiMovementProductItemMapper(model), isLoading = false)
          }
        }
      }
    }
  }

  /**
   * Only items whose id equals the given id take the new flag, and every other item keeps its own.
   * For example, with items a (false) and b (true), Expand("a", true) gives a true and b true.
   * When no product is loaded, the state stays unchanged.
   */
  private fun handleExpand(id: String, isExpand: Boolean) {
    updateState { prevState ->
      prevState.copy(
          product = prevState.product?.copy(items = prevState.product.items.map {
            it.copy(
                expanded = if (it.id == id) isExpand else it.expanded,
            )
          }),
      )
    }
  }

  private fun onBackClick() {
    // The base component delivers Route.Back to the onRoute callback passed to the constructor.
    route(Route.Back)
  }
}
