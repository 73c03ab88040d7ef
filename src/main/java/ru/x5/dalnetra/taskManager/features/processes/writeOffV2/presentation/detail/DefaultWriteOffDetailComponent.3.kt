/*
 * Drives the write-off document detail screen. UI intents enter through handleIntent and are
 * dispatched to private handlers that update state, show dialogs, call use cases or route back.
 * The loaded document is kept in a lateinit field, so handlers that read it, such as the back
 * handler, need it to have been assigned first. Renaming goes through
 * updateWriteOffDocumentUseCase, reloads the document and positions on success, and passes the
 * outcome to handleTaskManagerError. A sort change is stored in state before a reload, and sort
 * orders positions by whichever key state currently holds.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__accept
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__alcohol_or_marked_error
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__are_you_sure
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__cancel
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__close
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__if_leave_empty_document_it_will_be_deleted

import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlin.comparisons.nullsLast
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiPositionsListSorting
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.getStringBlocking

class DefaultWriteOffDetailComponent(
    private val documentId: Long,
) : WriteOffDetailComponent, DefaultBaseScreenComponent<WriteOffDetailComponent.Intent, WriteOffDetailComponent.State, WriteOffDetailComponent.Effect, WriteOffDetailComponent.Route>() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * handleBackClick would hit if the back button were pressed before the document was set.
     */
    private lateinit var document: WriteOffDocument

    // удаление документа, в случае если пользователь не указал данные
    // и покинул экран списания
    private var hasDocumentDeletionFailed: Boolean = false

    /**
     * The strings come from the suspending getString, so the dialog is built inside a coroutine.
     * The button and the close icon do the same thing: hide the dialog and route back. The user
     * therefore cannot stay on this screen after the error.
     */
    private fun showAlcoholOrMarkedDialog() {
        launch {
            val title = getString(Res.string.features_write_off_v2__alcohol_or_marked_error)
            val cancel = getString(Res.string.features_write_off_v2__close)

            showDialog(
                DialogConfig.Error(
                    text = title,
                    buttons = listOf(
                        DialogConfig.Button(
                            text = cancel,
                            onClick = {
                                hideDialog()
                                route(WriteOffDetailComponent.Route.Back)
                            },
                        )
                    ),
                    onCloseClick = {
                        hideDialog()
                        route(WriteOffDetailComponent.Route.Back)
                    },
                )
            )
        }
    }

    /**
     * Each intent maps to exactly one handler. Object intents carry no data, while class intents
     * pass their payload, such as a position id, name or sort, to their handler.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.PositionClick -> handlePositionClick(intent.positionId)
            is Intent.TogglePosition -> handlePositionToggle(intent.positionId)
            Intent.EditNameClick -> handleEditName()
            is Intent.NameChanged -> handleNameChange(intent.newName)
            Intent.BackClick -> handleBackClick()
            Intent.SortClick -> handleSortClick()
            is Intent.SortChanged -> handleSortChange(intent.sort)
            Intent.Scanner -> handleScanner()
            Intent.ResetSelectedPositions -> handleSelectionReset()
            Intent.DeleteSelectedPositions -> handleDeletePositions()
            Intent.Release -> handleRelease()
            Intent.DeleteClick -> handleDelete()
        }
    }

    /**
     * sortedWith is stable, so positions with equal keys keep their incoming order. nullsLast only
     * places null list elements last. Key comparison comes from compareBy and compareByDescending,
     * which rank a null key below any non-null one. For example, createdDate keys [null, 5, 3]
     * give [null, 3, 5] when ascending and [5, 3, null] when descending.
     */
    private fun sort(positions: List<WriteOffDocumentTypedPosition>): List<WriteOffDocumentTypedPosition> {
        return when (state.value.sort) {
            UiPositionsListSorting.CREATION_DATE_ASC -> positions.sortedWith(nullsLast(compareBy<WriteOffDocumentTypedPosition> { it.createdDate }))
            UiPositionsListSorting.CREATION_DATE_DESC -> positions.sortedWith(nullsLast(compareByDescending<WriteOffDocumentTypedPosition> { it.createdDate }))
            UiPositionsListSorting.SUM_ASC -> positions.sortedWith(nullsLast(compareBy<WriteOffDocumentTypedPosition> { it.totalAmount }))
            UiPositionsListSorting.SUM_DESC -> positions.sortedWith(nullsLast(compareByDescending<WriteOffDocumentTypedPosition> { it.totalAmount }))
            UiPositionsListSorting.COUNT_ASC -> positions.sortedWith(nullsLast(compareBy<WriteOffDocumentTypedPosition> { it.commonQuantity }))
            UiPositionsListSorting.COUNT_DESC -> positions.sortedWith(nullsLast(compareByDescending<WriteOffDocumentTypedPosition> { it.commonQuantity }))
            UiPositionsListSorting.NAME_ASC -> positions.sortedWith(nullsLast(compareBy<WriteOffDocumentTypedPosition> { it.name }))
            UiPositionsListSorting.NAME_DESC -> positions.sortedWith(nullsLast(compareByDescending<WriteOffDocumentTypedPosition> { it.name }))
        }
    }

    /**
     * The prompt appears only when positions is a non-null empty list. A null positions list skips
     * the prompt and routes straight back. Once hasDocumentDeletionFailed is true, later back
     * clicks also leave without asking again.
     */
    private fun handleBackClick() {
        // предлагаем удалить документ если он был создан но пользователь так не указал данные
        if (document.positions?.isEmpty() == true && !hasDocumentDeletionFailed) {
            val confirmTitle = getStringBlocking(Res.string.features_write_off_v2__are_you_sure)
            val confirmDescription =
                getStringBlocking(Res.string.features_write_off_v2__if_leave_empty_document_it_will_be_deleted)

            // Cancel only hides the dialog and keeps the user here. Accept starts deleteDocument
            // and then hides the dialog. The close icon routes back without deleting anything and
            // without calling hideDialog.
            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = confirmTitle,
                    description = confirmDescription,
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getStringBlocking(Res.string.features_write_off_v2__cancel),
                            onClick = { hideDialog() },
                            false,
                        ),
                        DialogConfig.Button(
                            text = getStringBlocking(Res.string.features_write_off_v2__accept),
                            onClick = {
                                deleteDocument()
                                hideDialog()
                            },
                        )
                    ),
                    onCloseClick = {
                        route(WriteOffDetailComponent.Route.Back)
                    },
                )
            )

        } else {
            route(WriteOffDetailComponent.Route.Back)
        }
    }

    /**
     * The rename runs in a coroutine and returns at once. The screen reflects the new name only
     * after the reload that follows a successful update.
     */
    private fun handleNameChange(name: String) {
        launch {
            // ошибки логируются, отмена корутины пробрасывается дальше
            val result = try {
                Result.success(
                    updateWriteOffDocumentUseCase.invoke(
                        documentId, name
                    )
                )
            } catch (t: Throwable) {
                // Every throwable is logged here, including cancellation, before the check below.
                Logger.e("", t)
                if (t is CancellationException) {
                    // ensureActive rethrows only if this coroutine itself has been cancelled. A
                    // CancellationException raised while the coroutine is still active is treated
                    // as an ordinary failure.
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(t)
            }
            // Reloading happens only after a successful update. After a failure, the current state
            // stays as it was.
            result.onSuccess {
                loadWriteOffDocumentAndPositions()
            }
            // Both success and failure results are passed in, so any error reporting for the
            // rename is decided by handleTaskManagerError.
            handleTaskManagerError(
                result = result,
                component = this@DefaultWriteOffDetailComponent,
                errorHandler = taskManagerErrorHandler,
            )
        }
    }

    // сортировка
    private fun handleSortChange(sort: UiPositionsListSorting) {
        // sort reads state.value.sort, so the new key is stored here before the reload begins.
        updateStateBy {
            copy(
                sort = sort,
            )
        }
        loadWriteOffDocumentAndPositions(true)
    }
}
