/*
 * Lists the known upload states of a photo file and turns a raw status string into one of them.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

enum class PhotoFileStatus(
    val raw: String
) {
    UPLOADED("uploaded"),
    UPLOADING("uploading"),
    ERROR("error"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching ignores case, so "Uploaded" gives UPLOADED; null or any unmatched string gives
         * UNKNOWN.
         */
        fun fromRaw(raw: String?) = entries.firstOrNull { it.raw.equals(raw, ignoreCase = true) } ?: UNKNOWN
    }
}
