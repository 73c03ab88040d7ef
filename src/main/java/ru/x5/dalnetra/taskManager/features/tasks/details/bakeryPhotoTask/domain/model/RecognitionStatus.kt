/*
 * Lists the two recognition outcomes and offers a lookup from a raw name string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model

enum class RecognitionStatus {
    RECOGNIZED, ERROR;

    companion object {
        fun getByName(name: String?): RecognitionStatus? {
            // Matches the constant name exactly and case-sensitively, so null or unknown input
            // returns null.
            return RecognitionStatus.entries.find { it.name == name }
        }
    }
}
