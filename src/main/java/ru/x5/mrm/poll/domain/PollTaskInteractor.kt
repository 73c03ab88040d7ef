/*
 * Serves poll task operations by passing calls on to three repositories. getPollTask joins the
 * task flow with the profile flow and maps each pair into a PollTask. Questions are turned either
 * into cached answer results or into submit requests that carry only checked choices. Task state
 * changes, reassignment updates, attachment lookups and comment deletion are passed through as
 * they are.
 */
package ru.x5.mrm.poll.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.x5.mrm.comments.data.CommentsRepository
import ru.x5.mrm.core.data.AttachmentInfo
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.domain.attachment.AttachmentRepository
import ru.x5.mrm.poll.data.PollTaskRepository
import ru.x5.mrm.poll.data.api.request.AnswerChoiceRequest
import ru.x5.mrm.poll.data.api.request.AnswerSubmitRequest
import ru.x5.mrm.poll.domain.mapper.AnswerToAnswerResultMapper
import ru.x5.mrm.poll.domain.mapper.PollTaskMapper
import ru.x5.mrm.poll.domain.model.PollTask
import ru.x5.mrm.poll.domain.model.Question

class PollTaskInteractor(
    private val repository: PollTaskRepository,
    private val commentsRepository: CommentsRepository,
    private val attachmentRepository: AttachmentRepository
) {
    /**
     * combine waits until both flows have emitted once, then emits a new PollTask whenever either
     * the task or the profile changes.
     */
    fun getPollTask(taskId: String): Flow<PollTask> =
        combine(repository.getPollTask(taskId), repository.getProfile()) { task, profile ->
            PollTaskMapper(task, profile)
        }

    suspend fun fetchPollTask(taskId: String) = repository.fetchTask(taskId)

    suspend fun cacheAnswers(taskId: String, questions: List<Question>) {
        // Each question maps to a list of answer results, and flatten joins them into one list for
        // the whole task.
        repository.cacheAnswers(taskId, questions.map { AnswerToAnswerResultMapper(it) }.flatten())
    }

    suspend fun submitAnswers(taskId: String, questions: List<Question>) {
        // One request is built per question. takeIf turns each unchecked answer into null and
        // mapNotNull drops it, so a question with three answers and one checked sends one choice.
        // A question with none checked still sends an empty list.
        repository.submitAnswers(taskId, questions.map { question ->
            AnswerSubmitRequest(
                question = question.id,
                answerChoices = question.answers.mapNotNull { answer ->
                    AnswerChoiceRequest(
                        answerChoice = answer.id,
                        textAnswer = answer.textAnswer,
                    ).takeIf { answer.isChecked }
                },
            )
        })
    }

    suspend fun changeTaskState(taskId: String, newState: StateType, isForce: Boolean? = null) =
        repository.changeTaskState(taskId, newState, isForce)

    suspend fun updateTaskAfterReassigned(taskId: String) =
        repository.updateTaskAfterReassigned(taskId)

    suspend fun getOrDownloadAttachment(attachmentId: Int): AttachmentInfo =
        attachmentRepository.getOrDownload(attachmentId)

    suspend fun deleteComment(commentId: String) =
        commentsRepository.deleteCommentSuspend(commentId)
}
