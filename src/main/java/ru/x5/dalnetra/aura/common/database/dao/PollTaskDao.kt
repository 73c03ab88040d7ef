/*
 * Room DAO for poll tasks with their questions and answers, offering single-table inserts and
 * updates and a reactive read of a task with its questions. addOrUpdateTask rebuilds all of a
 * task's rows inside one transaction. State and assignee can be changed in place without touching
 * questions or answers.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.PollAnswerEntity
import ru.x5.dalnetra.aura.common.database.entities.PollQuestionEntity
import ru.x5.dalnetra.aura.common.database.entities.PollTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PollTaskWithQuestions

@Dao
@Deprecated("")
interface PollTaskDao {
    /**
     * Matches rows by primary key, and answers with no stored row are skipped rather than
     * inserted.
     */
    @Update
    suspend fun updateQuestionAnswers(entities: List<PollAnswerEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: PollTaskEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuestions(entities: List<PollQuestionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAnswers(entities: List<PollAnswerEntity>)

    /**
     * The Flow emits again whenever the queried tables change, and emits null when no task has
     * this id.
     */
    @Transaction
    @Query("SELECT * FROM poll_task WHERE id = :taskId")
    fun getTaskById(taskId: String): Flow<PollTaskWithQuestions?>

    @Query("SELECT * FROM poll_task_question_answer WHERE task_id = :taskId")
    suspend fun getAnswersByTaskId(taskId: String): List<PollAnswerEntity>

    /**
     * Deletes first, then inserts the task, its questions and its answers. The transaction makes
     * the sequence all-or-nothing, so a failure midway leaves the old task in place.
     */
    @Transaction
    suspend fun addOrUpdateTask(
        taskEntity: PollTaskEntity,
        questions: List<PollQuestionEntity>,
        questionAnswers: List<PollAnswerEntity>
    ) {
        nukeCascadePollTaskById(taskEntity.id)
        insert(taskEntity)
        insertQuestions(questions)
        insertAnswers(questionAnswers)
    }

    @Query("UPDATE poll_task SET state = :newState WHERE id = :taskId")
    suspend fun updateTaskState(taskId: String, newState: String)

    /**
     * state and assigned_employee_id are written in one statement, so neither changes without the
     * other.
     */
    @Query("UPDATE poll_task SET state = :state, assigned_employee_id = :assignedTo WHERE id = :taskId")
    suspend fun updateStateAndExecutor(taskId: String, state: String, assignedTo: Int)

    /**
     * Удаление опроса и связанных сущностей каскадно
     */
    @Transaction
    @Query("""DELETE FROM poll_task WHERE id = :taskId""")
    suspend fun nukeCascadePollTaskById(taskId: String)
}
