/*
 * Pairs each survey status with a lowercase raw string and turns raw strings back into entries.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

enum class SurveyStatus(val raw: String) {
    NEW("new"),
    CANCELED("canceled"),
    PROGRESS("progress"),
    IMPOSSIBLE("impossible"),
    COMPLETED("completed"),
    OVERDUE("overdue"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching ignores case, so "Completed" gives COMPLETED; a null or unmatched string gives
         * UNKNOWN.
         */
        fun fromRaw(raw: String?): SurveyStatus = entries.firstOrNull { it.raw.equals(raw, ignoreCase = true) }
            ?: UNKNOWN
    }
}
