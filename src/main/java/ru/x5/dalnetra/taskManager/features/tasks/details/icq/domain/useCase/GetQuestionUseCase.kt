/*
 * Loads one question by its id through the survey repository and returns it just as the repository
 * produces it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyRepository

class GetQuestionUseCase(private val repository: IcqSurveyRepository) {
    suspend operator fun invoke(questionId: String) = repository.getQuestion(questionId)
}
