/*
 * Describes a file by its path, with optional name, size, MIME type and extension.
 */
package ru.x5.mrm.core.model

data class FileInfo(
    val path: String,
    val name: String? = null,
    val size: String? = null,
    val mimeType: String? = null,
    val extension: String? = null,
)
