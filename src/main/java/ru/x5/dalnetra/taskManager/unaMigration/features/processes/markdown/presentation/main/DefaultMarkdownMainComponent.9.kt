package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__accept
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__markdown_deleted
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__markdowns_deleted
import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK

class DefaultMarkdownMainComponent : DefaultScreenMviComponent<MarkdownMainComponent.Intent, MarkdownMainComponent.State, UiEffect, MarkdownMainComponent.Route>(), MarkdownMainComponent {
    private var markdownsInGK = listOf<MarkdownInGK>()

    internal var filter: MarkdownFilter? = null
    internal var selectionMode = false

    private fun deleteMarkdowns(markdowns: List<MarkdownInGK>) {
        // An empty list shows no loader and calls nothing.
        if (markdowns.isEmpty()) return
        val markdownsToDelete = markdowns
        launch {
            val result = try {
                try {
                    updateState { it.copy(fullScreenLoading = true) }
                    // Only markdowns removed with CIS, and not by scan, need this separate step
                    // before the deletion in GK.
                    val markdownsWithCisDeletion = markdownsToDelete.filter {
                        it.isRemoveWithCis && !it.isCisDeletionByScan
                    }
                    // These run concurrently, and awaitAll throws on the first failure, so the
                    // deletion in GK below is skipped if any of them fails.
                    markdownsWithCisDeletion.map {
                        async {
                            deleteMarkdownWithCis(it)
                        }
                    }.awaitAll()

                    //маркдван для каждого маркдовуна для удаления вызываем который удаляет с его месторасположения и когда все задачи отработали, вызывается и удаляет в гке
                    val messageAfterDeletionInGk =
                        deleteMarkdownsUseCase(
                            markdownIds = markdowns.map { it.id }
                        )
                    // The list is emptied first, then reloaded with the same filter and selection
                    // mode.
                    updateMarkdownsInGK(
                        emptyList(),
                        filter,
                        selectionMode,
                        true
                    )
                    markdownsInGK =
                        loadMarkdownsInGkUseCase.invoke(filter = filter).toMutableList()
                    updateMarkdownsInGK(
                        markdownsInGK,
                        filter,
                        selectionMode
                    )

                    // A null or empty reply from GK counts as plain success and shows a snackbar.
                    // Any other text is shown to the user in an alert.
                    if (messageAfterDeletionInGk.isNullOrEmpty()) {
                        val message = getString(
                            if (markdownsToDelete.size == 1)
                                Res.string.markdown__markdown_deleted
                            else
                                Res.string.markdown__markdowns_deleted
                        )
                        postMessage(SnackbarMessage(message))
                    } else {
                        showDialog(Dialog.Alert(
                            DialogConfig.Alert(
                                message = messageAfterDeletionInGk,
                                buttonText = getString(Res.string.markdown__accept)
                            ),
                        ))

                    }
                } finally {
                    // This runs even on failure or cancellation, so the loader never stays on
                    // screen.
                    updateState { it.copy(fullScreenLoading = false) }
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                // Cancellations are logged here too, before being rethrown.
                Logger.e("", t)
                // A cancelled coroutine must not be reported as an ordinary failure
                if (t is CancellationException) coroutineContext.ensureActive()
                Result.failure(t)
            }
            // Every failure caught above, including one from the use cases, ends up as a snackbar
            // with its legacyDetail.
            result.legacyHandleGkError(
                action = { error ->
                    postMessage(SnackbarMessage(error.legacyDetail))
                },
            )
        }
    }
}
