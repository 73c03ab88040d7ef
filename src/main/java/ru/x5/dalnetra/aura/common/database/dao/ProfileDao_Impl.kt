package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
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
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import ru.x5.dalnetra.aura.common.database.converters.ListIntConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.ProfileEntity
import ru.x5.dalnetra.aura.common.database.entities.ProfileScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.ProfileWithVacationsEntity
import ru.x5.dalnetra.aura.common.database.entities.VacationEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ProfileWithSchedulesWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ProfileWithVacationsWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ProfileDao_Impl(
  __db: RoomDatabase,
) : ProfileDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfProfileEntity: EntityInsertAdapter<ProfileEntity>

  private val __listIntConverter: ListIntConverter = ListIntConverter()

  private val __insertAdapterOfVacationEntity: EntityInsertAdapter<VacationEntity>

  private val __localDateConverter: LocalDateConverter = LocalDateConverter()

  private val __insertAdapterOfProfileScheduleEntity: EntityInsertAdapter<ProfileScheduleEntity>

  private val __localTimeConverter: LocalTimeConverter = LocalTimeConverter()

  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfProfileEntity = object : EntityInsertAdapter<ProfileEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `profile` (`id`,`first_name`,`last_name`,`middle_name`,`username`,`personnelNumber`,`additional_person_number`,`departments`,`position`,`in_store`,`photo`,`phone_number`,`is_active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProfileEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.firstName)
        statement.bindText(3, entity.lastName)
        statement.bindText(4, entity.middleName)
        statement.bindText(5, entity.username)
        statement.bindText(6, entity.primaryPersonNumber)
        val _tmpAdditionalPersonNumber: String? = entity.additionalPersonNumber
        if (_tmpAdditionalPersonNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAdditionalPersonNumber)
        }
        val _tmp: String = __listIntConverter.intListToString(entity.departments)
        statement.bindText(8, _tmp)
        val _tmpPosition: String? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPosition)
        }
        val _tmp_1: Int = if (entity.inStore) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        val _tmpPhoto: String? = entity.photo
        if (_tmpPhoto == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPhoto)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpPhone)
        }
        val _tmp_2: Int = if (entity.isActive) 1 else 0
        statement.bindLong(13, _tmp_2.toLong())
      }
    }
    this.__insertAdapterOfVacationEntity = object : EntityInsertAdapter<VacationEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `vacation` (`id`,`type_id`,`employee_id`,`label`,`begin`,`end`,`details`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VacationEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.typeId.toLong())
        statement.bindLong(3, entity.employeeId)
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLabel)
        }
        val _tmp: Long = __localDateConverter.dateToUTCTimestamp(entity.begin)
        statement.bindLong(5, _tmp)
        val _tmp_1: Long = __localDateConverter.dateToUTCTimestamp(entity.end)
        statement.bindLong(6, _tmp_1)
        val _tmpDetails: String? = entity.details
        if (_tmpDetails == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDetails)
        }
      }
    }
    this.__insertAdapterOfProfileScheduleEntity = object : EntityInsertAdapter<ProfileScheduleEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `profile_schedule` (`id`,`employee_id`,`date_local`,`time_begin`,`time_end`,`actual_time_begin`,`actual_time_end`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProfileScheduleEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.employeeId)
        val _tmp: Long = __localDateConverter.dateToUTCTimestamp(entity.date)
        statement.bindLong(3, _tmp)
        val _tmp_1: Long = __localTimeConverter.timeToNanoseconds(entity.timeBegin)
        statement.bindLong(4, _tmp_1)
        val _tmp_2: Long = __localTimeConverter.timeToNanoseconds(entity.timeEnd)
        statement.bindLong(5, _tmp_2)
        val _tmpActualTimeBegin: LocalDateTime? = entity.actualTimeBegin
        val _tmp_3: Long?
        if (_tmpActualTimeBegin == null) {
          _tmp_3 = null
        } else {
          _tmp_3 = __localDateTimeConverter.dateTimeToUtcTimestamp(_tmpActualTimeBegin)
        }
        if (_tmp_3 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_3)
        }
        val _tmpActualTimeEnd: LocalDateTime? = entity.actualTimeEnd
        val _tmp_4: Long?
        if (_tmpActualTimeEnd == null) {
          _tmp_4 = null
        } else {
          _tmp_4 = __localDateTimeConverter.dateTimeToUtcTimestamp(_tmpActualTimeEnd)
        }
        if (_tmp_4 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_4)
        }
      }
    }
  }

  public override suspend fun insert(entity: ProfileEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProfileEntity.insert(_connection, entity)
  }

  public override suspend fun insertVacations(vacationEntities: List<VacationEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVacationEntity.insert(_connection, vacationEntities)
  }

  public override suspend fun insertSchedules(scheduleEntities: List<ProfileScheduleEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProfileScheduleEntity.insert(_connection, scheduleEntities)
  }

  public override suspend fun update(wrapper: ProfileWithVacationsWrapper): Unit = performInTransactionSuspending(__db) {
    super@ProfileDao_Impl.update(wrapper)
  }

  public override fun getFlow(): Flow<ProfileWithSchedulesWrapper?> {
    val _sql: String = "SELECT * FROM profile"
    return createFlow(__db, true, arrayOf("profile_schedule", "profile")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfFirstName: Int = getColumnIndex(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndex(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndex(_stmt, "middle_name")
        val _columnIndexOfUsername: Int = getColumnIndex(_stmt, "username")
        val _columnIndexOfPrimaryPersonNumber: Int = getColumnIndex(_stmt, "personnelNumber")
        val _columnIndexOfAdditionalPersonNumber: Int = getColumnIndex(_stmt, "additional_person_number")
        val _columnIndexOfDepartments: Int = getColumnIndex(_stmt, "departments")
        val _columnIndexOfPosition: Int = getColumnIndex(_stmt, "position")
        val _columnIndexOfInStore: Int = getColumnIndex(_stmt, "in_store")
        val _columnIndexOfPhoto: Int = getColumnIndex(_stmt, "photo")
        val _columnIndexOfPhone: Int = getColumnIndex(_stmt, "phone_number")
        val _columnIndexOfIsActive: Int = getColumnIndex(_stmt, "is_active")
        val _collectionSchedules: LongSparseArray<MutableList<ProfileScheduleEntity>> = LongSparseArray<MutableList<ProfileScheduleEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSchedules.containsKey(_tmpKey)) {
            _collectionSchedules.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipprofileScheduleAsruX5DalnetraAuraCommonDatabaseEntitiesProfileScheduleEntity(_connection, _collectionSchedules)
        val _result: ProfileWithSchedulesWrapper?
        if (_stmt.step()) {
          val _tmpProfile: ProfileEntity
          val _tmpId: Long
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFirstName: String
          if (_columnIndexOfFirstName == -1) {
            error("Missing column 'first_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String
          if (_columnIndexOfLastName == -1) {
            error("Missing column 'last_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpMiddleName: String
          if (_columnIndexOfMiddleName == -1) {
            error("Missing column 'middle_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          }
          val _tmpUsername: String
          if (_columnIndexOfUsername == -1) {
            error("Missing column 'account' for a NON-NULL value, column not found in result.")
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpPrimaryPersonNumber: String
          if (_columnIndexOfPrimaryPersonNumber == -1) {
            error("Missing column 'person_number' for a NON-NULL value, column not found in result.")
          } else {
            _tmpPrimaryPersonNumber = _stmt.getText(_columnIndexOfPrimaryPersonNumber)
          }
          val _tmpAdditionalPersonNumber: String?
          if (_columnIndexOfAdditionalPersonNumber == -1) {
            _tmpAdditionalPersonNumber = null
          } else {
            if (_stmt.isNull(_columnIndexOfAdditionalPersonNumber)) {
              _tmpAdditionalPersonNumber = null
            } else {
              _tmpAdditionalPersonNumber = _stmt.getText(_columnIndexOfAdditionalPersonNumber)
            }
          }
          val _tmpDepartments: List<Int>
          if (_columnIndexOfDepartments == -1) {
            error("Missing column 'departments' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfDepartments)
            _tmpDepartments = __listIntConverter.stringToIntList(_tmp)
          }
          val _tmpPosition: String?
          if (_columnIndexOfPosition == -1) {
            _tmpPosition = null
          } else {
            if (_stmt.isNull(_columnIndexOfPosition)) {
              _tmpPosition = null
            } else {
              _tmpPosition = _stmt.getText(_columnIndexOfPosition)
            }
          }
          val _tmpInStore: Boolean
          if (_columnIndexOfInStore == -1) {
            _tmpInStore = false
          } else {
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfInStore).toInt()
            _tmpInStore = _tmp_1 != 0
          }
          val _tmpPhoto: String?
          if (_columnIndexOfPhoto == -1) {
            _tmpPhoto = null
          } else {
            if (_stmt.isNull(_columnIndexOfPhoto)) {
              _tmpPhoto = null
            } else {
              _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
            }
          }
          val _tmpPhone: String?
          if (_columnIndexOfPhone == -1) {
            _tmpPhone = null
          } else {
            if (_stmt.isNull(_columnIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _stmt.getText(_columnIndexOfPhone)
            }
          }
          val _tmpIsActive: Boolean
          if (_columnIndexOfIsActive == -1) {
            _tmpIsActive = false
          } else {
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
            _tmpIsActive = _tmp_2 != 0
          }
          _tmpProfile = ProfileEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpUsername,_tmpPrimaryPersonNumber,_tmpAdditionalPersonNumber,_tmpDepartments,_tmpPosition,_tmpInStore,_tmpPhoto,_tmpPhone,_tmpIsActive)
          val _tmpSchedulesCollection: MutableList<ProfileScheduleEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpSchedulesCollection = checkNotNull(_collectionSchedules.get(_tmpKey_1))
          _result = ProfileWithSchedulesWrapper(_tmpProfile,_tmpSchedulesCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getProfile(): ProfileEntity? {
    val _sql: String = "SELECT * FROM profile"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: ProfileEntity?
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesProfileEntity(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPersonnelNumberSuspended(): String? {
    val _sql: String = "SELECT personnelNumber FROM profile"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getUsername(): String? {
    val _sql: String = "SELECT username FROM profile"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnProfileWithVacations(): Flow<ProfileWithVacationsEntity> {
    val _sql: String = "SELECT * FROM profile"
    return createFlow(__db, true, arrayOf("vacation", "profile_schedule", "profile")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfFirstName: Int = getColumnIndex(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndex(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndex(_stmt, "middle_name")
        val _columnIndexOfUsername: Int = getColumnIndex(_stmt, "username")
        val _columnIndexOfPrimaryPersonNumber: Int = getColumnIndex(_stmt, "personnelNumber")
        val _columnIndexOfAdditionalPersonNumber: Int = getColumnIndex(_stmt, "additional_person_number")
        val _columnIndexOfDepartments: Int = getColumnIndex(_stmt, "departments")
        val _columnIndexOfPosition: Int = getColumnIndex(_stmt, "position")
        val _columnIndexOfInStore: Int = getColumnIndex(_stmt, "in_store")
        val _columnIndexOfPhoto: Int = getColumnIndex(_stmt, "photo")
        val _columnIndexOfPhone: Int = getColumnIndex(_stmt, "phone_number")
        val _columnIndexOfIsActive: Int = getColumnIndex(_stmt, "is_active")
        val _collectionVacations: LongSparseArray<MutableList<VacationEntity>> = LongSparseArray<MutableList<VacationEntity>>()
        val _collectionSchedules: LongSparseArray<MutableList<ProfileScheduleEntity>> = LongSparseArray<MutableList<ProfileScheduleEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionVacations.containsKey(_tmpKey)) {
            _collectionVacations.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSchedules.containsKey(_tmpKey_1)) {
            _collectionSchedules.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipvacationAsruX5DalnetraAuraCommonDatabaseEntitiesVacationEntity(_connection, _collectionVacations)
        __fetchRelationshipprofileScheduleAsruX5DalnetraAuraCommonDatabaseEntitiesProfileScheduleEntity(_connection, _collectionSchedules)
        val _result: ProfileWithVacationsEntity
        if (_stmt.step()) {
          val _tmpProfile: ProfileEntity
          val _tmpId: Long
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFirstName: String
          if (_columnIndexOfFirstName == -1) {
            error("Missing column 'first_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String
          if (_columnIndexOfLastName == -1) {
            error("Missing column 'last_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpMiddleName: String
          if (_columnIndexOfMiddleName == -1) {
            error("Missing column 'middle_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          }
          val _tmpUsername: String
          if (_columnIndexOfUsername == -1) {
            error("Missing column 'account' for a NON-NULL value, column not found in result.")
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpPrimaryPersonNumber: String
          if (_columnIndexOfPrimaryPersonNumber == -1) {
            error("Missing column 'person_number' for a NON-NULL value, column not found in result.")
          } else {
            _tmpPrimaryPersonNumber = _stmt.getText(_columnIndexOfPrimaryPersonNumber)
          }
          val _tmpAdditionalPersonNumber: String?
          if (_columnIndexOfAdditionalPersonNumber == -1) {
            _tmpAdditionalPersonNumber = null
          } else {
            if (_stmt.isNull(_columnIndexOfAdditionalPersonNumber)) {
              _tmpAdditionalPersonNumber = null
            } else {
              _tmpAdditionalPersonNumber = _stmt.getText(_columnIndexOfAdditionalPersonNumber)
            }
          }
          val _tmpDepartments: List<Int>
          if (_columnIndexOfDepartments == -1) {
            error("Missing column 'departments' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfDepartments)
            _tmpDepartments = __listIntConverter.stringToIntList(_tmp)
          }
          val _tmpPosition: String?
          if (_columnIndexOfPosition == -1) {
            _tmpPosition = null
          } else {
            if (_stmt.isNull(_columnIndexOfPosition)) {
              _tmpPosition = null
            } else {
              _tmpPosition = _stmt.getText(_columnIndexOfPosition)
            }
          }
          val _tmpInStore: Boolean
          if (_columnIndexOfInStore == -1) {
            _tmpInStore = false
          } else {
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfInStore).toInt()
            _tmpInStore = _tmp_1 != 0
          }
          val _tmpPhoto: String?
          if (_columnIndexOfPhoto == -1) {
            _tmpPhoto = null
          } else {
            if (_stmt.isNull(_columnIndexOfPhoto)) {
              _tmpPhoto = null
            } else {
              _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
            }
          }
          val _tmpPhone: String?
          if (_columnIndexOfPhone == -1) {
            _tmpPhone = null
          } else {
            if (_stmt.isNull(_columnIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _stmt.getText(_columnIndexOfPhone)
            }
          }
          val _tmpIsActive: Boolean
          if (_columnIndexOfIsActive == -1) {
            _tmpIsActive = false
          } else {
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
            _tmpIsActive = _tmp_2 != 0
          }
          _tmpProfile = ProfileEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpUsername,_tmpPrimaryPersonNumber,_tmpAdditionalPersonNumber,_tmpDepartments,_tmpPosition,_tmpInStore,_tmpPhoto,_tmpPhone,_tmpIsActive)
          val _tmpVacationsCollection: MutableList<VacationEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          _tmpVacationsCollection = checkNotNull(_collectionVacations.get(_tmpKey_2))
          val _tmpSchedulesCollection: MutableList<ProfileScheduleEntity>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpSchedulesCollection = checkNotNull(_collectionSchedules.get(_tmpKey_3))
          _result = ProfileWithVacationsEntity(_tmpProfile,_tmpVacationsCollection,_tmpSchedulesCollection)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.dalnetra.aura.common.database.entities.ProfileWithVacationsEntity'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getProfileWithVacationsFlow(): Flow<ProfileWithVacationsWrapper> {
    val _sql: String = "SELECT * FROM profile"
    return createFlow(__db, true, arrayOf("vacation", "profile_schedule", "profile")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfFirstName: Int = getColumnIndex(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndex(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndex(_stmt, "middle_name")
        val _columnIndexOfUsername: Int = getColumnIndex(_stmt, "username")
        val _columnIndexOfPrimaryPersonNumber: Int = getColumnIndex(_stmt, "personnelNumber")
        val _columnIndexOfAdditionalPersonNumber: Int = getColumnIndex(_stmt, "additional_person_number")
        val _columnIndexOfDepartments: Int = getColumnIndex(_stmt, "departments")
        val _columnIndexOfPosition: Int = getColumnIndex(_stmt, "position")
        val _columnIndexOfInStore: Int = getColumnIndex(_stmt, "in_store")
        val _columnIndexOfPhoto: Int = getColumnIndex(_stmt, "photo")
        val _columnIndexOfPhone: Int = getColumnIndex(_stmt, "phone_number")
        val _columnIndexOfIsActive: Int = getColumnIndex(_stmt, "is_active")
        val _collectionVacations: LongSparseArray<MutableList<VacationEntity>> = LongSparseArray<MutableList<VacationEntity>>()
        val _collectionSchedules: LongSparseArray<MutableList<ProfileScheduleEntity>> = LongSparseArray<MutableList<ProfileScheduleEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionVacations.containsKey(_tmpKey)) {
            _collectionVacations.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSchedules.containsKey(_tmpKey_1)) {
            _collectionSchedules.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipvacationAsruX5DalnetraAuraCommonDatabaseEntitiesVacationEntity(_connection, _collectionVacations)
        __fetchRelationshipprofileScheduleAsruX5DalnetraAuraCommonDatabaseEntitiesProfileScheduleEntity(_connection, _collectionSchedules)
        val _result: ProfileWithVacationsWrapper
        if (_stmt.step()) {
          val _tmpProfile: ProfileEntity
          val _tmpId: Long
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpFirstName: String
          if (_columnIndexOfFirstName == -1) {
            error("Missing column 'first_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String
          if (_columnIndexOfLastName == -1) {
            error("Missing column 'last_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpMiddleName: String
          if (_columnIndexOfMiddleName == -1) {
            error("Missing column 'middle_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          }
          val _tmpUsername: String
          if (_columnIndexOfUsername == -1) {
            error("Missing column 'account' for a NON-NULL value, column not found in result.")
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpPrimaryPersonNumber: String
          if (_columnIndexOfPrimaryPersonNumber == -1) {
            error("Missing column 'person_number' for a NON-NULL value, column not found in result.")
          } else {
            _tmpPrimaryPersonNumber = _stmt.getText(_columnIndexOfPrimaryPersonNumber)
          }
          val _tmpAdditionalPersonNumber: String?
          if (_columnIndexOfAdditionalPersonNumber == -1) {
            _tmpAdditionalPersonNumber = null
          } else {
            if (_stmt.isNull(_columnIndexOfAdditionalPersonNumber)) {
              _tmpAdditionalPersonNumber = null
            } else {
              _tmpAdditionalPersonNumber = _stmt.getText(_columnIndexOfAdditionalPersonNumber)
            }
          }
          val _tmpDepartments: List<Int>
          if (_columnIndexOfDepartments == -1) {
            error("Missing column 'departments' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfDepartments)
            _tmpDepartments = __listIntConverter.stringToIntList(_tmp)
          }
          val _tmpPosition: String?
          if (_columnIndexOfPosition == -1) {
            _tmpPosition = null
          } else {
            if (_stmt.isNull(_columnIndexOfPosition)) {
              _tmpPosition = null
            } else {
              _tmpPosition = _stmt.getText(_columnIndexOfPosition)
            }
          }
          val _tmpInStore: Boolean
          if (_columnIndexOfInStore == -1) {
            _tmpInStore = false
          } else {
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfInStore).toInt()
            _tmpInStore = _tmp_1 != 0
          }
          val _tmpPhoto: String?
          if (_columnIndexOfPhoto == -1) {
            _tmpPhoto = null
          } else {
            if (_stmt.isNull(_columnIndexOfPhoto)) {
              _tmpPhoto = null
            } else {
              _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
            }
          }
          val _tmpPhone: String?
          if (_columnIndexOfPhone == -1) {
            _tmpPhone = null
          } else {
            if (_stmt.isNull(_columnIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _stmt.getText(_columnIndexOfPhone)
            }
          }
          val _tmpIsActive: Boolean
          if (_columnIndexOfIsActive == -1) {
            _tmpIsActive = false
          } else {
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
            _tmpIsActive = _tmp_2 != 0
          }
          _tmpProfile = ProfileEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpUsername,_tmpPrimaryPersonNumber,_tmpAdditionalPersonNumber,_tmpDepartments,_tmpPosition,_tmpInStore,_tmpPhoto,_tmpPhone,_tmpIsActive)
          val _tmpVacationsCollection: MutableList<VacationEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          _tmpVacationsCollection = checkNotNull(_collectionVacations.get(_tmpKey_2))
          val _tmpSchedulesCollection: MutableList<ProfileScheduleEntity>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpSchedulesCollection = checkNotNull(_collectionSchedules.get(_tmpKey_3))
          _result = ProfileWithVacationsWrapper(_tmpProfile,_tmpVacationsCollection,_tmpSchedulesCollection)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.dalnetra.aura.common.database.entities.wrapper.ProfileWithVacationsWrapper'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeProfileById(profileId: Long) {
    val _sql: String = "DELETE FROM profile WHERE  id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, profileId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesProfileScheduleEntity(statement: SQLiteStatement): ProfileScheduleEntity {
    val _entity: ProfileScheduleEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfEmployeeId: Int = getColumnIndex(statement, "employee_id")
    val _columnIndexOfDate: Int = getColumnIndex(statement, "date_local")
    val _columnIndexOfTimeBegin: Int = getColumnIndex(statement, "time_begin")
    val _columnIndexOfTimeEnd: Int = getColumnIndex(statement, "time_end")
    val _columnIndexOfActualTimeBegin: Int = getColumnIndex(statement, "actual_time_begin")
    val _columnIndexOfActualTimeEnd: Int = getColumnIndex(statement, "actual_time_end")
    val _tmpId: Int
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId).toInt()
    }
    val _tmpEmployeeId: Long
    if (_columnIndexOfEmployeeId == -1) {
      _tmpEmployeeId = 0
    } else {
      _tmpEmployeeId = statement.getLong(_columnIndexOfEmployeeId)
    }
    val _tmpDate: LocalDate
    if (_columnIndexOfDate == -1) {
      error("Missing column 'date_local' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp: Long
      _tmp = statement.getLong(_columnIndexOfDate)
      _tmpDate = __localDateConverter.utcTimestampToDate(_tmp)
    }
    val _tmpTimeBegin: LocalTime
    if (_columnIndexOfTimeBegin == -1) {
      error("Missing column 'time_begin' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp_1: Long
      _tmp_1 = statement.getLong(_columnIndexOfTimeBegin)
      _tmpTimeBegin = __localTimeConverter.nanosecondsToTime(_tmp_1)
    }
    val _tmpTimeEnd: LocalTime
    if (_columnIndexOfTimeEnd == -1) {
      error("Missing column 'time_end' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp_2: Long
      _tmp_2 = statement.getLong(_columnIndexOfTimeEnd)
      _tmpTimeEnd = __localTimeConverter.nanosecondsToTime(_tmp_2)
    }
    val _tmpActualTimeBegin: LocalDateTime?
    if (_columnIndexOfActualTimeBegin == -1) {
      _tmpActualTimeBegin = null
    } else {
      val _tmp_3: Long?
      if (statement.isNull(_columnIndexOfActualTimeBegin)) {
        _tmp_3 = null
      } else {
        _tmp_3 = statement.getLong(_columnIndexOfActualTimeBegin)
      }
      if (_tmp_3 == null) {
        _tmpActualTimeBegin = null
      } else {
        _tmpActualTimeBegin = __localDateTimeConverter.utcTimestampToDateTime(_tmp_3)
      }
    }
    val _tmpActualTimeEnd: LocalDateTime?
    if (_columnIndexOfActualTimeEnd == -1) {
      _tmpActualTimeEnd = null
    } else {
      val _tmp_4: Long?
      if (statement.isNull(_columnIndexOfActualTimeEnd)) {
        _tmp_4 = null
      } else {
        _tmp_4 = statement.getLong(_columnIndexOfActualTimeEnd)
      }
      if (_tmp_4 == null) {
        _tmpActualTimeEnd = null
      } else {
        _tmpActualTimeEnd = __localDateTimeConverter.utcTimestampToDateTime(_tmp_4)
      }
    }
    _entity = ProfileScheduleEntity(_tmpId,_tmpEmployeeId,_tmpDate,_tmpTimeBegin,_tmpTimeEnd,_tmpActualTimeBegin,_tmpActualTimeEnd)
    return _entity
  }

  private fun __fetchRelationshipprofileScheduleAsruX5DalnetraAuraCommonDatabaseEntitiesProfileScheduleEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ProfileScheduleEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipprofileScheduleAsruX5DalnetraAuraCommonDatabaseEntitiesProfileScheduleEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`employee_id`,`date_local`,`time_begin`,`time_end`,`actual_time_begin`,`actual_time_end` FROM `profile_schedule` WHERE `employee_id` IN (")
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
        val _tmpRelation: MutableList<ProfileScheduleEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ProfileScheduleEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesProfileScheduleEntity(_stmt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesProfileEntity(statement: SQLiteStatement): ProfileEntity {
    val _entity: ProfileEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfFirstName: Int = getColumnIndex(statement, "first_name")
    val _columnIndexOfLastName: Int = getColumnIndex(statement, "last_name")
    val _columnIndexOfMiddleName: Int = getColumnIndex(statement, "middle_name")
    val _columnIndexOfUsername: Int = getColumnIndex(statement, "username")
    val _columnIndexOfPrimaryPersonNumber: Int = getColumnIndex(statement, "personnelNumber")
    val _columnIndexOfAdditionalPersonNumber: Int = getColumnIndex(statement, "additional_person_number")
    val _columnIndexOfDepartments: Int = getColumnIndex(statement, "departments")
    val _columnIndexOfPosition: Int = getColumnIndex(statement, "position")
    val _columnIndexOfInStore: Int = getColumnIndex(statement, "in_store")
    val _columnIndexOfPhoto: Int = getColumnIndex(statement, "photo")
    val _columnIndexOfPhone: Int = getColumnIndex(statement, "phone_number")
    val _columnIndexOfIsActive: Int = getColumnIndex(statement, "is_active")
    val _tmpId: Long
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId)
    }
    val _tmpFirstName: String
    if (_columnIndexOfFirstName == -1) {
      error("Missing column 'first_name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpFirstName = statement.getText(_columnIndexOfFirstName)
    }
    val _tmpLastName: String
    if (_columnIndexOfLastName == -1) {
      error("Missing column 'last_name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpLastName = statement.getText(_columnIndexOfLastName)
    }
    val _tmpMiddleName: String
    if (_columnIndexOfMiddleName == -1) {
      error("Missing column 'middle_name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpMiddleName = statement.getText(_columnIndexOfMiddleName)
    }
    val _tmpUsername: String
    if (_columnIndexOfUsername == -1) {
      error("Missing column 'account' for a NON-NULL value, column not found in result.")
    } else {
      _tmpUsername = statement.getText(_columnIndexOfUsername)
    }
    val _tmpPrimaryPersonNumber: String
    if (_columnIndexOfPrimaryPersonNumber == -1) {
      error("Missing column 'person_number' for a NON-NULL value, column not found in result.")
    } else {
      _tmpPrimaryPersonNumber = statement.getText(_columnIndexOfPrimaryPersonNumber)
    }
    val _tmpAdditionalPersonNumber: String?
    if (_columnIndexOfAdditionalPersonNumber == -1) {
      _tmpAdditionalPersonNumber = null
    } else {
      if (statement.isNull(_columnIndexOfAdditionalPersonNumber)) {
        _tmpAdditionalPersonNumber = null
      } else {
        _tmpAdditionalPersonNumber = statement.getText(_columnIndexOfAdditionalPersonNumber)
      }
    }
    val _tmpDepartments: List<Int>
    if (_columnIndexOfDepartments == -1) {
      error("Missing column 'departments' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp: String
      _tmp = statement.getText(_columnIndexOfDepartments)
      _tmpDepartments = __listIntConverter.stringToIntList(_tmp)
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
    val _tmpInStore: Boolean
    if (_columnIndexOfInStore == -1) {
      _tmpInStore = false
    } else {
      val _tmp_1: Int
      _tmp_1 = statement.getLong(_columnIndexOfInStore).toInt()
      _tmpInStore = _tmp_1 != 0
    }
    val _tmpPhoto: String?
    if (_columnIndexOfPhoto == -1) {
      _tmpPhoto = null
    } else {
      if (statement.isNull(_columnIndexOfPhoto)) {
        _tmpPhoto = null
      } else {
        _tmpPhoto = statement.getText(_columnIndexOfPhoto)
      }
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
    val _tmpIsActive: Boolean
    if (_columnIndexOfIsActive == -1) {
      _tmpIsActive = false
    } else {
      val _tmp_2: Int
      _tmp_2 = statement.getLong(_columnIndexOfIsActive).toInt()
      _tmpIsActive = _tmp_2 != 0
    }
    _entity = ProfileEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpUsername,_tmpPrimaryPersonNumber,_tmpAdditionalPersonNumber,_tmpDepartments,_tmpPosition,_tmpInStore,_tmpPhoto,_tmpPhone,_tmpIsActive)
    return _entity
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesVacationEntity(statement: SQLiteStatement): VacationEntity {
    val _entity: VacationEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfTypeId: Int = getColumnIndex(statement, "type_id")
    val _columnIndexOfEmployeeId: Int = getColumnIndex(statement, "employee_id")
    val _columnIndexOfLabel: Int = getColumnIndex(statement, "label")
    val _columnIndexOfBegin: Int = getColumnIndex(statement, "begin")
    val _columnIndexOfEnd: Int = getColumnIndex(statement, "end")
    val _columnIndexOfDetails: Int = getColumnIndex(statement, "details")
    val _tmpId: Int
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId).toInt()
    }
    val _tmpTypeId: Int
    if (_columnIndexOfTypeId == -1) {
      _tmpTypeId = 0
    } else {
      _tmpTypeId = statement.getLong(_columnIndexOfTypeId).toInt()
    }
    val _tmpEmployeeId: Long
    if (_columnIndexOfEmployeeId == -1) {
      _tmpEmployeeId = 0
    } else {
      _tmpEmployeeId = statement.getLong(_columnIndexOfEmployeeId)
    }
    val _tmpLabel: String?
    if (_columnIndexOfLabel == -1) {
      _tmpLabel = null
    } else {
      if (statement.isNull(_columnIndexOfLabel)) {
        _tmpLabel = null
      } else {
        _tmpLabel = statement.getText(_columnIndexOfLabel)
      }
    }
    val _tmpBegin: LocalDate
    if (_columnIndexOfBegin == -1) {
      error("Missing column 'begin' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp: Long
      _tmp = statement.getLong(_columnIndexOfBegin)
      _tmpBegin = __localDateConverter.utcTimestampToDate(_tmp)
    }
    val _tmpEnd: LocalDate
    if (_columnIndexOfEnd == -1) {
      error("Missing column 'end' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp_1: Long
      _tmp_1 = statement.getLong(_columnIndexOfEnd)
      _tmpEnd = __localDateConverter.utcTimestampToDate(_tmp_1)
    }
    val _tmpDetails: String?
    if (_columnIndexOfDetails == -1) {
      _tmpDetails = null
    } else {
      if (statement.isNull(_columnIndexOfDetails)) {
        _tmpDetails = null
      } else {
        _tmpDetails = statement.getText(_columnIndexOfDetails)
      }
    }
    _entity = VacationEntity(_tmpId,_tmpTypeId,_tmpEmployeeId,_tmpLabel,_tmpBegin,_tmpEnd,_tmpDetails)
    return _entity
  }

  private fun __fetchRelationshipvacationAsruX5DalnetraAuraCommonDatabaseEntitiesVacationEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<VacationEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipvacationAsruX5DalnetraAuraCommonDatabaseEntitiesVacationEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`type_id`,`employee_id`,`label`,`begin`,`end`,`details` FROM `vacation` WHERE `employee_id` IN (")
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
        val _tmpRelation: MutableList<VacationEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: VacationEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesVacationEntity(_stmt)
          _tmpRelation.add(_item_1)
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
