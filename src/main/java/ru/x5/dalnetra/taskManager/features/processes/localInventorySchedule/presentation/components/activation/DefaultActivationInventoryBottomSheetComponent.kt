/*
 * Runs a bottom sheet that asks the user to activate a local inventory. handleIntent routes UI
 * intents, and activation calls the use case in a coroutine while state tracks loading and error.
 * On success the sheet closes and passes the returned correlation id to the caller. On failure it
 * stays open and shows a message taken from the exception.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.activation

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase.ActivateLocalInventoryUseCase
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics.LocalInventoryScheduleAnalytics
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.activation.ActivationInventoryBottomSheetComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.activation.ActivationInventoryBottomSheetComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.activation.ActivationInventoryBottomSheetComponent.State
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiActivationInventory
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.errors.mapper.asAuraTaskHttpException
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusFailureException

/**
 * Starts with the given activation, not loading, no error flag and no message.
 */
class DefaultActivationInventoryBottomSheetComponent(
    componentContext: ComponentContext,
    config: UiActivationInventory,
    private val onDismiss: () -> Unit,
    private val onSuccessActivation: (correlationId: String) -> Unit,
) : DefaultMviComponent<Intent, State, Effect>(
    componentContext,
    State(config, false, false, null),
),
    ActivationInventoryBottomSheetComponent {

    /**
     * Both dependencies are resolved through Koin lazily, on first access.
     */
    private val activateLocalInventory: ActivateLocalInventoryUseCase by inject()
    private val analytics: LocalInventoryScheduleAnalytics by inject()

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.ActivateClicked -> handleClick()
            is Intent.BackClicked -> onDismiss()
            is Intent.CancelClicked -> {
                analytics.declineTaskClicked()
                onDismiss()
            }
        }
    }

    private fun handleClick() {
        // Clears any earlier error before the request, so a retry shows loading instead of the
        // previous message.
        updateState { it.copy(isLoading = true, isError = false, errorMessage = null) }
        analytics.activateTaskClicked(state.value.activation.id)

        launch {
            runCatching {
                activateLocalInventory(state.value.activation.id)
            }.onSuccess { correlationId ->
                updateState { it.copy(isLoading = false, isError = false, errorMessage = null) }
                // Dismissal happens before the success callback, so the caller gets the
                // correlation id after the sheet has been told to close.
                onDismiss()
                onSuccessActivation(correlationId)
            }.onFailure { throwable ->
                val error = getErrorMessage(throwable)
                updateState {
                    it.copy(
                        isLoading = false,
                        isError = true,
                        errorMessage = error
                    )
                }
            }
        }
    }

    /**
     * A PollStatusFailureException yields its own errorMessage. An Aura task HTTP error yields its
     * message, or its title when the message is null. Any other throwable yields null, leaving
     * only isError set.
     */
    private suspend fun getErrorMessage(throwable: Throwable): String? {
        val auraTaskError = throwable.asAuraTaskHttpException()

        return when {
            throwable is PollStatusFailureException -> throwable.errorMessage
            auraTaskError != null -> auraTaskError.auraTasksHttpError.run { message ?: title }
            else -> null
        }
    }
}
