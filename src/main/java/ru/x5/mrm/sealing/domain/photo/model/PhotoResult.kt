package ru.x5.mrm.sealing.domain.photo.model

/**
 * The answer to sent seal photos: the server's message, if it gave one.
 */
class PhotoResult(
    val message: String?
)
