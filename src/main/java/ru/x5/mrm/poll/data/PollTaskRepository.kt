/*
 * Keeps a local database copy of a poll task in step with the remote poll API. It exposes database
 * flows for the task and the profile, and suspend methods that call the API and then rewrite rows
 * on Dispatchers.IO. Each task response passes through savePollTask, which maps it to entities,
 * splits questions from their attachments, merges locally cached answer state, and then writes the
 * task, comments and attachments. Answers the user edits are stored with cacheAnswers and carried
 * over on later fetches by applyCachedAnswers. submitAnswers clears the stored task before saving
 * the server's reply.
 */
package ru.x5.mrm.poll.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.database.dao.AttachmentDao
import ru.x5.mrm.database.dao.PollTaskDao
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.dao.TaskCommentDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.entities.PollAnswerEntity
import ru.x5.mrm.database.entities.PollQuestionEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.mrm.database.entities.wrapper.PollTaskWithQuestions
import ru.x5.mrm.database.entities.wrapper.ProfileWithSchedules
import ru.x5.mrm.database.entities.wrapper.QuestionEntityWrapper
import ru.x5.mrm.poll.data.api.PollApi
import ru.x5.mrm.poll.data.api.mapper.PollTaskEntitiesWrapperMapper
import ru.x5.mrm.poll.data.api.request.AnswerSubmitRequest
import ru.x5.mrm.poll.data.api.request.ChangeStateRequestBody
import ru.x5.mrm.poll.data.api.response.PollResponse

class PollTaskRepository(
    val api: PollApi,
    val pollTaskDao: PollTaskDao,
    val taskDao: TaskDao,
    private val taskCommentDao: TaskCommentDao,
    private val attachmentDao: AttachmentDao,
    private val profileDao: ProfileDao
) {

    /**
     * filterNotNull drops emissions while no row exists for taskId, so collectors only ever
     * receive a loaded task.
     */
    fun getPollTask(taskId: String): Flow<PollTaskWithQuestions> {
        return pollTaskDao.getTaskById(taskId).filterNotNull()
    }

    fun getProfile(): Flow<ProfileWithSchedules> {
        return profileDao.subscribeOnProfile().filterNotNull()
    }

    suspend fun fetchTask(taskId: String) = withContext(Dispatchers.IO) {
        val response = api.getTaskSuspend(taskId)
        savePollTask(taskId, response)
    }

    /**
     * Every stored answer for the task must have an AnswerResult with the same questionId and id,
     * or first throws NoSuchElementException. Results with no stored answer are ignored, and only
     * isChecked and textAnswer are overwritten.
     */
    suspend fun cacheAnswers(taskId: String, answerResults: List<AnswerResult>): Unit = withContext(Dispatchers.IO) {
        val answerEntities = pollTaskDao.getAnswersByTaskId(taskId)
        val modifiedAnswerEntities = answerEntities.map { answerEntity ->
            val answerResult = answerResults.first {
                it.questionId == answerEntity.questionId && it.id == answerEntity.id
            }
            answerEntity.copy(
                isChecked = answerResult.isChecked,
                textAnswer = answerResult.textAnswer
            )
        }
        pollTaskDao.updateQuestionAnswers(modifiedAnswerEntities)
    }

    suspend fun submitAnswers(taskId: String, answerRequests: List<AnswerSubmitRequest>) = withContext(Dispatchers.IO) {
        val submitResponse = api.submitAnswersSuspend(taskId, answerRequests)
        // The stored task is deleted only after the API call returns, so a failed submit leaves
        // the task and its cached answers in place.
        pollTaskDao.nukeCascadePollTaskById(taskId)
        savePollTask(taskId, submitResponse)
    }

    suspend fun changeTaskState(taskId: String, newState: StateType, isForce: Boolean?): Unit = withContext(Dispatchers.IO) {
        // The enum constant's name is sent lower-cased, so a constant named DONE would go out as
        // done.
        val request = ChangeStateRequestBody(newState.name.toDefaultLowerCase(), isForce)
        val response = api.changeTaskStateSuspend(taskId, request)
        // The state returned by the server, not the requested one, is written to both the poll
        // table and the general task table so the two agree.
        pollTaskDao.updateTaskState(taskId, response.state)
        taskDao.updateStateSuspend(taskId, response.state)
    }

    suspend fun updateTaskAfterReassigned(taskId: String): Unit = withContext(Dispatchers.IO) {
        // Copies state and assignee from the general task row into the poll task, so that row must
        // already reflect the reassignment.
        val taskEntity = taskDao.getTaskByIdSuspend(taskId).first()
        pollTaskDao.updateStateAndExecutor(taskId, taskEntity.state, taskEntity.assignedTo)
    }

    private suspend fun savePollTask(taskId: String, pollResponse: PollResponse) {
        val taskEntityWrapper = PollTaskEntitiesWrapperMapper(pollResponse)
        val (questions, attachments) = unwrapQuestions(taskEntityWrapper.questionEntitiesWrapper)
        val answers = applyCachedAnswers(taskId, taskEntityWrapper.questionAnswerEntities)

        // The task, questions and answers are written in one DAO call before comments and
        // attachments are written.
        pollTaskDao.addOrUpdateTask(taskEntityWrapper.taskEntity, questions, answers)
        taskCommentDao.updateCommentsSuspend(taskId, taskEntityWrapper.commentEntities)
        attachmentDao.updateAttachmentsSuspend(taskEntityWrapper.attachmentEntitiesWrapper)
        // There is one attachment list per question, in question order.
        attachments.forEach { attachmentEntitiesWrapper: List<AttachmentEntitiesWrapper> ->
            attachmentDao.updateAttachmentsSuspend(attachmentEntitiesWrapper)
        }
    }

    private suspend fun applyCachedAnswers(taskId: String, answers: List<PollAnswerEntity>): List<PollAnswerEntity> {
        val cachedAnswers = pollTaskDao.getAnswersByTaskId(taskId)
        return answers.map { answerToBeCreated ->
            val answerCache = cachedAnswers.firstOrNull {
                it.questionId == answerToBeCreated.questionId && it.id == answerToBeCreated.id
            }
            when (answerCache) {
                null -> answerToBeCreated

                else -> answerToBeCreated.copy(
                    isChecked = answerCache.isChecked,
                    textAnswer = answerCache.textAnswer
                )
            }
        }
    }

    private fun unwrapQuestions(questionWrappers: List<QuestionEntityWrapper>):
            Pair<List<PollQuestionEntity>, List<List<AttachmentEntitiesWrapper>>> {

        val questionEntityList = ArrayList<PollQuestionEntity>()
        val attachmentEntitiesWrapperList = ArrayList<List<AttachmentEntitiesWrapper>>()

        // Both lists are filled in the same loop, so index i in each belongs to the same question.
        questionWrappers.forEach { wrapper ->
            questionEntityList.add(wrapper.questionEntity)
            attachmentEntitiesWrapperList.add(wrapper.attachmentEntitiesWrapper)
        }

        return Pair(questionEntityList, attachmentEntitiesWrapperList)
    }
}
