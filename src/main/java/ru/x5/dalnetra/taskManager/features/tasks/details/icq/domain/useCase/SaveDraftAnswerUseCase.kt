/*
 * Stores one answer for one question in a survey's draft by handing all three values to the drafts
 * repository, returning nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Answer
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyDraftsRepository

class SaveDraftAnswerUseCase(
    private val repository: IcqSurveyDraftsRepository
) {
    suspend operator fun invoke(surveyId: String, questionId: String, answer: Answer) {
        repository.saveDraftAnswer(surveyId, questionId, answer)
    }
}
