/*
 * Fetches a support request template by id from the API and turns the response tree into the
 * domain model, all on the IO dispatcher. Mapping starts at get: the template's fields and its
 * root question are mapped, and questions, answers and fields then recurse into one another, each
 * passing along the nested template's id. A field typed as a prepared file downloads its file
 * during mapping and writes the bytes into a local directory named after that template id. A
 * single get can therefore make several network calls and file writes.
 */
package ru.x5.una.features.supportRequests.creation.data.repository

import android.net.Uri
import android.webkit.MimeTypeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo
import ru.x5.una.features.supportRequests.creation.data.api.CreateSupportAppealApi
import ru.x5.una.features.supportRequests.creation.data.api.model.AnswerResponse
import ru.x5.una.features.supportRequests.creation.data.api.model.FieldResponse
import ru.x5.una.features.supportRequests.creation.data.api.model.OptionsJsonResponse
import ru.x5.una.features.supportRequests.creation.data.api.model.QuestionResponse
import ru.x5.una.features.supportRequests.creation.data.api.model.SupportRequestTemplateResponse
import ru.x5.una.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.una.features.supportRequests.creation.domain.repository.GetSupportTemplateRepository
import ru.x5.una.provides.file.FileProvider
import ru.x5.una.provides.file.getFile
import java.io.File

internal class GetSupportTemplateRepositoryImpl(
    private val api: CreateSupportAppealApi,
    private val fileProvider: FileProvider,
) : GetSupportTemplateRepository {
    /**
     * Parses the optionsJson strings carried by fields, skipping unknown keys so that extra
     * properties in that payload do not fail decoding.
     */
    private val json: Json =
        Json {
            ignoreUnknownKeys = true
        }

    override suspend fun get(templateId: Int): SupportRequestTemplate {
        // Mapping runs inside this block, not just the request, because mapping itself downloads
        // attachments and writes files.
        return withContext(Dispatchers.IO) {
            val response = api.getSupportRequestTemplate(templateId)
            mapToSupportRequestTemplate(response)
        }
    }

    private suspend fun mapToSupportRequestTemplate(response: SupportRequestTemplateResponse): SupportRequestTemplate {
        val template = response.template
        // The response id fills both id and initialTemplateId. A missing template or field list
        // gives an empty field list, and a missing question gives null.
        return SupportRequestTemplate(
            id = response.id,
            initialTemplateId = response.id,
            name = response.name,
            needDescription = response.needDescription,
            fields = template?.let { t ->
                t.fields?.map {
                    // Fields and questions receive the nested template's id, not response.id, so
                    // downloaded files are stored under that id's directory.
                    mapToField(
                        it,
                        t.id
                    )
                }
            }.orEmpty(),
            question = template?.let { t ->
                t.question?.let {
                    mapToQuestion(
                        it,
                        t.id
                    )
                }
            }
        )
    }

    private fun mapFieldOrQuestionType(type: String): SupportRequestTemplate.FieldOrQuestionType {
        // Matches the server string against the exact enum constant name. Any other string,
        // including one that differs only in case, becomes UNKNOWN instead of throwing, so
        // "PREPARED_FILE" maps while "prepared_file" falls back to UNKNOWN.
        return kotlin.runCatching { SupportRequestTemplate.FieldOrQuestionType.valueOf(type) }
            .getOrNull() ?: SupportRequestTemplate.FieldOrQuestionType.UNKNOWN
    }

    private suspend fun mapToField(
        response: FieldResponse,
        templateId: Int
    ): SupportRequestTemplate.Field {
        val fieldType = mapFieldOrQuestionType(response.type)
        // If optionsJson is not valid JSON for OptionsJsonResponse, decodeFromString throws and
        // the whole get fails with it.
        return SupportRequestTemplate.Field(
            id = response.id,
            name = response.name,
            type = fieldType,
            typeId = response.typeId,
            required = response.required,
            values = response.values,
            mask = response.mask,
            maskValidationMessage = response.maskValidationMessage,
            placeholder = response.optionsJson?.let { json.decodeFromString<OptionsJsonResponse>(it).placeholder },
            fileInfo = if (fieldType == SupportRequestTemplate.FieldOrQuestionType.PREPARED_FILE) response.fileId?.let {
                // File info is built only for PREPARED_FILE fields that have a fileId. Every other
                // field, or a failed download, gets null.
                geFilePath(
                    templateId,
                    it
                )
            } else null,
            isAvailableInZno = response.isAvailableInZno,
        )
    }

    private suspend fun mapToQuestion(
        response: QuestionResponse,
        templateId: Int
    ): SupportRequestTemplate.Question {
        val type = mapFieldOrQuestionType(response.type)
        return SupportRequestTemplate.Question(
            id = response.id,
            name = response.name,
            type = type,
            typeId = response.typeId,
            required = response.required,
            answers = response.answers.map { mapToAnswer(it, templateId) }
        )
    }

    private suspend fun mapToAnswer(
        response: AnswerResponse,
        templateId: Int
    ): SupportRequestTemplate.Answer {
        return SupportRequestTemplate.Answer(
            id = response.id,
            value = response.value,
            fields = response.fields.orEmpty().map { mapToField(it, templateId) },
            question = response.question?.let { mapToQuestion(it, templateId) }
        )
    }

    // Downloads the prepared file and stores it locally under the template's directory.
    private suspend fun geFilePath(templateId: Int, fileId: Int): AttachmentFileInfo.InternalAttachmentFileInfo? {
        // A null download result leaves the field without file info instead of failing the
        // template.
        val attachmentResponse = api.downloadAttachment(fileId) ?: return null
        val fileName = attachmentFileName(attachmentResponse.filename) ?: return null
        val file = fileProvider.getFile(
            templateId.toString(),
            fileName
        )
        // An existing file with the same name in the template directory is overwritten.
        file.writeBytes(attachmentResponse.data)
        // The MIME type comes from the extension in the file URI, so a file named report.pdf
        // resolves to pdf and then to application/pdf. An extension MimeTypeMap does not know
        // yields a null mimeType.
        return Uri.fromFile(file).toString().let { path ->
            AttachmentFileInfo.InternalAttachmentFileInfo(
                uri = path,
                filePath = file.path,
                filename = file.name,
                size = file.length(),
                mimeType = MimeTypeMap
                    .getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path)),
                extension = file.extension
            )
        }
    }

    /**
     * Keeps only the last path segment of the server name, so a/b/report.pdf becomes report.pdf.
     * Empty, ".", and ".." are rejected so the written file stays inside the template directory.
     */
    private fun attachmentFileName(filename: String): String? =
        File(filename).name.takeIf { it.isNotEmpty() && it != "." && it != ".." }
}
