/*
 * Room data access for poll tasks with their questions and answers. addOrUpdateTask replaces a
 * task as a whole. Separate queries update a task's state and assignee or its answers. Reads
 * return one task with its questions as a Flow, and a task's answers as a list.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.PollAnswerEntity
import ru.x5.mrm.database.entities.PollQuestionEntity
import ru.x5.mrm.database.entities.PollTaskEntity
import ru.x5.mrm.database.entities.wrapper.PollTaskWithQuestions

@Dao
interface PollTaskDao {
    /**
     * Runs as one transaction, so a failed insert also rolls back the delete. Deleting first
     * clears the old questions and answers, so items left out of the new lists do not remain. The
     * task row goes in before its children because they reference it.
     */
    @Transaction
    suspend fun addOrUpdateTask(
        taskEntity: PollTaskEntity,
        questions: List<PollQuestionEntity>,
        questionAnswers: List<PollAnswerEntity>
    ) {
        val taskId = taskEntity.id
        nukeCascadePollTaskById(taskId)
        insert(taskEntity)
        insertQuestions(questions)
        insertAnswers(questionAnswers)
    }

    /**
     * IGNORE skips a row whose key already exists without raising an error. After the delete, this
     * only affects duplicates within a list or rows held by another task.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: PollTaskEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertQuestions(entities: List<PollQuestionEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAnswers(entities: List<PollAnswerEntity>)

    @Update
    suspend fun updateQuestionAnswers(entities: List<PollAnswerEntity>)

    /**
     * Emits again when the queried tables change, and emits null when no task has this id.
     */
    @Transaction
    @Query("SELECT * FROM poll_task WHERE id = :taskId")
    fun getTaskById(taskId: String) : Flow<PollTaskWithQuestions?>

    // Questions and answers are removed by the foreign key cascade
    @Transaction
    @Query("DELETE FROM poll_task where id = :taskId")
    suspend fun nukeCascadePollTaskById(taskId: String)


    @Query("UPDATE poll_task SET state = :newState where id = :taskId")
    suspend fun updateTaskState(taskId: String, newState: String)

    @Query("UPDATE poll_task SET state = :state, assigned_to = :assignedTo where id = :taskId")
    suspend fun updateStateAndExecutor(taskId: String, state: String, assignedTo: Int)



    @Query("SELECT * FROM poll_answers where task_id = :taskId")
    suspend fun getAnswersByTaskId(taskId: String) : List<PollAnswerEntity>

}
