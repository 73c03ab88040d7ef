/*
 * Declares suspend operations to read, save one answer into, and clear the stored draft answers of
 * a survey.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Answer

interface IcqSurveyDraftsRepository {
    suspend fun getSurveyDraft(surveyId: String): Map<String, Answer>
    suspend fun saveDraftAnswer(surveyId: String, questionId: String, answer: Answer)
    suspend fun clearSurveyDraft(surveyId: String)
}
