package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_size_unit_bytes
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_size_unit_kb
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_size_unit_mb

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.StringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.elapsedMs
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.formatFileSize
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiPhotoFile
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiPhotoStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody

internal class DefaultIcqQuestionComponent(
    private val surveyId: String,
    private val resolveString: suspend (StringResource) -> String,
) : DefaultBaseScreenComponent<IcqQuestionComponent.Intent, IcqQuestionComponent.State, IcqQuestionComponent.Effect, IcqQuestionComponent.Route>(), IcqQuestionComponent {
    private var isExiting = false

    private val pendingUploads = mutableMapOf<String, PendingPhoto>()

    private fun uploadFile(fileUrl: String, pending: PendingPhoto) {
        launch {
            // Latency is measured from here, so it includes reading the photo bytes as well as the
            // upload.
            val requestId = analytics.requestStarted()
            val result = try {
                Result.success(
                    uploadSurveyPhotoUseCase(
                        surveyId = surveyId,
                        bytes = readPickedPhotoBytes(pending.path),
                        filename = pending.fileName,
                        mimeType = pending.mimeType,
                    )
                )
            } catch (e: Throwable) {
                // Log the failure; a cancellation of this coroutine itself is propagated
                Logger.e("", e)
                // A CancellationException raised while this coroutine is still active is not
                // rethrown here; it is reported as an ordinary upload failure.
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            result.onSuccess { uploadedAttachment ->
                analytics.photoUploaded(
                    latencyMs = requestId.elapsedMs(),
                    photoIndex = photoIndexOf(fileUrl),
                    photosCount = photosCount(),
                )
                pendingUploads.remove(fileUrl)
                // The pending photo is re-keyed from the local url to the uploaded url. Removing
                // first keeps the entry when both urls are equal.
                pendingUploads[uploadedAttachment.url] = pending
                // The size is formatted here because it resolves strings by suspending, and the
                // updatePhotoFile transform cannot suspend.
                val sizeStr = formatFileSize(uploadedAttachment.size)
                // Files are matched by the url they had before the upload. After this copy they
                // carry the uploaded url.
                updatePhotoFile(fileUrl) { file ->
                    file.copy(
                        url = uploadedAttachment.url,
                        name = uploadedAttachment.name,
                        size = sizeStr,
                        uploadStatus = UiPhotoStatus.UPLOADED,
                    )
                }
            }.onFailure { error ->
                analytics.photoUploadFailed(
                    latencyMs = requestId.elapsedMs(),
                    photoIndex = photoIndexOf(fileUrl),
                    errorType = error.analyticsErrorType(),
                )
                // On failure the file and its pending entry both stay under the local url.
                updatePhotoFile(fileUrl) { file ->
                    file.copy(uploadStatus = UiPhotoStatus.ERROR)
                }
                showPhotoUploadError(error)
            }
        }
    }

    private suspend fun formatFileSize(bytes: Long): String =
        formatFileSize(
            bytes = bytes,
            bytesUnit = resolveString(Res.string.icq_photo_size_unit_bytes),
            kbUnit = resolveString(Res.string.icq_photo_size_unit_kb),
            mbUnit = resolveString(Res.string.icq_photo_size_unit_mb),
        )

    /**
     * Returns false and changes nothing when there is no question, the body is not a photo body,
     * or no file has this url.
     */
    private fun setPhotoStatus(fileUrl: String, status: UiPhotoStatus): Boolean {
        val question = state.value.question ?: return false
        val photo = question.body as? UiQuestionBody.Photo ?: return false
        if (photo.files.none { it.url == fileUrl }) return false
        updatePhotoFile(fileUrl) { it.copy(uploadStatus = status) }
        return true
    }

    /**
     * Every file whose url matches is transformed. Without a photo question this is a no-op.
     */
    private fun updatePhotoFile(fileUrl: String, transform: (UiPhotoFile) -> UiPhotoFile) {
        val question = state.value.question ?: return
        val photo = question.body as? UiQuestionBody.Photo ?: return
        updateState {
            it.copy(
                question = question.copy(
                    body = photo.copy(
                        files = photo.files.map { file ->
                            if (file.url == fileUrl) transform(file) else file
                        },
                    ),
                ),
            )
        }
    }

    /**
     * Any open dialog child counts as blocking.
     */
    private fun isBusyOrBlocked(): Boolean {
        val current = state.value
        return isExiting ||
            current.isNavigating ||
            current.isSubmitting ||
            current.isSubmitErrorDialogVisible ||
            dialogSlot.value.child != null
    }

    private companion object
}
