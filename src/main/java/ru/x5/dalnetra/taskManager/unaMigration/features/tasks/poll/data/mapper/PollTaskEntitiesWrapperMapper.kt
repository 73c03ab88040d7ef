/*
 * Turns a poll response from the network into database entities bundled in one wrapper: the task
 * row, its questions, every offered answer choice, the comments and one flat list of attachment
 * groups. Questions and answer choices are mapped in separate passes but share the composite key
 * "taskId_questionId". Attachments are grouped under a parent id: the task id for task files and
 * the composite key for question files, while comment attachment groups come from the shared
 * comment mapper.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.mapper

import kotlinx.datetime.format.DateTimeComponents

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PollAnswerEntity
import ru.x5.dalnetra.aura.common.database.entities.PollQuestionEntity
import ru.x5.dalnetra.aura.common.database.entities.PollTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.QuestionEntityWrapper
import ru.x5.dalnetra.aura.common.features.taskComments.data.mapper.ResponseToCommentEntityWithAttachmentsMapper
import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.response.AttachmentResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.response.PollResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.response.QuestionResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.model.PollTaskEntitiesWrapper

internal object PollTaskEntitiesWrapperMapper {
    operator fun invoke(response: PollResponse): PollTaskEntitiesWrapper {
        // Yields a pair: first the comment entities, second their attachment groups, which are
        // merged into the task's list below.
        val commentsWithAttachments = ResponseToCommentEntityWithAttachmentsMapper(response.comments)
        val attachmentsEntitiesWrappers = mapAttachments(response.id, response.attachments)
        // Appending works because mapAttachments always returns a new mutable list, even when the
        // task has no files of its own.
        attachmentsEntitiesWrappers.addAll(commentsWithAttachments.second)

        // Each timestamp is parsed as an ISO date-time with offset, and only its local date and
        // time fields are kept, with the offset dropped; a string that doesn't parse makes the
        // whole mapping throw. State is stored uppercased, so "open" becomes "OPEN".
        val pollTaskEntity = PollTaskEntity(response.id,
            response.name,
            response.typeCode,
            response.typeName,
            response.typeDescription,
            DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(response.createdAt).toLocalDateTime(),
            DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(response.updatedAt).toLocalDateTime(),
            DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(response.deadline).toLocalDateTime(),
            response.priority,
            response.shortDescription,
            response.fullDescription,
            response.state.uppercase(),
            response.creator,
            response.assignedTo,
            response.department,
            response.instruction,
            response.isAttachmentRequired,
            response.isCommentsRequired)
        // A null question list is treated as empty, giving no question and no answer entities.
        val questionEntities = mapQuestions(response.id, response.questions ?: emptyList())
        val questionAnswerEntities = mapQuestionAnswers(response.id, response.questions ?: emptyList())

        return PollTaskEntitiesWrapper(
            pollTaskEntity,
            questionEntities,
            questionAnswerEntities,
            commentsWithAttachments.first,
            attachmentsEntitiesWrappers
        )
    }

    private fun mapQuestions(
        taskId: String,
        questionResponses: List<QuestionResponse>
    ): List<QuestionEntityWrapper> {
        // For task "T1" and question "7" the composite key is "T1_7", which keeps equal question
        // ids from different tasks apart.
        return questionResponses.map { questionResponse ->
            val compositeId = "${taskId}_${questionResponse.id}"
            val question = PollQuestionEntity(
                taskId = taskId,
                id = questionResponse.id,
                compositeId = compositeId,
                title = questionResponse.title,
                type = questionResponse.questionType,
                gradeLowDescription = questionResponse.gradeLowDescription,
                gradeHighDescription = questionResponse.gradeHighDescription
            )
            // Question files are parented on the composite key, not on the bare question id.
            val attachments = mapAttachments(compositeId, questionResponse.attachments)
            QuestionEntityWrapper(question, attachments)
        }
    }

    private fun mapQuestionAnswers(
        taskId: String,
        questionResponses: List<QuestionResponse>
    ): List<PollAnswerEntity> {
        // Emits one entity per offered choice, not per submitted answer: a choice is checked when
        // some submitted answer points at it, and it takes that first match's text. With choices a
        // and b and one submitted answer for b with text "x", a is unchecked with null text and b
        // is checked with "x".
        return questionResponses.flatMap { questionResponse ->
            questionResponse.answerChoices.map { questionAnswerResponse ->
                val answer = questionResponse.answered.firstOrNull { answerResponse ->
                    answerResponse.answerChoice == questionAnswerResponse.id
                }
                // compositeId here is the question's key, so all choices of one question share it.
                PollAnswerEntity(
                    taskId = taskId,
                    questionId = questionResponse.id,
                    id = questionAnswerResponse.id,
                    compositeId = "${taskId}_${questionResponse.id}",
                    title = questionAnswerResponse.title,
                    isChecked = answer != null,
                    type = questionAnswerResponse.type,
                    textAnswer = answer?.textAnswer
                )
            }
        }
    }

    /**
     * Returns an empty list when there are no files, otherwise exactly one group holding every
     * file under parentId. The MIME type falls back from the response value to a guess from the
     * URL, then to application/octet-stream.
     */
    private fun mapAttachments(
        parentId: String,
        taskAttachments: List<AttachmentResponse>
    ): MutableList<AttachmentEntitiesWrapper> {
        val attachments = mutableListOf<AttachmentEntitiesWrapper>()
        if (taskAttachments.isNotEmpty()) {
            val attachmentsEntities = taskAttachments.map { attachmentResponse ->
                val mimeType = attachmentResponse.mime
                    ?: FileUtils.getMimeType(attachmentResponse.url)
                    ?: "application/octet-stream"
                AttachmentEntity(
                    url = attachmentResponse.url,
                    name = attachmentResponse.name,
                    parentId = parentId,
                    mimeType = mimeType
                )
            }
            attachments.add(AttachmentEntitiesWrapper(parentId, attachmentsEntities))
        }
        return attachments
    }
}
