/*
 * Removes a survey's stored draft answers by handing the survey id to the drafts repository, with
 * no further logic.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyDraftsRepository

class ClearSurveyDraftUseCase(
    private val repository: IcqSurveyDraftsRepository
) {
    suspend operator fun invoke(surveyId: String) {
        repository.clearSurveyDraft(surveyId)
    }
}
