/*
 * Checks a batch of picked photos against the 20 MB limit. If every photo passes, it appends them
 * all to the component's attachment list, records analytics and pushes them into UI state.
 * Otherwise it rejects the whole batch and shows an error dialog.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__file_has_not_been_added

import org.jetbrains.compose.resources.getString

private suspend fun DefaultSupportRequestsCreationComponent.processAddedPhotos(
    intent: SupportRequestsCreationComponent.Intent.AddedPhotos,
) {
    // A photo whose size is unknown counts as too large; the limit is 20 MB in bytes
    val hasInvalidPhoto = intent.photos.any { photo ->
        val fileSize = fileInfoPlatform.getFileSize(photo) ?: Long.MAX_VALUE
        // Uses strictly greater than, so a photo of exactly 20971520 bytes passes.
        fileSize > 20971520L
    }

    // All or nothing: one oversized photo rejects every photo in the intent. An empty list passes
    // and still sends the analytics event.
    if (!hasInvalidPhoto) {
        addedPhotoAttachments.addAll(intent.photos)
        analytics.attachmentsAdded(
            resolveAnalyticsThemeId(),
            theme.name,
        )
        logger.d { "Photo attachments added: added=${intent.photos.size}, total=${addedPhotoAttachments.size}" }
        // If the previous attachments value is null it stays null, but the photos are still kept
        // in addedPhotoAttachments.
        updateState { prevUiState ->
            prevUiState.copy(
                template = template,
                attachments = prevUiState.attachments?.copy(
                    photos = addedPhotoAttachments.toList(),
                    error = null,
                ),
            )
        }
        return
    }

    logger.w { "Photo attachment rejected: too large, incomingCount=${intent.photos.size}" }
    val msg = getString(Res.string.features_supportRequests_creation__file_has_not_been_added)
    showErrorDialog(msg)
}
