/*
 * Builds the domain PollTask from a stored poll task (with its questions, answers, attachments and
 * comments) and the current user's profile. invoke reads the task entity fields directly. Nested
 * records go through a data-level mapper, then a domain-level mapper. Private helpers build the
 * questions, answers, attachment lists and user info. Attachments are split by MIME prefix into
 * photo URLs and other attachments, both for the task and for each question. A question's type
 * comes from its stored code but can be overridden to RATING by the shape of its answers.
 */
package ru.x5.mrm.poll.domain.mapper

import ru.x5.mrm.comments.domain.CommentsMapper
import ru.x5.mrm.core.model.Attachment
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.PollAnswerEntity
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.wrapper.PollTaskWithQuestions
import ru.x5.mrm.database.entities.wrapper.ProfileWithSchedules
import ru.x5.mrm.database.entities.wrapper.QuestionWithAnswers
import ru.x5.mrm.department.data.model.mapper.DataDepartmentMapper
import ru.x5.mrm.department.domain.model.mapper.DepartmentMapper
import ru.x5.mrm.employee.data.mapper.DataEmployeeMapper
import ru.x5.mrm.poll.domain.model.Answer
import ru.x5.mrm.poll.domain.model.AnswerType
import ru.x5.mrm.poll.domain.model.PollTask
import ru.x5.mrm.poll.domain.model.Question
import ru.x5.mrm.poll.domain.model.QuestionType
import ru.x5.mrm.poll.domain.model.UserInfo
import ru.x5.mrm.task.common.data.model.mapper.DataTaskPriorityMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskStateMapper
import ru.x5.mrm.task.common.data.model.mapper.DataTaskTypeMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskEmployeeMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskPriorityMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskStateMapper
import ru.x5.mrm.task.common.domain.model.mapper.TaskTypeMapper

/**
 * Matched as a case-sensitive prefix, so "image/png" counts as a photo but "Image/PNG" does not.
 */
private const val MIME_IMAGE = "image"
/**
 * This value and the two titles below are the answer count, first title and last title that a
 * question must all match to be treated as a rating; see mapType.
 */
private const val RATING_SIZE = 5
private const val RATING_FIRST_GRADE_TITLE = "1"
private const val RATING_LAST_GRADE_TITLE = "5"

object PollTaskMapper : (PollTaskWithQuestions, ProfileWithSchedules) -> PollTask {

    override fun invoke(
        pollTaskWithQuestions: PollTaskWithQuestions,
        profileWithSchedules: ProfileWithSchedules
    ): PollTask {
        // Arguments are positional, so their order must match the PollTask constructor. Only the
        // profile is read from the profile wrapper. The same task attachment list feeds both the
        // photo argument and the non-photo argument.
        return PollTask(
            pollTaskWithQuestions.pollTaskEntity.id,
            pollTaskWithQuestions.pollTaskEntity.name,
            TaskTypeMapper(
                DataTaskTypeMapper(
                    pollTaskWithQuestions.pollTaskEntity.typeCode,
                    pollTaskWithQuestions.pollTaskEntity.typeName,
                    pollTaskWithQuestions.pollTaskEntity.typeDescription
                )
            ),
            pollTaskWithQuestions.pollTaskEntity.createdAt,
            pollTaskWithQuestions.pollTaskEntity.deadline,
            TaskPriorityMapper(DataTaskPriorityMapper(pollTaskWithQuestions.pollTaskEntity.priority)),
            pollTaskWithQuestions.pollTaskEntity.shortDescription,
            pollTaskWithQuestions.pollTaskEntity.fullDescription,
            TaskStateMapper(DataTaskStateMapper(pollTaskWithQuestions.pollTaskEntity.state)),
            TaskEmployeeMapper(DataEmployeeMapper(pollTaskWithQuestions.employee)),
            pollTaskWithQuestions.creator?.let {
                // A missing creator stays null instead of failing the whole mapping.
                TaskEmployeeMapper(
                    DataEmployeeMapper(
                        it
                    )
                )
            },
            DepartmentMapper(
                DataDepartmentMapper(
                    pollTaskWithQuestions.departmentEntity
                ),
                null
            ),
            pollTaskWithQuestions.pollTaskEntity.instruction,
            mapQuestions(pollTaskWithQuestions.questions),
            pollTaskWithQuestions.pollTaskEntity.isAttachmentRequired,
            pollTaskWithQuestions.pollTaskEntity.isCommentaryRequired,
            false,
            false,
            mapPhotoAttachments(pollTaskWithQuestions.attachments),
            mapAttachments(pollTaskWithQuestions.attachments),
            CommentsMapper(pollTaskWithQuestions.comments),
            mapUserInfo(profileWithSchedules.profile)
        )
    }

    /**
     * Copies profile fields one to one; the photo field becomes the user's photo URL.
     */
    private fun mapUserInfo(profile: ProfileEntity): UserInfo {
        return UserInfo(
            userId = profile.id,
            username = profile.username,
            firstName = profile.firstName,
            lastName = profile.lastName,
            middleName = profile.middleName,
            userPhotoUrl = profile.photo
        )
    }

    /**
     * Keeps question order. Each question's own attachments are split into photos and other
     * attachments the same way as the task's.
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
     * Keeps answer order; the raw stored type code is resolved through AnswerType.of.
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
     * Keeps only attachments whose MIME type starts with "image" and reduces each to its URL; an
     * "image/jpeg" entry yields just its url.
     */
    private fun mapPhotoAttachments(attachments: List<AttachmentEntity>) =
        attachments.filter { it.mimeType.startsWith(MIME_IMAGE) }
            .map { it.url }

    /**
     * Uses the same predicate as mapPhotoAttachments, negated, so every attachment lands in
     * exactly one of the two lists; an "application/pdf" entry becomes an Attachment.
     */
    private fun mapAttachments(attachments: List<AttachmentEntity>) =
        attachments.filterNot { it.mimeType.startsWith(MIME_IMAGE) }
            .map {
                Attachment(it.id, it.name, it.url, it.url, it.mimeType)
            }

    private fun mapType(question: QuestionWithAnswers): QuestionType {
        // A stored code that QuestionType.of cannot resolve (null) falls back to SINGLE.
        var questionType = QuestionType.of(question.questionEntity.type) ?: QuestionType.SINGLE
        // Only the count and the first and last titles are checked. Five answers titled
        // "1","a","b","c","5" become RATING whatever the stored type. Six answers "1".."6", or
        // five starting with "0", keep the stored type.
        if (question.questionAnswers.size == RATING_SIZE
            && question.questionAnswers.firstOrNull()?.title == RATING_FIRST_GRADE_TITLE
            && question.questionAnswers.lastOrNull()?.title == RATING_LAST_GRADE_TITLE
        ) {
            questionType = QuestionType.RATING
        }
        return questionType
    }
}
