package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__cancel
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete_markdowns_question
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete_markdowns_question_description
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownInGK
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct

class DefaultMarkdownMainComponent(
    componentContext: ComponentContext,
) : DefaultScreenMviComponent<MarkdownMainComponent.Intent, MarkdownMainComponent.State, UiEffect, MarkdownMainComponent.Route>(componentContext),
    MarkdownMainComponent {

    internal var selectionMode: Boolean = false

    /**
     * Snapshots used to look up products by id and to pick the checked markdowns for deletion.
     */
    private var products: List<MarkdownTypedProduct> = emptyList()
    private var markdownsInGK: List<MarkdownInGK> = emptyList()

    private fun handleDeleteClick() {
        launch {
            // getString suspends, so the dialog is built inside a coroutine. The checked markdowns
            // are read and selection mode is cleared only on confirm, not at click time.
            showDialog(
                Dialog.Confirmation(
                    DialogConfig.Confirmation(
                        title = getString(Res.string.markdown__delete_markdowns_question),
                        description = getString(Res.string.markdown__delete_markdowns_question_description),
                        confirmButtonText = getString(Res.string.markdown__delete),
                        declineButtonText = getString(Res.string.markdown__cancel)
                    ),
                    onConfirm = {
                        selectionMode = false
                        deleteMarkdowns(markdownsInGK.filter { it.checked })
                    }
                )
            )
        }
    }

    /**
     * An id not found in products does nothing and shows no message.
     */
    private fun deleteMarkdownProduct(productId: String) {
        launch {
            runCatching {
                val productForDeletion = products.firstOrNull { it.product.id == productId }
                if (productForDeletion != null) {
                    val quantityForMarkdown = productForDeletion.product.quantityForMarkdown
                    // A null, zero or negative quantity goes to the local branch, which shows no
                    // loading state.
                    if (quantityForMarkdown != null && quantityForMarkdown > 0f) {
                        updateState { withLoadingStarted() }
                        // The finally block ends loading even when deletion or refresh fails,
                        // before the error is logged and shown.
                        try {
                            deleteMarkdownUseCase(productId)
                            updateMarkdownProductsUseCase.invoke()
                        } finally {
                            updateState { withLoadingFinished() }
                        }
                    } else {
                        // Products without a positive markdown quantity are only removed locally
                        localDeleteMarkdownUseCase(productId)
                        updateMarkdownProductsUseCase.invoke()
                    }
                }
            }.onFailure { throwable ->
                Logger.e("", throwable)
                // runCatching also catches cancellation; ensureActive rethrows it when this
                // coroutine was cancelled, so only a CancellationException raised while still
                // active reaches the snackbar.
                if (throwable is CancellationException) coroutineContext.ensureActive()
                postMessage(SnackbarMessage(throwable.message))
            }
        }
    }
}
