/*
 * Converts a poll task's server response into the database entities kept for it, bundled in a
 * PollTaskEntitiesWrapper. Comments are mapped first by the comment mapper, which yields the
 * comment rows plus their attachment groups. Those groups are appended to the task's own
 * attachment group, so one list holds both. Question and answer-choice keys are strings built from
 * the task id, so the same question id under two tasks still gives distinct keys. Attachments are
 * grouped per parent id, and an empty attachment list produces no group.
 */
package ru.x5.mrm.poll.data.api.mapper

import android.webkit.MimeTypeMap
import ru.x5.mrm.comments.data.ResponseToCommentEntityWithAttachmentsMapper
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.toDefaultUpperCase
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.PollAnswerEntity
import ru.x5.mrm.database.entities.PollQuestionEntity
import ru.x5.mrm.database.entities.PollTaskEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.mrm.database.entities.wrapper.QuestionEntityWrapper
import ru.x5.mrm.poll.data.PollTaskEntitiesWrapper
import ru.x5.mrm.poll.data.api.response.AttachmentResponse
import ru.x5.mrm.poll.data.api.response.PollResponse
import ru.x5.mrm.poll.data.api.response.QuestionResponse

object PollTaskEntitiesWrapperMapper : (PollResponse) -> PollTaskEntitiesWrapper {
    override fun invoke(response: PollResponse): PollTaskEntitiesWrapper {
        // The result is used as a pair: first holds the comment rows, second the comments'
        // attachment groups that are merged below.
        val commentsWithAttachments = ResponseToCommentEntityWithAttachmentsMapper(response.comments)
        val attachmentsEntitiesWrappers = mapAttachments(response.id, response.attachments)
        // The task's own group, if there is one, stays first in the list, followed by the
        // comments' groups.
        attachmentsEntitiesWrappers.addAll(commentsWithAttachments.second)
        return PollTaskEntitiesWrapper(
            taskEntity = with(response) {
                // The state is stored upper-cased, the response's isCommentsRequired feeds
                // isCommentaryRequired, and all three timestamps are read with one shared pattern.
                PollTaskEntity(
                    id = id,
                    name = name,
                    typeCode = typeCode,
                    typeName = typeName,
                    typeDescription = typeDescription,
                    createdAt = createdAt.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
                    updatedAt = updatedAt.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
                    deadline = deadline.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z),
                    priority = priority,
                    shortDescription = shortDescription,
                    fullDescription = fullDescription,
                    state = state.toDefaultUpperCase(),
                    creator = creator,
                    assignedTo = assignedTo,
                    department = department,
                    instruction = instruction,
                    isAttachmentRequired = isAttachmentRequired,
                    isCommentaryRequired = isCommentsRequired
                )
            },
            questionEntitiesWrapper = mapQuestions(response.id, response.questions),
            questionAnswerEntities = mapQuestionAnswers(response.id, response.questions),
            commentEntities = commentsWithAttachments.first,
            attachmentEntitiesWrapper = attachmentsEntitiesWrappers
        )
    }

    private fun mapQuestions(
        taskId: String,
        questionResponses: List<QuestionResponse>
    ): List<QuestionEntityWrapper> {
        // The compositeId joins task id and question id with an underscore, e.g. task "7" and
        // question 3 give "7_3". The same string is the parent id of that question's attachments.
        return questionResponses.map { response ->
            val questionId = "${taskId}_${response.id}"
            QuestionEntityWrapper(
                PollQuestionEntity(
                    taskId = taskId,
                    id = response.id,
                    compositeId = questionId,
                    title = response.title,
                    type = response.questionType,
                    gradeLowDescription = response.gradeLowDescription,
                    gradeHighDescription = response.gradeHighDescription
                ), mapAttachments(questionId, response.attachments)
            )
        }
    }

    private fun mapQuestionAnswers(
        taskId: String,
        questionResponses: List<QuestionResponse>
    ): List<PollAnswerEntity> {
        // Yields one row per answer choice across all questions. A choice counts as checked when
        // the question's answered list has an entry pointing at its id, and that entry's text is
        // kept; e.g. choices 1 and 2 with answered [2] give an unchecked row and a checked row.
        return questionResponses.flatMap { question ->
            question.answerChoices.map { questionAnswer ->
                val questionAnswered = question.answered.firstOrNull {
                    it.answerChoice == questionAnswer.id
                }
                PollAnswerEntity(
                    taskId = taskId,
                    questionId = question.id,
                    id = questionAnswer.id,
                    // The table's whole key: one row per answer choice of the task's question.
                    compositeId = "${taskId}_${question.id}_${questionAnswer.id}",
                    title = questionAnswer.title,
                    isChecked = questionAnswered != null,
                    type = questionAnswer.type,
                    textAnswer = questionAnswered?.textAnswer
                )
            }
        }
    }

    private fun mapAttachments(
        taskId: String,
        taskAttachments: List<AttachmentResponse>
    ): MutableList<AttachmentEntitiesWrapper> {
        val attachmentEntitiesWrappers = mutableListOf<AttachmentEntitiesWrapper>()
        // An empty attachment list returns an empty list rather than a group with no items, so
        // addAll never adds empty groups.
        if (taskAttachments.isNotEmpty()) {
            attachmentEntitiesWrappers.add(
                AttachmentEntitiesWrapper(
                    taskId,
                    taskAttachments.map {
                        // Each attachment gets id 0 and the group's parent id. If neither the
                        // server MIME type nor the extension guess is known,
                        // application/octet-stream is used.
                        AttachmentEntity(
                            id = 0,
                            url = it.url,
                            name = it.name,
                            parentId = taskId,
                            // Falls back to the MIME type guessed from the URL's extension
                            mimeType = it.mime ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                MimeTypeMap.getFileExtensionFromUrl(it.url)
                            ) ?: "application/octet-stream",
                        )
                    }
                )
            )
        }
        // Returned mutable so invoke can append the comments' groups to it.
        return attachmentEntitiesWrappers
    }
}
