/*
 * Records one attachment awaiting upload, whose content may be held as a local path or as wrapped
 * bytes, plus optional error text.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

data class AttachmentUpload(
    val localId: String,
    val typeCode: String,
    val fileName: String,
    val mimeType: String,
    val status: Status,
    val localPath: String? = null,
    val bytes: ByteArrayDataWrapper? = null,
    val errorText: String? = null,
) {
    enum class Status {
        NEW,
        UPLOADING,
        ERROR,
    }
}
