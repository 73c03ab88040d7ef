/*
 * Declares the suspend operations behind survey work: paged listing, loading a survey, its results
 * and single questions, starting, submitting or rejecting a survey, autosaving answers, and
 * downloading, deleting and uploading files. Survey-level calls take a survey id, while
 * submitSurvey and autosaveAnswer also take a responseId.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Answer
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.AutosaveResult
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Question
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.QuestionType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.StartedSurvey
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Survey
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.SurveyListPage
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.SurveyResult
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.SurveySource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.UploadedAttachment

interface IcqSurveyRepository {
    /**
     * Only source and page are required; pageSize falls back to DEFAULT_PAGE_SIZE and the status,
     * executor login and department filters default to null.
     */
    suspend fun getSurveyList(
        source: SurveySource,
        page: Int,
        pageSize: Int = DEFAULT_PAGE_SIZE,
        status: String? = null,
        executorLogin: String? = null,
        departmentName: String? = null
    ): SurveyListPage

    suspend fun getSurvey(surveyId: String): Survey
    suspend fun getSurveyResults(surveyId: String): SurveyResult
    suspend fun startSurvey(surveyId: String): StartedSurvey
    suspend fun submitSurvey(surveyId: String, responseId: String)
    suspend fun rejectSurvey(surveyId: String, reasonId: String, reasonText: String)

    suspend fun getQuestion(questionId: String): Question
    suspend fun autosaveAnswer(
        questionId: String,
        responseId: String,
        answer: Answer,
        questionType: QuestionType
    ): AutosaveResult

    /**
     * Both download methods return a nullable String, so callers must handle a null result.
     */
    suspend fun downloadFile(url: String, fileNameHint: String? = null): String?
    suspend fun downloadImage(url: String): String?
    suspend fun deleteDownloadedFile(path: String)
    /**
     * Sends raw photo bytes with a file name and MIME type under a survey and returns the
     * resulting UploadedAttachment.
     */
    suspend fun uploadPhoto(
        surveyId: String,
        content: ByteArray,
        fileName: String,
        mimeType: String
    ): UploadedAttachment

    companion object {
        /**
         * Default number of items per page, 20, shared by getSurveyList and GetSurveyListUseCase.
         */
        const val DEFAULT_PAGE_SIZE = 20
    }
}
