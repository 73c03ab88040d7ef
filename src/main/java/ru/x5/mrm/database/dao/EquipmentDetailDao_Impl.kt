/*
 * Stores equipment detail rows and exposes one of them, with its related records, as a Room Flow
 * that runs its query again whenever any of five tables changes. `insert` writes through a shared
 * insert adapter inside a write transaction. `subscribeOn` reads the matching `equipment_detail`
 * row in two passes over the same statement. The first pass collects relation keys into maps, and
 * the private fetch helpers then fill those maps in place with categories, products and controls.
 * Each control gets its attachments through the same nested pattern. The second pass builds the
 * result from the filled maps, so the fetch helpers must run between the two passes.
 */
package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.EquipmentControlEntity
import ru.x5.mrm.database.entities.EquipmentDetailEntity
import ru.x5.mrm.database.entities.EquipmentProductEntity
import ru.x5.mrm.database.entities.wrapper.EquipmentControlWithAttachments
import ru.x5.mrm.database.entities.wrapper.EquipmentDetailWithCategory

@Suppress("name_shadowing", "unused")
class EquipmentDetailDao_Impl(
  __db: RoomDatabase,
) : EquipmentDetailDao {
  /**
   * Database handle used for every connection, transaction and Flow created by this class.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every `insert` call, so the SQL text and bind logic are
   * defined in one place.
   */
  private val __insertAdapterOfEquipmentDetailEntity: EntityInsertAdapter<EquipmentDetailEntity>

  init {
    this.__db = __db
    // INSERT OR REPLACE means a row that hits a uniqueness conflict, such as an existing primary
    // key, is deleted and replaced by the new one instead of failing the insert.
    this.__insertAdapterOfEquipmentDetailEntity = object : EntityInsertAdapter<EquipmentDetailEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `equipment_detail` (`id`,`name`,`photo`,`start_date`,`end_date`,`state`,`category_id`,`type`,`supplier_name`,`post_action`,`comment`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes are 1-based and must follow the column order in `createQuery`: index 3
      // is `photo` and index 7 is `category_id`, so reordering either side silently misplaces
      // values.
      protected override fun bind(statement: SQLiteStatement, entity: EquipmentDetailEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        // `photo` is the only nullable column written here, so it needs an explicit bindNull when
        // it has no value.
        val _tmpPhoto: String? = entity.photo
        if (_tmpPhoto == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPhoto)
        }
        statement.bindText(4, entity.startDate)
        statement.bindText(5, entity.endDate)
        // SQLite stores integers as 64-bit, so the Int fields `state` and `categoryId` are widened
        // with toLong before binding.
        statement.bindLong(6, entity.state.toLong())
        statement.bindLong(7, entity.categoryId.toLong())
        statement.bindText(8, entity.type)
        statement.bindText(9, entity.supplierName)
        statement.bindText(10, entity.postAction)
        statement.bindText(11, entity.comment)
      }
    }
  }

  /**
   * The two flags open a writable connection (not read-only) and run the insert inside a
   * transaction, so the statement completes or rolls back as a unit.
   */
  public override suspend fun insert(claim: EquipmentDetailEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEquipmentDetailEntity.insert(_connection, claim)
  }

  public override fun subscribeOn(equipmentId: String): Flow<EquipmentDetailWithCategory?> {
    val _sql: String = "SELECT * FROM equipment_detail WHERE id = ?"
    // The table list covers every table the mapping reads, including attachment and control tables
    // reached only through the helpers, so a change to any of them makes the Flow run this block
    // again and emit a fresh value; true runs the main query and all relation queries in one
    // transaction so they see the same state.
    return createFlow(__db, true, arrayOf("category", "product_table", "attachment", "control_table", "equipment_detail")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, equipmentId)
        // getColumnIndexOrThrow fails immediately if `SELECT *` lacks an expected column, instead
        // of reading a wrong index later.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "end_date")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSupplierName: Int = getColumnIndexOrThrow(_stmt, "supplier_name")
        val _columnIndexOfPostAction: Int = getColumnIndexOrThrow(_stmt, "post_action")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        // These maps are filled in the first pass with keys only; the fetch helpers then fill in
        // their values, and the second pass reads them back.
        val _collectionCategoryEntity: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
        val _collectionEquipmentProductEntities: ArrayMap<String, MutableList<EquipmentProductEntity>> = ArrayMap<String, MutableList<EquipmentProductEntity>>()
        val _collectionEquipmentControlEntities: ArrayMap<String, MutableList<EquipmentControlWithAttachments>> = ArrayMap<String, MutableList<EquipmentControlWithAttachments>>()
        // First pass: only relation keys are gathered here; no entity is built yet.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
          // A null placeholder marks this category id as wanted; if the same id appears twice, the
          // key is stored once.
          _collectionCategoryEntity.put(_tmpKey, null)
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
          // The containsKey guard keeps an existing list in place, so a repeated equipment id does
          // not replace a list already present.
          if (!_collectionEquipmentProductEntities.containsKey(_tmpKey_1)) {
            _collectionEquipmentProductEntities.put(_tmpKey_1, mutableListOf<EquipmentProductEntity>())
          }
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionEquipmentControlEntities.containsKey(_tmpKey_2)) {
            _collectionEquipmentControlEntities.put(_tmpKey_2, mutableListOf<EquipmentControlWithAttachments>())
          }
        }
        // reset rewinds the statement to run again from its first row; the bound `equipmentId`
        // stays in place, so the second pass sees the same rows.
        _stmt.reset()
        // Each helper issues one batched IN query per map and writes its results into that map, so
        // the lookups below depend on these calls coming first.
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _collectionCategoryEntity)
        __fetchRelationshipproductTableAsruX5MrmDatabaseEntitiesEquipmentProductEntity(_connection, _collectionEquipmentProductEntities)
        __fetchRelationshipcontrolTableAsruX5MrmDatabaseEntitiesWrapperEquipmentControlWithAttachments(_connection, _collectionEquipmentControlEntities)
        val _result: EquipmentDetailWithCategory?
        if (_stmt.step()) {
          val _tmpEntity: EquipmentDetailEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpStartDate: String
          _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
          val _tmpEndDate: String
          _tmpEndDate = _stmt.getText(_columnIndexOfEndDate)
          val _tmpState: Int
          // The stored 64-bit value is narrowed with toInt, which keeps only the low 32 bits if a
          // larger value was stored.
          _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpSupplierName: String
          _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
          val _tmpPostAction: String
          _tmpPostAction = _stmt.getText(_columnIndexOfPostAction)
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          _tmpEntity = EquipmentDetailEntity(_tmpId,_tmpName,_tmpPhoto,_tmpStartDate,_tmpEndDate,_tmpState,_tmpCategoryId,_tmpType,_tmpSupplierName,_tmpPostAction,_tmpComment)
          val _tmpCategoryEntity: CategoryEntity?
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfCategoryId)
          // If no `category` row had this id, the placeholder from the first pass is still null,
          // so the category in the result is null.
          _tmpCategoryEntity = _collectionCategoryEntity[_tmpKey_3]
          val _tmpEquipmentProductEntitiesCollection: MutableList<EquipmentProductEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss here because the first pass added a list for every id; the list
          // is empty when no products matched.
          _tmpEquipmentProductEntitiesCollection = _collectionEquipmentProductEntities.getValue(_tmpKey_4)
          val _tmpEquipmentControlEntitiesCollection: MutableList<EquipmentControlWithAttachments>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          _tmpEquipmentControlEntitiesCollection = _collectionEquipmentControlEntities.getValue(_tmpKey_5)
          _result =
              EquipmentDetailWithCategory(_tmpEntity,_tmpCategoryEntity,_tmpEquipmentProductEntitiesCollection,_tmpEquipmentControlEntitiesCollection)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        // Closing in finally releases the statement whether mapping succeeds, returns null or
        // throws.
        _stmt.close()
      }
    }
  }

  private fun __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection:
      SQLiteConnection, _map: LongSparseArray<CategoryEntity?>) {
    // An empty map means no keys to look up, so no query is sent.
    if (_map.isEmpty()) {
      return
    }
    // Split large key sets into chunks to stay under SQLite's bound parameter limit
    if (_map.size() > 999) {
      // With more than 999 keys, the helper passes chunks of at most 999 keys back into this same
      // method; for example, 2,500 keys become chunks of 999, 999 and 502, keeping each IN list
      // within SQLite's parameter limit.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`code`,`is_auto_adaptation_allowed` FROM `category` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // appendPlaceholders writes one `?` per key separated by commas; for 3 keys the SQL ends in
    // `IN (?,?,?)`.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's keyAt order with indexes starting at 1, one parameter per
    // placeholder.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      // If the `id` column cannot be found, the method returns without filling anything, so all
      // categories stay null.
      if (_itemKeyIndex == -1) {
        return
      }
      // These indexes are fixed because they follow the explicit column order of the SELECT above.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfCode: Int = 2
      val _columnIndexOfIsAutoAdaptationAllowed: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Only keys that were asked for are filled; a row for any other id is skipped.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: CategoryEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt()
          val _tmpIsAutoAdaptationAllowed: Boolean
          // The flag is stored as an integer: 0 maps to false and any other value to true.
          _tmpIsAutoAdaptationAllowed = _tmp != 0
          _item_1 =
              CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
          // Replaces the null placeholder, so the caller's map now holds the loaded category for
          // this id.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipproductTableAsruX5MrmDatabaseEntitiesEquipmentProductEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<EquipmentProductEntity>>) {
    // Here the map keys are equipment ids and each value is the list that receives that
    // equipment's products.
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Split large key sets into chunks to stay under SQLite's bound parameter limit
    if (_map.size > 999) {
      // true marks the values as collections, so each chunk refers to the same list objects the
      // caller holds, and rows added inside a chunk show up in the caller's map.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipproductTableAsruX5MrmDatabaseEntitiesEquipmentProductEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`plu`,`name`,`photo`,`equipment_id` FROM `product_table` WHERE `equipment_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Parameters are bound in key-set iteration order; the order does not matter because rows are
    // matched back by `equipment_id`, not by position.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "equipment_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPlu: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfPhoto: Int = 3
      val _columnIndexOfEquipmentId: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // A row whose `equipment_id` is not a key in the map is skipped; otherwise the product is
        // appended to the caller-owned list, so one equipment can collect many products.
        val _tmpRelation: MutableList<EquipmentProductEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: EquipmentProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPhoto: String
          // Unlike the detail photo, the product photo is read without a null check.
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpEquipmentId: String
          _tmpEquipmentId = _stmt.getText(_columnIndexOfEquipmentId)
          _item_1 =
              EquipmentProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpPhoto,_tmpEquipmentId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<AttachmentEntity>>) {
    // The map keys are parent ids, which for the control helper below are control ids; each list
    // collects the attachments that point to that parent.
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Split large key sets into chunks to stay under SQLite's bound parameter limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _tmpMap)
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
      // Without a `parent_id` column the method returns early and every attachment list stays
      // empty.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUrl: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfParentId: Int = 3
      val _columnIndexOfMimeType: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<AttachmentEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: AttachmentEntity
          val _tmpId: Int
          // The attachment id is stored as a 64-bit integer and narrowed to Int here.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParentId: String
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          _item_1 =
              AttachmentEntity(_tmpId,_tmpUrl,_tmpName,_tmpParentId,_tmpMimeType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipcontrolTableAsruX5MrmDatabaseEntitiesWrapperEquipmentControlWithAttachments(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<EquipmentControlWithAttachments>>) {
    // Keys are equipment ids; each value list receives that equipment's controls, each paired with
    // its own attachments.
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Split large key sets into chunks to stay under SQLite's bound parameter limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipcontrolTableAsruX5MrmDatabaseEntitiesWrapperEquipmentControlWithAttachments(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`date`,`result`,`comment`,`equipment_id` FROM `control_table` WHERE `equipment_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "equipment_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfDate: Int = 1
      val _columnIndexOfResult: Int = 2
      val _columnIndexOfComment: Int = 3
      val _columnIndexOfEquipmentId: Int = 4
      // This map mirrors the two-pass pattern of `subscribeOn` one level down: control ids are
      // gathered first so that attachments can be loaded in one batched query.
      val _collectionAttachmentEntity: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap<String, MutableList<AttachmentEntity>>()
      while (_stmt.step()) {
        // The key is the control's own `id` (fixed index 0), not `equipment_id`, because
        // attachments refer to controls through `parent_id`.
        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionAttachmentEntity.containsKey(_tmpKey)) {
          _collectionAttachmentEntity.put(_tmpKey, mutableListOf<AttachmentEntity>())
        }
      }
      // The statement is rewound so the same control rows can be read a second time after their
      // attachments are loaded.
      _stmt.reset()
      // This call must finish before the second loop, because that loop reads finished attachment
      // lists from this map.
      __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachmentEntity)
      while (_stmt.step()) {
        val _tmpKey_1: String
        // On the second pass each control is matched to its parent equipment through
        // `equipment_id`, found by name in `_itemKeyIndex`.
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<EquipmentControlWithAttachments>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: EquipmentControlWithAttachments
          val _tmpEntity: EquipmentControlEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate)
          }
          val _tmpResult: Int
          _tmpResult = _stmt.getLong(_columnIndexOfResult).toInt()
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          val _tmpEquipmentId: String
          _tmpEquipmentId = _stmt.getText(_columnIndexOfEquipmentId)
          _tmpEntity = EquipmentControlEntity(_tmpId,_tmpDate,_tmpResult,_tmpComment,_tmpEquipmentId)
          val _tmpAttachmentEntityCollection: MutableList<AttachmentEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss because the first loop added a list for every control id; it is
          // empty when a control has no attachments.
          _tmpAttachmentEntityCollection = _collectionAttachmentEntity.getValue(_tmpKey_2)
          _item_1 = EquipmentControlWithAttachments(_tmpEntity,_tmpAttachmentEntityCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * This class uses no type converters, so the list of required converters is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
