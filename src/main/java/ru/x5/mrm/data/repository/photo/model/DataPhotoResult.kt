package ru.x5.mrm.data.repository.photo.model

/**
 * What the server answered to a batch of photos: its state and message.
 */
class DataPhotoResult(
    val state: String,
    val message: String
)
