/*
 * Declares suspending operations for keeping a survey's draft answers, each saved under a survey
 * id and question id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.storage

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Answer

interface SurveyDraftsStorage{
    suspend fun saveAnswer(surveyId: String, questionId: String, answer: Answer)

    suspend fun getDraft(surveyId: String, ): Map<String, Answer>

    suspend fun clearDraft(surveyId: String)
}
