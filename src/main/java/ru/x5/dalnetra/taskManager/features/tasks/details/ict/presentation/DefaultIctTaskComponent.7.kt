/*
 * Handles the attachment and sheet intents of a task screen: deleting a subtask attachment,
 * opening and closing the attached-files sheet, selecting an attachment, and closing the POSM
 * sheet. Each handler except deletion sends an analytics event first, then changes state through
 * an updateState copy. Deletion runs in a launched coroutine, sets isLoading, shows an error
 * snackbar if the use case throws, and then reloads the data.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_image_deletion_failed
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctLoadTrigger
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctDismissSource

internal class DefaultIctTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val log: Logger,
) : DefaultBaseScreenComponent<IctTaskComponent.Intent, IctTaskComponent.State, IctTaskComponent.Effect, IctTaskComponent.Route>(componentContext),
    IctTaskComponent {

    /**
     * Deletes one file from one subtask of the task this component was built with.
     */
    private fun handleOnDeleteSubtaskAttachment(
        subtaskId: String,
        fileId: String,
    ) {
        launch {
            try {
                updateState { it.copy(isLoading = true) }
                // Any Exception thrown here, or by the state update above, goes to the catch
                // branch, which logs it and shows a short error snackbar.
                getDeleteSubtaskAttachmentUseCase().invoke(taskId, subtaskId, fileId)
            } catch (e: Exception) {
                log.e(e) { "Failed to delete subtask attachment" }
                showSnackbar(
                    properties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        primaryText = getString(Res.string.ict_image_deletion_failed),
                    ),
                    duration = SnackbarDuration.Short,
                )
            } finally {
                // The data is reloaded whether or not the deletion succeeded.
                loadData(trigger = IctLoadTrigger.PHOTO_DELETE)
            }
        }
    }

    private fun handleOnDocumentButtonClick() {
        // The count is read before the state changes, and both events get the same value, for
        // example 3 for three attachments.
        val count = state.value.attachments.size
        getAnalytics().documentsClicked(count)
        getAnalytics().attachmentsSheetOpened(count)
        // Opening the sheet also turns off the preview and clears the selection, so no earlier
        // selection carries over.
        updateState {
            it.copy(
                showAttachedFilesBottomSheet = true,
                showAttachmentPreview = false,
                selectedAttachmentIndex = null,
            )
        }
    }

    private fun handleOnAttachedFilesBottomSheetDismiss() {
        getAnalytics().attachmentsSheetDismissed()
        // Closing the sheet clears the same three fields that opening it sets.
        updateState {
            it.copy(
                showAttachedFilesBottomSheet = false,
                showAttachmentPreview = false,
                selectedAttachmentIndex = null,
            )
        }
    }

    private fun handleOnAttachmentSelected(index: Int) {
        getAnalytics().selectAttachmentClicked(attachmentRef(index))
        // Only the index changes, and the sheet and preview flags keep their values.
        updateState {
            it.copy(
                selectedAttachmentIndex = index,
            )
        }
    }

    private fun handleOnPosmBottomSheetDismissed(source: IctDismissSource) {
        getAnalytics().instructionSheetDismissed(source)
        // The source only goes to analytics; the state change is the same for every source.
        updateState { it.copy(showPosmMaterialsBottomSheet = false) }
    }
}
