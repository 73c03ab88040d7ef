/*
 * Runs the cancel and activate flows of a markdown list screen and routes to the filter, back and
 * scanner screens. Cancelling takes the selected ids, asks for confirmation, calls the cancel use
 * case, clears the selection and reloads the list. Activating asks for confirmation, then keeps
 * the ids in state as pending while a printer dialog is shown. Picking a printer starts activation
 * with those ids, reloads the list and shows a success or partial-result snackbar. Both flows
 * raise the loading flag before the use case call and lower it afterwards.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_activate_confirm
import brilerel.features.markdown.presentation.generated.resources.md_activate_dialog_message
import brilerel.features.markdown.presentation.generated.resources.md_activate_dialog_title
import brilerel.features.markdown.presentation.generated.resources.md_activate_partial
import brilerel.features.markdown.presentation.generated.resources.md_activate_success
import brilerel.features.markdown.presentation.generated.resources.md_cancel_dialog_button
import brilerel.features.markdown.presentation.generated.resources.md_cancel_dialog_message
import brilerel.features.markdown.presentation.generated.resources.md_cancel_dialog_title
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownStatus
import ru.x5.aura.mgk.features.markdown.domain.usecase.ActivateMarkdownsUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.CancelMarkdownsUseCase
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties

internal class DefaultMarkdownListComponent(
    componentContext: ComponentContext,
    private val getMarkdownsUseCase: GetMarkdownsUseCase,
    private val cancelMarkdownsUseCase: CancelMarkdownsUseCase,
    private val activateMarkdownsUseCase: ActivateMarkdownsUseCase,
    private val excelExportUseCase: ExcelExportUseCase,
    private val markdownSyncService: MarkdownSyncService,
    private val condValidateUseCase: CondValidateUseCase,
    private val analytics: MarkdownListAnalytics,
) : MarkdownListComponent,
    MgkDefaultBaseScreenComponent<MarkdownListComponent.Intent, MarkdownListComponent.State,
        MarkdownListComponent.Effect, MarkdownListComponent.Route>(componentContext) {

    private companion object

    private fun handleCancelClick() {
        analytics.cancelClicked()
        // toList copies the current selection into a list, so the dialog's confirm callback keeps
        // these ids even if the selection changes while the dialog is open.
        confirmCancel(state.value.selectedIds.toList())
    }

    private fun confirmCancel(ids: List<Long>) {
        // An empty selection shows no dialog and cancels nothing.
        if (ids.isEmpty()) return

        launch {
            showConfirm(
                dialog = baseDialog(
                    title = Res.string.md_cancel_dialog_title.stringDesc(),
                    message = Res.string.md_cancel_dialog_message.stringDesc(),
                    confirmButtonText = Res.string.md_cancel_dialog_button.stringDesc(),
                ),
                onConfirmed = { handlePerformCancel(ids) },
            )
        }
    }

    @Suppress("TooGenericExceptionCaught")
    internal fun handlePerformCancel(ids: List<Long>) {
        launch {
            runCatching {
                updateState { copy(isLoading = true) }
                cancelMarkdownsUseCase.invoke(ids)
                // The selection is cleared only after the use case returns, so on failure the same
                // items stay selected and can be tried again.
                updateState { copy(isSelectionMode = false, selectedIds = emptySet()) }
                handleLoadMarkdownList()
            }.onFailure {
                Logger.e("", it)
                // runCatching also catches cancellation; ensureActive rethrows it when this
                // coroutine's job has been cancelled, so the cancellation is not reported as an
                // error. A CancellationException raised while the job is still active falls
                // through to onException.
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
                (it as? Exception)?.let { e -> onException(e) }
            }
            // Runs after both success and a handled failure, so loading is always cleared unless
            // ensureActive rethrew.
            updateState { copy(isLoading = false) }
        }
    }

    private fun handleActivateClick() {
        analytics.activateClicked()
        val ids = state.value.selectedIds.toList()
        confirmActivate(ids)
    }

    private fun confirmActivate(ids: List<Long>) {
        if (ids.isEmpty()) return
        // getString fills the dialog title with the id count, for example "3" for three selected
        // ids. Confirming does not activate anything yet: it opens the printer dialog and stores
        // the ids as pending until a printer is chosen.
        launch {
            showConfirm(
                dialog = baseDialog(
                    title = getString(Res.string.md_activate_dialog_title, ids.size.toString()).stringDesc(),
                    message = Res.string.md_activate_dialog_message.stringDesc(),
                    confirmButtonText = Res.string.md_activate_confirm.stringDesc(),
                ),
                onConfirmed = { updateState { copy(isPrinterDialogVisible = true, pendingActivateIds = ids) } },
            )
        }
    }

    private fun handlePrinterSelected(printerName: String) {
        // The pending ids are read before the state update below clears them, because that update
        // also hides the printer dialog.
        val ids = state.value.pendingActivateIds
        updateState { copy(isPrinterDialogVisible = false, pendingActivateIds = emptyList()) }
        // With no pending ids, choosing a printer only closes the dialog.
        if (ids.isNotEmpty()) {
            handlePerformActivate(ids, printerName)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun handlePerformActivate(ids: List<Long>, printerName: String) {
        launch {
            runCatching {
                updateState { copy(isLoading = true) }
                val result = activateMarkdownsUseCase.invoke(ids, printerName, activationStatusId = 1)
                updateState { copy(isSelectionMode = false, selectedIds = emptySet()) }
                // The list is reloaded before the result snackbar, so the snackbar appears over
                // the refreshed list.
                handleLoadMarkdownList()
                notifyActivationResult(requested = ids.size, result = result)
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
                (it as? Exception)?.let { e -> onException(e) }
            }
            updateState { copy(isLoading = false) }
        }
    }

    // Reports a partial activation when fewer markdowns became active than were requested.
    private suspend fun notifyActivationResult(requested: Int, result: List<Markdown>) {
        // Every returned markdown whose status is not NOT_ACTIVE counts as activated. For example,
        // if 5 ids are requested and 3 results are not NOT_ACTIVE, the partial message gets 3 and
        // 5 and an error-type snackbar is shown. Requested ids missing from the result also lower
        // the count.
        val activated = result.count { it.status != MarkdownStatus.NOT_ACTIVE }
        if (activated < requested) {
            showAutoHideInfo(
                text = getString(Res.string.md_activate_partial, activated, requested),
                type = SnackbarProperties.Type.ERROR,
            )
        } else {
            showAutoHideInfo(text = getString(Res.string.md_activate_success))
        }
    }

    /**
     * Uses the success type unless a caller passes another type, and always shows the snackbar for
     * the short duration.
     */
    private fun showAutoHideInfo(text: String, type: SnackbarProperties.Type = SnackbarProperties.Type.SUCCESS) {
        showSnackbar(
            snackbarProperties = SnackbarProperties(type = type, title = text),
            snackbarDuration = SnackbarDuration.Short,
        )
    }

    private fun handleFilterClick() {
        analytics.filterClicked()
        // The current filter goes into the route, so the filter screen opens with the values
        // already applied.
        route(MarkdownListComponent.Route.OpenFilter(state.value.filter))
    }

    private fun handleBackClick() {
        route(MarkdownListComponent.Route.Back)
    }

    private fun handleScanClick() {
        route(MarkdownListComponent.Route.OpenScanner)
    }
}
