/*
 * Immutable answer record tied to its question through questionId, with check state and optional
 * text.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model

@Deprecated("")
class AnswerResult(val id: Int,
                   val questionId: Int,
                   val isChecked: Boolean,
                   val textAnswer: String?,)
