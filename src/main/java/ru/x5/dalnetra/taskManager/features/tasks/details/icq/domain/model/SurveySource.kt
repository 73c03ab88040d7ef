/*
 * Pairs each survey source with the lowercase string kept in raw.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model

enum class SurveySource(val raw: String) {
    TASKS("tasks"),
    ARCHIVE("archive"),
}
