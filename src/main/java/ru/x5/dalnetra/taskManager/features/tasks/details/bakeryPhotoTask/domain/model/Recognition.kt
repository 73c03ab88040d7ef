/*
 * Pairs a nullable recognition status and description with a creation-time string and an optional
 * photo that defaults to null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model

data class Recognition(
    val status: RecognitionStatus?,
    val description: String?,
    val createdAt: String?,
    val photo: RecognitionPhoto? = null
)
