/*
 * A photo with an optional MIME type, a name, and its data held as a string.
 */
package ru.x5.mrm.data.repository.action.model

class DataSealActionPhoto(
    val mimeType: String?,
    val name: String,
    val data: String
)
