/*
 * Drives a layout-picking screen: state is first filled from the passed params, and on the first
 * start layouts are fetched only when params carry none and the target is not a product. User
 * intents either route to print settings or back, hand the clicked layout to the result callback,
 * or repeat the load decision on retry. Loading runs in a coroutine that shows a loading state,
 * then stores either the mapped layouts or an error message.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutTarget
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.UiLayoutMapper
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.error.UiError

@Deprecated("")
internal class DefaultLayoutSelectionComponent(
    componentContext: ComponentContext,
    onRoute: (LayoutSelectionComponent.Route) -> Unit,
    private val params: LayoutsSelectionParams,
    private val onResult: (layout: UiLayout) -> Unit
) : DefaultScreenMviComponent<LayoutSelectionComponent.Intent, LayoutSelectionComponent.State, LayoutSelectionComponent.Effect, LayoutSelectionComponent.Route>(
    componentContext = componentContext,
    initialState = LayoutSelectionComponent.State(
        target = params.target,
        layouts = params.layouts,
        selectedLayoutType = params.selectedLayout?.type,
        isPrintSettingsAvailable = params.isPrintSettingsAvailable
    ),
    onRoute = onRoute
), LayoutSelectionComponent {

    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()
    /**
     * Resolved lazily from the component's Koin scope on first use, under a synchronized lazy so
     * concurrent first accesses get one instance.
     */
    private val fetchLayoutsUseCase by scope.inject<FetchLayoutsUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)

        // With isOneTime the load runs only on the first start, so a later stop and start of the
        // lifecycle does not fetch again.
        doOnStart(isOneTime = true) { onStart() }
    }

    override fun handleIntent(intent: LayoutSelectionComponent.Intent) {
        when (intent) {
            is LayoutSelectionComponent.Intent.PrintSettingsClick -> route(LayoutSelectionComponent.Route.PrintSettings)
            is LayoutSelectionComponent.Intent.BackClick -> route(LayoutSelectionComponent.Route.Back)
            is LayoutSelectionComponent.Intent.LayoutClick -> onLayoutClick(intent)
            // Retry reuses the same decision as startup, so when layouts were passed in it only
            // resets state from params instead of fetching.
            LayoutSelectionComponent.Intent.RetryClick -> fetchOrUpdateLayouts()
        }
    }

    internal fun onStart() {
        fetchOrUpdateLayouts()
    }

    /**
     * The result carries only the name and type from the intent; state is unchanged and no route
     * is emitted here.
     */
    private fun onLayoutClick(intent: LayoutSelectionComponent.Intent.LayoutClick) {
        onResult(
            UiLayout(
                name = intent.name,
                type = intent.type
            )
        )
    }

    private fun fetchOrUpdateLayouts() {
        // Layouts are loaded only when none were passed in and the target is not a product
        if (params.layouts.isEmpty() && params.target is UiLayoutTarget.Product == false) {
            fetchLayouts()
        } else {
            // For example, params with two layouts show those two with no network call; loading
            // and error flags are left as they are.
            updateState {
                it.copy(
                    target = params.target,
                    layouts = params.layouts,
                    selectedLayoutType = params.selectedLayout?.type
                )
            }
        }
    }

    private fun fetchLayouts() {
        launch {
            // Clearing the error here hides a previous failure while a retry is in flight.
            updateState {
                it.copy(
                    isLoading = true,
                    error = null
                )
            }

            runCatching {
                fetchLayoutsUseCase()
            }.legacyHandleGkError(this::class.simpleName.orEmpty()) {
                // On failure, loading stops and the error description comes from the handled
                // error's message; layouts keep their previous value.
                updateState { state ->
                    state.copy(
                        isLoading = false,
                        error = UiError(description = it.errorMessage)
                    )
                }
            }.onSuccess { layouts ->
                updateState {
                    // The error is already null from the start of this load, so only loading and
                    // the data change; the selection is reapplied from params.
                    it.copy(
                        isLoading = false,
                        target = params.target,
                        layouts = layouts.map { layout -> UiLayoutMapper(layout) },
                        selectedLayoutType = params.selectedLayout?.type
                    )
                }
            }
        }
    }
}
