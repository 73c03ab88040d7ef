package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_image_deletion_failed
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.DeleteSubtaskAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.elapsedMs
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctErrorReason
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctLoadTrigger
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctTaskAnalytics

class DefaultIctTaskComponent(
    componentContext: AppComponentContext,
    private val taskId: String
) : DefaultBaseScreenComponent<IctTaskComponent.Intent, IctTaskComponent.State, IctTaskComponent.Effect, IctTaskComponent.Route>(componentContext),
    IctTaskComponent {

    private val log = Logger.withTag("DefaultIctTaskComponent")

    private val deleteSubtaskAttachmentUseCase by inject<DeleteSubtaskAttachmentUseCase>()

    private val analytics by inject<IctTaskAnalytics>()
    
    private fun handleOnAttachedPhotoClick(imageUrl: String, subtaskId: String) {
        val model = subtaskOf(subtaskId)
        val subtaskPhotos = model?.attachedPhotos.orEmpty()
        // Analytics gets the index within this subtask, while the gallery uses the index in the
        // merged list. With subtasks A = [a, b] and B = [c], tapping c reports 0 but opens the
        // gallery at 2.
        analytics.subtaskAttachedPhotoClicked(
            subtask = subtaskRef(subtaskId),
            photoIndex = subtaskPhotos.indexOfFirst { it.imageUrl == imageUrl }.takeIf { it >= 0 },
            availablePhotoCount = subtaskPhotos.size,
        )
        // Gallery shows all images across all subtasks.
        val state = state.value
        val allAttachedPhotos = state.subtasks.flatMap { it.attachedPhotos.map { photo -> photo.imageUrl } }
        // indexOf finds the first match, so a URL that appears twice always opens at its first
        // position.
        val photoIndex = allAttachedPhotos.indexOf(imageUrl)
        // An unknown URL opens no gallery, though the click was already tracked with a null index.
        if (photoIndex >= 0) {
            route(IctTaskComponent.Route.GalleryScreen(allAttachedPhotos, photoIndex))
        }
    }

    private fun handleOnTaskAttachedPhotoClick(imageUrl: String) {
        val state = state.value
        val allTaskPhotos = state.taskAttachedPhotos.map { it.imageUrl }
        val photoIndex = allTaskPhotos.indexOf(imageUrl)
        analytics.taskAttachedPhotoClicked(
            photoIndex = photoIndex.takeIf { it >= 0 },
            availablePhotoCount = allTaskPhotos.size,
        )
        // The click is tracked even when the URL is missing; it only skips navigation.
        if (photoIndex >= 0) {
            route(IctTaskComponent.Route.GalleryScreen(allTaskPhotos, photoIndex))
        }
    }

    private fun handleOnTaskPhotoHintClick(imageUrl: String) {
        val state = state.value
        val allPhotoHints = state.photoHints.map { it.imageUrl }
        val photoIndex = allPhotoHints.indexOf(imageUrl)
        analytics.taskPhotoHintClicked(
            photoIndex = photoIndex.takeIf { it >= 0 },
            availablePhotoCount = allPhotoHints.size,
        )
        if (photoIndex >= 0) {
            route(IctTaskComponent.Route.GalleryScreen(allPhotoHints, photoIndex))
        }
    }

    private fun handleOnTaskDescriptionImageClick(index: Int) {
        val allImageUrls = state.value.taskDescriptionImageUrls
        // A tap whose index no longer matches the loaded list is dropped for the gallery but
        // still tracked; the index is only sent back when it is valid.
        analytics.descriptionImageClicked(imageIndex = index.takeIf { it in allImageUrls.indices })
        if (index in allImageUrls.indices) {
            route(IctTaskComponent.Route.GalleryScreen(allImageUrls, index))
        }
    }

    private fun handleOnSubtaskDescriptionImageClick(imageUrl: String, index: Int) {
        val state = state.value
        // With the same URL in several subtasks, the first subtask that has it is credited as the
        // owner.
        val owner = state.subtasks.find { imageUrl in it.descriptionImageUrls }
        analytics.subtaskDescriptionImageClicked(
            subtask = owner?.let { subtaskRef(it.id) },
            imageIndex = index.takeIf { owner != null && index in owner.descriptionImageUrls.indices },
        )
        val allImageUrls = state.subtasks.flatMap { it.descriptionImageUrls }
        // If the URL is not found, the tapped index is reused as a global one and only used if it
        // fits the merged list.
        val globalIndex = allImageUrls.indexOf(imageUrl)
            .takeIf { it >= 0 }
            ?: index
        if (globalIndex in allImageUrls.indices) {
            route(IctTaskComponent.Route.GalleryScreen(allImageUrls, globalIndex))
        }
    }
    
    private fun handleOnDeleteAttachedPhotoClick(subtaskId: String, photoId: String) {
        val model = subtaskOf(subtaskId)
        val photos = model?.attachedPhotos.orEmpty()
        analytics.subtaskDeletePhotoClicked(
            subtask = subtaskRef(subtaskId),
            photoIndex = photos.indexOfFirst { it.id == photoId }.takeIf { it >= 0 },
            availablePhotoCount = photos.size,
        )
        launch {
            // Taken before the try so that the success and failure durations are measured from the
            // same start.
            val deleteStarted = analytics.requestStarted()
            try {
                updateState { it.copy(isApproval = true) }
                deleteSubtaskAttachmentUseCase(taskId, subtaskId, photoId)
                analytics.photoDeleted(
                    durationMs = elapsedMs(deleteStarted),
                    subtaskId = subtaskId,
                )
            } catch (e: Exception) {
                log.e(e) { "Failed to delete subtask attached photo" }
                // Cancellation is still logged, but it is not reported as a failed delete or as a
                // shown error.
                if (e !is CancellationException) {
                    analytics.photoDeleteFailed(
                        durationMs = elapsedMs(deleteStarted),
                        subtaskId = subtaskId,
                        errorType = analyticsErrorType(e),
                    )
                    analytics.errorShown(IctErrorReason.SUBTASK_ACTION_FAILED)
                }
                showSnackbar(
                    properties = SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        message = getString(Res.string.ict_image_deletion_failed)
                    ),
                    snackbarDuration = SnackbarDuration.Short
                )
            } finally {
                // Runs whether the delete succeeded, failed or was cancelled, so the screen is
                // always reloaded after an attempt.
                loadData(trigger = IctLoadTrigger.PHOTO_DELETE)
            }
        }
    }
}
