/*
 * Flattens a question's answers into answer results, one per answer in the same order, each
 * stamped with the question's id so it stays linked once detached from the question.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.AnswerResult
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.Question

internal object AnswerToAnswerResultMapper {
    operator fun invoke(question: Question): List<AnswerResult> {
        return question.answers.map {
            AnswerResult(
                id = it.id,
                questionId = question.id,
                isChecked = it.isChecked,
                textAnswer = it.textAnswer
            )
        }
    }
}
