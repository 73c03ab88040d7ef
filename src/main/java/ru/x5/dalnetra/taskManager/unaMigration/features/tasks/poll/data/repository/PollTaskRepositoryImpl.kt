/*
 * Keeps a poll task in the local database in step with the remote poll API and exposes it as a
 * stream. Reads combine the stored task with the current profile. Fetching, submitting answers and
 * changing state call the API on the IO dispatcher and write the results back through the DAOs.
 * Answers the user has checked or typed are kept in the local answer rows and merged into every
 * fresh server response before it is saved, so a refetch keeps unsent input.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.dalnetra.aura.common.database.dao.AttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.PollTaskDao
import ru.x5.dalnetra.aura.common.database.dao.ProfileDao
import ru.x5.dalnetra.aura.common.database.dao.TaskCommentDao
import ru.x5.dalnetra.aura.common.database.dao.TaskDao
import ru.x5.dalnetra.aura.common.database.entities.PollAnswerEntity
import ru.x5.dalnetra.aura.common.database.entities.PollQuestionEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ProfileWithSchedulesWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.QuestionEntityWrapper
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.PollApi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.request.AnswerChoiceRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.request.AnswerSubmitRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.request.ChangeStateRequestBody
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.api.response.PollResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.mapper.AnswerToAnswerResultMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.mapper.PollTaskEntitiesWrapperMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.mapper.PollTaskMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.PollTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model.Question
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.repository.PollTaskRepository

class PollTaskRepositoryImpl(
    private val api: PollApi,
    private val pollTaskDao: PollTaskDao,
    private val taskDao: TaskDao,
    private val taskCommentDao: TaskCommentDao,
    private val attachmentDao: AttachmentDao,
    private val profileDao: ProfileDao,
) : PollTaskRepository {

    override fun getPollTask(taskId: String): Flow<PollTask> {
        val pollTaskFlow = pollTaskDao.getTaskById(taskId).filterNotNull()

        // combine emits nothing until both the task and the profile have produced a non-null
        // value; after that, any new task row or profile change rebuilds the PollTask through the
        // mapper.
        return pollTaskFlow.combine(getProfile()) { task, profile ->
            PollTaskMapper(task, profile)
        }
    }

    override suspend fun fetchTask(taskId: String) {
        withContext(Dispatchers.IO) {
            val response = api.getTaskSuspend(taskId)

            savePollTask(taskId, response)
        }
    }

    /**
     * Updates only the user's input in the stored answer rows. Identity fields come from the
     * database, while isChecked and textAnswer come from the matching answer in questions.
     */
    override suspend fun cacheAnswers(taskId: String, questions: List<Question>) {
        withContext(Dispatchers.IO) {
            val args = questions
                .map { AnswerToAnswerResultMapper(it) }
                .flatten()

            val entities = pollTaskDao.getAnswersByTaskId(taskId).map {
                // Matches on both questionId and id, because an answer id alone is only looked up
                // together with its question. If a stored row has no match in args, first throws
                // NoSuchElementException and nothing is written.
                val currentEntity = args.first { answer ->
                    answer.questionId == it.questionId &&
                            answer.id == it.id
                }
                PollAnswerEntity(
                    taskId = it.taskId,
                    questionId = it.questionId,
                    id = it.id,
                    compositeId = it.compositeId,
                    title = it.title,
                    isChecked = currentEntity.isChecked,
                    type = it.type,
                    textAnswer = currentEntity.textAnswer
                )
            }

            pollTaskDao.updateQuestionAnswers(entities)
        }
    }

    override suspend fun submitAnswers(taskId: String, questions: List<Question>) {
        withContext(Dispatchers.IO) {
            // Only checked answers are sent. A question with nothing checked is still sent, with
            // an empty answerChoices list.
            val requests = questions.map {
                AnswerSubmitRequest(
                    question = it.id,
                    answerChoices = it.answers
                        .filter { answer -> answer.isChecked }
                        .map { answer ->
                            AnswerChoiceRequest(
                                answerChoice = answer.id,
                                textAnswer = answer.textAnswer
                            )
                        },
                )
            }
            val response = api.submitAnswersSuspend(taskId, requests)
            // The stored task is cleared before the response is saved. If this removal cascades to
            // the answer rows, applyCachedAnswers finds no cache and the server's submitted
            // answers are stored as returned.
            pollTaskDao.nukeCascadePollTaskById(taskId)
            savePollTask(taskId, response)
        }
    }

    override suspend fun changeTaskState(taskId: String, newState: TaskState, isForce: Boolean?) {
        withContext(Dispatchers.IO) {
            // The enum constant's name is lowercased for the request, so a constant named DONE
            // would be sent as "done".
            val requestBody = ChangeStateRequestBody(
                state = newState.name.lowercase(),
                isForce = isForce,
            )
            val response = api.changeTaskStateSuspend(taskId, requestBody)
            // The state returned by the server, not newState, is written to both the poll task
            // table and the general task table, so both copies agree with the backend.
            pollTaskDao.updateTaskState(
                taskId = taskId,
                newState = response.state
            )
            taskDao.updateStateSuspend(
                id = taskId,
                newState = response.state
            )
        }
    }

    override suspend fun updateTaskAfterReassigned(taskId: String) {
        withContext(Dispatchers.IO) {
            // The general task row is the source here: its state and assignee are copied into the
            // poll task row after a reassignment. This depends on that row already having been
            // updated.
            val taskEntity = taskDao.getTaskByIdSuspend(taskId)
                .first()

            pollTaskDao.updateStateAndExecutor(
                taskId = taskId,
                state = taskEntity.state,
                assignedTo = taskEntity.assignedTo
            )
        }
    }

    /**
     * Runs inside the callers' IO context. It maps the response to entities, splits the question
     * wrappers, and merges cached answers. It then writes the task, questions and answers in one
     * DAO call, followed by comments, task-level attachments and finally each question's
     * attachments.
     */
    private suspend fun savePollTask(taskId: String, response: PollResponse) {
        val entitiesWrapper = PollTaskEntitiesWrapperMapper(response)
        val (questionEntities, attachmentEntitiesWrapper) = entitiesWrapper.questionEntitiesWrapper.unwrapQuestions()
        val answerEntity = applyCachedAnswers(
            taskId = taskId,
            answerEntities = entitiesWrapper.questionAnswerEntities
        )

        pollTaskDao.addOrUpdateTask(
            taskEntity = entitiesWrapper.taskEntity,
            questions = questionEntities,
            questionAnswers = answerEntity,
        )
        taskCommentDao.updateCommentsSuspend(
            parentId = taskId,
            list = entitiesWrapper.commentEntities
        )
        attachmentDao.updateAttachmentsSuspend(
            wrapperList = entitiesWrapper.attachmentEntitiesWrapper
        )

        attachmentEntitiesWrapper.forEach {
            attachmentDao.updateAttachmentsSuspend(it)
        }
    }

    private suspend fun applyCachedAnswers(
        taskId: String,
        answerEntities: List<PollAnswerEntity>
    ): List<PollAnswerEntity> {
        val cachedAnswers = pollTaskDao.getAnswersByTaskId(taskId)
        // Example: the server returns answer (question q1, id a2) unchecked, and the cache holds
        // the same pair checked with text "x". The saved row keeps the server's title and type but
        // is checked with text "x". Answers with no cached match are returned unchanged.
        return answerEntities.map { entity ->
            val cacheEntity = cachedAnswers.firstOrNull {
                it.questionId == entity.questionId &&
                        it.id == entity.id
            } ?: return@map entity

            PollAnswerEntity(
                taskId = entity.taskId,
                questionId = entity.questionId,
                id = entity.id,
                compositeId = entity.compositeId,
                title = entity.title,
                isChecked = cacheEntity.isChecked,
                type = entity.type,
                textAnswer = cacheEntity.textAnswer
            )
        }
    }

    /**
     * Splits each wrapper into two parallel lists in the same order. Each question adds one
     * attachment-wrapper list, even if that list is empty.
     */
    private fun List<QuestionEntityWrapper>.unwrapQuestions(): Pair<List<PollQuestionEntity>, List<List<AttachmentEntitiesWrapper>>> {
        val questions: MutableList<PollQuestionEntity> = mutableListOf()
        val attachments: MutableList<List<AttachmentEntitiesWrapper>> = mutableListOf()
        forEach {
            questions += it.questionEntity
            attachments += it.attachmentEntitiesWrapper
        }
        return questions to attachments
    }

    /**
     * Because of filterNotNull, getPollTask emits nothing until a profile row exists.
     */
    private fun getProfile(): Flow<ProfileWithSchedulesWrapper> = profileDao
        .getFlow()
        .filterNotNull()

}
