package ru.x5.mrm.poll.ui.model

/**
 * One mark of a grade or rating question: its answer's id and the text shown for it.
 */
class UiQuestionGrade(
    val id: Int,
    val value: String,
)
