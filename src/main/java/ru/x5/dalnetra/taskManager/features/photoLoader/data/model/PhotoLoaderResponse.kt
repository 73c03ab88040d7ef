/*
 * Models a serialized photo-loading reply with a nullable state, photo list and count, and a
 * message that defaults to empty.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotoLoaderResponse(
    val state: String? = null,
    val photos: List<Photo>? = null,
    val count: Int? = null,
    val message: String = ""
) {
    /**
     * Missing fields decode as empty strings, and the file name comes from the JSON key
     * "filename".
     */
    @Serializable
    data class Photo(
        @SerialName("filename") val fileName: String = "",
        val link: String = "",
        val path: String = ""
    )
}
