/*
 * Serves survey data through an API wrapper and turns each response into a domain model, raising
 * an error when a response's data is null where a result is required. Files and images are fetched
 * as bytes and written to the system temporary directory under numbered names from a mutex-guarded
 * counter. Images go through a separate HTTP client that can attach a bearer token and log
 * failures. The returned path stays on disk until it is passed to deleteDownloadedFile.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.datasource

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.io.buffered
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.io.files.SystemTemporaryDirectory
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.api.IcqSurveyApi
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.mapper.toAutosaveItem
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.mapper.toDomain
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AutosaveDataDto
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.AutosaveRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.RejectSurveyRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model.SubmitSurveyRequest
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
import java.util.concurrent.CancellationException

class RemoteIcqSurveyDataSource(
    private val api: IcqSurveyApi,
    private val imageHttpClient: HttpClient,
    private val tokensStorage: TokensStorage
) : IcqSurveyDataSource {

    /**
     * Guards downloadCounter so that concurrent downloads in this instance never get the same file
     * number.
     */
    private val downloadCounterMutex = Mutex()
    /**
     * Starts at zero for each instance, so numbers repeat across instances and an earlier file
     * with the same name is overwritten.
     */
    private var downloadCounter: Long = 0L

    override suspend fun getSurveyList(
        source: SurveySource,
        page: Int,
        pageSize: Int,
        status: String?,
        executorLogin: String?,
        departmentName: String?
    ): SurveyListPage {
        val response = api.getSurveys(
            source = source.raw,
            page = page,
            pageSize = pageSize,
            status = status,
            executorLogin = executorLogin,
            departmentName = departmentName
        )

        return SurveyListPage(
            items = response.data.map { it.toDomain() },
            meta = response.meta.toDomain()
        )
    }

    override suspend fun getSurvey(surveyId: String): Survey {
        // A null data field becomes an IllegalStateException carrying the message below, not a
        // null result.
        return api.getSurvey(surveyId).data
            ?.toDomain()
            ?: error("Пустой ответ опроса")
    }

    override suspend fun getQuestion(questionId: String): Question {
        return api.getQuestion(questionId).data
            ?.toDomain()
            ?: error("Пустой ответ вопроса")
    }

    override suspend fun startSurvey(surveyId: String): StartedSurvey {
        return api.startSurvey(surveyId).data
            ?.toDomain()
            ?: error("Пустой ответ старта опроса")
    }

    override suspend fun autosaveAnswer(
        questionId: String,
        responseId: String,
        answer: Answer,
        questionType: QuestionType
    ): AutosaveResult {
        val response = api.autosave(
            questionId = questionId,
            request = AutosaveRequest(
                responseId = responseId,
                answers = listOf(answer.toAutosaveItem(questionId, questionType))
            )
        )

        // A null data field falls back to a default-constructed DTO, so autosave yields a result
        // even when the response has no data.
        return (response.data ?: AutosaveDataDto()).toDomain()
    }

    override suspend fun rejectSurvey(surveyId: String, reasonId: String, reasonText: String) {
        api.reject(
            surveyId = surveyId,
            request = RejectSurveyRequest(
                reasonId = reasonId,
                reasonText = reasonText
            )
        )
    }

    /**
     * Confirmation is always sent as true.
     */
    override suspend fun submitSurvey(surveyId: String, responseId: String) {
        api.submit(
            surveyId = surveyId,
            request = SubmitSurveyRequest(
                responseId = responseId,
                confirmation = true
            )
        )
    }

    override suspend fun getSurveyResults(surveyId: String): SurveyResult {
        return api.getResults(surveyId).data
            ?.toDomain()
            ?: error("Пустой ответ результатов опроса")
    }

    override suspend fun uploadPhoto(
        surveyId: String,
        content: ByteArray,
        fileName: String,
        mimeType: String
    ): UploadedAttachment {
        return api.uploadPhoto(
            surveyId = surveyId,
            content = content,
            fileName = fileName,
            mimeType = mimeType
        ).data
            ?.toDomain()
            ?: error("Пустой ответ загрузки вложения")
    }

    override suspend fun downloadFile(url: String, fileNameHint: String?): String {
        val bytes = api.downloadFile(url)
        // The extension comes from the hint first. For example, "act.docx" gives "docx". A hint
        // with no dot gives a blank result and falls back to the URL, which defaults to "pdf".
        val extension = fileNameHint
            ?.fileExtensionOrDefault("")
            ?.takeIf { it.isNotBlank() }
            ?: url.fileExtensionOrDefault(DEFAULT_PDF_EXTENSION)
        // Produces names like "7.pdf", unique only within this instance's counter.
        val fileName = "${nextToken()}.$extension"
        val targetPath = Path(SystemTemporaryDirectory, fileName)

        SystemFileSystem.sink(targetPath, append = false).buffered().use { sink ->
            sink.write(bytes)
        }

        return targetPath.toString()
    }

    override suspend fun downloadImage(url: String): String {
        val bytes = fetchImageBytes(url)
        // Unlike downloadFile, only the listed image extensions survive, and any other extension
        // becomes "png".
        val extension = url.imageExtensionOrDefault()
        val fileName = "${nextToken()}.$extension"
        val targetPath = Path(SystemTemporaryDirectory, fileName)

        SystemFileSystem.sink(targetPath, append = false).buffered().use { sink ->
            sink.write(bytes)
        }

        return targetPath.toString()
    }

    private suspend fun fetchImageBytes(rawUrl: String): ByteArray {
        return try {
            // A failing or missing token lookup becomes null, and the request is then sent without
            // an Authorization header.
            val accessToken = runCatching {
                tokensStorage.getToken("TOKEN_KEYCLOAK_ACCESS")
            }.getOrNull()

            imageHttpClient.get(rawUrl) {
                accept(ContentType.Image.Any)
                if (!accessToken.isNullOrBlank()) {
                    header(HttpHeaders.Authorization, "Bearer $accessToken")
                }
                // Logs the URL held by the request builder, after Ktor has parsed rawUrl.
                Logger.withTag(IMAGE_LOG_TAG).d { "GET resolved url=${url.buildString()}" }
            }.body<ByteArray>()
        } catch (error: CancellationException) {
            throw error
        } catch (error: ResponseException) {
            val status = error.response.status
            // Keeps at most the first 300 characters of the error body. If the body cannot be
            // read, the log shows an empty snippet.
            val snippet = runCatching { error.response.bodyAsText().take(ERROR_BODY_SNIPPET_LENGTH) }
                .getOrDefault("")
            Logger.withTag(IMAGE_LOG_TAG).e(error) {
                "HTTP error: url=$rawUrl status=$status body=$snippet"
            }
            throw error
        } catch (error: Throwable) {
            Logger.withTag(IMAGE_LOG_TAG).e(error) {
                "Download failed (network/TLS/host): url=$rawUrl error=${error.message}"
            }
            throw error
        }
    }

    override suspend fun deleteDownloadedFile(path: String) {
        // mustExist = false makes a missing path a no-op, and any other delete failure is
        // swallowed.
        runCatching {
            SystemFileSystem.delete(Path(path), mustExist = false)
        }
    }

    private suspend fun nextToken(): Long {
        return downloadCounterMutex.withLock {
            downloadCounter += 1
            downloadCounter
        }
    }

    private fun String.fileExtensionOrDefault(default: String): String {
        return substringBefore('?')
            .substringBefore('#')
            .substringAfterLast('/')
            .substringAfterLast('.', "")
            .lowercase()
            .ifBlank { default }
    }

    private fun String.imageExtensionOrDefault(): String {
        val ext = fileExtensionOrDefault(DEFAULT_IMAGE_EXTENSION)
        return if (ext in IMAGE_EXTENSIONS) ext else DEFAULT_IMAGE_EXTENSION
    }

    private companion object {
        const val DEFAULT_PDF_EXTENSION = "pdf"
        const val DEFAULT_IMAGE_EXTENSION = "png"
        const val IMAGE_LOG_TAG = "IcqImageDownload"
        const val ERROR_BODY_SNIPPET_LENGTH = 300
        val IMAGE_EXTENSIONS = setOf("png", "jpg", "jpeg", "webp", "gif")
    }
}
