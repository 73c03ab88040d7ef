/*
 * Drives a confirmation bottom sheet that, on confirm, creates a manual local inventory from the
 * given codes and then activates it. handleIntent routes user intents: create starts handleCreate,
 * while back and cancel both call onDismiss, with cancel also logging a decline event first.
 * handleCreate runs in a coroutine, keeps isLoading true around the two use case calls, and hands
 * the activation result to onSuccessCreate or any error to onFailure. Activation must follow
 * creation because the task id returned by creation is its input.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.confirmCreate

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase.ActivateLocalInventoryUseCase
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase.CreateLocalInventoryByCategoryUseCase
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics.CreateManualLocalInventoryAnalytics
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.confirmCreate.ConfirmCreateBottomSheetComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.confirmCreate.ConfirmCreateBottomSheetComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.confirmCreate.ConfirmCreateBottomSheetComponent.State
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCode

class DefaultConfirmCreateBottomSheetComponent(
    componentContext: ComponentContext,
    private val codes: List<UiCode>,
    private val onDismiss: () -> Unit,
    private val onSuccessCreate: (correlationId: String) -> Unit,
    private val onFailure: (Throwable) -> Unit,
) : DefaultMviComponent<Intent, State, Effect>(
    componentContext = componentContext,
    initialState = State(isLoading = false),
), ConfirmCreateBottomSheetComponent {

    /**
     * Resolved through Koin by delegation instead of being passed to the constructor like the
     * callbacks.
     */
    private val createManualLocalInventory: CreateLocalInventoryByCategoryUseCase by inject()
    private val activateLocalInventory: ActivateLocalInventoryUseCase by inject()
    private val analytics: CreateManualLocalInventoryAnalytics by inject()

    /**
     * Back dismisses without any analytics event; only cancel reports a decline.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.CreateClicked -> handleCreate()
            is Intent.BackClicked -> onDismiss()
            is Intent.CancelClicked -> {
                analytics.declineTaskClicked()
                onDismiss()
            }
        }
    }

    private fun handleCreate() {
        launch {
            analytics.createTaskClicked()

            val result = try {
                updateState { it.copy(isLoading = true) }
                // associate keeps the last value for a repeated key, so codes "A"/level 1 and
                // "A"/level 2 send {A=2}.
                val codesMap = codes.associate { it.code to it.categoryLevel }
                val taskId = createManualLocalInventory(codesMap)
                // The value returned by activation is what onSuccessCreate receives as the
                // correlation id.
                Result.success(activateLocalInventory(taskId))
            } catch (e: Throwable) {
                Logger.e("", e)
                // Propagate cancellation only when this coroutine itself is no longer active
                if (e is CancellationException) {
                    // ensureActive throws only if this coroutine was itself cancelled, so real
                    // cancellation ends the coroutine, while a CancellationException raised by the
                    // called work with the coroutine still active is reported as an ordinary
                    // failure.
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }
            // Both branches clear isLoading before invoking the callback, so the sheet leaves its
            // loading state whichever way the attempt ends.
            result.onSuccess { correlationId ->
                updateState { it.copy(isLoading = false) }
                onSuccessCreate(correlationId)
            }.onFailure { error ->
                updateState { it.copy(isLoading = false) }
                onFailure(error)
            }
        }
    }
}
