/*
 * Parcelable value holding an attachment's path, with optional name, MIME type and integer type
 * code.
 */
package ru.x5.mrm.createTask.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachmentWrapper(
    val path: String,
    val name: String?,
    val mimeType: String?,
    val type: Int?
) : Parcelable
