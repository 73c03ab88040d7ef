package ru.x5.mrm.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.PollAnswerEntity
import ru.x5.mrm.database.entities.PollQuestionEntity
import ru.x5.mrm.database.entities.PollTaskEntity
import ru.x5.mrm.database.entities.wrapper.PollTaskWithQuestions

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PollTaskDao_Impl(
  __db: RoomDatabase,
) : PollTaskDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPollTaskEntity: EntityInsertAdapter<PollTaskEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

  private val __insertAdapterOfPollQuestionEntity: EntityInsertAdapter<PollQuestionEntity>

  private val __insertAdapterOfPollAnswerEntity: EntityInsertAdapter<PollAnswerEntity>

  private val __updateAdapterOfPollAnswerEntity: EntityDeleteOrUpdateAdapter<PollAnswerEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPollTaskEntity = object : EntityInsertAdapter<PollTaskEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `poll_task` (`id`,`name`,`type_code`,`type_name`,`type_description`,`created_at`,`updated_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`creator`,`assigned_to`,`department`,`instruction`,`is_attachment_required`,`is_commentary_required`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PollTaskEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.typeCode)
        val _tmpTypeName: String? = entity.typeName
        if (_tmpTypeName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTypeName)
        }
        val _tmpTypeDescription: String? = entity.typeDescription
        if (_tmpTypeDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTypeDescription)
        }
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(entity.updatedAt)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1)
        }
        val _tmp_2: Long? = __localDateTimeTypeConverter.dateToLong(entity.deadline)
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2)
        }
        statement.bindLong(9, entity.priority.toLong())
        statement.bindText(10, entity.shortDescription)
        statement.bindText(11, entity.fullDescription)
        statement.bindText(12, entity.state)
        val _tmpCreator: Int? = entity.creator
        if (_tmpCreator == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCreator.toLong())
        }
        statement.bindLong(14, entity.assignedTo.toLong())
        statement.bindLong(15, entity.department.toLong())
        val _tmpInstruction: String? = entity.instruction
        if (_tmpInstruction == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpInstruction)
        }
        val _tmp_3: Int = if (entity.isAttachmentRequired) 1 else 0
        statement.bindLong(17, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isCommentaryRequired) 1 else 0
        statement.bindLong(18, _tmp_4.toLong())
      }
    }
    this.__insertAdapterOfPollQuestionEntity = object : EntityInsertAdapter<PollQuestionEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `question` (`task_id`,`id`,`task_question_id`,`title`,`type`,`grade_low_description`,`grade_high_description`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PollQuestionEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindLong(2, entity.id.toLong())
        statement.bindText(3, entity.compositeId)
        statement.bindText(4, entity.title)
        statement.bindText(5, entity.type)
        val _tmpGradeLowDescription: String? = entity.gradeLowDescription
        if (_tmpGradeLowDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpGradeLowDescription)
        }
        val _tmpGradeHighDescription: String? = entity.gradeHighDescription
        if (_tmpGradeHighDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpGradeHighDescription)
        }
      }
    }
    this.__insertAdapterOfPollAnswerEntity = object : EntityInsertAdapter<PollAnswerEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `question_answer` (`task_id`,`question_id`,`id`,`task_question_id`,`title`,`is_checked`,`type`,`text_answer`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PollAnswerEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindLong(2, entity.questionId.toLong())
        statement.bindLong(3, entity.id.toLong())
        statement.bindText(4, entity.compositeId)
        statement.bindText(5, entity.title)
        val _tmp: Int = if (entity.isChecked) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.type)
        val _tmpTextAnswer: String? = entity.textAnswer
        if (_tmpTextAnswer == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTextAnswer)
        }
      }
    }
    this.__updateAdapterOfPollAnswerEntity = object : EntityDeleteOrUpdateAdapter<PollAnswerEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `question_answer` SET `task_id` = ?,`question_id` = ?,`id` = ?,`task_question_id` = ?,`title` = ?,`is_checked` = ?,`type` = ?,`text_answer` = ? WHERE "

      protected override fun bind(statement: SQLiteStatement, entity: PollAnswerEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindLong(2, entity.questionId.toLong())
        statement.bindLong(3, entity.id.toLong())
        statement.bindText(4, entity.compositeId)
        statement.bindText(5, entity.title)
        val _tmp: Int = if (entity.isChecked) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.type)
        val _tmpTextAnswer: String? = entity.textAnswer
        if (_tmpTextAnswer == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTextAnswer)
        }
      }
    }
  }

  public override suspend fun insert(entity: PollTaskEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPollTaskEntity.insert(_connection, entity)
  }

  public override suspend fun insertQuestions(entities: List<PollQuestionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPollQuestionEntity.insert(_connection, entities)
  }

  public override suspend fun insertAnswers(entities: List<PollAnswerEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPollAnswerEntity.insert(_connection, entities)
  }

  public override suspend fun updateQuestionAnswers(entities: List<PollAnswerEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPollAnswerEntity.handleMultiple(_connection, entities)
  }

  public override suspend fun addOrUpdateTask(
    taskEntity: PollTaskEntity,
    questions: List<PollQuestionEntity>,
    questionAnswers: List<PollAnswerEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    super@PollTaskDao_Impl.addOrUpdateTask(taskEntity, questions, questionAnswers)
  }

  public override fun getTaskById(taskId: String): Flow<PollTaskWithQuestions> {
    val _sql: String = "SELECT * FROM poll_task WHERE id = ?"
    return createFlow(__db, true, arrayOf("poll_task")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "type_code")
        val _columnIndexOfTypeName: Int = getColumnIndexOrThrow(_stmt, "type_name")
        val _columnIndexOfTypeDescription: Int = getColumnIndexOrThrow(_stmt, "type_description")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "short_description")
        val _columnIndexOfFullDescription: Int = getColumnIndexOrThrow(_stmt, "full_description")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assigned_to")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
        val _columnIndexOfIsAttachmentRequired: Int = getColumnIndexOrThrow(_stmt, "is_attachment_required")
        val _columnIndexOfIsCommentaryRequired: Int = getColumnIndexOrThrow(_stmt, "is_commentary_required")
        val _result: PollTaskWithQuestions
        if (_stmt.step()) {
          val _tmpPollTaskEntity: PollTaskEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTypeCode: String
          _tmpTypeCode = _stmt.getText(_columnIndexOfTypeCode)
          val _tmpTypeName: String?
          if (_stmt.isNull(_columnIndexOfTypeName)) {
            _tmpTypeName = null
          } else {
            _tmpTypeName = _stmt.getText(_columnIndexOfTypeName)
          }
          val _tmpTypeDescription: String?
          if (_stmt.isNull(_columnIndexOfTypeDescription)) {
            _tmpTypeDescription = null
          } else {
            _tmpTypeDescription = _stmt.getText(_columnIndexOfTypeDescription)
          }
          val _tmpCreatedAt: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_1
          }
          val _tmpUpdatedAt: LocalDateTime
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_3: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_3
          }
          val _tmpDeadline: LocalDateTime
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfDeadline)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfDeadline)
          }
          val _tmp_5: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDeadline = _tmp_5
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpShortDescription: String
          _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          val _tmpFullDescription: String
          _tmpFullDescription = _stmt.getText(_columnIndexOfFullDescription)
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpCreator: Int?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpCreator = null
          } else {
            _tmpCreator = _stmt.getLong(_columnIndexOfCreator).toInt()
          }
          val _tmpAssignedTo: Int
          _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          val _tmpDepartment: Int
          _tmpDepartment = _stmt.getLong(_columnIndexOfDepartment).toInt()
          val _tmpInstruction: String?
          if (_stmt.isNull(_columnIndexOfInstruction)) {
            _tmpInstruction = null
          } else {
            _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
          }
          val _tmpIsAttachmentRequired: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsAttachmentRequired).toInt()
          _tmpIsAttachmentRequired = _tmp_6 != 0
          val _tmpIsCommentaryRequired: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsCommentaryRequired).toInt()
          _tmpIsCommentaryRequired = _tmp_7 != 0
          _tmpPollTaskEntity = PollTaskEntity(_tmpId,_tmpName,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeadline,_tmpPriority,_tmpShortDescription,_tmpFullDescription,_tmpState,_tmpCreator,_tmpAssignedTo,_tmpDepartment,_tmpInstruction,_tmpIsAttachmentRequired,_tmpIsCommentaryRequired)
          _result = PollTaskWithQuestions()
          _result.pollTaskEntity = _tmpPollTaskEntity
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.PollTaskWithQuestions'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAnswersByTaskId(taskId: String): List<PollAnswerEntity> {
    val _sql: String = "SELECT * FROM poll_answers where task_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeCascadePollTaskById(taskId: String) {
    val _sql: String = "DELETE FROM poll_task where id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateTaskState(taskId: String, newState: String) {
    val _sql: String = "UPDATE poll_task SET state = ? where id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, newState)
        _argIndex = 2
        _stmt.bindText(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateStateAndExecutor(
    taskId: String,
    state: String,
    assignedTo: Int,
  ) {
    val _sql: String = "UPDATE poll_task SET state = ?, assigned_to = ? where id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, state)
        _argIndex = 2
        _stmt.bindLong(_argIndex, assignedTo.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
