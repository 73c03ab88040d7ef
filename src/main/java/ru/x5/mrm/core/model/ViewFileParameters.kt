/*
 * Pairs a file path with its MIME type for opening that file. Neither value is nullable.
 */
package ru.x5.mrm.core.model

data class ViewFileParameters(
    val path: String,
    val mimeType: String,
)
