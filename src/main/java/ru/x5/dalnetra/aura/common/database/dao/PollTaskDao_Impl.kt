package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.Set
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.CommentEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.PollAnswerEntity
import ru.x5.dalnetra.aura.common.database.entities.PollQuestionEntity
import ru.x5.dalnetra.aura.common.database.entities.PollTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.CommentWithAttachments
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PollTaskWithQuestions
import ru.x5.dalnetra.aura.common.database.entities.wrapper.QuestionWithAnswers

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PollTaskDao_Impl(
  __db: RoomDatabase,
) : PollTaskDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPollTaskEntity: EntityInsertAdapter<PollTaskEntity>

  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  private val __insertAdapterOfPollQuestionEntity: EntityInsertAdapter<PollQuestionEntity>

  private val __insertAdapterOfPollAnswerEntity: EntityInsertAdapter<PollAnswerEntity>

  private val __updateAdapterOfPollAnswerEntity: EntityDeleteOrUpdateAdapter<PollAnswerEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPollTaskEntity = object : EntityInsertAdapter<PollTaskEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `poll_task` (`id`,`name`,`type_code`,`type_name`,`type_description`,`created_at`,`updated_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`creator`,`assigned_employee_id`,`department`,`instruction`,`is_attachment_required`,`is_commentary_required`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
        val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.createdAt)
        statement.bindLong(6, _tmp)
        val _tmp_1: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.updatedAt)
        statement.bindLong(7, _tmp_1)
        val _tmp_2: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.deadline)
        statement.bindLong(8, _tmp_2)
        statement.bindLong(9, entity.priority.toLong())
        statement.bindText(10, entity.shortDescription)
        val _tmpFullDescription: String? = entity.fullDescription
        if (_tmpFullDescription == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpFullDescription)
        }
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
    this.__insertAdapterOfPollQuestionEntity = PollQuestionInsertAdapter()
    this.__insertAdapterOfPollAnswerEntity = PollAnswerInsertAdapter()
    this.__updateAdapterOfPollAnswerEntity = object : EntityDeleteOrUpdateAdapter<PollAnswerEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `poll_task_question_answer` SET `task_id` = ?,`question_id` = ?,`id` = ?,`task_question_id` = ?,`title` = ?,`is_checked` = ?,`type` = ?,`text_answer` = ? WHERE `task_id` = ? AND `task_question_id` = ? AND `id` = ?"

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
        statement.bindText(9, entity.taskId)
        statement.bindText(10, entity.compositeId)
        statement.bindLong(11, entity.id.toLong())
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

  public override fun getTaskById(taskId: String): Flow<PollTaskWithQuestions?> {
    val _sql: String = "SELECT * FROM poll_task WHERE id = ?"
    return createFlow(__db, true, arrayOf("poll_task_question_answer", "attachment", "question", "task_comment", "employee", "department", "poll_task")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
        val _columnIndexOfTypeCode: Int = getColumnIndex(_stmt, "type_code")
        val _columnIndexOfTypeName: Int = getColumnIndex(_stmt, "type_name")
        val _columnIndexOfTypeDescription: Int = getColumnIndex(_stmt, "type_description")
        val _columnIndexOfCreatedAt: Int = getColumnIndex(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndex(_stmt, "updated_at")
        val _columnIndexOfDeadline: Int = getColumnIndex(_stmt, "deadline")
        val _columnIndexOfPriority: Int = getColumnIndex(_stmt, "priority")
        val _columnIndexOfShortDescription: Int = getColumnIndex(_stmt, "short_description")
        val _columnIndexOfFullDescription: Int = getColumnIndex(_stmt, "full_description")
        val _columnIndexOfState: Int = getColumnIndex(_stmt, "state")
        val _columnIndexOfCreator: Int = getColumnIndex(_stmt, "creator")
        val _columnIndexOfAssignedTo: Int = getColumnIndex(_stmt, "assigned_employee_id")
        val _columnIndexOfDepartment: Int = getColumnIndex(_stmt, "department")
        val _columnIndexOfInstruction: Int = getColumnIndex(_stmt, "instruction")
        val _columnIndexOfIsAttachmentRequired: Int = getColumnIndex(_stmt, "is_attachment_required")
        val _columnIndexOfIsCommentaryRequired: Int = getColumnIndex(_stmt, "is_commentary_required")
        val _collectionQuestions: ArrayMap<String, MutableList<QuestionWithAnswers>> = ArrayMap<String, MutableList<QuestionWithAnswers>>()
        val _collectionComments: ArrayMap<String, MutableList<CommentWithAttachments>> = ArrayMap<String, MutableList<CommentWithAttachments>>()
        val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap<String, MutableList<AttachmentEntity>>()
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionCreator: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionDepartmentEntity: LongSparseArray<DepartmentEntity?> = LongSparseArray<DepartmentEntity?>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionQuestions.containsKey(_tmpKey)) {
            _collectionQuestions.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionComments.containsKey(_tmpKey_1)) {
            _collectionComments.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          if (!_collectionAttachments.containsKey(_tmpKey_2)) {
            _collectionAttachments.put(_tmpKey_2, mutableListOf())
          }
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfAssignedTo)
          _collectionEmployee.put(_tmpKey_3, null)
          val _tmpKey_4: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_4 = null
          } else {
            _tmpKey_4 = _stmt.getLong(_columnIndexOfCreator)
          }
          if (_tmpKey_4 != null) {
            _collectionCreator.put(_tmpKey_4, null)
          }
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfDepartment)
          _collectionDepartmentEntity.put(_tmpKey_5, null)
        }
        _stmt.reset()
        __fetchRelationshipquestionAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperQuestionWithAnswers(_connection, _collectionQuestions)
        __fetchRelationshipcommentAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperCommentWithAttachments(_connection, _collectionComments)
        __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachments)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionCreator)
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartmentEntity)
        val _result: PollTaskWithQuestions?
        if (_stmt.step()) {
          val _tmpPollTaskEntity: PollTaskEntity
          val _tmpId: String
          if (_columnIndexOfId == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpName: String
          if (_columnIndexOfName == -1) {
            error("Missing column 'name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpTypeCode: String
          if (_columnIndexOfTypeCode == -1) {
            error("Missing column 'type_code' for a NON-NULL value, column not found in result.")
          } else {
            _tmpTypeCode = _stmt.getText(_columnIndexOfTypeCode)
          }
          val _tmpTypeName: String?
          if (_columnIndexOfTypeName == -1) {
            _tmpTypeName = null
          } else {
            if (_stmt.isNull(_columnIndexOfTypeName)) {
              _tmpTypeName = null
            } else {
              _tmpTypeName = _stmt.getText(_columnIndexOfTypeName)
            }
          }
          val _tmpTypeDescription: String?
          if (_columnIndexOfTypeDescription == -1) {
            _tmpTypeDescription = null
          } else {
            if (_stmt.isNull(_columnIndexOfTypeDescription)) {
              _tmpTypeDescription = null
            } else {
              _tmpTypeDescription = _stmt.getText(_columnIndexOfTypeDescription)
            }
          }
          val _tmpCreatedAt: LocalDateTime
          if (_columnIndexOfCreatedAt == -1) {
            error("Missing column 'created_at' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp: Long
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
            _tmpCreatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          }
          val _tmpUpdatedAt: LocalDateTime
          if (_columnIndexOfUpdatedAt == -1) {
            error("Missing column 'updated_at' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp_1: Long
            _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
            _tmpUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
          }
          val _tmpDeadline: LocalDateTime
          if (_columnIndexOfDeadline == -1) {
            error("Missing column 'deadline' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp_2: Long
            _tmp_2 = _stmt.getLong(_columnIndexOfDeadline)
            _tmpDeadline = __localDateTimeConverter.utcTimestampToDateTime(_tmp_2)
          }
          val _tmpPriority: Int
          if (_columnIndexOfPriority == -1) {
            _tmpPriority = 0
          } else {
            _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          }
          val _tmpShortDescription: String
          if (_columnIndexOfShortDescription == -1) {
            error("Missing column 'short_description' for a NON-NULL value, column not found in result.")
          } else {
            _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          }
          val _tmpFullDescription: String?
          if (_columnIndexOfFullDescription == -1) {
            _tmpFullDescription = null
          } else {
            if (_stmt.isNull(_columnIndexOfFullDescription)) {
              _tmpFullDescription = null
            } else {
              _tmpFullDescription = _stmt.getText(_columnIndexOfFullDescription)
            }
          }
          val _tmpState: String
          if (_columnIndexOfState == -1) {
            error("Missing column 'state' for a NON-NULL value, column not found in result.")
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpCreator: Int?
          if (_columnIndexOfCreator == -1) {
            _tmpCreator = null
          } else {
            if (_stmt.isNull(_columnIndexOfCreator)) {
              _tmpCreator = null
            } else {
              _tmpCreator = _stmt.getLong(_columnIndexOfCreator).toInt()
            }
          }
          val _tmpAssignedTo: Int
          if (_columnIndexOfAssignedTo == -1) {
            _tmpAssignedTo = 0
          } else {
            _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          }
          val _tmpDepartment: Int
          if (_columnIndexOfDepartment == -1) {
            _tmpDepartment = 0
          } else {
            _tmpDepartment = _stmt.getLong(_columnIndexOfDepartment).toInt()
          }
          val _tmpInstruction: String?
          if (_columnIndexOfInstruction == -1) {
            _tmpInstruction = null
          } else {
            if (_stmt.isNull(_columnIndexOfInstruction)) {
              _tmpInstruction = null
            } else {
              _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
            }
          }
          val _tmpIsAttachmentRequired: Boolean
          if (_columnIndexOfIsAttachmentRequired == -1) {
            _tmpIsAttachmentRequired = false
          } else {
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfIsAttachmentRequired).toInt()
            _tmpIsAttachmentRequired = _tmp_3 != 0
          }
          val _tmpIsCommentaryRequired: Boolean
          if (_columnIndexOfIsCommentaryRequired == -1) {
            _tmpIsCommentaryRequired = false
          } else {
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfIsCommentaryRequired).toInt()
            _tmpIsCommentaryRequired = _tmp_4 != 0
          }
          _tmpPollTaskEntity = PollTaskEntity(_tmpId,_tmpName,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeadline,_tmpPriority,_tmpShortDescription,_tmpFullDescription,_tmpState,_tmpCreator,_tmpAssignedTo,_tmpDepartment,_tmpInstruction,_tmpIsAttachmentRequired,_tmpIsCommentaryRequired)
          val _tmpQuestionsCollection: MutableList<QuestionWithAnswers>
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfId)
          _tmpQuestionsCollection = _collectionQuestions.getValue(_tmpKey_6)
          val _tmpCommentsCollection: MutableList<CommentWithAttachments>
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfId)
          _tmpCommentsCollection = _collectionComments.getValue(_tmpKey_7)
          val _tmpAttachmentsCollection: MutableList<AttachmentEntity>
          val _tmpKey_8: String
          _tmpKey_8 = _stmt.getText(_columnIndexOfId)
          _tmpAttachmentsCollection = _collectionAttachments.getValue(_tmpKey_8)
          val _tmpEmployee: EmployeeEntity?
          val _tmpKey_9: Long
          _tmpKey_9 = _stmt.getLong(_columnIndexOfAssignedTo)
          _tmpEmployee = _collectionEmployee.get(_tmpKey_9)
          val _tmpCreator_1: EmployeeEntity?
          val _tmpKey_10: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_10 = null
          } else {
            _tmpKey_10 = _stmt.getLong(_columnIndexOfCreator)
          }
          if (_tmpKey_10 != null) {
            _tmpCreator_1 = _collectionCreator.get(_tmpKey_10)
          } else {
            _tmpCreator_1 = null
          }
          val _tmpDepartmentEntity: DepartmentEntity?
          val _tmpKey_11: Long
          _tmpKey_11 = _stmt.getLong(_columnIndexOfDepartment)
          _tmpDepartmentEntity = _collectionDepartmentEntity.get(_tmpKey_11)
          if (_tmpDepartmentEntity == null) {
            error("Relationship item 'departmentEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'department' and entityColumn named 'department_id'.")
          }
          _result = PollTaskWithQuestions(_tmpPollTaskEntity,_tmpQuestionsCollection,_tmpCommentsCollection,_tmpAttachmentsCollection,_tmpEmployee,_tmpCreator_1,_tmpDepartmentEntity)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAnswersByTaskId(taskId: String): List<PollAnswerEntity> {
    val _sql: String = "SELECT * FROM poll_task_question_answer WHERE task_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _result: MutableList<PollAnswerEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PollAnswerEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesPollAnswerEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateTaskState(taskId: String, newState: String) {
    val _sql: String = "UPDATE poll_task SET state = ? WHERE id = ?"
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
    val _sql: String = "UPDATE poll_task SET state = ?, assigned_employee_id = ? WHERE id = ?"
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

  public override suspend fun nukeCascadePollTaskById(taskId: String) {
    val _sql: String = "DELETE FROM poll_task WHERE id = ?"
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

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesPollAnswerEntity(statement: SQLiteStatement): PollAnswerEntity {
    val _entity: PollAnswerEntity
    val _columnIndexOfTaskId: Int = getColumnIndex(statement, "task_id")
    val _columnIndexOfQuestionId: Int = getColumnIndex(statement, "question_id")
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfCompositeId: Int = getColumnIndex(statement, "task_question_id")
    val _columnIndexOfTitle: Int = getColumnIndex(statement, "title")
    val _columnIndexOfIsChecked: Int = getColumnIndex(statement, "is_checked")
    val _columnIndexOfType: Int = getColumnIndex(statement, "type")
    val _columnIndexOfTextAnswer: Int = getColumnIndex(statement, "text_answer")
    val _tmpTaskId: String
    if (_columnIndexOfTaskId == -1) {
      error("Missing column 'task_id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpTaskId = statement.getText(_columnIndexOfTaskId)
    }
    val _tmpQuestionId: Int
    if (_columnIndexOfQuestionId == -1) {
      _tmpQuestionId = 0
    } else {
      _tmpQuestionId = statement.getLong(_columnIndexOfQuestionId).toInt()
    }
    val _tmpId: Int
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId).toInt()
    }
    val _tmpCompositeId: String
    if (_columnIndexOfCompositeId == -1) {
      error("Missing column 'task_question_id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpCompositeId = statement.getText(_columnIndexOfCompositeId)
    }
    val _tmpTitle: String
    if (_columnIndexOfTitle == -1) {
      error("Missing column 'title' for a NON-NULL value, column not found in result.")
    } else {
      _tmpTitle = statement.getText(_columnIndexOfTitle)
    }
    val _tmpIsChecked: Boolean
    if (_columnIndexOfIsChecked == -1) {
      _tmpIsChecked = false
    } else {
      val _tmp: Int
      _tmp = statement.getLong(_columnIndexOfIsChecked).toInt()
      _tmpIsChecked = _tmp != 0
    }
    val _tmpType: String
    if (_columnIndexOfType == -1) {
      error("Missing column 'type' for a NON-NULL value, column not found in result.")
    } else {
      _tmpType = statement.getText(_columnIndexOfType)
    }
    val _tmpTextAnswer: String?
    if (_columnIndexOfTextAnswer == -1) {
      _tmpTextAnswer = null
    } else {
      if (statement.isNull(_columnIndexOfTextAnswer)) {
        _tmpTextAnswer = null
      } else {
        _tmpTextAnswer = statement.getText(_columnIndexOfTextAnswer)
      }
    }
    _entity = PollAnswerEntity(_tmpTaskId,_tmpQuestionId,_tmpId,_tmpCompositeId,_tmpTitle,_tmpIsChecked,_tmpType,_tmpTextAnswer)
    return _entity
  }

  private fun __fetchRelationshipquestionAnswerAsruX5DalnetraAuraCommonDatabaseEntitiesPollAnswerEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<PollAnswerEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipquestionAnswerAsruX5DalnetraAuraCommonDatabaseEntitiesPollAnswerEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `task_id`,`question_id`,`id`,`task_question_id`,`title`,`is_checked`,`type`,`text_answer` FROM `poll_task_question_answer` WHERE `task_question_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "task_question_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<PollAnswerEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: PollAnswerEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesPollAnswerEntity(_stmt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(statement: SQLiteStatement): AttachmentEntity {
    val _entity: AttachmentEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfUrl: Int = getColumnIndex(statement, "url")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfParentId: Int = getColumnIndex(statement, "parent_id")
    val _columnIndexOfMimeType: Int = getColumnIndex(statement, "mime_type")
    val _tmpId: Int
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId).toInt()
    }
    val _tmpUrl: String
    if (_columnIndexOfUrl == -1) {
      error("Missing column 'url' for a NON-NULL value, column not found in result.")
    } else {
      _tmpUrl = statement.getText(_columnIndexOfUrl)
    }
    val _tmpName: String
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpName = statement.getText(_columnIndexOfName)
    }
    val _tmpParentId: String
    if (_columnIndexOfParentId == -1) {
      error("Missing column 'parent_id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpParentId = statement.getText(_columnIndexOfParentId)
    }
    val _tmpMimeType: String
    if (_columnIndexOfMimeType == -1) {
      error("Missing column 'mime_type' for a NON-NULL value, column not found in result.")
    } else {
      _tmpMimeType = statement.getText(_columnIndexOfMimeType)
    }
    _entity = AttachmentEntity(_tmpId,_tmpUrl,_tmpName,_tmpParentId,_tmpMimeType)
    return _entity
  }

  private fun __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AttachmentEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`url`,`name`,`parent_id`,`mime_type` FROM `attachment` WHERE `parent_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parent_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<AttachmentEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: AttachmentEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_stmt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipquestionAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperQuestionWithAnswers(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<QuestionWithAnswers>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipquestionAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperQuestionWithAnswers(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `task_id`,`id`,`task_question_id`,`title`,`type`,`grade_low_description`,`grade_high_description` FROM `question` WHERE `task_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "task_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfTaskId: Int = getColumnIndex(_stmt, "task_id")
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      val _columnIndexOfCompositeId: Int = getColumnIndex(_stmt, "task_question_id")
      val _columnIndexOfTitle: Int = getColumnIndex(_stmt, "title")
      val _columnIndexOfType: Int = getColumnIndex(_stmt, "type")
      val _columnIndexOfGradeLowDescription: Int = getColumnIndex(_stmt, "grade_low_description")
      val _columnIndexOfGradeHighDescription: Int = getColumnIndex(_stmt, "grade_high_description")
      val _collectionQuestionAnswers: ArrayMap<String, MutableList<PollAnswerEntity>> = ArrayMap<String, MutableList<PollAnswerEntity>>()
      val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap<String, MutableList<AttachmentEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfCompositeId)
        if (!_collectionQuestionAnswers.containsKey(_tmpKey)) {
          _collectionQuestionAnswers.put(_tmpKey, mutableListOf())
        }
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfCompositeId)
        if (!_collectionAttachments.containsKey(_tmpKey_1)) {
          _collectionAttachments.put(_tmpKey_1, mutableListOf())
        }
      }
      _stmt.reset()
      __fetchRelationshipquestionAnswerAsruX5DalnetraAuraCommonDatabaseEntitiesPollAnswerEntity(_connection, _collectionQuestionAnswers)
      __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachments)
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<QuestionWithAnswers>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: QuestionWithAnswers
          val _tmpQuestionEntity: PollQuestionEntity
          val _tmpTaskId: String
          if (_columnIndexOfTaskId == -1) {
            error("Missing column 'task_id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpId: Int
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpCompositeId: String
          if (_columnIndexOfCompositeId == -1) {
            error("Missing column 'task_question_id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpCompositeId = _stmt.getText(_columnIndexOfCompositeId)
          }
          val _tmpTitle: String
          if (_columnIndexOfTitle == -1) {
            error("Missing column 'title' for a NON-NULL value, column not found in result.")
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpType: String
          if (_columnIndexOfType == -1) {
            error("Missing column 'type' for a NON-NULL value, column not found in result.")
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpGradeLowDescription: String?
          if (_columnIndexOfGradeLowDescription == -1) {
            _tmpGradeLowDescription = null
          } else {
            if (_stmt.isNull(_columnIndexOfGradeLowDescription)) {
              _tmpGradeLowDescription = null
            } else {
              _tmpGradeLowDescription = _stmt.getText(_columnIndexOfGradeLowDescription)
            }
          }
          val _tmpGradeHighDescription: String?
          if (_columnIndexOfGradeHighDescription == -1) {
            _tmpGradeHighDescription = null
          } else {
            if (_stmt.isNull(_columnIndexOfGradeHighDescription)) {
              _tmpGradeHighDescription = null
            } else {
              _tmpGradeHighDescription = _stmt.getText(_columnIndexOfGradeHighDescription)
            }
          }
          _tmpQuestionEntity = PollQuestionEntity(_tmpTaskId,_tmpId,_tmpCompositeId,_tmpTitle,_tmpType,_tmpGradeLowDescription,_tmpGradeHighDescription)
          val _tmpQuestionAnswersCollection: MutableList<PollAnswerEntity>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfCompositeId)
          _tmpQuestionAnswersCollection = _collectionQuestionAnswers.getValue(_tmpKey_3)
          val _tmpAttachmentsCollection: MutableList<AttachmentEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfCompositeId)
          _tmpAttachmentsCollection = _collectionAttachments.getValue(_tmpKey_4)
          _item_1 = QuestionWithAnswers(_tmpQuestionEntity,_tmpQuestionAnswersCollection,_tmpAttachmentsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipcommentAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperCommentWithAttachments(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<CommentWithAttachments>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipcommentAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperCommentWithAttachments(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`taskId`,`employee_username`,`employee_photo_url`,`employee_name`,`employee_first_name`,`employee_last_name`,`employee_position`,`text`,`date`,`is_editable` FROM `task_comment` WHERE `taskId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "taskId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      val _columnIndexOfParentId: Int = getColumnIndex(_stmt, "taskId")
      val _columnIndexOfEmployeeUserName: Int = getColumnIndex(_stmt, "employee_username")
      val _columnIndexOfEmployeePhotoUrl: Int = getColumnIndex(_stmt, "employee_photo_url")
      val _columnIndexOfEmployeeName: Int = getColumnIndex(_stmt, "employee_name")
      val _columnIndexOfEmployeeFirstName: Int = getColumnIndex(_stmt, "employee_first_name")
      val _columnIndexOfEmployeeLastName: Int = getColumnIndex(_stmt, "employee_last_name")
      val _columnIndexOfEmployeePosition: Int = getColumnIndex(_stmt, "employee_position")
      val _columnIndexOfText: Int = getColumnIndex(_stmt, "text")
      val _columnIndexOfDate: Int = getColumnIndex(_stmt, "date")
      val _columnIndexOfIsEditable: Int = getColumnIndex(_stmt, "is_editable")
      val _collectionCommentAttachmentEntity: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap<String, MutableList<AttachmentEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfId)
        if (!_collectionCommentAttachmentEntity.containsKey(_tmpKey)) {
          _collectionCommentAttachmentEntity.put(_tmpKey, mutableListOf())
        }
      }
      _stmt.reset()
      __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection, _collectionCommentAttachmentEntity)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CommentWithAttachments>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: CommentWithAttachments
          val _tmpCommentEntity: CommentEntity
          val _tmpId: String
          if (_columnIndexOfId == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpParentId: String
          if (_columnIndexOfParentId == -1) {
            error("Missing column 'taskId' for a NON-NULL value, column not found in result.")
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpEmployeeUserName: String
          if (_columnIndexOfEmployeeUserName == -1) {
            error("Missing column 'employee_username' for a NON-NULL value, column not found in result.")
          } else {
            _tmpEmployeeUserName = _stmt.getText(_columnIndexOfEmployeeUserName)
          }
          val _tmpEmployeePhotoUrl: String?
          if (_columnIndexOfEmployeePhotoUrl == -1) {
            _tmpEmployeePhotoUrl = null
          } else {
            if (_stmt.isNull(_columnIndexOfEmployeePhotoUrl)) {
              _tmpEmployeePhotoUrl = null
            } else {
              _tmpEmployeePhotoUrl = _stmt.getText(_columnIndexOfEmployeePhotoUrl)
            }
          }
          val _tmpEmployeeName: String
          if (_columnIndexOfEmployeeName == -1) {
            error("Missing column 'employee_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpEmployeeName = _stmt.getText(_columnIndexOfEmployeeName)
          }
          val _tmpEmployeeFirstName: String?
          if (_columnIndexOfEmployeeFirstName == -1) {
            _tmpEmployeeFirstName = null
          } else {
            if (_stmt.isNull(_columnIndexOfEmployeeFirstName)) {
              _tmpEmployeeFirstName = null
            } else {
              _tmpEmployeeFirstName = _stmt.getText(_columnIndexOfEmployeeFirstName)
            }
          }
          val _tmpEmployeeLastName: String?
          if (_columnIndexOfEmployeeLastName == -1) {
            _tmpEmployeeLastName = null
          } else {
            if (_stmt.isNull(_columnIndexOfEmployeeLastName)) {
              _tmpEmployeeLastName = null
            } else {
              _tmpEmployeeLastName = _stmt.getText(_columnIndexOfEmployeeLastName)
            }
          }
          val _tmpEmployeePosition: String?
          if (_columnIndexOfEmployeePosition == -1) {
            _tmpEmployeePosition = null
          } else {
            if (_stmt.isNull(_columnIndexOfEmployeePosition)) {
              _tmpEmployeePosition = null
            } else {
              _tmpEmployeePosition = _stmt.getText(_columnIndexOfEmployeePosition)
            }
          }
          val _tmpText: String
          if (_columnIndexOfText == -1) {
            error("Missing column 'text' for a NON-NULL value, column not found in result.")
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpDate: LocalDateTime
          if (_columnIndexOfDate == -1) {
            error("Missing column 'date' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp: Long
            _tmp = _stmt.getLong(_columnIndexOfDate)
            _tmpDate = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          }
          val _tmpIsEditable: Boolean
          if (_columnIndexOfIsEditable == -1) {
            _tmpIsEditable = false
          } else {
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsEditable).toInt()
            _tmpIsEditable = _tmp_1 != 0
          }
          _tmpCommentEntity = CommentEntity(_tmpId,_tmpParentId,_tmpEmployeeUserName,_tmpEmployeePhotoUrl,_tmpEmployeeName,_tmpEmployeeFirstName,_tmpEmployeeLastName,_tmpEmployeePosition,_tmpText,_tmpDate,_tmpIsEditable)
          val _tmpCommentAttachmentEntityCollection: MutableList<AttachmentEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpCommentAttachmentEntityCollection = _collectionCommentAttachmentEntity.getValue(_tmpKey_2)
          _item_1 = CommentWithAttachments(_tmpCommentEntity,_tmpCommentAttachmentEntityCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(statement: SQLiteStatement): EmployeeEntity {
    val _entity: EmployeeEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "employee_id")
    val _columnIndexOfUserName: Int = getColumnIndex(statement, "user_name")
    val _columnIndexOfAccount: Int = getColumnIndex(statement, "account")
    val _columnIndexOfFirstName: Int = getColumnIndex(statement, "first_name")
    val _columnIndexOfMiddleName: Int = getColumnIndex(statement, "middle_name")
    val _columnIndexOfLastName: Int = getColumnIndex(statement, "last_name")
    val _columnIndexOfPhone: Int = getColumnIndex(statement, "phone_number")
    val _columnIndexOfPersonNumber: Int = getColumnIndex(statement, "person_number")
    val _columnIndexOfPosition: Int = getColumnIndex(statement, "position")
    val _columnIndexOfPhotoUrl: Int = getColumnIndex(statement, "photo")
    val _columnIndexOfInStore: Int = getColumnIndex(statement, "in_store")
    val _tmpId: Int
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId).toInt()
    }
    val _tmpUserName: String
    if (_columnIndexOfUserName == -1) {
      error("Missing column 'user_name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpUserName = statement.getText(_columnIndexOfUserName)
    }
    val _tmpAccount: String
    if (_columnIndexOfAccount == -1) {
      error("Missing column 'account' for a NON-NULL value, column not found in result.")
    } else {
      _tmpAccount = statement.getText(_columnIndexOfAccount)
    }
    val _tmpFirstName: String
    if (_columnIndexOfFirstName == -1) {
      error("Missing column 'first_name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpFirstName = statement.getText(_columnIndexOfFirstName)
    }
    val _tmpMiddleName: String
    if (_columnIndexOfMiddleName == -1) {
      error("Missing column 'middle_name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpMiddleName = statement.getText(_columnIndexOfMiddleName)
    }
    val _tmpLastName: String
    if (_columnIndexOfLastName == -1) {
      error("Missing column 'last_name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpLastName = statement.getText(_columnIndexOfLastName)
    }
    val _tmpPhone: String?
    if (_columnIndexOfPhone == -1) {
      _tmpPhone = null
    } else {
      if (statement.isNull(_columnIndexOfPhone)) {
        _tmpPhone = null
      } else {
        _tmpPhone = statement.getText(_columnIndexOfPhone)
      }
    }
    val _tmpPersonNumber: String?
    if (_columnIndexOfPersonNumber == -1) {
      _tmpPersonNumber = null
    } else {
      if (statement.isNull(_columnIndexOfPersonNumber)) {
        _tmpPersonNumber = null
      } else {
        _tmpPersonNumber = statement.getText(_columnIndexOfPersonNumber)
      }
    }
    val _tmpPosition: String?
    if (_columnIndexOfPosition == -1) {
      _tmpPosition = null
    } else {
      if (statement.isNull(_columnIndexOfPosition)) {
        _tmpPosition = null
      } else {
        _tmpPosition = statement.getText(_columnIndexOfPosition)
      }
    }
    val _tmpPhotoUrl: String?
    if (_columnIndexOfPhotoUrl == -1) {
      _tmpPhotoUrl = null
    } else {
      if (statement.isNull(_columnIndexOfPhotoUrl)) {
        _tmpPhotoUrl = null
      } else {
        _tmpPhotoUrl = statement.getText(_columnIndexOfPhotoUrl)
      }
    }
    val _tmpInStore: Boolean
    if (_columnIndexOfInStore == -1) {
      _tmpInStore = false
    } else {
      val _tmp: Int
      _tmp = statement.getLong(_columnIndexOfInStore).toInt()
      _tmpInStore = _tmp != 0
    }
    _entity = EmployeeEntity(_tmpId,_tmpUserName,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
    return _entity
  }

  private fun __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `employee_id`,`user_name`,`account`,`first_name`,`middle_name`,`last_name`,`phone_number`,`person_number`,`position`,`photo`,`in_store` FROM `employee` WHERE `employee_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "employee_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: EmployeeEntity?
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_stmt)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(statement: SQLiteStatement): DepartmentEntity {
    val _entity: DepartmentEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "department_id")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfSegmentId: Int = getColumnIndex(statement, "segment_id")
    val _tmpId: Int
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId).toInt()
    }
    val _tmpName: String
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpName = statement.getText(_columnIndexOfName)
    }
    val _tmpSegmentId: Int?
    if (_columnIndexOfSegmentId == -1) {
      _tmpSegmentId = null
    } else {
      if (statement.isNull(_columnIndexOfSegmentId)) {
        _tmpSegmentId = null
      } else {
        _tmpSegmentId = statement.getLong(_columnIndexOfSegmentId).toInt()
      }
    }
    _entity = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId)
    return _entity
  }

  private fun __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection: SQLiteConnection, _map: LongSparseArray<DepartmentEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `department_id`,`name`,`segment_id` FROM `department` WHERE `department_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "department_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: DepartmentEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_stmt)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
