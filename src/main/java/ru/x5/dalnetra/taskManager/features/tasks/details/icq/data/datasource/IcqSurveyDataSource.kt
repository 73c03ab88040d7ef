/*
 * Declares the survey operations in terms of domain models instead of wire responses: list pages,
 * survey and question details, start, autosave, submit, reject, results, downloads and uploads.
 * Downloads return a string, and deleteDownloadedFile takes a path string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.datasource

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

interface IcqSurveyDataSource {
    /**
     * Takes a typed SurveySource, whereas IcqSurveyApi.getSurveys takes a nullable string. The
     * mock backend serves different items for tasks and archive.
     */
    suspend fun getSurveyList(
        source: SurveySource,
        page: Int,
        pageSize: Int,
        status: String?,
        executorLogin: String?,
        departmentName: String?,
    ): SurveyListPage
    suspend fun getSurvey(surveyId: String): Survey
    suspend fun getQuestion(questionId: String): Question
    suspend fun startSurvey(surveyId: String): StartedSurvey
    suspend fun downloadImage(url: String): String
    suspend fun downloadFile(url: String, fileNameHint: String?): String
    suspend fun deleteDownloadedFile(path: String)
    /**
     * Unlike IcqSurveyApi.autosave, this takes one domain Answer together with the response id and
     * the question type. The mock backend assigns the response id on start, so start normally
     * comes first.
     */
    suspend fun autosaveAnswer(
        questionId: String,
        responseId: String,
        answer: Answer,
        questionType: QuestionType,
    ): AutosaveResult
    /**
     * Submit and reject return nothing, and the mock backend marks the survey completed after
     * either one.
     */
    suspend fun submitSurvey(surveyId: String, responseId: String)
    suspend fun rejectSurvey(surveyId: String, reasonId: String, reasonText: String)
    suspend fun getSurveyResults(surveyId: String): SurveyResult
    suspend fun uploadPhoto(surveyId: String, content: ByteArray, fileName: String, mimeType: String): UploadedAttachment
}
