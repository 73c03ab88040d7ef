/*
 * Drives a screen that loads a list of Manufacture items and lets the user pick one. On its first
 * start it runs the injected use case and moves the state through Loading, then Success or Error.
 * Intents arrive through handleIntent. Back goes to the Back route, retry reloads the list, and an
 * item click is matched to a loaded item and sent to the scan route. The last loaded list is kept
 * in a field so a click id can be turned back into the full object.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.selection

import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__manufacture_list_load_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.model.Manufacture
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.domain.usecase.LoadManufactureListUseCase

@Deprecated("")
internal class DefaultManufactureSelectionComponent(
    componentContext: ComponentContext,
    onRoute: (ManufactureSelectionComponent.Route) -> Unit,
) : ManufactureSelectionComponent, DefaultScreenMviComponent<ManufactureSelectionComponent.Intent, ManufactureSelectionComponent.State, ManufactureSelectionComponent.Effect, ManufactureSelectionComponent.Route>(
    componentContext,
    ManufactureSelectionComponent.State(),
    onRoute,
) {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    private val loadManufactureListUseCase: LoadManufactureListUseCase by inject()

    /**
     * Holds the items from the last successful load and stays empty until one succeeds. A failed
     * retry leaves the earlier list in place.
     */
    private var manufactureList: List<Manufacture> = emptyList()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)

        registerBackHandler { route(ManufactureSelectionComponent.Route.Back) }

        // With isOneTime the list loads only on the first start, not each time the screen returns
        // to the foreground. Any later load comes only from RetryLoad.
        lifecycle.doOnStart(isOneTime = true) {
            loadManufactureList()
        }
    }

    override fun handleIntent(intent: ManufactureSelectionComponent.Intent) {
        when (intent) {
            ManufactureSelectionComponent.Intent.BackClick -> route(ManufactureSelectionComponent.Route.Back)
            ManufactureSelectionComponent.Intent.RetryLoad -> loadManufactureList()
            is ManufactureSelectionComponent.Intent.ItemClick -> handleItemClick(intent)
        }
    }

    private fun handleItemClick(intent: ManufactureSelectionComponent.Intent.ItemClick) {
        // If several items share an id, the first one wins. An unknown id, or a click before any
        // load succeeds, routes nowhere and the click is ignored.
        val selectedItem = manufactureList.firstOrNull { it.id == intent.id }
        if (selectedItem != null) {
            route(ManufactureSelectionComponent.Route.OpenScan(selectedItem))
        }
    }

    private fun loadManufactureList() {
        launch {
            val result = try {
                // Each attempt, retries included, resets the state to Loading before the call.
                updateState { it.copy(manufactureListData = ManufactureSelectionComponent.ManufactureListData.Loading) }
                Result.success(loadManufactureListUseCase())
            } catch (e: Throwable) {
                Logger.e("", e)
                // Propagate cancellation of the enclosing coroutine instead of treating it as a load error
                if (e is CancellationException) {
                    // ensureActive throws only if this coroutine itself is cancelled. If it is
                    // still active, a CancellationException from the use case falls through and is
                    // treated as an ordinary load failure.
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            result.legacyHandleGkError(this::class.simpleName ?: "") {
                // When the error carries no errorMessage, the snackbar shows the bundled
                // load-error string instead.
                updateState { it.copy(manufactureListData = ManufactureSelectionComponent.ManufactureListData.Error) }
                postMessage(
                    SnackbarMessage(
                        it.errorMessage
                            ?: getString(Res.string.features_processes_manufacture__manufacture_list_load_error),
                    ),
                )
            }.onSuccess {
                // The field is set before the Success state goes out, so clicks on the shown items
                // are matched against the same list.
                manufactureList = it
                updateState { s ->
                    s.copy(
                        manufactureListData = ManufactureSelectionComponent.ManufactureListData.Success(
                            items = it,
                        ),
                    )
                }
            }
        }
    }
}
