package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import java.time.LocalDateTime

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.QualityHourDepartmentEntity
import ru.x5.mrm.database.entities.QualityHourItemEntity
import ru.x5.mrm.database.entities.QualityHourItemStackEntity
import ru.x5.mrm.database.entities.wrapper.QualityHourItemWithItemStack

@Suppress("ktlint:standard:max-line-length")
@Generated(value = ["androidx.room.RoomProcessor"])
public class QualityHourDao_Impl(
    __db: RoomDatabase,
) : QualityHourDao {
    private val __db: RoomDatabase

    private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()
    private val __insertAdapterOfQualityHourDepartmentEntity: EntityInsertAdapter<QualityHourDepartmentEntity>
    private val __insertAdapterOfQualityHourItemEntity: EntityInsertAdapter<QualityHourItemEntity>
    private val __insertAdapterOfQualityHourItemStackEntity: EntityInsertAdapter<QualityHourItemStackEntity>
    private val __updateAdapterOfQualityHourItemEntity: EntityDeleteOrUpdateAdapter<QualityHourItemEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfQualityHourDepartmentEntity = object : EntityInsertAdapter<QualityHourDepartmentEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `departments` (`id`,`name`,`is_my`,`total_count`,`markdown_count`,`write_off_count`) VALUES (?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: QualityHourDepartmentEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.name)
                val _tmp: Int = if (entity.isMy) 1 else 0
                statement.bindLong(3, _tmp.toLong())
                statement.bindLong(4, entity.totalCount.toLong())
                statement.bindLong(5, entity.markdownCount.toLong())
                statement.bindLong(6, entity.writeOffCount.toLong())
            }
        }
        this.__insertAdapterOfQualityHourItemEntity = object : EntityInsertAdapter<QualityHourItemEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `quality_hour_items` (`id`,`plu`,`name`,`category_id`,`departmentId`,`photo_url`,`photo_thumbnail`,`photo_full_size`,`is_markdown_allowed`,`days_to_markdown`,`unit`,`group_code`,`is_checked`,`shelf_life_days`,`stock`,`price`,`old_price`,`isLocalAdded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: QualityHourItemEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.plu)
                statement.bindText(3, entity.name)
                statement.bindLong(4, entity.categoryId.toLong())
                statement.bindLong(5, entity.departmentId.toLong())
                val _tmpPhotoUrl: String? = entity.photoUrl
                if (_tmpPhotoUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpPhotoUrl)
                }
                val _tmpPhotoThumbnail: String? = entity.photoThumbnail
                if (_tmpPhotoThumbnail == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpPhotoThumbnail)
                }
                val _tmpPhotoFullSize: String? = entity.photoFullSize
                if (_tmpPhotoFullSize == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpPhotoFullSize)
                }
                val _tmpIsCreateMarkdownAllowed: Boolean? = entity.isCreateMarkdownAllowed
                val _tmp: Int? = _tmpIsCreateMarkdownAllowed?.let { if (it) 1 else 0 }
                if (_tmp == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmp.toLong())
                }
                statement.bindLong(10, entity.daysToMarkdown.toLong())
                statement.bindText(11, entity.unit)
                val _tmpGroupCode: String? = entity.groupCode
                if (_tmpGroupCode == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpGroupCode)
                }
                val _tmp_1: Int = if (entity.isChecked) 1 else 0
                statement.bindLong(13, _tmp_1.toLong())
                val _tmpShelfLifeDays: Int? = entity.shelfLifeDays
                if (_tmpShelfLifeDays == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, _tmpShelfLifeDays.toLong())
                }
                val _tmpStock: Float? = entity.stock
                if (_tmpStock == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindDouble(15, _tmpStock.toDouble())
                }
                val _tmpPrice: Float? = entity.price
                if (_tmpPrice == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindDouble(16, _tmpPrice.toDouble())
                }
                val _tmpOldPrice: Float? = entity.oldPrice
                if (_tmpOldPrice == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindDouble(17, _tmpOldPrice.toDouble())
                }
                val _tmp_2: Int = if (entity.isLocallyAdded) 1 else 0
                statement.bindLong(18, _tmp_2.toLong())
            }
        }
        this.__insertAdapterOfQualityHourItemStackEntity = object : EntityInsertAdapter<QualityHourItemStackEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `quality_hour_item_stack` (`id`,`itemId`,`date_expire`,`supply_number`,`quantity`,`status_task`,`is_checked`,`stackType`) VALUES (?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: QualityHourItemStackEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.itemId)
                val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.dateExpire)
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmp)
                }
                val _tmpSupplyNumber: String? = entity.supplyNumber
                if (_tmpSupplyNumber == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpSupplyNumber)
                }
                statement.bindDouble(5, entity.quantity.toDouble())
                val _tmpStatusTask: String? = entity.statusTask
                if (_tmpStatusTask == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpStatusTask)
                }
                val _tmp_1: Int = if (entity.isChecked) 1 else 0
                statement.bindLong(7, _tmp_1.toLong())
                val _tmpStackType: String? = entity.stackType
                if (_tmpStackType == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpStackType)
                }
            }
        }
        this.__updateAdapterOfQualityHourItemEntity = object : EntityDeleteOrUpdateAdapter<QualityHourItemEntity>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `quality_hour_items` SET `id` = ?,`plu` = ?,`name` = ?,`category_id` = ?,`departmentId` = ?,`photo_url` = ?,`photo_thumbnail` = ?,`photo_full_size` = ?,`is_markdown_allowed` = ?,`days_to_markdown` = ?,`unit` = ?,`group_code` = ?,`is_checked` = ?,`shelf_life_days` = ?,`stock` = ?,`price` = ?,`old_price` = ?,`isLocalAdded` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: QualityHourItemEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.plu)
                statement.bindText(3, entity.name)
                statement.bindLong(4, entity.categoryId.toLong())
                statement.bindLong(5, entity.departmentId.toLong())
                val _tmpPhotoUrl: String? = entity.photoUrl
                if (_tmpPhotoUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpPhotoUrl)
                }
                val _tmpPhotoThumbnail: String? = entity.photoThumbnail
                if (_tmpPhotoThumbnail == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpPhotoThumbnail)
                }
                val _tmpPhotoFullSize: String? = entity.photoFullSize
                if (_tmpPhotoFullSize == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpPhotoFullSize)
                }
                val _tmpIsCreateMarkdownAllowed: Boolean? = entity.isCreateMarkdownAllowed
                val _tmp: Int? = _tmpIsCreateMarkdownAllowed?.let { if (it) 1 else 0 }
                if (_tmp == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmp.toLong())
                }
                statement.bindLong(10, entity.daysToMarkdown.toLong())
                statement.bindText(11, entity.unit)
                val _tmpGroupCode: String? = entity.groupCode
                if (_tmpGroupCode == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpGroupCode)
                }
                val _tmp_1: Int = if (entity.isChecked) 1 else 0
                statement.bindLong(13, _tmp_1.toLong())
                val _tmpShelfLifeDays: Int? = entity.shelfLifeDays
                if (_tmpShelfLifeDays == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, _tmpShelfLifeDays.toLong())
                }
                val _tmpStock: Float? = entity.stock
                if (_tmpStock == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindDouble(15, _tmpStock.toDouble())
                }
                val _tmpPrice: Float? = entity.price
                if (_tmpPrice == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindDouble(16, _tmpPrice.toDouble())
                }
                val _tmpOldPrice: Float? = entity.oldPrice
                if (_tmpOldPrice == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindDouble(17, _tmpOldPrice.toDouble())
                }
                val _tmp_2: Int = if (entity.isLocallyAdded) 1 else 0
                statement.bindLong(18, _tmp_2.toLong())
                statement.bindText(19, entity.id)
            }
        }
    }

    public override suspend fun insertDepartments(entities: List<QualityHourDepartmentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfQualityHourDepartmentEntity.insert(_connection, entities)
    }

    public override suspend fun insertItems(entities: List<QualityHourItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfQualityHourItemEntity.insert(_connection, entities)
    }

    public override suspend fun insertItem(entity: QualityHourItemEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfQualityHourItemEntity.insert(_connection, entity)
    }

    public override suspend fun insertItemStacks(entities: List<QualityHourItemStackEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfQualityHourItemStackEntity.insert(_connection, entities)
    }

    public override suspend fun updateItem(entity: QualityHourItemEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfQualityHourItemEntity.handle(_connection, entity)
    }

    public override suspend fun refreshItemsWithStacks(
        itemEntities: List<QualityHourItemEntity>,
        stackEntities: List<QualityHourItemStackEntity>,
    ): Unit = performInTransactionSuspending(__db) {
        super@QualityHourDao_Impl.refreshItemsWithStacks(itemEntities, stackEntities)
    }

    public override suspend fun insertItemsWithStacks(
        itemEntities: List<QualityHourItemEntity>,
        stackEntities: List<QualityHourItemStackEntity>,
    ): Unit = performInTransactionSuspending(__db) {
        super@QualityHourDao_Impl.insertItemsWithStacks(itemEntities, stackEntities)
    }

    public override suspend fun insertItemWithStacks(
        itemEntity: QualityHourItemEntity,
        stackEntities: List<QualityHourItemStackEntity>,
    ): Unit = performInTransactionSuspending(__db) {
        super@QualityHourDao_Impl.insertItemWithStacks(itemEntity, stackEntities)
    }

    public override suspend fun updateItemWithStacks(
        itemEntity: QualityHourItemEntity,
        stackEntities: List<QualityHourItemStackEntity>,
    ): Unit = performInTransactionSuspending(__db) {
        super@QualityHourDao_Impl.updateItemWithStacks(itemEntity, stackEntities)
    }

    public override fun getItemWithStacksByIdFlow(id: String): Flow<QualityHourItemWithItemStack?> {
        val _sql: String = "SELECT * FROM quality_hour_items WHERE id = ?"
        return createFlow(__db, true, arrayOf("category","quality_hour_item_stack","quality_hour_items")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
                val _columnIndexOfDepartmentId: Int = getColumnIndexOrThrow(_stmt, "departmentId")
                val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
                val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
                val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
                val _columnIndexOfIsCreateMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "is_markdown_allowed")
                val _columnIndexOfDaysToMarkdown: Int = getColumnIndexOrThrow(_stmt, "days_to_markdown")
                val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
                val _columnIndexOfGroupCode: Int = getColumnIndexOrThrow(_stmt, "group_code")
                val _columnIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "is_checked")
                val _columnIndexOfShelfLifeDays: Int = getColumnIndexOrThrow(_stmt, "shelf_life_days")
                val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
                val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
                val _columnIndexOfOldPrice: Int = getColumnIndexOrThrow(_stmt, "old_price")
                val _columnIndexOfIsLocallyAdded: Int = getColumnIndexOrThrow(_stmt, "isLocalAdded")
                val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
                val _collectionItemStacks: ArrayMap<String, MutableList<QualityHourItemStackEntity>> = ArrayMap<String, MutableList<QualityHourItemStackEntity>>()
                // First pass collects the relation keys, the second builds the results
                while (_stmt.step()) {
                    val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
                    _collectionCategory.put(_tmpKey, null)
                    val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
                    if (!_collectionItemStacks.containsKey(_tmpKey_1)) {
                        _collectionItemStacks.put(_tmpKey_1, ArrayList())
                    }
                }
                _stmt.reset()
                fetchCategoryRelation(_connection, _collectionCategory)
                fetchItemStacksRelation(_connection, _collectionItemStacks)
                val _result: QualityHourItemWithItemStack?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpPlu: String
                    _tmpPlu = _stmt.getText(_columnIndexOfPlu)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpCategoryId: Int
                    _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
                    val _tmpDepartmentId: Int
                    _tmpDepartmentId = _stmt.getLong(_columnIndexOfDepartmentId).toInt()
                    val _tmpPhotoUrl: String?
                    if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
                        _tmpPhotoUrl = null
                    } else {
                        _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
                    }
                    val _tmpPhotoThumbnail: String?
                    if (_stmt.isNull(_columnIndexOfPhotoThumbnail)) {
                        _tmpPhotoThumbnail = null
                    } else {
                        _tmpPhotoThumbnail = _stmt.getText(_columnIndexOfPhotoThumbnail)
                    }
                    val _tmpPhotoFullSize: String?
                    if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
                        _tmpPhotoFullSize = null
                    } else {
                        _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
                    }
                    val _tmpIsCreateMarkdownAllowed: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfIsCreateMarkdownAllowed)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfIsCreateMarkdownAllowed).toInt()
                    }
                    _tmpIsCreateMarkdownAllowed = _tmp?.let { it != 0 }
                    val _tmpDaysToMarkdown: Int
                    _tmpDaysToMarkdown = _stmt.getLong(_columnIndexOfDaysToMarkdown).toInt()
                    val _tmpUnit: String
                    _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                    val _tmpGroupCode: String?
                    if (_stmt.isNull(_columnIndexOfGroupCode)) {
                        _tmpGroupCode = null
                    } else {
                        _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
                    }
                    val _tmpIsChecked: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsChecked).toInt()
                    _tmpIsChecked = _tmp_1 != 0
                    val _tmpShelfLifeDays: Int?
                    if (_stmt.isNull(_columnIndexOfShelfLifeDays)) {
                        _tmpShelfLifeDays = null
                    } else {
                        _tmpShelfLifeDays = _stmt.getLong(_columnIndexOfShelfLifeDays).toInt()
                    }
                    val _tmpStock: Float?
                    if (_stmt.isNull(_columnIndexOfStock)) {
                        _tmpStock = null
                    } else {
                        _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
                    }
                    val _tmpPrice: Float?
                    if (_stmt.isNull(_columnIndexOfPrice)) {
                        _tmpPrice = null
                    } else {
                        _tmpPrice = _stmt.getDouble(_columnIndexOfPrice).toFloat()
                    }
                    val _tmpOldPrice: Float?
                    if (_stmt.isNull(_columnIndexOfOldPrice)) {
                        _tmpOldPrice = null
                    } else {
                        _tmpOldPrice = _stmt.getDouble(_columnIndexOfOldPrice).toFloat()
                    }
                    val _tmpIsLocallyAdded: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsLocallyAdded).toInt()
                    _tmpIsLocallyAdded = _tmp_2 != 0
                    val _tmpItem: QualityHourItemEntity
                    _tmpItem =
                        QualityHourItemEntity(
                            _tmpId,
                            _tmpPlu,
                            _tmpName,
                            _tmpCategoryId,
                            _tmpDepartmentId,
                            _tmpPhotoUrl,
                            _tmpPhotoThumbnail,
                            _tmpPhotoFullSize,
                            _tmpIsCreateMarkdownAllowed,
                            _tmpDaysToMarkdown,
                            _tmpUnit,
                            _tmpGroupCode,
                            _tmpIsChecked,
                            _tmpShelfLifeDays,
                            _tmpStock,
                            _tmpPrice,
                            _tmpOldPrice,
                            _tmpIsLocallyAdded,
                        )
                    val _tmpCategory: CategoryEntity
                    val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfCategoryId)
                    val _tmp_3: CategoryEntity? = _collectionCategory.get(_tmpKey_2)
                    if (_tmp_3 == null) {
                        error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
                    } else {
                        _tmpCategory = _tmp_3
                    }
                    val _tmpItemStacksCollection: List<QualityHourItemStackEntity>
                    val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
                    _tmpItemStacksCollection = _collectionItemStacks.getValue(_tmpKey_3)
                    _result = QualityHourItemWithItemStack(_tmpItem, _tmpCategory, _tmpItemStacksCollection)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getDepartments(): Flow<List<QualityHourDepartmentEntity>> {
        val _sql: String = "SELECT * FROM departments"
        return createFlow(__db, false, arrayOf("departments")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfIsMy: Int = getColumnIndexOrThrow(_stmt, "is_my")
                val _columnIndexOfTotalCount: Int = getColumnIndexOrThrow(_stmt, "total_count")
                val _columnIndexOfMarkdownCount: Int = getColumnIndexOrThrow(_stmt, "markdown_count")
                val _columnIndexOfWriteOffCount: Int = getColumnIndexOrThrow(_stmt, "write_off_count")
                val _result: MutableList<QualityHourDepartmentEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: QualityHourDepartmentEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpIsMy: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsMy).toInt()
                    _tmpIsMy = _tmp != 0
                    val _tmpTotalCount: Int
                    _tmpTotalCount = _stmt.getLong(_columnIndexOfTotalCount).toInt()
                    val _tmpMarkdownCount: Int
                    _tmpMarkdownCount = _stmt.getLong(_columnIndexOfMarkdownCount).toInt()
                    val _tmpWriteOffCount: Int
                    _tmpWriteOffCount = _stmt.getLong(_columnIndexOfWriteOffCount).toInt()
                    _item =
                        QualityHourDepartmentEntity(
                            _tmpId,
                            _tmpName,
                            _tmpIsMy,
                            _tmpTotalCount,
                            _tmpMarkdownCount,
                            _tmpWriteOffCount,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getItemsWithStacksByDepartmentId(departmentId: Int): List<QualityHourItemWithItemStack?> {
        val _sql: String = "SELECT * FROM quality_hour_items WHERE departmentId = ?"
        return performSuspending(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, departmentId.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
                val _columnIndexOfDepartmentId: Int = getColumnIndexOrThrow(_stmt, "departmentId")
                val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
                val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
                val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
                val _columnIndexOfIsCreateMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "is_markdown_allowed")
                val _columnIndexOfDaysToMarkdown: Int = getColumnIndexOrThrow(_stmt, "days_to_markdown")
                val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
                val _columnIndexOfGroupCode: Int = getColumnIndexOrThrow(_stmt, "group_code")
                val _columnIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "is_checked")
                val _columnIndexOfShelfLifeDays: Int = getColumnIndexOrThrow(_stmt, "shelf_life_days")
                val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
                val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
                val _columnIndexOfOldPrice: Int = getColumnIndexOrThrow(_stmt, "old_price")
                val _columnIndexOfIsLocallyAdded: Int = getColumnIndexOrThrow(_stmt, "isLocalAdded")
                val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
                val _collectionItemStacks: ArrayMap<String, MutableList<QualityHourItemStackEntity>> = ArrayMap<String, MutableList<QualityHourItemStackEntity>>()
                // First pass collects the relation keys, the second builds the results
                while (_stmt.step()) {
                    val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
                    _collectionCategory.put(_tmpKey, null)
                    val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
                    if (!_collectionItemStacks.containsKey(_tmpKey_1)) {
                        _collectionItemStacks.put(_tmpKey_1, ArrayList())
                    }
                }
                _stmt.reset()
                fetchCategoryRelation(_connection, _collectionCategory)
                fetchItemStacksRelation(_connection, _collectionItemStacks)
                val _result: MutableList<QualityHourItemWithItemStack?> = mutableListOf()
                while (_stmt.step()) {
                    val _item: QualityHourItemWithItemStack?
                    val _tmpItem: QualityHourItemEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpPlu: String
                    _tmpPlu = _stmt.getText(_columnIndexOfPlu)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpCategoryId: Int
                    _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
                    val _tmpDepartmentId: Int
                    _tmpDepartmentId = _stmt.getLong(_columnIndexOfDepartmentId).toInt()
                    val _tmpPhotoUrl: String?
                    if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
                        _tmpPhotoUrl = null
                    } else {
                        _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
                    }
                    val _tmpPhotoThumbnail: String?
                    if (_stmt.isNull(_columnIndexOfPhotoThumbnail)) {
                        _tmpPhotoThumbnail = null
                    } else {
                        _tmpPhotoThumbnail = _stmt.getText(_columnIndexOfPhotoThumbnail)
                    }
                    val _tmpPhotoFullSize: String?
                    if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
                        _tmpPhotoFullSize = null
                    } else {
                        _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
                    }
                    val _tmpIsCreateMarkdownAllowed: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfIsCreateMarkdownAllowed)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfIsCreateMarkdownAllowed).toInt()
                    }
                    _tmpIsCreateMarkdownAllowed = _tmp?.let { it != 0 }
                    val _tmpDaysToMarkdown: Int
                    _tmpDaysToMarkdown = _stmt.getLong(_columnIndexOfDaysToMarkdown).toInt()
                    val _tmpUnit: String
                    _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                    val _tmpGroupCode: String?
                    if (_stmt.isNull(_columnIndexOfGroupCode)) {
                        _tmpGroupCode = null
                    } else {
                        _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
                    }
                    val _tmpIsChecked: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsChecked).toInt()
                    _tmpIsChecked = _tmp_1 != 0
                    val _tmpShelfLifeDays: Int?
                    if (_stmt.isNull(_columnIndexOfShelfLifeDays)) {
                        _tmpShelfLifeDays = null
                    } else {
                        _tmpShelfLifeDays = _stmt.getLong(_columnIndexOfShelfLifeDays).toInt()
                    }
                    val _tmpStock: Float?
                    if (_stmt.isNull(_columnIndexOfStock)) {
                        _tmpStock = null
                    } else {
                        _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
                    }
                    val _tmpPrice: Float?
                    if (_stmt.isNull(_columnIndexOfPrice)) {
                        _tmpPrice = null
                    } else {
                        _tmpPrice = _stmt.getDouble(_columnIndexOfPrice).toFloat()
                    }
                    val _tmpOldPrice: Float?
                    if (_stmt.isNull(_columnIndexOfOldPrice)) {
                        _tmpOldPrice = null
                    } else {
                        _tmpOldPrice = _stmt.getDouble(_columnIndexOfOldPrice).toFloat()
                    }
                    val _tmpIsLocallyAdded: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsLocallyAdded).toInt()
                    _tmpIsLocallyAdded = _tmp_2 != 0
                    _tmpItem =
                        QualityHourItemEntity(
                            _tmpId,
                            _tmpPlu,
                            _tmpName,
                            _tmpCategoryId,
                            _tmpDepartmentId,
                            _tmpPhotoUrl,
                            _tmpPhotoThumbnail,
                            _tmpPhotoFullSize,
                            _tmpIsCreateMarkdownAllowed,
                            _tmpDaysToMarkdown,
                            _tmpUnit,
                            _tmpGroupCode,
                            _tmpIsChecked,
                            _tmpShelfLifeDays,
                            _tmpStock,
                            _tmpPrice,
                            _tmpOldPrice,
                            _tmpIsLocallyAdded,
                        )
                    val _tmpCategory: CategoryEntity
                    val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfCategoryId)
                    val _tmp_3: CategoryEntity? = _collectionCategory.get(_tmpKey_2)
                    if (_tmp_3 == null) {
                        error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
                    } else {
                        _tmpCategory = _tmp_3
                    }
                    val _tmpItemStacksCollection: List<QualityHourItemStackEntity>
                    val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
                    _tmpItemStacksCollection = _collectionItemStacks.getValue(_tmpKey_3)
                    _item = QualityHourItemWithItemStack(_tmpItem, _tmpCategory, _tmpItemStacksCollection)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getItemWithStacksById(id: String): QualityHourItemWithItemStack = performSuspending(__db, true, true) { _connection ->
        val _sql: String = "SELECT * FROM quality_hour_items WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
            val _columnIndexOfDepartmentId: Int = getColumnIndexOrThrow(_stmt, "departmentId")
            val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
            val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
            val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
            val _columnIndexOfIsCreateMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "is_markdown_allowed")
            val _columnIndexOfDaysToMarkdown: Int = getColumnIndexOrThrow(_stmt, "days_to_markdown")
            val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
            val _columnIndexOfGroupCode: Int = getColumnIndexOrThrow(_stmt, "group_code")
            val _columnIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "is_checked")
            val _columnIndexOfShelfLifeDays: Int = getColumnIndexOrThrow(_stmt, "shelf_life_days")
            val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
            val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
            val _columnIndexOfOldPrice: Int = getColumnIndexOrThrow(_stmt, "old_price")
            val _columnIndexOfIsLocallyAdded: Int = getColumnIndexOrThrow(_stmt, "isLocalAdded")
            val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
            val _collectionItemStacks: ArrayMap<String, MutableList<QualityHourItemStackEntity>> = ArrayMap<String, MutableList<QualityHourItemStackEntity>>()
            // First pass collects the relation keys, the second builds the result
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
                _collectionCategory.put(_tmpKey, null)
                val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
                if (!_collectionItemStacks.containsKey(_tmpKey_1)) {
                    _collectionItemStacks.put(_tmpKey_1, ArrayList())
                }
            }
            _stmt.reset()
            fetchCategoryRelation(_connection, _collectionCategory)
            fetchItemStacksRelation(_connection, _collectionItemStacks)
            val _result: QualityHourItemWithItemStack
            if (_stmt.step()) {
                val _tmpItem: QualityHourItemEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpPlu: String
                _tmpPlu = _stmt.getText(_columnIndexOfPlu)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpCategoryId: Int
                _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
                val _tmpDepartmentId: Int
                _tmpDepartmentId = _stmt.getLong(_columnIndexOfDepartmentId).toInt()
                val _tmpPhotoUrl: String?
                if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null
                } else {
                    _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
                }
                val _tmpPhotoThumbnail: String?
                if (_stmt.isNull(_columnIndexOfPhotoThumbnail)) {
                    _tmpPhotoThumbnail = null
                } else {
                    _tmpPhotoThumbnail = _stmt.getText(_columnIndexOfPhotoThumbnail)
                }
                val _tmpPhotoFullSize: String?
                if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
                    _tmpPhotoFullSize = null
                } else {
                    _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
                }
                val _tmpIsCreateMarkdownAllowed: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_columnIndexOfIsCreateMarkdownAllowed)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfIsCreateMarkdownAllowed).toInt()
                }
                _tmpIsCreateMarkdownAllowed = _tmp?.let { it != 0 }
                val _tmpDaysToMarkdown: Int
                _tmpDaysToMarkdown = _stmt.getLong(_columnIndexOfDaysToMarkdown).toInt()
                val _tmpUnit: String
                _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                val _tmpGroupCode: String?
                if (_stmt.isNull(_columnIndexOfGroupCode)) {
                    _tmpGroupCode = null
                } else {
                    _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
                }
                val _tmpIsChecked: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsChecked).toInt()
                _tmpIsChecked = _tmp_1 != 0
                val _tmpShelfLifeDays: Int?
                if (_stmt.isNull(_columnIndexOfShelfLifeDays)) {
                    _tmpShelfLifeDays = null
                } else {
                    _tmpShelfLifeDays = _stmt.getLong(_columnIndexOfShelfLifeDays).toInt()
                }
                val _tmpStock: Float?
                if (_stmt.isNull(_columnIndexOfStock)) {
                    _tmpStock = null
                } else {
                    _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
                }
                val _tmpPrice: Float?
                if (_stmt.isNull(_columnIndexOfPrice)) {
                    _tmpPrice = null
                } else {
                    _tmpPrice = _stmt.getDouble(_columnIndexOfPrice).toFloat()
                }
                val _tmpOldPrice: Float?
                if (_stmt.isNull(_columnIndexOfOldPrice)) {
                    _tmpOldPrice = null
                } else {
                    _tmpOldPrice = _stmt.getDouble(_columnIndexOfOldPrice).toFloat()
                }
                val _tmpIsLocallyAdded: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsLocallyAdded).toInt()
                _tmpIsLocallyAdded = _tmp_2 != 0
                _tmpItem =
                    QualityHourItemEntity(
                        _tmpId,
                        _tmpPlu,
                        _tmpName,
                        _tmpCategoryId,
                        _tmpDepartmentId,
                        _tmpPhotoUrl,
                        _tmpPhotoThumbnail,
                        _tmpPhotoFullSize,
                        _tmpIsCreateMarkdownAllowed,
                        _tmpDaysToMarkdown,
                        _tmpUnit,
                        _tmpGroupCode,
                        _tmpIsChecked,
                        _tmpShelfLifeDays,
                        _tmpStock,
                        _tmpPrice,
                        _tmpOldPrice,
                        _tmpIsLocallyAdded,
                    )
                val _tmpCategory: CategoryEntity
                val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfCategoryId)
                val _tmp_3: CategoryEntity? = _collectionCategory.get(_tmpKey_2)
                if (_tmp_3 == null) {
                    error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
                } else {
                    _tmpCategory = _tmp_3
                }
                val _tmpItemStacksCollection: List<QualityHourItemStackEntity>
                val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
                _tmpItemStacksCollection = _collectionItemStacks.getValue(_tmpKey_3)
                _result = QualityHourItemWithItemStack(_tmpItem, _tmpCategory, _tmpItemStacksCollection)
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.QualityHourItemWithItemStack'.")
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun findItemWithStacksById(id: String): QualityHourItemWithItemStack? = performSuspending(__db, true, true) { _connection ->
        val _sql: String = "SELECT * FROM quality_hour_items WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
            val _columnIndexOfDepartmentId: Int = getColumnIndexOrThrow(_stmt, "departmentId")
            val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
            val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
            val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
            val _columnIndexOfIsCreateMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "is_markdown_allowed")
            val _columnIndexOfDaysToMarkdown: Int = getColumnIndexOrThrow(_stmt, "days_to_markdown")
            val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
            val _columnIndexOfGroupCode: Int = getColumnIndexOrThrow(_stmt, "group_code")
            val _columnIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "is_checked")
            val _columnIndexOfShelfLifeDays: Int = getColumnIndexOrThrow(_stmt, "shelf_life_days")
            val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
            val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
            val _columnIndexOfOldPrice: Int = getColumnIndexOrThrow(_stmt, "old_price")
            val _columnIndexOfIsLocallyAdded: Int = getColumnIndexOrThrow(_stmt, "isLocalAdded")
            val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
            val _collectionItemStacks: ArrayMap<String, MutableList<QualityHourItemStackEntity>> = ArrayMap<String, MutableList<QualityHourItemStackEntity>>()
            // First pass collects the relation keys, the second builds the result
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
                _collectionCategory.put(_tmpKey, null)
                val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
                if (!_collectionItemStacks.containsKey(_tmpKey_1)) {
                    _collectionItemStacks.put(_tmpKey_1, ArrayList())
                }
            }
            _stmt.reset()
            fetchCategoryRelation(_connection, _collectionCategory)
            fetchItemStacksRelation(_connection, _collectionItemStacks)
            val _result: QualityHourItemWithItemStack?
            if (_stmt.step()) {
                val _tmpItem: QualityHourItemEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpPlu: String
                _tmpPlu = _stmt.getText(_columnIndexOfPlu)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpCategoryId: Int
                _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
                val _tmpDepartmentId: Int
                _tmpDepartmentId = _stmt.getLong(_columnIndexOfDepartmentId).toInt()
                val _tmpPhotoUrl: String?
                if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null
                } else {
                    _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
                }
                val _tmpPhotoThumbnail: String?
                if (_stmt.isNull(_columnIndexOfPhotoThumbnail)) {
                    _tmpPhotoThumbnail = null
                } else {
                    _tmpPhotoThumbnail = _stmt.getText(_columnIndexOfPhotoThumbnail)
                }
                val _tmpPhotoFullSize: String?
                if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
                    _tmpPhotoFullSize = null
                } else {
                    _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
                }
                val _tmpIsCreateMarkdownAllowed: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_columnIndexOfIsCreateMarkdownAllowed)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfIsCreateMarkdownAllowed).toInt()
                }
                _tmpIsCreateMarkdownAllowed = _tmp?.let { it != 0 }
                val _tmpDaysToMarkdown: Int
                _tmpDaysToMarkdown = _stmt.getLong(_columnIndexOfDaysToMarkdown).toInt()
                val _tmpUnit: String
                _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                val _tmpGroupCode: String?
                if (_stmt.isNull(_columnIndexOfGroupCode)) {
                    _tmpGroupCode = null
                } else {
                    _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
                }
                val _tmpIsChecked: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsChecked).toInt()
                _tmpIsChecked = _tmp_1 != 0
                val _tmpShelfLifeDays: Int?
                if (_stmt.isNull(_columnIndexOfShelfLifeDays)) {
                    _tmpShelfLifeDays = null
                } else {
                    _tmpShelfLifeDays = _stmt.getLong(_columnIndexOfShelfLifeDays).toInt()
                }
                val _tmpStock: Float?
                if (_stmt.isNull(_columnIndexOfStock)) {
                    _tmpStock = null
                } else {
                    _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
                }
                val _tmpPrice: Float?
                if (_stmt.isNull(_columnIndexOfPrice)) {
                    _tmpPrice = null
                } else {
                    _tmpPrice = _stmt.getDouble(_columnIndexOfPrice).toFloat()
                }
                val _tmpOldPrice: Float?
                if (_stmt.isNull(_columnIndexOfOldPrice)) {
                    _tmpOldPrice = null
                } else {
                    _tmpOldPrice = _stmt.getDouble(_columnIndexOfOldPrice).toFloat()
                }
                val _tmpIsLocallyAdded: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsLocallyAdded).toInt()
                _tmpIsLocallyAdded = _tmp_2 != 0
                _tmpItem =
                    QualityHourItemEntity(
                        _tmpId,
                        _tmpPlu,
                        _tmpName,
                        _tmpCategoryId,
                        _tmpDepartmentId,
                        _tmpPhotoUrl,
                        _tmpPhotoThumbnail,
                        _tmpPhotoFullSize,
                        _tmpIsCreateMarkdownAllowed,
                        _tmpDaysToMarkdown,
                        _tmpUnit,
                        _tmpGroupCode,
                        _tmpIsChecked,
                        _tmpShelfLifeDays,
                        _tmpStock,
                        _tmpPrice,
                        _tmpOldPrice,
                        _tmpIsLocallyAdded,
                    )
                val _tmpCategory: CategoryEntity
                val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfCategoryId)
                val _tmp_3: CategoryEntity? = _collectionCategory.get(_tmpKey_2)
                if (_tmp_3 == null) {
                    error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
                } else {
                    _tmpCategory = _tmp_3
                }
                val _tmpItemStacksCollection: List<QualityHourItemStackEntity>
                val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
                _tmpItemStacksCollection = _collectionItemStacks.getValue(_tmpKey_3)
                _result = QualityHourItemWithItemStack(_tmpItem, _tmpCategory, _tmpItemStacksCollection)
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun getItemStacksByItemId(itemId: String): List<QualityHourItemStackEntity> {
        val _sql: String = "SELECT * FROM quality_hour_item_stack WHERE itemId = ? ORDER BY stackType"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, itemId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
                val _columnIndexOfDateExpire: Int = getColumnIndexOrThrow(_stmt, "date_expire")
                val _columnIndexOfSupplyNumber: Int = getColumnIndexOrThrow(_stmt, "supply_number")
                val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
                val _columnIndexOfStatusTask: Int = getColumnIndexOrThrow(_stmt, "status_task")
                val _columnIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "is_checked")
                val _columnIndexOfStackType: Int = getColumnIndexOrThrow(_stmt, "stackType")
                val _result: MutableList<QualityHourItemStackEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: QualityHourItemStackEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpItemId: String
                    _tmpItemId = _stmt.getText(_columnIndexOfItemId)
                    val _tmpDateExpire: LocalDateTime
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfDateExpire)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfDateExpire)
                    }
                    val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                    } else {
                        _tmpDateExpire = _tmp_1
                    }
                    val _tmpSupplyNumber: String?
                    if (_stmt.isNull(_columnIndexOfSupplyNumber)) {
                        _tmpSupplyNumber = null
                    } else {
                        _tmpSupplyNumber = _stmt.getText(_columnIndexOfSupplyNumber)
                    }
                    val _tmpQuantity: Float
                    _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
                    val _tmpStatusTask: String?
                    if (_stmt.isNull(_columnIndexOfStatusTask)) {
                        _tmpStatusTask = null
                    } else {
                        _tmpStatusTask = _stmt.getText(_columnIndexOfStatusTask)
                    }
                    val _tmpIsChecked: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsChecked).toInt()
                    _tmpIsChecked = _tmp_2 != 0
                    val _tmpStackType: String?
                    if (_stmt.isNull(_columnIndexOfStackType)) {
                        _tmpStackType = null
                    } else {
                        _tmpStackType = _stmt.getText(_columnIndexOfStackType)
                    }
                    _item =
                        QualityHourItemStackEntity(
                            _tmpId,
                            _tmpItemId,
                            _tmpDateExpire,
                            _tmpSupplyNumber,
                            _tmpQuantity,
                            _tmpStatusTask,
                            _tmpIsChecked,
                            _tmpStackType,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun nukeItemStacksByItemId(id: String) {
        val _sql: String = "DELETE FROM quality_hour_item_stack WHERE itemId = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun nukeItemsTable() {
        val _sql: String = "DELETE FROM quality_hour_items"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteItemById(itemId: String) {
        val _sql: String = "DELETE FROM quality_hour_items WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, itemId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteLocallyAddedItemsByDepartmentId(departmentId: Int) {
        val _sql: String =
            "DELETE FROM quality_hour_items WHERE id IN (SELECT id FROM quality_hour_items WHERE departmentId = ? AND isLocalAdded)"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, departmentId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    private fun fetchCategoryRelation(_connection: SQLiteConnection, _map: LongSparseArray<CategoryEntity?>) {
        if (_map.isEmpty()) {
            return
        }
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { _tmpMap -> fetchCategoryRelation(_connection, _tmpMap) }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`name`,`code`,`is_auto_adaptation_allowed` FROM `category` WHERE `id` IN (")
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
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfName: Int = 1
            val _columnIndexOfCode: Int = 2
            val _columnIndexOfIsAutoAdaptationAllowed: Int = 3
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                if (_map.containsKey(_tmpKey)) {
                    val _tmpRelation: CategoryEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpIsAutoAdaptationAllowed: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt()
                    _tmpIsAutoAdaptationAllowed = _tmp != 0
                    _tmpRelation =
                        CategoryEntity(
                            _tmpId,
                            _tmpName,
                            _tmpCode,
                            _tmpIsAutoAdaptationAllowed,
                        )
                    _map.put(_tmpKey, _tmpRelation)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    private fun fetchItemStacksRelation(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<QualityHourItemStackEntity>>,
    ) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap -> fetchItemStacksRelation(_connection, _tmpMap) }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`itemId`,`date_expire`,`supply_number`,`quantity`,`status_task`,`is_checked`,`stackType` FROM `quality_hour_item_stack` WHERE `itemId` IN (")
        val _inputSize: Int = __mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "itemId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfItemId: Int = 1
            val _columnIndexOfDateExpire: Int = 2
            val _columnIndexOfSupplyNumber: Int = 3
            val _columnIndexOfQuantity: Int = 4
            val _columnIndexOfStatusTask: Int = 5
            val _columnIndexOfIsChecked: Int = 6
            val _columnIndexOfStackType: Int = 7
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<QualityHourItemStackEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: QualityHourItemStackEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpItemId: String
                    _tmpItemId = _stmt.getText(_columnIndexOfItemId)
                    val _tmpDateExpire: LocalDateTime
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfDateExpire)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfDateExpire)
                    }
                    val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                    } else {
                        _tmpDateExpire = _tmp_1
                    }
                    val _tmpSupplyNumber: String?
                    if (_stmt.isNull(_columnIndexOfSupplyNumber)) {
                        _tmpSupplyNumber = null
                    } else {
                        _tmpSupplyNumber = _stmt.getText(_columnIndexOfSupplyNumber)
                    }
                    val _tmpQuantity: Float
                    _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
                    val _tmpStatusTask: String?
                    if (_stmt.isNull(_columnIndexOfStatusTask)) {
                        _tmpStatusTask = null
                    } else {
                        _tmpStatusTask = _stmt.getText(_columnIndexOfStatusTask)
                    }
                    val _tmpIsChecked: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsChecked).toInt()
                    _tmpIsChecked = _tmp_2 != 0
                    val _tmpStackType: String?
                    if (_stmt.isNull(_columnIndexOfStackType)) {
                        _tmpStackType = null
                    } else {
                        _tmpStackType = _stmt.getText(_columnIndexOfStackType)
                    }
                    _item_1 =
                        QualityHourItemStackEntity(
                            _tmpId,
                            _tmpItemId,
                            _tmpDateExpire,
                            _tmpSupplyNumber,
                            _tmpQuantity,
                            _tmpStatusTask,
                            _tmpIsChecked,
                            _tmpStackType,
                        )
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
