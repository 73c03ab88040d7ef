/*
 * Declares a suspending upload of photos of a given type, returning a message.
 */
package ru.x5.mrm.sendPhoto.data

interface PhotoRepository {
    suspend fun sendPhotos(type: String, photoPaths: List<String>): String
}
