/*
 * Drives a screen that lists one product's defects for a given act and pallet, and lets the user
 * open, add or delete a defect. UI intents arrive through handleIntent. The first lifecycle start
 * sends Init, which starts collecting a defect-list stream into state and then triggers a load.
 * Deletion takes two steps: the chosen defect is held in defectForDelete while a confirmation
 * dialog is shown, and the dialog's positive button sends ConfirmDeleteDefect, which reads that
 * field. Load and delete both run inside withLoading, and a failure shows a snackbar whose retry
 * reruns the same handler.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.defectList

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__defect_delete_question_message
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__defect_delete_question_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__no
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__yes
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.DefectListDefect
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.defectList.DeleteDefectUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.defectList.LoadDefectListUseCase
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.defectList.SubscribeOnDefectListUseCase

@Deprecated("")
class DefaultDefectListComponent(
    componentContext: ComponentContext,
    private val actId: Long,
    private val productId: Long,
    private val palletNumber: String,
    onRoute: (DefectListComponent.Route) -> Unit,
) : DefaultScreenMviComponent<DefectListComponent.Intent, DefectListComponent.State, UiEffect, DefectListComponent.Route>(
    componentContext = componentContext,
    initialState = DefectListComponent.State(),
    onRoute = onRoute
), DefectListComponent {

    /**
     * Holds the defect picked for deletion between opening the dialog and confirming it.
     * handleConfirmDeleteDefect returns without doing anything while this is null.
     */
    private var defectForDelete: DefectListDefect? = null

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val logger = Logger.withTag(DefectListComponent::class.simpleName!!)


    private val loadDefectListUseCase: LoadDefectListUseCase by inject()
    private val subscribeOnDefectListUseCase: SubscribeOnDefectListUseCase by inject()
    private val deleteDefectUseCase: DeleteDefectUseCase by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        // With the one-time flag set to true, Init is sent only on the first start, so a stop and
        // restart does not add a second subscription or reload.
        lifecycle.doOnStart(true) {
            handleIntent(DefectListComponent.Intent.Init)
        }
    }

    override fun handleIntent(intent: DefectListComponent.Intent) {
        when (intent) {
            DefectListComponent.Intent.Init -> handleInit()
            DefectListComponent.Intent.CloseClick -> route(DefectListComponent.Route.Close)
            // Passing a null defectId opens the create flow. DefectClick opens the same route with
            // a defect's local id instead.
            DefectListComponent.Intent.AddDefectClick -> route(
                DefectListComponent.Route.OpenCreateDefect(
                    actId = actId,
                    defectId = null,
                    productId = productId,
                    palletNumber = palletNumber
                )
            )
            is DefectListComponent.Intent.DefectClick -> handleDefectClick(defectLocalId = intent.defectLocalId)
            is DefectListComponent.Intent.DeleteDefectClick -> handleDeleteDefectClick(intent.defectLocalId)
            DefectListComponent.Intent.ConfirmDeleteDefect -> handleConfirmDeleteDefect()
        }
    }

    private fun handleInit() {
        // The subscription is started before the load because state.product is filled only by the
        // stream. The value returned by loadDefectListUseCase is discarded.
        subscribeOnData()
        handleLoad()
    }

    private fun handleLoad() {
        // Retry calls handleLoad from the start, so the loading flag is set again and the same
        // productId is reloaded.
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { handleLoad() }) {
            withLoading {
                loadDefectListUseCase(productId)
            }
        }
    }

    private fun subscribeOnData() {
        launch {
            // The stream is filtered by act, product and pallet, while the load is keyed by
            // productId alone. Each emission replaces product in state entirely.
            subscribeOnDefectListUseCase(actId = actId, productId = productId, palletNumber = palletNumber)
                .collect { productWithDefects ->
                    updateState {
                        it.copy(product = productWithDefects)
                    }
                }
        }
    }

    private fun handleDefectClick(defectLocalId: Long) {
        route(
            DefectListComponent.Route.OpenCreateDefect(
                actId = actId,
                defectId = defectLocalId,
                productId = productId,
                palletNumber = palletNumber
            )
        )
    }

    private fun handleDeleteDefectClick(defectLocalId: Long) {
        // Returns silently if no product has arrived yet, or if the id is no longer in the current
        // list, for example after a newer emission has removed it.
        val defects = state.value.product?.defects ?: return
        val defectForDelete = defects.firstOrNull { it.localId == defectLocalId } ?: return
        this.defectForDelete = defectForDelete
        // The dialog config takes plain strings, so each resource is resolved by blocking on the
        // suspending getString.
        showDialog(
            Dialog.Confirmation(
                config = DialogConfig.Confirmation(
                    title = runBlocking { getString(Res.string.features_processes_acts_disagreement__defect_delete_question_title) },
                    message = runBlocking { getString(Res.string.features_processes_acts_disagreement__defect_delete_question_message) },
                    positiveButtonText = runBlocking { getString(Res.string.features_processes_acts_disagreement__yes) },
                    negativeButtonText = runBlocking { getString(Res.string.features_processes_acts_disagreement__no) }
                ),
                onPositiveButtonClicked = {
                    handleIntent(DefectListComponent.Intent.ConfirmDeleteDefect)
                }
            )
        )
    }

    private fun handleConfirmDeleteDefect() {
        val defect = defectForDelete ?: return
        // Retry reads defectForDelete again instead of capturing it. If another defect has been
        // chosen since the failure, retry acts on that newer one.
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { handleConfirmDeleteDefect() }) {
            withLoading {
                // The delete result is not written to state. The visible list changes only when
                // the subscription emits.
                deleteDefectUseCase(
                    actId = actId,
                    palletId = defect.palletId,
                    defectLocalId = defect.localId,
                    defectServerId = defect.serverId,
                    attachmentIds = defect.attachmentIds,
                )
            }
        }
    }

    /**
     * Sets isLoading before the block and clears it in finally, so the flag drops even when the
     * block throws and launchWithError shows the error. Because the function is inline, the block
     * can make suspend calls from the calling coroutine. The flag is a plain boolean, not a
     * counter: if a load and a delete overlap, whichever finishes first clears it while the other
     * is still running.
     */
    private inline fun <R> withLoading(block: () -> R): R {
        return try {
            updateState {
                it.copy(isLoading = true)
            }
            block.invoke()
        } finally {
            updateState {
                it.copy(isLoading = false)
            }
        }
    }
}
