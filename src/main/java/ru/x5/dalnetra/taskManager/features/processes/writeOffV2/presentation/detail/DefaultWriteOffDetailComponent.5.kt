/*
 * Drives a write-off document detail screen. Intents reach the redux store, and reduxAction turns
 * each one into a side effect: a parent callback (back, save, position click, delete cancel) or a
 * handler that runs a use case in a coroutine and updates state. Position selection lives in state
 * as a mutable list of id-to-selected pairs. Deleting positions sends the selected ids, clears
 * that list and reloads. Deleting the document routes back on success; on failure it sets a flag
 * that the save callback later receives and shows an error snackbar offering a retry.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__try_again
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.asException
import ru.x5.dalnetra.taskManager.features.errorHandler.toErrorData
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.getStringBlocking

internal class DefaultWriteOffDetailComponent(
    componentContext: ComponentContext,
    private val documentId: Long,
    private val onBack: () -> Unit,
    private val onSave: (Boolean) -> Unit,
    private val onPositionsDeleteCancel: () -> Unit,
    private val onPositionClick: (documentId: Long, positionId: Long, operationName: String?, canEdit: Boolean) -> Unit,
) : DefaultBaseScreenComponent<WriteOffDetailComponent.Intent, WriteOffDetailComponent.State, WriteOffDetailComponent.Effect, WriteOffDetailComponent.Route>(
    initState = WriteOffDetailComponent.State(),
    logger = Logger.withTag(Config.LOG_TAG),
    componentContext = componentContext,
), WriteOffDetailComponent {

    /**
     * The state argument is not read; every branch acts through component members. SaveClick
     * passes the flag's value at click time, so onSave gets true only after a deletion attempt in
     * this component has failed.
     */
    private val reduxAction = MviComponent.ReduxAction<WriteOffDetailComponent.Intent, WriteOffDetailComponent.State, WriteOffDetailComponent.Effect> { state, intent ->
        when (intent) {
            is WriteOffDetailComponent.Intent.SelectionChange -> handleSelectionState(intent)
            is WriteOffDetailComponent.Intent.DeletePositions -> handleDeletePositions()
            is WriteOffDetailComponent.Intent.ReloadPositions -> handleReloadPositions()
            is WriteOffDetailComponent.Intent.DeleteDocument -> deleteDocument()
            is WriteOffDetailComponent.Intent.DeleteCancel -> onPositionsDeleteCancel()
            is WriteOffDetailComponent.Intent.BackClick -> onBack()
            is WriteOffDetailComponent.Intent.SaveClick -> onSave(hasDocumentDeletionFailed)
            is WriteOffDetailComponent.Intent.PositionClick -> onPositionClick(documentId, intent.positionPreviewModel.id, intent.operationName, intent.canEdit)
            is WriteOffDetailComponent.Intent.PositionToggle -> handlePositionToggle(intent.positionId)
        }
    }

    /**
     * Only the failure branch of deleteDocument writes this, and nothing here resets it. Once one
     * deletion fails, the flag stays true even if a retry succeeds.
     */
    private var hasDocumentDeletionFailed = false

    override val redux = DefaultMviComponent.IntentStore(
        store = this,
        reduxAction = reduxAction,
    )

    private fun handleDeletePositions() {
        launch {
            // Only pairs marked true are sent. For example, [(5,true),(7,false)] gives [5]. With
            // nothing selected, the use case is still called with an empty list.
            val positionIds = state.value.selections.filter { it.second }.map { it.first }

            // Failures are logged; a cancelled job rethrows instead of being reported.
            val result = try {
                getDeletePositionsUseCase().invoke(documentId, positionIds)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // ensureActive throws only if this coroutine itself is cancelled, so real
                // cancellation propagates. A CancellationException raised while the job is still
                // active becomes an ordinary failure.
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }

            result
                .onSuccess {
                    getAnalytics().deletePositionClicked()
                    // clear() empties the existing list in place and copy keeps that same list
                    // instance, so the previous state object sees the emptied list too.
                    updateStateBy {
                        copy(
                            selections = selections.apply { clear() },
                        )
                    }
                    // Reloads after a successful delete so the removed positions disappear from
                    // the screen.
                    loadWriteOffDocumentAndPositions()
                }.handleTaskManagerError(this@DefaultWriteOffDetailComponent, getTaskManagerErrorHandler())
        }
    }

    private fun deleteDocument() {
        launch {
            // Failures are logged; a cancelled job rethrows instead of being reported.
            val result = try {
                getDeleteDocumentUseCase().invoke(documentId)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }

            result
                .onSuccess {
                    getAnalytics().deleteDocumentClicked()
                    route(WriteOffDetailComponent.Route.BackDeleteSuccess)
                }.onFailure {

                    // The flag is set before the error is resolved and shown, so a later SaveClick
                    // reports the failure even while the snackbar is still visible.
                    hasDocumentDeletionFailed = true
                    val handler = getTaskManagerErrorHandler()
                    // The Throwable is turned into an exception, resolved by the task-manager
                    // handler, and then mapped to error data whose description fills the snackbar.
                    val error = it.asException().let { exception ->
                        handler.resolve(exception)
                    }

                    val errorData = error.toErrorData()

                    // The snackbar is Indefinite, so it stays until the retry button hides it. The
                    // retry launches a fresh deleteDocument coroutine, which can set the flag
                    // again or route back.
                    showSnackbar(
                        properties = SnackbarProperties(
                            type = SnackbarProperties.Type.ERROR,
                            description = errorData.description,
                            buttons = listOf(
                                SnackbarProperties.Button(
                                    title = getStringBlocking(Res.string.features_write_off_v2__try_again),
                                    onClick = {
                                        deleteDocument()
                                        hideSnackbar()
                                    },
                                )
                            ),
                        ),
                        duration = SnackbarDuration.Indefinite,
                    )
                }
        }
    }

    private fun handlePositionToggle(positionId: Long) {
        // The selection list is mutated in place. Toggling 5 on [(5,true)] gives [(5,false)].
        // Toggling 9, which is absent, appends (9,true), so unseen positions start selected.
        updateState { prevState ->
            prevState.copy(
                selections = prevState.selections.apply {
                    // Pairs compare by value, so indexOf returns the index of this same first
                    // match.
                    val oldElement = firstOrNull { it.first == positionId }
                    if (oldElement != null) {
                        val index = indexOf(oldElement)
                        set(index, oldElement.copy(second = !oldElement.second))
                    } else {
                        add(Pair(positionId, true))
                    }
                },
            )
        }
    }

}
