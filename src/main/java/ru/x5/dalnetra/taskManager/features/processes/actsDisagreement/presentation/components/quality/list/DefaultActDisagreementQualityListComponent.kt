/*
 * Shows the acts of one type status as a list and lets the user open or delete them. When the
 * component first starts, an Init intent subscribes to the list flow for that type. Each emitted
 * list goes both into a private field and into the screen state, and the click intents look acts
 * up in that field. A delete goes through a confirmation dialog whose positive button posts a
 * second intent. That intent runs the delete under a loading flag, shows a success alert and asks
 * the parent to reload through onReloadActs.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.list

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__act_delete_message
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__act_success_delete_message
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__cancel
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__ok
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__yes

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreement
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementTypeStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider.UnaMigrationActsDisagreementConfig
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.list.DeleteActUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.list.SubscribeOnListByTypesUseCase

@Deprecated("")
internal class DefaultActDisagreementQualityListComponent(
    componentContext: ComponentContext,
    private val type: UnaMigrationActDisagreementTypeStatus,
    private val onReloadActs: () -> Unit,
    onRoute: (ActDisagreementQualityListComponent.Route) -> Unit
) : DefaultScreenMviComponent<ActDisagreementQualityListComponent.Intent, ActDisagreementQualityListComponent.State, UiEffect, ActDisagreementQualityListComponent.Route>(
    componentContext,
    initialState = ActDisagreementQualityListComponent.State(type = type),
    onRoute = onRoute
), ActDisagreementQualityListComponent {
    // region Dependencies
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()
    private val subscribeOnListByTypesUseCase by inject<SubscribeOnListByTypesUseCase>()
    private val deleteActUseCase by inject<DeleteActUseCase>()
    private val unaMigrationActsDisagreementConfig by inject<UnaMigrationActsDisagreementConfig>()
    // endregion

    // Last list received from the subscription, used to look up acts by id
    private var acts: List<ActDisagreement> = emptyList()

    /**
     * Because isOneTime is set, Init is posted only on the first start and not on each later
     * restart, so the list subscription is not opened twice.
     */
    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
        doOnStart(isOneTime = true) { postIntent(ActDisagreementQualityListComponent.Intent.Init) }
    }

    /**
     * The when is used as an expression with no else branch, so a new Intent subtype will not
     * compile until a branch for it is added here.
     */
    override fun handleIntent(intent: ActDisagreementQualityListComponent.Intent): Unit = when (intent) {
        ActDisagreementQualityListComponent.Intent.Init -> handleInit()
        is ActDisagreementQualityListComponent.Intent.ActClick -> {
            handleActClick(intent.actId)
        }

        is ActDisagreementQualityListComponent.Intent.DeleteClick -> {
            handleDeleteClick(intent.actId)
        }

        is ActDisagreementQualityListComponent.Intent.ConfirmDeleteClick -> {
            handleConfirmDelete(intent.actId)
        }
    }

    private fun handleInit() {
        // The config flag is copied into state only once, at Init; later changes to the config are
        // not picked up.
        updateState { it.copy(isActWithPositionType = unaMigrationActsDisagreementConfig.isActWithPositionType) }
        // The flow is collected in this component's own coroutine scope, and every emission
        // replaces the whole list rather than merging into it.
        subscribeOnListByTypesUseCase.invoke(type)
            .onEach { list ->
                acts = list
                // The field is assigned before the state update, so a click that follows a render
                // always looks acts up in the list that was shown.
                updateState { it.copy(items = list) }
            }.launchIn(this)
    }

    private fun handleActClick(actId: Long) {
        // If the id is not in the last received list, the click is ignored and no route is sent.
        val act = acts.find { it.id == actId } ?: return
        // An act with status CREATED opens the editable details and also passes its invoiceId. For
        // example, act 5 in CREATED status gives OpenEditDetails(5, invoiceId), while any other
        // status gives read-only OpenDetails(5).
        val route = when (act.status) {
            UnaMigrationActDisagreementStatus.CREATED -> {
                ActDisagreementQualityListComponent.Route.OpenEditDetails(
                    actId = actId,
                    invoiceId = act.invoiceId
                )
            }

            else -> {
                ActDisagreementQualityListComponent.Route.OpenDetails(
                    actId = actId
                )
            }
        }
        route(route)
    }

    private fun handleDeleteClick(actId: Long) {
        // If the act is not found, the dialog still appears, with no act number in its message.
        val actNumber = acts.find { it.id == actId }?.number ?: ""
        // getString is a suspend function, so the dialog text is built inside a coroutine.
        launch {
            // Nothing is deleted here. The positive button posts ConfirmDeleteClick, so the actual
            // delete also goes through handleIntent.
            showDialog(
                dialog = Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        message = getString(
                            resource = Res.string.features_processes_acts_disagreement__act_delete_message,
                            actNumber
                        ),
                        positiveButtonText = getString(Res.string.features_processes_acts_disagreement__yes),
                        negativeButtonText = getString(Res.string.features_processes_acts_disagreement__cancel)
                    ),
                    onPositiveButtonClicked = { postIntent(ActDisagreementQualityListComponent.Intent.ConfirmDeleteClick(actId)) }
                )
            )
        }
    }

    private fun handleConfirmDelete(actId: Long) {
        // On failure, a snackbar offers a retry that calls this method again with the same id. The
        // retry reruns the whole sequence, including the loading flag.
        launchWithError(
            showConfig = ShowErrorConfig.SnackbarRetry(
                onRetryClick = { handleConfirmDelete(actId) }
            )
        ) {
            withLoading {
                // Only the delete call is wrapped by the loading flag. If it throws, the alert and
                // the reload are skipped.
                deleteActUseCase.invoke(actId)
            }
            // The success message is formatted with actId, whereas the confirmation message used
            // the act's number.
            showDialog(
                dialog = Dialog.Alert(
                    config = DialogConfig.Alert(
                        message = getString(
                            resource = Res.string.features_processes_acts_disagreement__act_success_delete_message,
                            actId
                        ),
                        buttonText = getString(Res.string.features_processes_acts_disagreement__ok),
                    )
                )
            )
            // The reload is left to the parent through the callback. The list here changes only
            // when the subscription emits again.
            onReloadActs()
        }
    }

    /**
     * Runs block with isLoading set. The finally clause clears the flag on success, on exception
     * and on cancellation, so the loading indicator cannot stay on, and the block's result is
     * returned unchanged.
     */
    private suspend fun <T> withLoading(
        block: suspend () -> T,
    ): T {
        try {
            updateState { it.copy(isLoading = true) }
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }
}
