/*
 * Implements the survey API over a shared Ktor HttpClient, turning each method into one GET or
 * POST against paths under the mobile survey base, or under the separate files base for uploads.
 * Every call except downloadFile decodes the body into its response model and passes it through
 * requireNoErrors before returning it. Survey paths come from byResponse, which puts the given id
 * in the surveys-by-response segment and can add an action suffix; question paths are built
 * inline. The class holds no state beyond the client.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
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
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.requireNoErrors

class IcqSurveyApiImpl(
    private val backendPrivateClient: HttpClient
) : IcqSurveyApi {

    /**
     * Source, page and pageSize are always handed to parameter, while status, executorLogin and
     * departmentName are added only when non-null; Ktor's parameter also skips a null value, so a
     * null source is left out of the query too.
     */
    override suspend fun getSurveys(
        source: String?,
        page: Int,
        pageSize: Int,
        status: String?,
        executorLogin: String?,
        departmentName: String?
    ): SurveyListResponse = backendPrivateClient.get("$BASE/surveys") {
        parameter("source", source)
        parameter("page", page)
        parameter("pageSize", pageSize)
        status?.let { parameter("status", it) }
        executorLogin?.let { parameter("executorLogin", it) }
        departmentName?.let { parameter("departmentName", it) }
    }.body<SurveyListResponse>().requireNoErrors()

    override suspend fun getSurvey(surveyId: String): SurveyResponse =
        backendPrivateClient.get(byResponse(surveyId)).body<SurveyResponse>().requireNoErrors()

    override suspend fun getQuestion(questionId: String): QuestionResponse =
        backendPrivateClient.get("$BASE/questions/$questionId").body<QuestionResponse>().requireNoErrors()

    /**
     * Start, reject, submit and results share the by-response path and differ only in the suffix,
     * e.g. surveyId r1 with start gives surveys/api/mobile/v1/surveys-by-response/r1/start.
     */
    override suspend fun startSurvey(surveyId: String): StartSurveyResponse =
        backendPrivateClient.post(byResponse(surveyId, "start")).body<StartSurveyResponse>().requireNoErrors()

    /**
     * Question endpoints are addressed by question id directly under BASE rather than through
     * byResponse; the request object is set as the body, so its encoding depends on the client's
     * content negotiation setup.
     */
    override suspend fun autosave(questionId: String, request: AutosaveRequest): AutosaveResponse =
        backendPrivateClient.post("$BASE/questions/$questionId/autosave") {
            setBody(request)
        }.body<AutosaveResponse>().requireNoErrors()

    override suspend fun reject(surveyId: String, request: RejectSurveyRequest): SurveyMutationResponse =
        backendPrivateClient.post(byResponse(surveyId, "reject")) {
            setBody(request)
        }.body<SurveyMutationResponse>().requireNoErrors()

    override suspend fun submit(surveyId: String, request: SubmitSurveyRequest): SurveyMutationResponse =
        backendPrivateClient.post(byResponse(surveyId, "submit")) {
            setBody(request)
        }.body<SurveyMutationResponse>().requireNoErrors()

    override suspend fun getResults(surveyId: String): SurveyResultResponse =
        backendPrivateClient.get(byResponse(surveyId, "results")).body<SurveyResultResponse>().requireNoErrors()

    /**
     * Posts to UPLOAD_BASE, outside the mobile v1 tree, as a multipart form with a single part
     * under FILE_KEY holding the raw bytes.
     */
    override suspend fun uploadPhoto(
        surveyId: String,
        content: ByteArray,
        fileName: String,
        mimeType: String
    ): AttachmentUploadResponse = backendPrivateClient.post("$UPLOAD_BASE") {
        setBody(
            MultiPartFormDataContent(
                formData {
                    append(
                        FILE_KEY,
                        content,
                        Headers.build {
                            // The part headers carry the caller's MIME type and the file name,
                            // quoted inside the Content-Disposition value.
                            append(HttpHeaders.ContentType, mimeType)
                            append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                        }
                    )
                }
            )
        )
    }.body<AttachmentUploadResponse>().requireNoErrors()

    /**
     * The url goes through resolveIcqGatewayFileUrl and the body is read as raw bytes; with no
     * response model, requireNoErrors is not applied.
     */
    override suspend fun downloadFile(url: String): ByteArray =
        backendPrivateClient.get(resolveIcqGatewayFileUrl(url)).body()

    /**
     * Joins BASE, the by-response segment and the id with slashes, adding /suffix only when given;
     * without a suffix the path ends at the id, as getSurvey uses.
     */
    private fun byResponse(responseExternalId: String, suffix: String? = null): String =
        buildString {
            append(BASE).append('/').append(SURVEYS_BY_RESPONSE).append('/').append(responseExternalId)
            if (suffix != null) {
                append('/').append(suffix)
            }
        }

    private companion object {
        const val BASE = "surveys/api/mobile/v1"
        const val SURVEYS_BY_RESPONSE = "surveys-by-response"
        const val UPLOAD_BASE = "surveys/api/v1/files"
        const val FILE_KEY = "file"
    }
}
