/*
 * Holds one attachment's id, file name, path, URL, MIME type and type as a parcelable value that
 * can travel between Android components.
 */
package ru.x5.mrm.composeUiComponents.attachment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.core.model.AttachmentType

@Parcelize
data class UiAttachmentItemData(
    val attachmentId: Int,
    val fileName: String,
    val path: String,
    val url: String,
    val mimeType: String,
    val type: AttachmentType
) : Parcelable
