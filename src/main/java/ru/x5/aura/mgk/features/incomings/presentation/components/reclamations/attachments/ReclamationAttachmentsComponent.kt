/*
 * Declares the contract of a screen for a reclamation's attachments: listing them grouped with
 * in-progress uploads, multi-selecting and deleting them, adding files by camera or gallery,
 * retrying or removing uploads, and opening previews. Intents carry user actions in, State holds
 * loaded data, pending choices and selection, the single Effect asks the UI to open a gallery
 * picker, and Routes describe navigation targets.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachment
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachmentType
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.ReclamationAttachmentsBSHostComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationAttachmentsComponent : BaseScreenComponent<
    ReclamationAttachmentsComponent.Intent,
    ReclamationAttachmentsComponent.State,
    ReclamationAttachmentsComponent.Effect,
    ReclamationAttachmentsComponent.Route
    > {

    val bottomSheetHost: ReclamationAttachmentsBSHostComponent

    data class State(
        val reclamation: Reclamation,
        val types: List<ReclamationAttachmentType> = emptyList(),
        val attachments: List<ReclamationAttachment> = emptyList(),
        val isLoading: Boolean = false,
        val error: Boolean = false,

        val pendingSource: AttachmentSource? = null,
        val pendingType: ReclamationAttachmentType? = null,

        val uploads: List<AttachmentUpload> = emptyList(),
        val isSelectionMode: Boolean = false,
        val selectedIds: Set<Long> = emptySet(),

        val isGalleryEnabled: Boolean = false
    ) : UiState {
        /**
         * These body properties are computed once per State instance from the constructor values,
         * so copy recomputes them, while equals, hashCode and toString ignore them.
         */
        val hasAttachments: Boolean = attachments.isNotEmpty()
        /**
         * True when either list has items; with no saved attachments but one upload,
         * hasAttachments is false while hasContent is true.
         */
        val hasContent: Boolean = attachments.isNotEmpty() || uploads.isNotEmpty()
        val grouped: List<AttachmentElement> = concatAttachments(types, attachments, uploads)
        /**
         * Selection needs the reclamation's isAttachable flag and at least one saved attachment;
         * uploads alone never enable it.
         */
        val canSelect: Boolean = reclamation.isAttachable && attachments.isNotEmpty()
        val selectedCount: Int = selectedIds.size
        /**
         * False on an empty list even though containsAll would pass; extra ids also pass, e.g.
         * attachments {1, 2} with selectedIds {1, 2, 7} gives true while selectedCount is 3.
         */
        val allAttachmentsSelected = attachments.isNotEmpty() &&
            selectedIds.containsAll(attachments.map { it.id }.toSet())
    }

    sealed interface Intent: UiIntent {
        data object Load: Intent
        data object BackClick: Intent

        // Selection
        data object ToggleSelectionMode : Intent
        data class ToggleItem(val id: Long) : Intent
        data object ToggleSelectAll : Intent
        data object DeleteSelected : Intent

        // Gallery result
        data class GalleryFilePicked(
            val bytes: ByteArrayDataWrapper,
            val fileName: String,
            val mimeType: String?,
        ) : Intent

        // Upload actions
        data class RetryUpload(val localId: String) : Intent
        /**
         * Uploads are addressed by a String localId, apart from the Long ids of saved attachments
         * used by ToggleItem and OpenPreview.
         */
        data class RemoveUpload(val localId: String) : Intent

        // Camera
        data class PhotosCaptured(val paths: List<String>) : Intent

        data object AddViaCamera: Intent
        data object AddFromGallery: Intent

        data class OpenPreview(val attachmentId: Long): Intent
        data class OpenUploadPreview(val localId: String): Intent
    }

    sealed interface Effect : UiEffect {
        data object LaunchGalleryPicker : Effect
    }

    sealed interface Route: UiRoute {
        data class OpenUploadPreview(
            val reclamationId: Long,
            val localId: String,
            val localPath: String?,
            val errorText: String?,
        ) : Route

        data class OpenPreview(
            val reclamationId: Long,
            val attachmentId: Long,
            val allowDelete: Boolean,
        ) : Route

        data object Back : Route
        data object OpenCamera : Route
    }

    // Suspends, so it must be called from a coroutine, and returns the whole content as one
    // in-memory byte array.
    suspend fun loadAttachmentContent(attachmentId: Long): ByteArray
}
