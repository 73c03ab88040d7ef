/*
 * Holds one photo's optional MIME type and file name with its data string.
 */
package ru.x5.mrm.sendPhoto.data.model

class Photo(
    val mimeType: String?,
    val name: String?,
    val data: String
)
