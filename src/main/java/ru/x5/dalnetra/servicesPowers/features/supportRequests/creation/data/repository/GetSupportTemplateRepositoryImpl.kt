/*
 * Fetches a support request template from the API and turns the response tree into the domain
 * SupportRequestTemplate. Fields, questions and answers are mapped recursively, since an answer
 * can hold its own fields and a nested question. A field of type PREPARED_FILE has its attachment
 * downloaded, saved to a cache path and described while it is mapped, so one get call can make
 * several network requests and file writes. Type strings become enum values, with a fallback for
 * names the enum does not know.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.platform.core.utils.io.FileInfoPlatform
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.api.CreateSupportAppealApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.file.SupportAttachmentFileName
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.AnswerResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.FieldResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.OptionsJsonResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.QuestionResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.SupportRequestTemplateResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model.SupportRequestTemplate
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.repository.GetSupportTemplateRepository

internal class GetSupportTemplateRepositoryImpl(
    private val api: CreateSupportAppealApi,
    private val fileProvider: FileProvider,
    private val fileInfoPlatform: FileInfoPlatform,
) : GetSupportTemplateRepository {
    /**
     * ignoreUnknownKeys lets optionsJson carry keys that OptionsJsonResponse lacks; only
     * placeholder is read from it.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Mapping runs inside the same withContext(Dispatchers.IO) block as the request, so attachment
     * downloads and file saves also run on the IO dispatcher.
     */
    override suspend fun get(templateId: Int): SupportRequestTemplate = withContext(Dispatchers.IO) {
        api.getSupportRequestTemplate(templateId).mapToSupportRequestTemplate()
    }

    /**
     * initialTemplateId gets the same id as id. The question receives template.id, the id of the
     * nested template object, not the outer id. A null template gives an empty field list and a
     * null question.
     */
    private suspend fun SupportRequestTemplateResponse.mapToSupportRequestTemplate(): SupportRequestTemplate {
        return SupportRequestTemplate(
            id = id,
            parentId = parentId,
            parentName = parentName,
            initialTemplateId = id,
            name = name,
            routing = appealRoutingSystem,
            needDescription = needDescription,
            fields = template?.fields?.map { it.mapToField() } ?: emptyList(),
            question = template?.question?.mapToQuestion(template.id),
        )
    }

    // Unknown type names fall back to UNKNOWN
    private fun mapFieldOrQuestionType(type: String): SupportRequestTemplate.FieldOrQuestionType {
        // valueOf needs an exact, case-sensitive constant name and throws otherwise, and
        // runCatching turns that into null. For example, "prepared_file" maps to UNKNOWN.
        return runCatching { SupportRequestTemplate.FieldOrQuestionType.valueOf(type) }.getOrNull()
            ?: SupportRequestTemplate.FieldOrQuestionType.UNKNOWN
    }

    private suspend fun FieldResponse.mapToField(): SupportRequestTemplate.Field {
        val fieldType = mapFieldOrQuestionType(type)
        // A malformed optionsJson makes decodeFromString throw, which fails the whole get call.
        // fileInfo is set only for PREPARED_FILE with a non-null fileId, and it stays null when
        // the download returns nothing.
        return SupportRequestTemplate.Field(
            id = id,
            name = name,
            type = fieldType,
            typeId = typeId,
            required = required,
            values = values,
            substitutionValues = substitutionValues,
            mask = mask,
            maskValidationMessage = maskValidationMessage,
            placeholder = optionsJson?.let { json.decodeFromString<OptionsJsonResponse>(it) }?.placeholder,
            fileInfo = if (fieldType == SupportRequestTemplate.FieldOrQuestionType.PREPARED_FILE) fileId?.let { getFilePath(it) } else null,
            isAvailableInZno = isAvailableInZno,
        )
    }

    /**
     * templateId is only passed on to the answers, which hand it to their nested questions.
     * Recursion stops at an answer whose question is null.
     */
    private suspend fun QuestionResponse.mapToQuestion(templateId: Int): SupportRequestTemplate.Question {
        return SupportRequestTemplate.Question(
            id = id,
            name = name,
            type = mapFieldOrQuestionType(type),
            typeId = typeId,
            required = required,
            answers = answers.map { it.mapToAnswer(templateId = templateId) },
        )
    }

    private suspend fun AnswerResponse.mapToAnswer(templateId: Int): SupportRequestTemplate.Answer {
        return SupportRequestTemplate.Answer(
            id = id,
            serviceId = serviceId,
            value = value,
            fields = fields?.map { it.mapToField() } ?: emptyList(),
            question = question?.mapToQuestion(templateId),
        )
    }

    // Downloads the attachment into the cache and collects its file info
    private suspend fun getFilePath(fileId: Int): AttachmentFileInfo? {

        // A null attachment leaves the field without file info, but the field itself is still
        // mapped.
        val attachment = api.downloadAttachment(fileId) ?: return null

        // The path comes from fileId and the server's filename, so the same pair always gives the
        // same cache location.
        val filePath = SupportAttachmentFileName.buildCachePath(
            fileId = fileId,
            fileName = attachment.filename,
        )

        val path = fileProvider.getPath(filePath)

        // The bytes are copied into a kotlinx.io Buffer because save takes a source rather than a
        // byte array.
        val source = Buffer().apply {
            write(attachment.data)
        }

        fileProvider.save(
            source = source,
            path = path,
        )

        // The lookups run after save, so they see the written file. The path's string form is the
        // uri for every lookup.
        val uri = path.toString()
        val filePathUri = fileInfoPlatform.getFilePath(uri)
        val fileName = fileInfoPlatform.getFileName(uri)
        val fileSize = fileInfoPlatform.getFileSize(uri)
        val mime = fileInfoPlatform.getMimeType(uri)
        val extension = fileInfoPlatform.getFileExtension(uri)

        return AttachmentFileInfo.InternalAttachmentFileInfo(
            uri = uri,
            filePath = filePathUri,
            fileName = fileName,
            size = fileSize,
            mimeType = mime,
            extension = extension,
        )

    }

}
