/*
 * Loads a write-off document and its positions for a detail screen. It keeps a domain copy in a
 * private field and publishes UI models through the screen state. A load first fills the state
 * with loading placeholders, then fetches the document (unless skipped) and the positions one
 * after the other in the same coroutine, and finally drops any placeholder that was not replaced.
 * Once positions arrive, the write-off type may be inferred from them, and the user's commercial
 * network decides whether an alcohol or marking dialog is shown or the dialog counter is
 * recomputed. Failures are logged and passed to the task-manager error handler.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import androidx.compose.runtime.mutableStateListOf
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale
import java.util.concurrent.CancellationException
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffDocumentPositionsUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffDocumentUseCase
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.mapper.toUiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument

/**
 * writeOffType is a var because it is inferred from the loaded positions when both it and typeCode
 * are null.
 */
class DefaultWriteOffDetailComponent(
    componentContext: ComponentContext,
    private val documentId: Long,
    private val typeCode: String?,
    private var writeOffType: WriteOffType?,
) : DefaultBaseScreenComponent<WriteOffDetailComponent.Intent, WriteOffDetailComponent.State, WriteOffDetailComponent.Effect, WriteOffDetailComponent.Route>(
    componentContext = componentContext,
    initialState = WriteOffDetailComponent.State(),
),
    WriteOffDetailComponent,
    KoinComponent {

    private val getDocumentUseCase: GetWriteOffDocumentUseCase by inject()
    private val getPositionsUseCase: GetWriteOffDocumentPositionsUseCase by inject()
    private val userInfoFlowStorage: UserInfoFlowStorage by inject()
    private val taskManagerErrorHandler: TaskManagerErrorHandler by inject()

    /**
     * Starts with id -1, the same negative-id convention the final state update uses for
     * placeholders. With skipLoadDocument it keeps whatever an earlier load stored, and loaded
     * positions are copied into it.
     */
    private var document = WriteOffDocument(
        id = -1L,
        positions = null,
        alcoholQuantity = 0.0,
        unit = null,
        unitZone = null,
        account = null,
        store = null,
        organization = null,
        system = null,
        isNotLoadedMemberEmployee = false,
    )

    /**
     * With skipLoadDocument set, the current state document and domain document are kept and only
     * the positions are reloaded.
     */
    private fun loadWriteOffDocumentAndPositions(skipLoadDocument: Boolean) {
        launch {
            // Placeholders are set before any request so the screen shows loading content, and the
            // last update in this coroutine recognises them by their negative ids.
            updateState { prevState ->
                with(prevState) {
                    copy(
                        document = if (skipLoadDocument) document else getWriteOffDocumentForLoading(),
                        positions = getWriteOffPositionsForLoading(),
                        isDocumentLoading = true,
                    )
                }
            }

            if (!skipLoadDocument) {
                runCatching {
                    getDocumentUseCase(documentId)
                }.onSuccess { domainDocument ->
                    document = domainDocument
                    updateState {
                        it.copy(
                            document = domainDocument.toUiWriteOffDocument(),
                        )
                    }
                }
                    .onFailure {
                        Logger.e(it) { "" }
                        // ensureActive rethrows only when this coroutine's job is cancelled, so a
                        // real cancellation stops the load instead of being reported. A
                        // cancellation exception with an active job falls through to the error
                        // handler.
                        if (it is CancellationException) {
                            coroutineContext.ensureActive()
                        }
                        handleTaskManagerError(throwable = it, errorHandler = taskManagerErrorHandler)
                    }
            }

            // Positions are requested even when the document request failed, so they may be copied
            // onto the placeholder document.
            runCatching {
                getPositionsUseCase(documentId)
            }.onSuccess { positions ->
                document = document.copy(positions = positions)
                // Inference runs only when neither a type code nor a type was given. Any
                // AlcoholPosition or AlcoholSetPosition gives ALCO_WITH_SCAN; otherwise, including
                // an empty list, the type is USUAL.
                if (typeCode == null && writeOffType == null) {
                    val isAlcoWithScanWriteOff = document.positions?.any {
                        it is WriteOffDocumentTypedPosition.AlcoholPosition || it is WriteOffDocumentTypedPosition.AlcoholSetPosition
                    } ?: false
                    writeOffType = if (isAlcoWithScanWriteOff) WriteOffType.ALCO_WITH_SCAN else WriteOffType.USUAL
                }
                // A missing user or network becomes an empty string, which matches no branch in
                // the check. Uppercasing with Locale.ROOT lets for example "tsx" match "TSX".
                val commercialNetwork = userInfoFlowStorage.getOrNull()?.commercialNetwork.orEmpty().uppercase(Locale.ROOT)
                checkForAlcoholOrMarked(commercialNetwork = commercialNetwork, positions = positions)
            }.onFailure {
                Logger.e(it) { "" }
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
                handleTaskManagerError(throwable = it, errorHandler = taskManagerErrorHandler)
            }

            // Replace loading placeholders that were not filled with real data
            updateState { prevState ->
                prevState.copy(
                    document = prevState.document.takeIf { it.id >= 0L } ?: UiWriteOffDocument(
                        id = -1L,
                    ),
                    positions = prevState.positions.takeIf { positions -> positions.none { (it.positionId ?: -1L) < 0L } } ?: mutableStateListOf(),
                    isDocumentLoading = false,
                )
            }
        }
    }

    /**
     * Either shows the dialog and returns early, or clears view and possibly recomputes
     * dismissDialogCounter; both outcomes never happen in one call.
     */
    private fun checkForAlcoholOrMarked(commercialNetwork: String, positions: List<WriteOffDocumentTypedPosition>) {
        // A position counts as alcohol only if its alcohol actions include ADD_ALCOHOL_STAMP.
        val containsAlcohol = positions.any { it.positionAlcoholActions.contains(WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP) }
        // The dialog rules depend on the commercial network of the user
        when (commercialNetwork) {
            "TS5" -> {
                if (containsAlcohol) {
                    showAlcoholOrMarkedDialog()
                    return
                }
            }
            "TSX", "TSHD" -> {
                // Marking with ADD_CIS matters only for TSX and TSHD. TS5 reacts to alcohol stamps
                // alone, and any other network never shows the dialog.
                val containsMarked = positions.any {
                    it.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.ADD_CIS)
                }
                if (containsAlcohol || containsMarked) {
                    showAlcoholOrMarkedDialog()
                    return
                }
            }
        }
        // For example, network TS5 with positions that only need ADD_CIS shows no dialog, and
        // since no position needs an alcohol stamp the counter is recomputed. With a blank network
        // or an empty position list, the previous counter is kept.
        updateState { prevState ->
            prevState.copy(
                dismissDialogCounter = if (commercialNetwork.isNotBlank()
                    && (positions.isNotEmpty())
                    && (positions.any { it.positionAlcoholActions.contains(WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP) } == false)
                ) {
                    dismissDialogCounter(additionRequired = false, prevState = prevState)
                } else {
                    prevState.dismissDialogCounter
                },
                view = null,
            )
        }
    }
}
