/*
 * Answer option of a question; its type, checked state, error flag and text can change.
 */
package ru.x5.mrm.poll.domain.model

class Answer(
    val id: Int,
    val title: String,
    var type: AnswerType,
    var isChecked: Boolean = false,
    var hasError: Boolean = false,
    var textAnswer: String? = null
)
