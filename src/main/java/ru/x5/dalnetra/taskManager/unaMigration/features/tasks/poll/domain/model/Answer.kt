/*
 * Mutable answer option of a question, with check state, error flag and optional free text.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model

@Deprecated("")
class Answer(
    val id: Int,
    val title: String,
    var type: AnswerType,
    var isChecked: Boolean = false,
    var hasError: Boolean = false,
    var textAnswer: String? = null,
)
