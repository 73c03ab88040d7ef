/*
 * Screen component bound to one task id, whose shown logic turns a picked or captured photo into
 * an attachment upload. A photo result starts a coroutine that fills in any missing file data,
 * name or type and uploads to the task or one of its subtasks. It then records timing analytics
 * and triggers a data reload.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_image_uploading_failed

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlin.time.Clock
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.platform.core.formatting.time.epochMillisNow
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.elapsedMs
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctErrorReason
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctLoadTrigger

internal class DefaultIctTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val log: Logger,
) : DefaultBaseScreenComponent<IctTaskComponent.Intent, IctTaskComponent.State, IctTaskComponent.Effect, IctTaskComponent.Route>(componentContext), IctTaskComponent {

    // Uploads a photo as a task or subtask attachment, reporting failures with a snackbar;
    // the data is reloaded afterwards in every case.
    private fun handleOnTaskPhotoResult(
        photoUrl: String?,
        subtaskId: String?,
        fileData: ByteArray?,
        fileName: String?,
        mimeType: String?,
    ) {
        // Without a photo URL nothing happens: no analytics, no snackbar and no reload.
        if (photoUrl == null) return
        // The upload runs in a coroutine, so the caller returns before the upload finishes.
        launch {
            // The start marker is shared by the success and failure paths, so both report elapsed
            // time from this point.
            val request = getAnalytics().requestStarted()
            try {
                // Caller-supplied bytes take priority; otherwise the file is read from the local
                // URL, and a read failure goes to the same catch as an upload failure.
                val finalFileData = fileData ?: getIctFileRepository().readLocalFile(photoUrl)
                // The fallback name embeds the current epoch milliseconds, giving a name like
                // photo_<millis>.jpg.
                val finalFileName = fileName ?: "photo_${Clock.epochMillisNow()}.jpg"
                val finalMimeType = mimeType ?: "image/jpeg"
                // A non-null subtask id sends the file to that subtask; null attaches it to the
                // task itself.
                if (subtaskId != null) {
                    getUploadSubtaskAttachmentUseCase().invoke(
                        taskId,
                        subtaskId,
                        finalFileData,
                        finalFileName,
                        finalMimeType,
                    )
                } else {
                    getUploadTaskAttachmentUseCase().invoke(
                        taskId,
                        finalFileData,
                        finalFileName,
                        finalMimeType,
                    )
                }
                getAnalytics().photoUploaded(elapsedMs(request), subtaskId)
            } catch (e: Exception) {
                log.e(e) { "Failed to upload photo" }
                // Cancellation is not counted as an upload failure in analytics, but the snackbar
                // below is still shown.
                if (e !is CancellationException) {
                    getAnalytics().photoUploadFailed(elapsedMs(request), subtaskId, analyticsErrorType(e))
                    getAnalytics().errorShown(IctErrorReason.PHOTO_UPLOAD_FAILED)
                }
                val message = getString(Res.string.ict_image_uploading_failed)
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = message,
                    ),
                    SnackbarDuration.Short,
                )
            } finally {
                // Being in finally, this reload also runs when the coroutine was cancelled or the
                // snackbar step throws.
                loadData(IctLoadTrigger.PHOTO_UPLOAD)
            }
        }
    }
}
