/*
 * Drives the screen for creating a local inventory by reason. On start it reads the user's
 * commercial network to choose between a free-text name field and a reason list. Intents then
 * become state updates, routes or the create call. The reason picker route is handed
 * handleUpdateReason as its callback, and that callback rewrites which fields are visible and
 * whether Create is enabled. Create sends the selected reason and the normalised custom text to
 * the use case in a coroutine, then passes the outcome to onSuccess or onFailure.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.reason

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase.CreateLocalInventoryByReasonUseCase
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiReason
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork

class DefaultCreateLocalInventoryByReasonComponent(
    componentContext: ComponentContext,
    onRoute: (CreateLocalInventoryByReasonComponent.Route) -> Unit,
    private val onSuccess: (String) -> Unit,
    private val onFailure: (Throwable) -> Unit
) : DefaultBaseScreenComponent<CreateLocalInventoryByReasonComponent.Intent, CreateLocalInventoryByReasonComponent.State, CreateLocalInventoryByReasonComponent.Effect, CreateLocalInventoryByReasonComponent.Route>(
    componentContext = componentContext,
    initialState = CreateLocalInventoryByReasonComponent.State("", null, false, false, false, false),
    onRoute = onRoute
), CreateLocalInventoryByReasonComponent {

    private val userInfoFlowStorage by inject<UserInfoFlowStorage>()
    private val createLocalInventoryUseCase by inject<CreateLocalInventoryByReasonUseCase>()

    init {
        handleInit()
    }

    private fun handleInit() {
        launch {
            // If the user info or its network is missing, an empty code is passed. Only a TSX
            // result shows the custom name field; any other result shows the reason list.
            val network = CommercialNetwork.fromCode(
                userInfoFlowStorage.getOrNull()?.commercialNetwork ?: ""
            )
            updateStateBy {
                it.copy(
                    isCustomNameFieldVisible = network == CommercialNetwork.TSX,
                    isReasonListVisible = network != CommercialNetwork.TSX
                )
            }
        }
    }

    /**
     * Left empty, so exceptions passed here cause no state change and no callback.
     */
    override fun onException(exception: Exception) {
        // nothing
    }


    override fun handleIntent(intent: CreateLocalInventoryByReasonComponent.Intent) {
        when (intent) {
            is CreateLocalInventoryByReasonComponent.Intent.Back -> {
                route(CreateLocalInventoryByReasonComponent.Route.Back)
            }

            is CreateLocalInventoryByReasonComponent.Intent.TextChanged -> {
                handleTextChange(intent.value)
            }

            is CreateLocalInventoryByReasonComponent.Intent.ReasonClicked -> {
                // The picker gets the current selection to preselect, and it reports the user's
                // choice back through handleUpdateReason.
                route(
                    CreateLocalInventoryByReasonComponent.Route.SelectReason(
                        selectedReason = state.value.selectedReason,
                        onAcceptReason = ::handleUpdateReason
                    )
                )
            }


            is CreateLocalInventoryByReasonComponent.Intent.CreateClicked -> {
                handleCreateClick()
            }
        }
    }

    private fun handleCreateClick() {
        // The reason is captured before launching, but the custom text is read inside the
        // coroutine when the call runs.
        val currentReason = state.value.selectedReason
        launch {
            // Failures are logged; a cancelled coroutine rethrows instead of reporting a failure
            val result = try {
                // With no reason selected, both reason and isFreeForm are null. The custom text is
                // trimmed and runs of spaces are collapsed, so "  big   sale " becomes "big sale".
                Result.success(
                    createLocalInventoryUseCase(
                        reason = currentReason?.name,
                        isFreeForm = currentReason?.isFreeText,
                        customReason = state.value.customReasonName.trim().replace(Regex(" +"), " ")
                    )
                )
            } catch (err: Throwable) {
                // Cancellations are logged too, because logging happens before the check below.
                Logger.e("", err)
                if (err is CancellationException) {
                    // ensureActive throws if this job was cancelled, which skips onFailure. A
                    // CancellationException raised while the job is still active is reported as a
                    // failure.
                    coroutineContext.ensureActive()
                }
                Result.failure(err)
            }
            result
                .onSuccess(onSuccess)
                .onFailure(onFailure)
        }
    }

    private fun handleTextChange(value: String) {
        // Create is enabled only when the text has a non-space character, so "   " disables it.
        updateStateBy {
            it.copy(
                customReasonName = value,
                isCreateEnable = value.isNotBlank()
            )
        }
    }

    private fun handleUpdateReason(reason: UiReason) {
        updateStateBy {
            // A free-text reason shows the name field and disables Create until text is typed; any
            // other reason enables Create at once. The previously typed text is kept.
            it.copy(
                selectedReason = reason,
                isCustomNameFieldVisible = reason.isFreeText,
                isCreateEnable = !reason.isFreeText
            )
        }
    }
}
