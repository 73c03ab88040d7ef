/*
 * Stores equipment detail rows with insert-or-replace and offers a Flow that re-reads one detail
 * row together with its category, its product rows and its control rows, each control carrying its
 * attachments. The flow query steps its result once only to collect keys (category id, equipment
 * id) into maps, then resets the statement, fills those maps through IN queries, and steps again
 * to build the result from the filled maps. The control helper repeats the same two-pass pattern
 * one level down, using control ids to fill attachments. All relation helpers share the connection
 * handed in by createFlow, and the flow re-runs when any of the five listed tables changes.
 */
package ru.x5.dalnetra.aura.common.database.dao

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
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentControlEntity
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentDetailEntity
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentProductEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.EquipmentControlWithAttachments
import ru.x5.dalnetra.aura.common.database.entities.wrapper.UnaMigrationEquipmentDetailWithCategory

/**
 * This Room DAO implementation writes equipment_detail_table rows and observes one detail together with
 * its category, products, and controls with their attachments.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_NULLABLE")
public class UnaMigrationEquipmentDetailDao_Impl(
  __db: RoomDatabase,
) : UnaMigrationEquipmentDetailDao {
  /**
   * The database given to the constructor; the insert and the flow query both run against it.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused for every insert call, so the SQL text and bind logic are not
   * rebuilt per row.
   */
  private val __insertAdapterOfUnaMigrationEquipmentDetailEntity:
      EntityInsertAdapter<UnaMigrationEquipmentDetailEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUnaMigrationEquipmentDetailEntity = object :
        EntityInsertAdapter<UnaMigrationEquipmentDetailEntity>() {
      // With OR REPLACE, inserting an entity whose id already exists replaces the stored row
      // instead of failing. The column order here fixes the bind indices 1 to 11 used below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `equipment_detail_table` (`id`,`name`,`photo`,`start_date`,`end_date`,`state`,`category_id`,`type`,`supplier_name`,`post_action`,`comment`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the entity's fields in the same order as the column list; a field bound to the wrong
      // index would land in the wrong column.
      protected override fun bind(statement: SQLiteStatement, entity: UnaMigrationEquipmentDetailEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpPhoto: String? = entity.photo
        // Photo is the only nullable field in this entity, so it alone needs a null branch mapping
        // to SQL NULL.
        if (_tmpPhoto == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPhoto)
        }
        statement.bindText(4, entity.startDate)
        statement.bindText(5, entity.endDate)
        // State and categoryId are Ints widened to Long for binding; the read path narrows them
        // back with toInt.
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
   * Runs the insert as a write (read-only flag false) inside a transaction on a connection
   * acquired by performSuspending, suspending the caller until it finishes.
   */
  public override suspend fun insert(entity: UnaMigrationEquipmentDetailEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnaMigrationEquipmentDetailEntity.insert(_connection, entity)
  }

  /**
   * Emits null when no row has the given id, and emits again after writes to any related table,
   * each time rebuilding the whole object graph.
   */
  public override fun subscribeOn(equipmentId: String): Flow<UnaMigrationEquipmentDetailWithCategory?> {
    val _sql: String = "SELECT * FROM equipment_detail_table WHERE id = ? LIMIT 1"
    // Listing the category, product, attachment and control tables, not only the detail table,
    // makes a change to any related row trigger a fresh read. The true flag runs each read in a
    // transaction so the main row and its relations come from one consistent state.
    return createFlow(__db, true, arrayOf("category", "product_table", "attachment", "control_table", "equipment_detail_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, equipmentId)
        // The query is SELECT *, so indices are looked up by name; a missing column throws here
        // rather than yielding a bad read later.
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
        // Each map is keyed by the parent's value and starts with empty slots (null for the
        // category, empty lists for products and controls) that the fetch helpers fill in place.
        val _collectionCategoryEntity: LongSparseArray<CategoryEntity?> = LongSparseArray()
        val _collectionEquipmentProductEntities: ArrayMap<String, MutableList<UnaMigrationEquipmentProductEntity>> = ArrayMap()
        val _collectionEquipmentControlEntities: ArrayMap<String, MutableList<EquipmentControlWithAttachments>> = ArrayMap()
        // First pass only gathers keys; because of LIMIT 1 it runs at most once.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfCategoryId)
          // Storing null as a placeholder marks the key to fetch; if no category row matches, the
          // slot stays null and the result carries a null category.
          _collectionCategoryEntity.put(_tmpKey, null)
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // The guard keeps an existing list, so a repeated key would not discard entries already
          // attached to it.
          if (!_collectionEquipmentProductEntities.containsKey(_tmpKey_1)) {
            _collectionEquipmentProductEntities.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          if (!_collectionEquipmentControlEntities.containsKey(_tmpKey_2)) {
            _collectionEquipmentControlEntities.put(_tmpKey_2, mutableListOf())
          }
        }
        // Rewinds the statement so the second pass below reads the same row again; bindings are
        // kept, so equipmentId need not be rebound.
        _stmt.reset()
        // The relations must be fetched before the second pass, since the row is assembled by
        // looking up the already filled maps.
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _collectionCategoryEntity)
        __fetchRelationshipproductTableAsruX5DalnetraAuraCommonDatabaseEntitiesUnaMigrationEquipmentProductEntity(_connection, _collectionEquipmentProductEntities)
        __fetchRelationshipcontrolTableAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperEquipmentControlWithAttachments(_connection, _collectionEquipmentControlEntities)
        val _result: UnaMigrationEquipmentDetailWithCategory?
        if (_stmt.step()) {
          val _tmpEntity: UnaMigrationEquipmentDetailEntity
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
          _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          val _tmpCategoryId: Int
          // Category id is read as Long and narrowed to Int for the entity, while the lookup key
          // below stays Long to match the LongSparseArray.
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpSupplierName: String
          _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
          val _tmpPostAction: String
          _tmpPostAction = _stmt.getText(_columnIndexOfPostAction)
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          _tmpEntity = UnaMigrationEquipmentDetailEntity(_tmpId,_tmpName,_tmpPhoto,_tmpStartDate,_tmpEndDate,_tmpState,_tmpCategoryId,_tmpType,_tmpSupplierName,_tmpPostAction,_tmpComment)
          val _tmpCategoryEntity: CategoryEntity?
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfCategoryId)
          // Returns the fetched category, or null when the placeholder was never replaced.
          _tmpCategoryEntity = _collectionCategoryEntity.get(_tmpKey_3)
          val _tmpEquipmentProductEntitiesCollection: MutableList<UnaMigrationEquipmentProductEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          // getValue would throw on a missing key, but the first pass added a list for this id, so
          // a row with no products gets an empty list.
          _tmpEquipmentProductEntitiesCollection = _collectionEquipmentProductEntities.getValue(_tmpKey_4)
          val _tmpEquipmentControlEntitiesCollection: MutableList<EquipmentControlWithAttachments>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          _tmpEquipmentControlEntitiesCollection = _collectionEquipmentControlEntities.getValue(_tmpKey_5)
          _result = UnaMigrationEquipmentDetailWithCategory(_tmpEntity,_tmpCategoryEntity,_tmpEquipmentProductEntitiesCollection,_tmpEquipmentControlEntitiesCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  private
      /**
       * Replaces each null placeholder in the map with the category row whose id matches the key;
       * keys with no row are left null.
       */
      fun __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<CategoryEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches to stay within the bound-parameter limit
    if (_map.size() > 999) {
      // Passed false here, where each key holds a single entry, unlike the list-valued helpers
      // below; each smaller map re-enters this method.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The selected columns come in a fixed order, which is why the read indices below are
    // constants 0 to 3 instead of lookups.
    _stringBuilder.append("SELECT `id`,`name`,`code`,`is_auto_adaptation_allowed` FROM `category` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // Appends one comma-separated placeholder per key, for example three keys give "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's index order starting at 1, for example keys 5 and 9 bind ?1 = 5
    // and ?2 = 9.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      // If the id column cannot be found, the method returns with every placeholder still null;
      // the finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfCode: Int = 2
      val _columnIndexOfIsAutoAdaptationAllowed: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Skips any row whose id is not a requested key.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: CategoryEntity?
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpIsAutoAdaptationAllowed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt()
          // The stored integer becomes a Boolean: 0 gives false, any other value gives true.
          _tmpIsAutoAdaptationAllowed = _tmp != 0
          _item_1 = CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
          // Overwrites the null placeholder for this key with the built entity.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Appends every product_table row whose equipment_id matches a key to that key's list, so
       * one equipment can collect many products.
       */
      fun __fetchRelationshipproductTableAsruX5DalnetraAuraCommonDatabaseEntitiesUnaMigrationEquipmentProductEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<UnaMigrationEquipmentProductEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches to stay within the bound-parameter limit
    if (_map.size > 999) {
      // Passed true here, where each key holds a list, unlike the category helper.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipproductTableAsruX5DalnetraAuraCommonDatabaseEntitiesUnaMigrationEquipmentProductEntity(_connection, _tmpMap)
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
        // A row whose equipment_id is not a key yields null here and is dropped.
        val _tmpRelation: MutableList<UnaMigrationEquipmentProductEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: UnaMigrationEquipmentProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          val _tmpEquipmentId: String
          _tmpEquipmentId = _stmt.getText(_columnIndexOfEquipmentId)
          _item_1 = UnaMigrationEquipmentProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpPhoto,_tmpEquipmentId)
          (_tmpRelation as MutableList<UnaMigrationEquipmentProductEntity>).add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Keys are control ids; each attachment row whose parent_id matches one is appended to that
       * key's list. Only the control helper calls this.
       */
      fun __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<AttachmentEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches to stay within the bound-parameter limit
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
          // The attachment id is read as Long and narrowed to Int for the entity.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParentId: String
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          _item_1 = AttachmentEntity(_tmpId,_tmpUrl,_tmpName,_tmpParentId,_tmpMimeType)
          (_tmpRelation as MutableList<AttachmentEntity>).add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Fills each equipment id's list with control rows and, for each control, its attachments,
       * stepping the control result twice around an attachment fetch.
       */
      fun __fetchRelationshipcontrolTableAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperEquipmentControlWithAttachments(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<EquipmentControlWithAttachments>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches to stay within the bound-parameter limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipcontrolTableAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperEquipmentControlWithAttachments(_connection, _tmpMap)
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
      // Keyed by control id, not equipment id, because attachments link to a control through
      // parent_id.
      val _collectionAttachmentEntity: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap()
      while (_stmt.step()) {
        val _tmpKey: String
        // Reads the control's own id column rather than the equipment_id key column, since this
        // pass gathers attachment keys.
        _tmpKey = _stmt.getText(_columnIndexOfId)
        if (!_collectionAttachmentEntity.containsKey(_tmpKey)) {
          _collectionAttachmentEntity.put(_tmpKey, mutableListOf())
        }
      }
      // Rewinds so the second loop reads every control row again after attachments are loaded.
      _stmt.reset()
      __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachmentEntity)
      // Second pass: builds each control and adds it to the list of its equipment; rows with an
      // unknown equipment_id are dropped.
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<EquipmentControlWithAttachments>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: EquipmentControlWithAttachments
          val _tmpEntity: UnaMigrationEquipmentControlEntity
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
          _tmpEntity = UnaMigrationEquipmentControlEntity(_tmpId,_tmpDate,_tmpResult,_tmpComment,_tmpEquipmentId)
          val _tmpAttachmentEntityCollection: MutableList<AttachmentEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss here, since the first pass added a list for every control id; a
          // control with no attachments gets an empty list.
          _tmpAttachmentEntityCollection = _collectionAttachmentEntity.getValue(_tmpKey_2)
          _item_1 = EquipmentControlWithAttachments(_tmpEntity,_tmpAttachmentEntityCollection)
          (_tmpRelation as MutableList<EquipmentControlWithAttachments>).add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reports that this DAO needs no type converters, so the list is always empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
