/*
 * Holds one answer's id, its question's id, checked flag and optional text.
 */
package ru.x5.mrm.poll.data

class AnswerResult(
    val id: Int,
    val questionId: Int,
    val isChecked: Boolean,
    val textAnswer: String?,
)
