/*
 * Drives a detail screen as an MVI screen component, receiving navigation args, optional params, a
 * mapper, a manager and a set of use cases through its constructor. Besides that wiring, the shown
 * code is shared helpers: a loading wrapper that toggles the state's isLoading flag, and builders
 * for an alert, a confirmation and a three-button action dialog, each handed to showDialog. Alert
 * and confirmation look up default button labels from compose resources with the suspending
 * getString, so they must run inside a coroutine. A mutable scan flag is kept alongside them.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__accept
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__cancel
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Deprecated("")
internal class DefaultMarkdownDetailComponent(
    componentContext: AppComponentContext,
    private val args: MarkdownDetailArgs,
    private val productsMapper: MarkdownProductsMapper,
    private val getProductsUseCase: GetProductsUseCase,
    private val getProductsOnShelfUseCase: GetProductsOnShelfUseCase,
    private val confirmMarkdownUseCase: ConfirmMarkdownUseCase,
    private val getMaterialTypesUseCase: GetMaterialTypesUseCase,
    private val getEntryReasonsUseCase: GetEntryReasonsUseCase,
    private val bnoManager: BnoManager,
    private val updateSuggestedMarkdownPriceUseCase: UpdateSuggestedMarkdownPriceUseCase,
    private val deleteMarkdownsUseCase: DeleteMarkdownsUseCase,
    private val stepForMarkdownPriceUseCase: StepForMarkdownPriceUseCase,
    private val getMarkdownReasonsUseCase: GetMarkdownReasonsUseCase,
    private val params: MarkdownDetailParams?
) : DefaultScreenMviComponent<MarkdownDetailComponent.Intent, MarkdownDetailComponent.State, MarkdownDetailComponent.Effect, MarkdownDetailComponent.Route>(
    componentContext
), MarkdownDetailComponent {

    /**
     * Plain mutable field kept outside State, so changing it triggers no UI update; releaseScan is
     * the only shown writer and resets it to false.
     */
    private var isScanInFlight: Boolean = false

    // Shows the loading state while the block runs and hides it afterwards, even on failure.
    private fun <R> withLoading(block: () -> R): R {
        try {
            // isLoading is set before the block runs and cleared in finally, so if withLoading
            // calls are nested, the inner one clears the flag while the outer block is still
            // running.
            updateState { it.copy(isLoading = true) }
            // The block is not suspending, so it runs to completion on the caller's thread before
            // loading is cleared.
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }

    private fun showErrorMessage(title: String? = null, message: String) {
        // Launched because getString suspends, so this returns immediately and the alert appears
        // once the accept label has been resolved.
        launch {
            DialogConfig.Alert(
                title = title,
                message = message,
                positiveButton = getString(Res.string.markdown__accept)
            ).let { alertConfig ->
                showDialog(Dialog.Alert(alertConfig))
            }
        }
    }

    /**
     * Must be called from a coroutine because the default negative label is read with the
     * suspending getString.
     */
    private suspend fun showConfirmation(
        title: String? = null,
        message: String = "",
        positiveText: String,
        onPositiveClick: () -> Unit,
        negativeText: String? = null,
        onNegativeButtonClicked: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        DialogConfig.Confirmation(
            title = title,
            message = message,
            positiveButton = positiveText,
            negativeButton = negativeText ?: getString(Res.string.markdown__cancel),
        ).let {
            Dialog.Confirmation(
                config = it,
                onDismiss = onDismiss,
                onPositiveButtonClicked = onPositiveClick,
                onNegativeButtonClicked = onNegativeButtonClicked
            )
        }.let { showDialog(it) }
    }

    private fun releaseScan() {
        isScanInFlight = false
    }

    /**
     * All three button labels are required, but only the first callback is; the second and third
     * default to null and are passed on as is.
     */
    private fun showActionDialog(
        title: String? = null,
        message: String = "",
        firstButtonText: String,
        onFirstButtonClick: () -> Unit,
        secondButtonText: String,
        onSecondButtonClick: (() -> Unit)? = null,
        thirdButtonText: String,
        onThirdButtonClick: (() -> Unit)? = null
    ) = Dialog.Action(
        config = DialogConfig.Action(
            title = title,
            message = message,
            firstButton = firstButtonText,
            secondButton = secondButtonText,
            thirdButton = thirdButtonText
        ),
        onFirstButtonClick = onFirstButtonClick,
        onSecondButtonClick = onSecondButtonClick,
        onThirdButtonClick = onThirdButtonClick
    ).let { showDialog(it) }

    companion object

}
