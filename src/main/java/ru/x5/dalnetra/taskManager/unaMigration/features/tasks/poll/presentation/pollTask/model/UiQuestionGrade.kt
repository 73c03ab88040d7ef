package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.model

/**
 * One mark of a grade or rating question: the answer's id and its title.
 */
class UiQuestionGrade(
    val id: Int,
    val title: String,
)
