/*
 * Drives the detail screen of one write-off document, which the constructor's id identifies, by
 * turning user actions into bottom sheets, routes and confirmation dialogs. Renaming and sorting
 * open a bottom sheet through a single slot, and scanning routes to the scanner with the same id.
 * Release and delete each first show a two-button dialog; only the confirming button hides it and
 * starts the actual operation. Releasing runs the use case in a coroutine, routes back with the
 * returned message on success, and then passes the result to the shared task-manager error
 * handling.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__cancel
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__delete
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_delete_title
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_release_description
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_release_title
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__release
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument

/**
 * Screen component of a write-off document: renaming, sorting, scanning,
 * releasing and deleting the document, with dialogs that confirm release and deletion.
 */
class DefaultWriteOffDetailComponent(componentContext: ComponentContext, private val documentId: Long,) : WriteOffDetailComponent,
    DefaultBaseScreenComponent<WriteOffDetailComponent.Intent, WriteOffDetailComponent.State, WriteOffDetailComponent.Effect, WriteOffDetailComponent.Route>(componentContext) {

    /**
     * A slot holds at most one active configuration, so activating a new sheet replaces any sheet
     * already shown.
     */
    private val bottomSheetNavigation = SlotNavigation<Config>()

    /**
     * Must be assigned before handleEditName runs; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var document: WriteOffDocument

    private fun handleEditName() {
        // A null document name opens the rename sheet with an empty string.
        bottomSheetNavigation.activate(
            Config.Rename(document.name.orEmpty())
        )
    }

    private fun handleSortClick() {
        analytics.positionSortClicked()
        // The sort sheet receives the sort currently held in state, so it opens on the active
        // choice.
        bottomSheetNavigation.activate(Config.Sort(state.value.sort))
    }

    private fun handleScanner() {
        route(WriteOffDetailComponent.Route.Scanner(documentId))
    }

    private fun releaseDocument() {
        // Wraps the use-case outcome in a Result so success and failure take the same path to the
        // error handler below.
        launch {
            val result = try {
                Result.success(releaseDocumentUseCase.invoke(documentId))
            } catch (e: Throwable) {
                Logger.e("", e)
                // Rethrow only if the coroutine itself was cancelled
                if (e is CancellationException) {
                    // A CancellationException thrown from inside the use case while this
                    // coroutine's job is still active does not throw here and is kept as an
                    // ordinary failure.
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }
            if (result.isSuccess) {
                // Cannot throw, because isSuccess was checked just above.
                val message = result.getOrThrow()
                analytics.releaseDocumentClicked()
                route(WriteOffDetailComponent.Route.BackReleaseSuccess(message))
            }
            // Runs for both outcomes, including after the success route.
            result.handleTaskManagerError(this@DefaultWriteOffDetailComponent, taskManagerErrorHandler)
        }
    }

    private fun handleRelease() {
        // A coroutine is needed because getString is a suspending call that resolves the localized
        // texts.
        launch {
            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = getString(Res.string.features_write_off_v2__document_release_title),
                    message = getString(Res.string.features_write_off_v2__document_release_description),
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_write_off_v2__cancel),
                            action = { hideDialog() },
                            primary = false
                        ),
                        DialogConfig.Button(
                            text = getString(Res.string.features_write_off_v2__release),
                            action = { hideDialog();releaseDocument() }
                        )
                    )
                )
            )
        }
    }

    private fun handleDelete() {
        launch {
            // Unlike the release dialog, this one has only a title and no message text.
            showDialog(
                DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = getString(Res.string.features_write_off_v2__document_delete_title),
                    buttons = listOf(
                        DialogConfig.Button(
                            text = getString(Res.string.features_write_off_v2__cancel),
                            action = { hideDialog() },
                            primary = false
                        ),
                        DialogConfig.Button(
                            text = getString(Res.string.features_write_off_v2__delete),
                            action = { hideDialog(); deleteDocument() }
                        )
                    )
                )
            )
        }
    }
}
