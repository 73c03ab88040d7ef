/*
 * A plain holder for a document's Uri string plus its optional name, size, MIME type and
 * extension.
 */
package ru.x5.dalnetra.aura.common.features.filePicker.presentation.model

@Deprecated("")
data class FileInfo(
    val path: String,
    val name: String? = null,
    val size: String? = null,
    val mimeType: String? = null,
    val extension: String? = null
)
