/*
 * Passes an answer, together with its question id, response id and question type, straight to the
 * survey repository's autosave and returns its AutosaveResult unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Answer
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.AutosaveResult
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.QuestionType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyRepository

class AutosaveAnswerUseCase(
    private val repository: IcqSurveyRepository
) {
    suspend operator fun invoke(
        questionId: String,
        responseId: String,
        answer: Answer,
        questionType: QuestionType
    ): AutosaveResult {
        // No checks or mapping happen here; any exception from the repository reaches the caller.
        return repository.autosaveAnswer(questionId, responseId, answer, questionType)
    }
}
