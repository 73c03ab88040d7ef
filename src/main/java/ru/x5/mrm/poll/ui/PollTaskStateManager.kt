/*
 * Builds the Compose UI state for a poll task screen by mapping domain PollTask, Question, Answer,
 * Comment and Attachment models into UI models. The update methods each copy the current state
 * with new field values, store the copy and return it. update replaces the task-derived fields
 * from a freshly loaded task. updateQuestions, updateFocusedQuestionIndex and
 * updateScrollToRequirements change only their own fields, so they can be called in any order
 * after it. Questions and comments go into Compose snapshot lists. Display strings are read from
 * the resource delegate.
 */
package ru.x5.mrm.poll.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.comments.domain.model.Comment
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.checkList.UiCheckListItem
import ru.x5.mrm.core.model.Attachment
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.department.ui.model.mapper.UiDepartmentMapper
import ru.x5.mrm.poll.domain.model.Answer
import ru.x5.mrm.poll.domain.model.PollTask
import ru.x5.mrm.poll.domain.model.Question
import ru.x5.mrm.poll.domain.model.QuestionType
import ru.x5.mrm.poll.ui.model.PollTaskUIState
import ru.x5.mrm.poll.ui.model.UiQuestion
import ru.x5.mrm.poll.ui.model.UiQuestionGrade
import ru.x5.mrm.poll.ui.model.UiQuestionOption
import ru.x5.mrm.poll.ui.model.UiUser
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.task.common.ui.model.UiTaskInfo
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskEmployeeMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskPriorityMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskStateMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskTypeMapper

class PollTaskStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val userProvider: UserProvider
) : BaseStateManager<PollTaskUIState>() {
    /**
     * Starting state: no task, no user, empty lists and not editable. It stays this way until
     * update is called.
     */
    override var state = PollTaskUIState(
        taskInfo = null,
        user = null,
        questions = mutableStateListOf(),
        answeredQuestionCount = 0,
        focusedQuestionIndex = null,
        photoAttachments = emptyList(),
        attachments = emptyList(),
        requirements = emptyList(),
        comments = mutableStateListOf(),
        scrollToRequirements = false,
        isEditable = false
    )

    /**
     * Public strings for callers to show, delegated through resourceDelegate.lazyString.
     */
    val forCompletePollTaskNeedRequirements by resourceDelegate.lazyString(R.string.for_complete_poll_task_need_requirements)

    val toCompleteThisTaskReassignIt by resourceDelegate.lazyString(R.string.to_complete_this_task_reassign_it)
    val reassign by resourceDelegate.lazyString(R.string.reassign)
    val cancel by resourceDelegate.lazyString(R.string.cancel)

    /**
     * Private titles used only for the requirement checklist rows built in mapToUiRequirements.
     */
    private val addAttachment by resourceDelegate.lazyString(R.string.add_attachment)
    private val requireComment by resourceDelegate.lazyString(R.string.requirement_comment_title)

    /**
     * Rebuilds everything derived from the task but leaves focusedQuestionIndex and
     * scrollToRequirements as they were. isEditable is false only when the task state is READY or
     * COMPLETED.
     */
    fun update(pollTask: PollTask): PollTaskUIState {
        state = state.copy(
            taskInfo = pollTask.mapToUiTaskInfo(),
            user = UiUser(
                id = pollTask.userInfo.userId,
                username = pollTask.userInfo.username,
                firstName = pollTask.userInfo.firstName,
                lastName = pollTask.userInfo.lastName,
                userPhoto = pollTask.userInfo.userPhotoUrl,
                role = userProvider.getRole()
            ),
            questions = pollTask.questions.mapToUiQuestions(),
            answeredQuestionCount = pollTask.questions.count { question ->
                question.answers.any { it.isChecked }
            },
            photoAttachments = pollTask.photoAttachments,
            attachments = pollTask.attachments.mapToUiAttachments(),
            requirements = pollTask.mapToUiRequirements(),
            comments = pollTask.comments.mapToUiComments(),
            isEditable = pollTask.state !in listOf(TaskState.READY, TaskState.COMPLETED),
        )

        return state
    }

    /**
     * Used when only the answers change. The answered count is recomputed the same way as in
     * update. focusedQuestionIndex defaults to null, so a call without it clears the focus.
     */
    fun updateQuestions(
        questions: List<Question>,
        focusedQuestionIndex: Int? = null
    ): PollTaskUIState {
        state = state.copy(
            questions = questions.mapToUiQuestions(),
            answeredQuestionCount = questions.count { question ->
                question.answers.any { it.isChecked }
            },
            focusedQuestionIndex = focusedQuestionIndex
        )

        return state
    }

    /**
     * Sets the flag telling the screen to scroll to the requirements. It stays set until this is
     * called again with false.
     */
    fun updateScrollToRequirements(
        isNeedToScroll: Boolean
    ): PollTaskUIState {
        state = state.copy(
            scrollToRequirements = isNeedToScroll
        )

        return state
    }

    /**
     * Calling with no argument sets the focus to null.
     */
    fun updateFocusedQuestionIndex(
        focusedQuestionIndex: Int? = null
    ): PollTaskUIState {
        state = state.copy(focusedQuestionIndex = focusedQuestionIndex)

        return state
    }

    /**
     * The file name is passed before the printer value, so the placeholders in
     * attachment_print_message must expect them in that order.
     */
    fun attachmentPrintedMessage(printerName: Int, fileName: String): String {
        return resourceDelegate.getString(R.string.attachment_print_message, fileName, printerName)
    }

    /**
     * Builds the checklist with the attachment row first and then the comment row, each only when
     * its requirement flag is set. For example, if only a comment is required, the list has one
     * item. If nothing is required, the list is empty.
     */
    private fun PollTask.mapToUiRequirements(): List<UiCheckListItem> {
        val commentRequirement =
            UiCheckListItem(title = requireComment, isDone = isCommentRequirementDone)
        val attachmentsRequirements =
            UiCheckListItem(title = addAttachment, isDone = isAttachmentsRequirementDone)

        return listOfNotNull(
            attachmentsRequirements.takeIf { isAttachmentsRequired },
            commentRequirement.takeIf { isCommentRequired }
        )
    }

    /**
     * Each field is converted by its own UI mapper. author is null when the task has no creator.
     */
    private fun PollTask.mapToUiTaskInfo(): UiTaskInfo {
        return UiTaskInfo(
            id = id,
            type = UiTaskTypeMapper(type),
            name = shortDescription,
            description = fullDescription,
            state = UiTaskStateMapper(state),
            priority = UiTaskPriorityMapper(priority),
            department = UiDepartmentMapper(department),
            executor = UiTaskEmployeeMapper(executor),
            author = creator?.let { UiTaskEmployeeMapper(it) },
            createdAt = createdAt,
            deadLine = deadLine,
            instruction = instruction
        )
    }


    /**
     * Converted with toMutableStateList so the screen can observe changes to the comment list.
     */
    private fun List<Comment>.mapToUiComments(): SnapshotStateList<UiCommentData> {
        return map { comment ->
            UiCommentData(
                id = comment.id,
                author = UiCommentData.Author(
                    photoUrl = comment.employeePhotoUrl,
                    name = comment.employeeName,
                    username = comment.employeeUserName,
                    firstName = comment.employeeFirstName,
                    lastName = comment.employeeLastName,
                ),
                date = comment.date,
                text = comment.text,
                photos = comment.photos,
                attachments = comment.attachments.mapToUiAttachments(),
                isEditable = comment.isEditable
            )
        }.toMutableStateList()
    }

    /**
     * The question type picks the UI shape. SINGLE and MULTIPLE become option lists, and RATING
     * and GRADE become rank scales.
     */
    private fun List<Question>.mapToUiQuestions(): SnapshotStateList<UiQuestion> {
        return map { question ->
            when (question.type) {
                QuestionType.SINGLE, QuestionType.MULTIPLE -> {
                    // Collects the positions of every checked answer. For example, answers
                    // [unchecked, checked, checked] give [1, 2].
                    val checkedIndexes = question.answers
                        .mapIndexedNotNull { index, answer ->
                            index.takeIf { answer.isChecked }
                        }

                    UiQuestion.Options(
                        id = question.id,
                        title = question.title,
                        type = question.type,
                        photoAttachments = question.photoAttachments,
                        attachments = question.attachments.mapToUiAttachments(),
                        selectedOptionIndexes = checkedIndexes,
                        options = question.answers.mapToUiOptions()
                    )
                }

                QuestionType.RATING, QuestionType.GRADE -> {
                    // Only the first checked answer counts. indexOfFirst returns -1 when none is
                    // checked, and that becomes null, meaning no grade is selected. For example,
                    // [unchecked, checked] gives 1.
                    val checkedIndex =
                        question.answers.indexOfFirst { answer -> answer.isChecked }
                            .takeIf { it != -1 }

                    UiQuestion.Rank(
                        id = question.id,
                        title = question.title,
                        type = question.type,
                        photoAttachments = question.photoAttachments,
                        attachments = question.attachments.mapToUiAttachments(),
                        minValueText = question.gradeLowDesription,
                        maxValueText = question.gradeHighDescription,
                        selectedGradeIndex = checkedIndex,
                        grades = question.answers.mapToUiGrades()
                    )
                }
            }
        }.toMutableStateList()
    }

    /**
     * Keeps the raw MIME type and also derives the display type from it through
     * AttachmentType.defineByMimeType.
     */
    private fun List<Attachment>.mapToUiAttachments(): List<UiAttachmentItemData> {
        return map { attachment ->
            UiAttachmentItemData(
                attachmentId = attachment.id,
                fileName = attachment.name,
                path = attachment.path,
                url = attachment.url,
                mimeType = attachment.type,
                type = AttachmentType.defineByMimeType(mimeType = attachment.type)
            )
        }
    }

    /**
     * Carries each answer's text answer, type and error flag so the options can show input and
     * validation state.
     */
    private fun List<Answer>.mapToUiOptions(): List<UiQuestionOption> {
        return map { answer ->
            UiQuestionOption(
                id = answer.id,
                title = answer.title,
                textAnswer = answer.textAnswer,
                type = answer.type,
                hasError = answer.hasError
            )
        }
    }

    /**
     * Uses each answer's title as the grade value shown on the scale.
     */
    private fun List<Answer>.mapToUiGrades(): List<UiQuestionGrade> {
        return map { answer ->
            UiQuestionGrade(
                id = answer.id,
                value = answer.title
            )
        }
    }
}
