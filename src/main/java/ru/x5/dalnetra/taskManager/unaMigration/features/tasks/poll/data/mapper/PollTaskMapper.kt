/*
 * Builds the domain poll task from a stored task with its questions, comments and attachments,
 * plus a profile for the user info. Most fields copy across directly or go through shared mappers
 * for priority, type, state, department and employees. Stored attachments are split by MIME type:
 * entries whose type starts with "image" become a list of photo URLs and all others become
 * attachment models, and the same split runs for the task and for each question. Question types
 * come from the stored code with a fallback, and a check on the answer titles can then replace
 * them.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PollAnswerEntity
import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PollTaskWithQuestions
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ProfileWithSchedulesWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.QuestionWithAnswers
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment
import ru.x5.dalnetra.aura.common.features.departments.data.mapper.DepartmentEntityMapper
import ru.x5.dalnetra.aura.common.features.taskComments.data.mapper.CommentsMapper
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskPriorityMapper
import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskStateMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.data.storage.mapper.TaskEntityToEmployeeMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.data.storage.mapper.TaskTypeWrapperMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.Answer
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.AnswerType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.PollTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.Question
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.QuestionType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.UserInfo

object PollTaskMapper {
    /**
     * Executor and creator stay null when the stored task has none; each attachment list is read
     * twice, once for each side of the image split.
     */
    operator fun invoke(
        pollTaskWithQuestions: PollTaskWithQuestions,
        profileWithSchedules: ProfileWithSchedulesWrapper
    ): PollTask {
        // The attachment and comment requirements always start as not done here, even when stored comments
        // or attachments exist.
        return PollTask(
            id = pollTaskWithQuestions.pollTaskEntity.id,
            deadLine = pollTaskWithQuestions.pollTaskEntity.deadline,
            createdAt = pollTaskWithQuestions.pollTaskEntity.createdAt,
            userInfo = mapUserInfo(profileWithSchedules.profile),
            priority = TaskPriorityMapper(pollTaskWithQuestions.pollTaskEntity.priority),
            name = pollTaskWithQuestions.pollTaskEntity.name,
            type = TaskTypeWrapperMapper(
                pollTaskWithQuestions.pollTaskEntity.typeCode,
                pollTaskWithQuestions.pollTaskEntity.typeName,
                pollTaskWithQuestions.pollTaskEntity.typeDescription
            ),
            shortDescription = pollTaskWithQuestions.pollTaskEntity.shortDescription,
            fullDescription = pollTaskWithQuestions.pollTaskEntity.fullDescription,
            state = TaskStateMapper(pollTaskWithQuestions.pollTaskEntity.state),
            department = DepartmentEntityMapper(pollTaskWithQuestions.departmentEntity),
            executor = pollTaskWithQuestions.employee?.let { TaskEntityToEmployeeMapper(it) },
            creator = pollTaskWithQuestions.creator?.let { TaskEntityToEmployeeMapper(it) },
            instruction = pollTaskWithQuestions.pollTaskEntity.instruction,
            questions = mapQuestions(pollTaskWithQuestions.questions),
            isAttachmentsRequired = pollTaskWithQuestions.pollTaskEntity.isAttachmentRequired,
            isCommentRequired = pollTaskWithQuestions.pollTaskEntity.isCommentaryRequired,
            isAttachmentsRequirementDone = false,
            isCommentRequirementDone = false,
            comments = CommentsMapper(pollTaskWithQuestions.comments),
            attachments = mapAttachments(pollTaskWithQuestions.attachments),
            photoAttachments = mapPhotoAttachments(pollTaskWithQuestions.attachments)
        )
    }

    /**
     * userId relies on the profile id converting to Int through toInt().
     */
    private fun mapUserInfo(profile: ProfileEntity): UserInfo {
        return UserInfo(
            userId = profile.id.toInt(),
            username = profile.username,
            firstName = profile.firstName,
            lastName = profile.lastName,
            middleName = profile.middleName,
            userPhotoUrl = profile.photo
        )
    }

    /**
     * Questions keep their stored order, and each question's files get the same image and
     * non-image split as the task's files.
     */
    private fun mapQuestions(questions: List<QuestionWithAnswers>): List<Question> {
        return questions.map {
            Question(
                id = it.questionEntity.id,
                title = it.questionEntity.title,
                type = mapType(it),
                answers = mapAnswers(it.questionAnswers),
                attachments = mapAttachments(it.attachments),
                photoAttachments = mapPhotoAttachments(it.attachments),
                gradeLowDesription = it.questionEntity.gradeLowDescription,
                gradeHighDescription = it.questionEntity.gradeHighDescription
            )
        }
    }

    /**
     * Answers keep their stored checked flag and text; the stored type string is resolved through
     * AnswerType.of.
     */
    private fun mapAnswers(questionAnswers: List<PollAnswerEntity>): List<Answer> {
        return questionAnswers.map {
            Answer(
                id = it.id,
                title = it.title,
                type = AnswerType.of(it.type),
                isChecked = it.isChecked,
                textAnswer = it.textAnswer
            )
        }
    }

    /**
     * The prefix test is case-sensitive, so "image/jpeg" yields its URL here, while "IMAGE/PNG" or
     * "application/pdf" go to mapAttachments instead.
     */
    private fun mapPhotoAttachments(attachments: List<AttachmentEntity>): List<String> {
        return attachments.filter {
            it.mimeType.startsWith(MIME_IMAGE)
        }.map {
            it.url
        }
    }

    /**
     * Exact complement of mapPhotoAttachments, so every attachment lands in one of the two lists
     * and never in both.
     */
    private fun mapAttachments(attachments: List<AttachmentEntity>): List<Attachment> {
        return attachments.filter {
            !it.mimeType.startsWith(MIME_IMAGE)
        }.map {
            // path is filled with the URL too, the same value as url.
            Attachment(
                id = it.id,
                name = it.name,
                url = it.url,
                path = it.url,
                type = it.mimeType
            )
        }
    }

    /**
     * The rating test checks only the count and the first and last titles, so titles
     * "1","a","b","c","5" also give RATING, while "0" to "4" keeps the stored type.
     */
    private fun mapType(question: QuestionWithAnswers): QuestionType {
        // When QuestionType.of returns null for the stored code, the type falls back to SINGLE.
        var type = QuestionType.of(question.questionEntity.type) ?: QuestionType.SINGLE
        // Five answers titled from "1" to "5" are treated as a rating scale
        if (question.questionAnswers.size == RATING_SIZE &&
            question.questionAnswers.firstOrNull()?.title == RATING_FIRST_GRADE_TITLE &&
            question.questionAnswers.lastOrNull()?.title == RATING_LAST_GRADE_TITLE
        ) {
            // Replaces whatever type was stored, not only the SINGLE fallback.
            type = QuestionType.RATING
        }
        return type
    }
}

/**
 * Matched as a prefix, so any image subtype counts as a photo.
 */
private const val MIME_IMAGE = "image"
private const val RATING_FIRST_GRADE_TITLE = "1"
private const val RATING_LAST_GRADE_TITLE = "5"
/**
 * Exactly this many answer choices are needed for the rating check; four or six never qualify.
 */
private const val RATING_SIZE = 5
