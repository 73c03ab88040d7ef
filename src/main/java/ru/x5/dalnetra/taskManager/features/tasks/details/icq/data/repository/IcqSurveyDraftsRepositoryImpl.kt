/*
 * Stores draft answers per survey, keyed by question id, by passing each call straight to
 * SurveyDraftsStorage with no caching or changes. Saving one answer, reading the whole draft map
 * and clearing a survey's draft all go through the same storage object, so that object alone holds
 * the draft state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.storage.SurveyDraftsStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Answer
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyDraftsRepository

class IcqSurveyDraftsRepositoryImpl(
    private val storage: SurveyDraftsStorage
) : IcqSurveyDraftsRepository {
    override suspend fun saveDraftAnswer(surveyId: String, questionId: String, answer: Answer) {
        storage.saveAnswer(surveyId, questionId, answer)
    }

    override suspend fun getSurveyDraft(surveyId: String): Map<String, Answer> {
        return storage.getDraft(surveyId)
    }

    override suspend fun clearSurveyDraft(surveyId: String) {
        storage.clearDraft(surveyId)
    }
}
