/*
 * Declares the suspending calls for the survey flow: listing, details, fetching a single question,
 * starting, autosaving per question, submitting, rejecting, reading results, and file download and
 * upload. Results come back as wire response models. Calls are tied together by ids: start,
 * submit, reject and results take a survey id, while question fetch and autosave take a question
 * id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.api

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AttachmentUploadResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AutosaveRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AutosaveResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.QuestionResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.RejectSurveyRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.StartSurveyResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SubmitSurveyRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyListResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyMutationResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SurveyResultResponse

interface IcqSurveyApi {
    /**
     * The list is paged by page and pageSize, and the remaining arguments are nullable filters.
     * The mock backend defaults a missing page to 1 and pageSize to 20.
     */
    suspend fun getSurveys(
        source: String?,
        page: Int,
        pageSize: Int,
        status: String?,
        executorLogin: String?,
        departmentName: String?,
    ): SurveyListResponse
    suspend fun getSurvey(surveyId: String): SurveyResponse
    suspend fun getQuestion(questionId: String): QuestionResponse
    suspend fun startSurvey(surveyId: String): StartSurveyResponse
    /**
     * Returns the file's raw bytes rather than a JSON model.
     */
    suspend fun downloadFile(url: String): ByteArray
    /**
     * Autosave is keyed by question id, and the request body carries the answers to record.
     */
    suspend fun autosave(questionId: String, request: AutosaveRequest): AutosaveResponse
    suspend fun submit(surveyId: String, request: SubmitSurveyRequest): SurveyMutationResponse
    suspend fun reject(surveyId: String, request: RejectSurveyRequest): SurveyMutationResponse
    suspend fun getResults(surveyId: String): SurveyResultResponse
    /**
     * The response model can carry either the uploaded file's data or a list of contract errors
     * with null data.
     */
    suspend fun uploadPhoto(surveyId: String, content: ByteArray, fileName: String, mimeType: String): AttachmentUploadResponse
}
