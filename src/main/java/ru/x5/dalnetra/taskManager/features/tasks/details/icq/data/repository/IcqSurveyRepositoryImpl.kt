/*
 * Implements the survey repository as a thin pass-through: every method forwards its arguments
 * unchanged to IcqSurveyDataSource and returns whatever it gives back. Paging, filtering, mapping
 * and error handling therefore all happen in the data source. The class keeps no state between
 * calls and enforces no call order of its own.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.datasource.IcqSurveyDataSource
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
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyRepository

class IcqSurveyRepositoryImpl(
    private val dataSource: IcqSurveyDataSource
) : IcqSurveyRepository {

    /**
     * The status, executorLogin and departmentName filters are nullable and are passed on as they
     * are, so a null filter reaches the data source rather than being dropped here.
     */
    override suspend fun getSurveyList(
        source: SurveySource,
        page: Int,
        pageSize: Int,
        status: String?,
        executorLogin: String?,
        departmentName: String?
    ): SurveyListPage =
        dataSource.getSurveyList(source, page, pageSize, status, executorLogin, departmentName)

    override suspend fun getSurvey(surveyId: String): Survey =
        dataSource.getSurvey(surveyId)

    override suspend fun getQuestion(questionId: String): Question =
        dataSource.getQuestion(questionId)

    override suspend fun startSurvey(surveyId: String): StartedSurvey =
        dataSource.startSurvey(surveyId)

    /**
     * The question type is forwarded alongside the answer for the data source to use, and the
     * AutosaveResult is returned untouched.
     */
    override suspend fun autosaveAnswer(
        questionId: String,
        responseId: String,
        answer: Answer,
        questionType: QuestionType
    ): AutosaveResult {
        return dataSource.autosaveAnswer(questionId, responseId, answer, questionType)
    }

    /**
     * The return type is inferred from the data source call, so it has to match what the interface
     * declares for this override.
     */
    override suspend fun rejectSurvey(surveyId: String, reasonId: String, reasonText: String) =
        dataSource.rejectSurvey(surveyId, reasonId, reasonText)

    override suspend fun submitSurvey(surveyId: String, responseId: String) =
        dataSource.submitSurvey(surveyId, responseId)

    override suspend fun getSurveyResults(surveyId: String): SurveyResult =
        dataSource.getSurveyResults(surveyId)

    /**
     * The photo is forwarded as one in-memory byte array together with its file name and MIME
     * type.
     */
    override suspend fun uploadPhoto(
        surveyId: String,
        content: ByteArray,
        fileName: String,
        mimeType: String
    ): UploadedAttachment =
        dataSource.uploadPhoto(surveyId, content, fileName, mimeType)

    /**
     * fileNameHint may be null, and the returned String is passed back unchanged.
     */
    override suspend fun downloadFile(url: String, fileNameHint: String?): String =
        dataSource.downloadFile(url, fileNameHint)

    override suspend fun downloadImage(url: String): String =
        dataSource.downloadImage(url)

    /**
     * Like rejectSurvey and submitSurvey, this override takes its return type from the data source
     * call.
     */
    override suspend fun deleteDownloadedFile(path: String) =
        dataSource.deleteDownloadedFile(path)
}
