/*
 * Holds the attachment state of a support request in Compose snapshot lists, so changes to the
 * photo strings or files trigger recomposition.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFile

internal data class UiSupportRequestAttachments(
    val photos: SnapshotStateList<String>,
    val files: SnapshotStateList<UiAttachmentFile>,
    val required: Boolean = false,
    val error: String? = null
)
