/*
 * Keeps a local cache of inventory tasks, their products and the products' barcodes in three
 * SQLite tables through Room, turning each entity into bound statement parameters and each result
 * row back into an entity. Writes go through insert adapters that replace clashing rows, update
 * adapters keyed on task_id or product_id, and hand-bound UPDATE and DELETE statements, each run
 * on a writable connection inside a transaction. Single-row reads prepare a SELECT, map column
 * names to indexes, step once and give null when nothing matches. Task reads build a tree: the
 * task row, then its products by task_id, then each product's barcodes by plu. Two private
 * relation fetchers stitch that tree together through ArrayMap lists keyed by task_id and by plu.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.ArrayMap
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
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.LocalInventoryProductCacheEntity
import ru.x5.dalnetra.aura.common.database.entities.LocalInventoryTaskCacheEntity
import ru.x5.dalnetra.aura.common.database.entities.ProductBarcodeEntity
import ru.x5.dalnetra.aura.common.database.entities.TaskAssigneeEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.LocalInventoryProductCacheEntityWithBarcodes
import ru.x5.dalnetra.aura.common.database.entities.wrapper.LocalInventoryTaskCacheWithProducts
import ru.x5.dalnetra.platform.core.formatting.time.now

/**
 * The suppression only silences the IDE check that ties SQL strings to a configured data source
 * and has no effect at runtime. Every public method below reaches SQLite through the RoomDatabase
 * given to the constructor. Beyond that, the class holds only the converter and the statement
 * adapters, and all of them are built once when the object is created.
 */
@Suppress("SqlNoDataSourceInspection")
public class LocalInventoryTaskCacheDao_Impl(
                __db: RoomDatabase,
) : LocalInventoryTaskCacheDao {
        /**
         * Every read, write, flow and transaction in this class runs against this database. It is
         * assigned once in init and never replaced, so all adapters and queries share the same
         * connection pool.
         */
        private val __db: RoomDatabase

        /**
         * Construction only stores the database and builds the adapters and the converter. No SQL
         * runs until one of the DAO methods is called.
         */
        init {this.__db = __db
        }

        /**
         * One instance serves every date column. It converts between LocalDateTime and the Long
         * stored for deadLine and updated_at_local.
         */
        private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

        /**
         * Writes a whole task row, both embedded assignee groups included, as parameters 1 to 20
         * in the order of the column list in createQuery. The bind order and that list must change
         * together. A column added to one but not the other shifts every later value into the
         * wrong column, and SQLite would not notice when the types still fit.
         */
        private val __insertAdapterOfLocalInventoryTaskCacheEntity: EntityInsertAdapter<LocalInventoryTaskCacheEntity> = object : EntityInsertAdapter<LocalInventoryTaskCacheEntity>() {
                // With INSERT OR REPLACE, a row that clashes with an existing one on its primary
                // key or another unique constraint is deleted and written anew rather than
                // failing. So re-inserting a task with a known taskId overwrites every stored
                // column of that task.
                protected override fun createQuery(): String = "INSERT OR REPLACE INTO `local_inventory_tasks` (`task_id`,`inventory_id`,`title`,`department_name`,`category_description`,`task_priority`,`task_state`,`origin`,`instruction`,`deadLine`,`substatus`,`updated_at_millis`,`task_assigneetask_assignee_id`,`task_assigneelabel`,`task_assigneeposition`,`task_assigneephoto_url`,`count_finished_first_employeetask_assignee_id`,`count_finished_first_employeelabel`,`count_finished_first_employeeposition`,`count_finished_first_employeephoto_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // Non-null fields bind directly. Each nullable field is copied to a local, then
                // binds NULL or its value, so the stored column is NULL exactly when the property
                // was null.
                protected override fun bind(statement: SQLiteStatement, entity: LocalInventoryTaskCacheEntity) {
                    statement.bindText(1, entity.taskId)
                    statement.bindText(2, entity.inventoryId)
                    statement.bindText(3, entity.title)
                    val _tmpDepartmentName: String? = entity.departmentName
                    if (_tmpDepartmentName == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpDepartmentName)
                    }
                    val _tmpCategoryDescription: String? = entity.categoryDescription
                    if (_tmpCategoryDescription == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpCategoryDescription)
                    }
                    statement.bindText(6, entity.taskPriority)
                    statement.bindText(7, entity.taskState)
                    statement.bindText(8, entity.origin)
                    val _tmpInstruction: String? = entity.instruction
                    if (_tmpInstruction == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, _tmpInstruction)
                    }
                    // deadLine is nullable, so a null date binds NULL and never reaches the
                    // converter. Otherwise the converter turns it into a Long, so column 10 holds
                    // either NULL or an integer timestamp.
                    val _tmpDeadLine: LocalDateTime? = entity.deadLine
                    val _tmp: Long?
                    if (_tmpDeadLine == null) {
                        _tmp = null
                    } else {
                        _tmp = __localDateTimeConverter.dateTimeToUtcTimestamp(_tmpDeadLine)
                    }
                    if (_tmp == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindLong(10, _tmp)
                    }
                    statement.bindText(11, entity.substatus)
                    statement.bindLong(12, entity.updatedAtMillis)
                    // The embedded assignee spans columns 13 to 16. A null assignee binds NULL to
                    // all four, which is exactly the state the readers test to give back a null
                    // assignee. Inside a present assignee, only photoUrl may be NULL, because id,
                    // label and position bind non-null values.
                    val _tmpTaskAssignee: TaskAssigneeEntity? = entity.taskAssignee
                    if (_tmpTaskAssignee != null) {
                        statement.bindLong(13, _tmpTaskAssignee.id)
                        statement.bindText(14, _tmpTaskAssignee.label)
                        statement.bindText(15, _tmpTaskAssignee.position)
                        val _tmpPhotoUrl: String? = _tmpTaskAssignee.photoUrl
                        if (_tmpPhotoUrl == null) {
                            statement.bindNull(16)
                        } else {
                            statement.bindText(16, _tmpPhotoUrl)
                        }
                    } else {
                        statement.bindNull(13)
                        statement.bindNull(14)
                        statement.bindNull(15)
                        statement.bindNull(16)
                    }
                    // The second embedded group uses the same four-column layout in columns 17 to
                    // 20. Keeping both groups in the same order lets the readers decode them with
                    // mirrored code, using the _1 suffixed indexes.
                    val _tmpCountFinishedFirstEmployee: TaskAssigneeEntity? = entity.countFinishedFirstEmployee
                    if (_tmpCountFinishedFirstEmployee != null) {
                        statement.bindLong(17, _tmpCountFinishedFirstEmployee.id)
                        statement.bindText(18, _tmpCountFinishedFirstEmployee.label)
                        statement.bindText(19, _tmpCountFinishedFirstEmployee.position)
                        val _tmpPhotoUrl_1: String? = _tmpCountFinishedFirstEmployee.photoUrl
                        if (_tmpPhotoUrl_1 == null) {
                            statement.bindNull(20)
                        } else {
                            statement.bindText(20, _tmpPhotoUrl_1)
                        }
                    } else {
                        statement.bindNull(17)
                        statement.bindNull(18)
                        statement.bindNull(19)
                        statement.bindNull(20)
                    }
                }
            }
        /**
         * Writes one product row as parameters 1 to 16. Nullable numbers and texts bind NULL when
         * absent. id, taskId, plu, title and syncStatus are bound without a null check and are
         * always present as text.
         */
        private val __insertAdapterOfLocalInventoryProductCacheEntity: EntityInsertAdapter<LocalInventoryProductCacheEntity> = object : EntityInsertAdapter<LocalInventoryProductCacheEntity>() {
                // REPLACE here means that re-inserting a product whose key already exists
                // overwrites the locally cached counts and the sync_status with the values in the
                // entity.
                protected override fun createQuery(): String = "INSERT OR REPLACE INTO `local_inventory_products` (`product_id`,`task_id`,`plu`,`title`,`quantity_per_package`,`stock_amount`,`image_url`,`thumbnail_url`,`price_per_unit`,`product_unit`,`local_count_qty_units_cache`,`local_count_qty_packs_cache`,`sync_status`,`updated_at_local`,`category_ui4_code`,`category_ui4_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                protected override fun bind(statement: SQLiteStatement, entity: LocalInventoryProductCacheEntity) {
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.taskId)
                    statement.bindText(3, entity.plu)
                    statement.bindText(4, entity.title)
                    val _tmpQuantityPerPackage: Double? = entity.quantityPerPackage
                    if (_tmpQuantityPerPackage == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindDouble(5, _tmpQuantityPerPackage)
                    }
                    val _tmpStockAmount: Double? = entity.stockAmount
                    if (_tmpStockAmount == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindDouble(6, _tmpStockAmount)
                    }
                    val _tmpImageUrl: String? = entity.imageUrl
                    if (_tmpImageUrl == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmpImageUrl)
                    }
                    val _tmpThumbnailUrl: String? = entity.thumbnailUrl
                    if (_tmpThumbnailUrl == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpThumbnailUrl)
                    }
                    val _tmpPricePerUnit: Double? = entity.pricePerUnit
                    if (_tmpPricePerUnit == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindDouble(9, _tmpPricePerUnit)
                    }
                    val _tmpProductUnit: String? = entity.productUnit
                    if (_tmpProductUnit == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmpProductUnit)
                    }
                    val _tmpCountedQuantityUnits: Double? = entity.countedQuantityUnits
                    if (_tmpCountedQuantityUnits == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindDouble(11, _tmpCountedQuantityUnits)
                    }
                    val _tmpCountedQuantityPacks: Int? = entity.countedQuantityPacks
                    if (_tmpCountedQuantityPacks == null) {
                        statement.bindNull(12)
                    } else {
                        // countedQuantityPacks is an Int widened to Long for bindLong. Every value
                        // written here therefore fits back into an Int when it is read.
                        statement.bindLong(12, _tmpCountedQuantityPacks.toLong())
                    }
                    statement.bindText(13, entity.syncStatus)
                    // lastUpdatedAt is not nullable, so unlike deadLine it always goes through the
                    // converter, and updated_at_local always gets an integer timestamp on insert.
                    val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.lastUpdatedAt)
                    statement.bindLong(14, _tmp)
                    val _tmpCategoryUi4Code: String? = entity.categoryUi4Code
                    if (_tmpCategoryUi4Code == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindText(15, _tmpCategoryUi4Code)
                    }
                    val _tmpCategoryUi4Name: String? = entity.categoryUi4Name
                    if (_tmpCategoryUi4Name == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindText(16, _tmpCategoryUi4Name)
                    }
                }
            }
        /**
         * A barcode row carries only plu and value. The entity's barcode property goes to the
         * value column, which findProductByBarcode searches and which the barcode relation fetch
         * reads back into barcode. A row that clashes on a unique key replaces the old one.
         */
        private val __insertAdapterOfProductBarcodeEntity: EntityInsertAdapter<ProductBarcodeEntity> = object : EntityInsertAdapter<ProductBarcodeEntity>() {
                // The table has no task column. A barcode belongs to a plu, so products of
                // different tasks that share a plu are linked to the same barcode rows.
                protected override fun createQuery(): String = "INSERT OR REPLACE INTO `product_barcodes` (`plu`,`value`) VALUES (?,?)"

                protected override fun bind(statement: SQLiteStatement, entity: ProductBarcodeEntity) {
                    statement.bindText(1, entity.plu)
                    statement.bindText(2, entity.barcode)
                }
            }
        /**
         * Updates by key. Every column, task_id included, is set from the entity, and the WHERE
         * clause matches the entity's own taskId, bound again as parameter 21. Because both values
         * come from the same property, the key of the row never changes. An entity whose taskId
         * has no row changes nothing.
         */
        private val __updateAdapterOfLocalInventoryTaskCacheEntity: EntityDeleteOrUpdateAdapter<LocalInventoryTaskCacheEntity> = object : EntityDeleteOrUpdateAdapter<LocalInventoryTaskCacheEntity>() {
                // OR ABORT undoes just this statement when it breaks a constraint and raises the
                // error. That error then leaves the transaction opened by updateTask, so the call
                // changes nothing.
                protected override fun createQuery(): String = "UPDATE OR ABORT `local_inventory_tasks` SET `task_id` = ?,`inventory_id` = ?,`title` = ?,`department_name` = ?,`category_description` = ?,`task_priority` = ?,`task_state` = ?,`origin` = ?,`instruction` = ?,`deadLine` = ?,`substatus` = ?,`updated_at_millis` = ?,`task_assigneetask_assignee_id` = ?,`task_assigneelabel` = ?,`task_assigneeposition` = ?,`task_assigneephoto_url` = ?,`count_finished_first_employeetask_assignee_id` = ?,`count_finished_first_employeelabel` = ?,`count_finished_first_employeeposition` = ?,`count_finished_first_employeephoto_url` = ? WHERE `task_id` = ?"

                // Parameters 1 to 20 follow the same bind code as the insert adapter, so the two
                // must be kept in step whenever a column is added or renamed.
                protected override fun bind(statement: SQLiteStatement, entity: LocalInventoryTaskCacheEntity) {
                    statement.bindText(1, entity.taskId)
                    statement.bindText(2, entity.inventoryId)
                    statement.bindText(3, entity.title)
                    val _tmpDepartmentName: String? = entity.departmentName
                    if (_tmpDepartmentName == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpDepartmentName)
                    }
                    val _tmpCategoryDescription: String? = entity.categoryDescription
                    if (_tmpCategoryDescription == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpCategoryDescription)
                    }
                    statement.bindText(6, entity.taskPriority)
                    statement.bindText(7, entity.taskState)
                    statement.bindText(8, entity.origin)
                    val _tmpInstruction: String? = entity.instruction
                    if (_tmpInstruction == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, _tmpInstruction)
                    }
                    val _tmpDeadLine: LocalDateTime? = entity.deadLine
                    val _tmp: Long?
                    if (_tmpDeadLine == null) {
                        _tmp = null
                    } else {
                        _tmp = __localDateTimeConverter.dateTimeToUtcTimestamp(_tmpDeadLine)
                    }
                    if (_tmp == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindLong(10, _tmp)
                    }
                    statement.bindText(11, entity.substatus)
                    statement.bindLong(12, entity.updatedAtMillis)
                    val _tmpTaskAssignee: TaskAssigneeEntity? = entity.taskAssignee
                    if (_tmpTaskAssignee != null) {
                        statement.bindLong(13, _tmpTaskAssignee.id)
                        statement.bindText(14, _tmpTaskAssignee.label)
                        statement.bindText(15, _tmpTaskAssignee.position)
                        val _tmpPhotoUrl: String? = _tmpTaskAssignee.photoUrl
                        if (_tmpPhotoUrl == null) {
                            statement.bindNull(16)
                        } else {
                            statement.bindText(16, _tmpPhotoUrl)
                        }
                    } else {
                        statement.bindNull(13)
                        statement.bindNull(14)
                        statement.bindNull(15)
                        statement.bindNull(16)
                    }
                    val _tmpCountFinishedFirstEmployee: TaskAssigneeEntity? = entity.countFinishedFirstEmployee
                    if (_tmpCountFinishedFirstEmployee != null) {
                        statement.bindLong(17, _tmpCountFinishedFirstEmployee.id)
                        statement.bindText(18, _tmpCountFinishedFirstEmployee.label)
                        statement.bindText(19, _tmpCountFinishedFirstEmployee.position)
                        val _tmpPhotoUrl_1: String? = _tmpCountFinishedFirstEmployee.photoUrl
                        if (_tmpPhotoUrl_1 == null) {
                            statement.bindNull(20)
                        } else {
                            statement.bindText(20, _tmpPhotoUrl_1)
                        }
                    } else {
                        statement.bindNull(17)
                        statement.bindNull(18)
                        statement.bindNull(19)
                        statement.bindNull(20)
                    }
                    // Parameter 21 is the WHERE key. It reads the same taskId as parameter 1, so a
                    // changed taskId on the entity targets a different row rather than renaming
                    // the old one.
                    statement.bindText(21, entity.taskId)
                }
            }
        /**
         * Product counterpart of the task update: 16 SET parameters in column order, then the
         * product id again at 17 for the WHERE clause. A product whose id has no row is left out
         * without an error.
         */
        private val __updateAdapterOfLocalInventoryProductCacheEntity: EntityDeleteOrUpdateAdapter<LocalInventoryProductCacheEntity> = object : EntityDeleteOrUpdateAdapter<LocalInventoryProductCacheEntity>() {
                // OR ABORT undoes the failing statement only. In updateProducts the exception
                // still leaves the surrounding transaction, so products updated earlier in the
                // same call are rolled back with it.
                protected override fun createQuery(): String = "UPDATE OR ABORT `local_inventory_products` SET `product_id` = ?,`task_id` = ?,`plu` = ?,`title` = ?,`quantity_per_package` = ?,`stock_amount` = ?,`image_url` = ?,`thumbnail_url` = ?,`price_per_unit` = ?,`product_unit` = ?,`local_count_qty_units_cache` = ?,`local_count_qty_packs_cache` = ?,`sync_status` = ?,`updated_at_local` = ?,`category_ui4_code` = ?,`category_ui4_name` = ? WHERE `product_id` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: LocalInventoryProductCacheEntity) {
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.taskId)
                    statement.bindText(3, entity.plu)
                    statement.bindText(4, entity.title)
                    val _tmpQuantityPerPackage: Double? = entity.quantityPerPackage
                    if (_tmpQuantityPerPackage == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindDouble(5, _tmpQuantityPerPackage)
                    }
                    val _tmpStockAmount: Double? = entity.stockAmount
                    if (_tmpStockAmount == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindDouble(6, _tmpStockAmount)
                    }
                    val _tmpImageUrl: String? = entity.imageUrl
                    if (_tmpImageUrl == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmpImageUrl)
                    }
                    val _tmpThumbnailUrl: String? = entity.thumbnailUrl
                    if (_tmpThumbnailUrl == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpThumbnailUrl)
                    }
                    val _tmpPricePerUnit: Double? = entity.pricePerUnit
                    if (_tmpPricePerUnit == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindDouble(9, _tmpPricePerUnit)
                    }
                    val _tmpProductUnit: String? = entity.productUnit
                    if (_tmpProductUnit == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindText(10, _tmpProductUnit)
                    }
                    val _tmpCountedQuantityUnits: Double? = entity.countedQuantityUnits
                    if (_tmpCountedQuantityUnits == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindDouble(11, _tmpCountedQuantityUnits)
                    }
                    val _tmpCountedQuantityPacks: Int? = entity.countedQuantityPacks
                    if (_tmpCountedQuantityPacks == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindLong(12, _tmpCountedQuantityPacks.toLong())
                    }
                    statement.bindText(13, entity.syncStatus)
                    val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.lastUpdatedAt)
                    statement.bindLong(14, _tmp)
                    val _tmpCategoryUi4Code: String? = entity.categoryUi4Code
                    if (_tmpCategoryUi4Code == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindText(15, _tmpCategoryUi4Code)
                    }
                    val _tmpCategoryUi4Name: String? = entity.categoryUi4Name
                    if (_tmpCategoryUi4Name == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindText(16, _tmpCategoryUi4Name)
                    }
                    // The WHERE key comes from entity.id, the same value written to product_id at
                    // parameter 1, so the key column is rewritten with its own value.
                    statement.bindText(17, entity.id)
                }
            }

        /**
         * Runs on a writable connection inside a transaction. The adapter prepares its statement,
         * binds the task and steps it once, replacing any clashing row.
         */
        public override suspend fun insertTask(task: LocalInventoryTaskCacheEntity): Unit = performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfLocalInventoryTaskCacheEntity.insert(_connection, task)
        }

        /**
         * The whole list is inserted in one transaction, rebinding one prepared statement per
         * product. If any row fails, the exception leaves the call and the transaction is rolled
         * back, so no product of the list stays. An empty list writes nothing.
         */
        public override suspend fun insertProducts(products: List<LocalInventoryProductCacheEntity>): Unit = performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfLocalInventoryProductCacheEntity.insert(_connection, products)
        }

        /**
         * Barcodes are written the same way as products: one transaction for the whole list, with
         * rows that clash on a unique key replaced. An empty list writes nothing.
         */
        public override suspend fun insertBarcodes(barcodes: List<ProductBarcodeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfProductBarcodeEntity.insert(_connection, barcodes)
        }

        /**
         * handle runs the keyed UPDATE once. A task whose taskId matches no row leaves the table
         * unchanged and raises no error, so callers cannot use this method to create a task.
         */
        public override suspend fun updateTask(task: LocalInventoryTaskCacheEntity): Unit = performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfLocalInventoryTaskCacheEntity.handle(_connection, task)
        }

        /**
         * handleMultiple runs the keyed UPDATE for each product in list order within one
         * transaction. Products with no matching row are skipped silently, while a constraint
         * error rolls back the whole list.
         */
        public override suspend fun updateProducts(products: List<LocalInventoryProductCacheEntity>): Unit = performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfLocalInventoryProductCacheEntity.handleMultiple(_connection, products)
        }

        /**
         * Runs the interface's own body for this method inside one database transaction, so the
         * caller keeps either all of its writes or, when it throws, none of them. Flows that watch
         * these tables see the outcome only after the transaction ends.
         */
        public override suspend fun replaceTaskSnapshot(
            task: LocalInventoryTaskCacheEntity,
            products: List<LocalInventoryProductCacheEntity>,
            barcodes: List<ProductBarcodeEntity>,
        ): Unit = performInTransactionSuspending(__db) {
            // super@ selects the default body declared on LocalInventoryTaskCacheDao. Calling it
            // from this override lets the transaction wrap it, and the DAO calls it makes run on
            // the same transaction connection.
            super@LocalInventoryTaskCacheDao_Impl.replaceTaskSnapshot(task, products, barcodes)
        }

        /**
         * Same pattern as replaceTaskSnapshot. The interface's default body runs within one
         * transaction, so whatever it deletes commits together or is rolled back together.
         */
        public override suspend fun deleteTaskWithProducts(taskId: String): Unit = performInTransactionSuspending(__db) {
            super@LocalInventoryTaskCacheDao_Impl.deleteTaskWithProducts(taskId)
        }

        /**
         * Emits the product with this id, or null when none exists. The query runs again whenever
         * local_inventory_products is written, even when the write does not touch this row.
         * Barcodes are not loaded here; only observeTask and getTask attach them.
         */
        public override fun observeProduct(productId: String): Flow<LocalInventoryProductCacheEntity?> {
            // The lip alias and lip.* select only product columns. Columns are found by name
            // below, so their order in the table does not matter.
            val _sql: String = "SELECT lip.* FROM local_inventory_products lip WHERE lip.product_id = ?"
            // false runs each pass without a transaction, which is enough for one statement. The
            // array names the only table whose writes re-trigger the query, so barcode changes
            // never re-emit here.
            return createFlow(__db, false, arrayOf("local_inventory_products")) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                // _argIndex counts SQLite parameter positions, which start at 1, not 0.
                var _argIndex: Int = 1
                try {
                    _stmt.bindText(_argIndex, productId)
                    // Indexes are looked up by name, so a missing column throws at once instead of
                    // reading data from the wrong column.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "product_id")
                    val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
                    val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfQuantityPerPackage: Int = getColumnIndexOrThrow(_stmt, "quantity_per_package")
                    val _columnIndexOfStockAmount: Int = getColumnIndexOrThrow(_stmt, "stock_amount")
                    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                    val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnail_url")
                    val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
                    val _columnIndexOfProductUnit: Int = getColumnIndexOrThrow(_stmt, "product_unit")
                    val _columnIndexOfCountedQuantityUnits: Int = getColumnIndexOrThrow(_stmt, "local_count_qty_units_cache")
                    val _columnIndexOfCountedQuantityPacks: Int = getColumnIndexOrThrow(_stmt, "local_count_qty_packs_cache")
                    val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
                    val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at_local")
                    val _columnIndexOfCategoryUi4Code: Int = getColumnIndexOrThrow(_stmt, "category_ui4_code")
                    val _columnIndexOfCategoryUi4Name: Int = getColumnIndexOrThrow(_stmt, "category_ui4_name")
                    // step() returns false when no row matches, which gives null. Only the first
                    // row is read, even if more rows matched.
                    val _result: LocalInventoryProductCacheEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpTaskId: String
                        _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
                        val _tmpPlu: String
                        _tmpPlu = _stmt.getText(_columnIndexOfPlu)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpQuantityPerPackage: Double?
                        if (_stmt.isNull(_columnIndexOfQuantityPerPackage)) {
                            _tmpQuantityPerPackage = null
                        } else {
                            _tmpQuantityPerPackage = _stmt.getDouble(_columnIndexOfQuantityPerPackage)
                        }
                        val _tmpStockAmount: Double?
                        if (_stmt.isNull(_columnIndexOfStockAmount)) {
                            _tmpStockAmount = null
                        } else {
                            _tmpStockAmount = _stmt.getDouble(_columnIndexOfStockAmount)
                        }
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        }
                        val _tmpThumbnailUrl: String?
                        if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                            _tmpThumbnailUrl = null
                        } else {
                            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                        }
                        val _tmpPricePerUnit: Double?
                        if (_stmt.isNull(_columnIndexOfPricePerUnit)) {
                            _tmpPricePerUnit = null
                        } else {
                            _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit)
                        }
                        val _tmpProductUnit: String?
                        if (_stmt.isNull(_columnIndexOfProductUnit)) {
                            _tmpProductUnit = null
                        } else {
                            _tmpProductUnit = _stmt.getText(_columnIndexOfProductUnit)
                        }
                        val _tmpCountedQuantityUnits: Double?
                        if (_stmt.isNull(_columnIndexOfCountedQuantityUnits)) {
                            _tmpCountedQuantityUnits = null
                        } else {
                            _tmpCountedQuantityUnits = _stmt.getDouble(_columnIndexOfCountedQuantityUnits)
                        }
                        val _tmpCountedQuantityPacks: Int?
                        if (_stmt.isNull(_columnIndexOfCountedQuantityPacks)) {
                            _tmpCountedQuantityPacks = null
                        } else {
                            // The packs count is stored as a 64-bit integer and narrowed with
                            // toInt(). Values written through this class come from an Int and fit.
                            // A larger stored value would keep only its low 32 bits, so 4294967297
                            // would read as 1.
                            _tmpCountedQuantityPacks = _stmt.getLong(_columnIndexOfCountedQuantityPacks).toInt()
                        }
                        val _tmpSyncStatus: String
                        _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
                        val _tmp: Long
                        // updated_at_local is read with getLong and no NULL check, matching the
                        // non-null lastUpdatedAt. Every writer in this class binds a timestamp for
                        // it.
                        _tmp = _stmt.getLong(_columnIndexOfLastUpdatedAt)
                        val _tmpLastUpdatedAt: LocalDateTime
                        _tmpLastUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
                        val _tmpCategoryUi4Code: String?
                        if (_stmt.isNull(_columnIndexOfCategoryUi4Code)) {
                            _tmpCategoryUi4Code = null
                        } else {
                            _tmpCategoryUi4Code = _stmt.getText(_columnIndexOfCategoryUi4Code)
                        }
                        val _tmpCategoryUi4Name: String?
                        if (_stmt.isNull(_columnIndexOfCategoryUi4Name)) {
                            _tmpCategoryUi4Name = null
                        } else {
                            _tmpCategoryUi4Name = _stmt.getText(_columnIndexOfCategoryUi4Name)
                        }
                        _result = LocalInventoryProductCacheEntity(id = _tmpId, taskId = _tmpTaskId, plu = _tmpPlu, title = _tmpTitle, quantityPerPackage = _tmpQuantityPerPackage, stockAmount = _tmpStockAmount, imageUrl = _tmpImageUrl, thumbnailUrl = _tmpThumbnailUrl, pricePerUnit = _tmpPricePerUnit, productUnit = _tmpProductUnit, countedQuantityUnits = _tmpCountedQuantityUnits, countedQuantityPacks = _tmpCountedQuantityPacks, syncStatus = _tmpSyncStatus, lastUpdatedAt = _tmpLastUpdatedAt, categoryUi4Code = _tmpCategoryUi4Code, categoryUi4Name = _tmpCategoryUi4Name)
                    } else {
                        _result = null
                    }
                    // return@createFlow hands the value to the flow as this emission, and the
                    // finally block still closes the statement before the value leaves.
                    return@createFlow _result
                } finally {
                    // Closing in finally releases the prepared statement even when a column lookup
                    // or a read throws.
                    _stmt.close()
                }
            }
        }

        /**
         * Looks up the product of one task whose plu matches the barcode's row. The inner SELECT
         * is a scalar subquery, so SQLite uses the plu of its first row only; if one barcode value
         * is stored under two plus, only one of them is tried. An unknown barcode makes the
         * subquery NULL, the comparison is never true and the result is null.
         */
        public override suspend fun findProductByBarcode(taskId: String, barcodeValue: String): LocalInventoryProductCacheEntity? {
            // The product of the task whose plu is the one the barcode's row names.
            val _sql: String = "SELECT lip.* FROM local_inventory_products lip WHERE (SELECT plu FROM product_barcodes WHERE value = ?) = lip.plu AND lip.task_id = ?"
            // true, false gives a read-only connection without a transaction, which is enough
            // because one SELECT already reads a consistent state.
            return performSuspending(__db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    // Parameter 1 feeds the subquery's value = ?, and parameter 2 feeds the outer
                    // task_id = ?. The numbering follows their order in the SQL text, not the
                    // order of the method's arguments.
                    _stmt.bindText(_argIndex, barcodeValue)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, taskId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "product_id")
                    val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
                    val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfQuantityPerPackage: Int = getColumnIndexOrThrow(_stmt, "quantity_per_package")
                    val _columnIndexOfStockAmount: Int = getColumnIndexOrThrow(_stmt, "stock_amount")
                    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                    val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnail_url")
                    val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
                    val _columnIndexOfProductUnit: Int = getColumnIndexOrThrow(_stmt, "product_unit")
                    val _columnIndexOfCountedQuantityUnits: Int = getColumnIndexOrThrow(_stmt, "local_count_qty_units_cache")
                    val _columnIndexOfCountedQuantityPacks: Int = getColumnIndexOrThrow(_stmt, "local_count_qty_packs_cache")
                    val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
                    val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at_local")
                    val _columnIndexOfCategoryUi4Code: Int = getColumnIndexOrThrow(_stmt, "category_ui4_code")
                    val _columnIndexOfCategoryUi4Name: Int = getColumnIndexOrThrow(_stmt, "category_ui4_name")
                    // Only the first matching row is used. If several products of the task share
                    // the plu, which one comes back depends on SQLite's scan order, since the SQL
                    // has no ORDER BY.
                    val _result: LocalInventoryProductCacheEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpTaskId: String
                        _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
                        val _tmpPlu: String
                        _tmpPlu = _stmt.getText(_columnIndexOfPlu)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpQuantityPerPackage: Double?
                        if (_stmt.isNull(_columnIndexOfQuantityPerPackage)) {
                            _tmpQuantityPerPackage = null
                        } else {
                            _tmpQuantityPerPackage = _stmt.getDouble(_columnIndexOfQuantityPerPackage)
                        }
                        val _tmpStockAmount: Double?
                        if (_stmt.isNull(_columnIndexOfStockAmount)) {
                            _tmpStockAmount = null
                        } else {
                            _tmpStockAmount = _stmt.getDouble(_columnIndexOfStockAmount)
                        }
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        }
                        val _tmpThumbnailUrl: String?
                        if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                            _tmpThumbnailUrl = null
                        } else {
                            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                        }
                        val _tmpPricePerUnit: Double?
                        if (_stmt.isNull(_columnIndexOfPricePerUnit)) {
                            _tmpPricePerUnit = null
                        } else {
                            _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit)
                        }
                        val _tmpProductUnit: String?
                        if (_stmt.isNull(_columnIndexOfProductUnit)) {
                            _tmpProductUnit = null
                        } else {
                            _tmpProductUnit = _stmt.getText(_columnIndexOfProductUnit)
                        }
                        val _tmpCountedQuantityUnits: Double?
                        if (_stmt.isNull(_columnIndexOfCountedQuantityUnits)) {
                            _tmpCountedQuantityUnits = null
                        } else {
                            _tmpCountedQuantityUnits = _stmt.getDouble(_columnIndexOfCountedQuantityUnits)
                        }
                        val _tmpCountedQuantityPacks: Int?
                        if (_stmt.isNull(_columnIndexOfCountedQuantityPacks)) {
                            _tmpCountedQuantityPacks = null
                        } else {
                            _tmpCountedQuantityPacks = _stmt.getLong(_columnIndexOfCountedQuantityPacks).toInt()
                        }
                        val _tmpSyncStatus: String
                        _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
                        val _tmp: Long
                        _tmp = _stmt.getLong(_columnIndexOfLastUpdatedAt)
                        val _tmpLastUpdatedAt: LocalDateTime
                        _tmpLastUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
                        val _tmpCategoryUi4Code: String?
                        if (_stmt.isNull(_columnIndexOfCategoryUi4Code)) {
                            _tmpCategoryUi4Code = null
                        } else {
                            _tmpCategoryUi4Code = _stmt.getText(_columnIndexOfCategoryUi4Code)
                        }
                        val _tmpCategoryUi4Name: String?
                        if (_stmt.isNull(_columnIndexOfCategoryUi4Name)) {
                            _tmpCategoryUi4Name = null
                        } else {
                            _tmpCategoryUi4Name = _stmt.getText(_columnIndexOfCategoryUi4Name)
                        }
                        _result = LocalInventoryProductCacheEntity(id = _tmpId, taskId = _tmpTaskId, plu = _tmpPlu, title = _tmpTitle, quantityPerPackage = _tmpQuantityPerPackage, stockAmount = _tmpStockAmount, imageUrl = _tmpImageUrl, thumbnailUrl = _tmpThumbnailUrl, pricePerUnit = _tmpPricePerUnit, productUnit = _tmpProductUnit, countedQuantityUnits = _tmpCountedQuantityUnits, countedQuantityPacks = _tmpCountedQuantityPacks, syncStatus = _tmpSyncStatus, lastUpdatedAt = _tmpLastUpdatedAt, categoryUi4Code = _tmpCategoryUi4Code, categoryUi4Name = _tmpCategoryUi4Name)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * Emits the task with its products and each product's barcodes, or null when the task is
         * absent. It watches all three tables, so a change to any product or barcode, even one of
         * another task, re-runs all three queries.
         */
        public override fun observeTask(taskId: String): Flow<LocalInventoryTaskCacheWithProducts?> {
            // SELECT * is safe here because every column is found by name below. The relation data
            // comes from separate queries.
            val _sql: String = "SELECT * FROM local_inventory_tasks WHERE task_id = ?"
            // true runs each pass inside a transaction, so the task, product and barcode queries
            // read one consistent state even if a write lands between them.
            return createFlow(__db, true, arrayOf("product_barcodes","local_inventory_products","local_inventory_tasks")) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    _stmt.bindText(_argIndex, taskId)
                    val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
                    val _columnIndexOfInventoryId: Int = getColumnIndexOrThrow(_stmt, "inventory_id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfDepartmentName: Int = getColumnIndexOrThrow(_stmt, "department_name")
                    val _columnIndexOfCategoryDescription: Int = getColumnIndexOrThrow(_stmt, "category_description")
                    val _columnIndexOfTaskPriority: Int = getColumnIndexOrThrow(_stmt, "task_priority")
                    val _columnIndexOfTaskState: Int = getColumnIndexOrThrow(_stmt, "task_state")
                    val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
                    val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
                    val _columnIndexOfDeadLine: Int = getColumnIndexOrThrow(_stmt, "deadLine")
                    val _columnIndexOfSubstatus: Int = getColumnIndexOrThrow(_stmt, "substatus")
                    val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updated_at_millis")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "task_assigneetask_assignee_id")
                    val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "task_assigneelabel")
                    val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "task_assigneeposition")
                    val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "task_assigneephoto_url")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "count_finished_first_employeetask_assignee_id")
                    val _columnIndexOfLabel_1: Int = getColumnIndexOrThrow(_stmt, "count_finished_first_employeelabel")
                    val _columnIndexOfPosition_1: Int = getColumnIndexOrThrow(_stmt, "count_finished_first_employeeposition")
                    val _columnIndexOfPhotoUrl_1: Int = getColumnIndexOrThrow(_stmt, "count_finished_first_employeephoto_url")
                    // Maps each task_id of the matched rows to an empty list that the product
                    // fetch fills. This map passes the keys from the task query to the relation
                    // query.
                    val _collectionProducts: ArrayMap<String, MutableList<LocalInventoryProductCacheEntityWithBarcodes>> = ArrayMap<String, MutableList<LocalInventoryProductCacheEntityWithBarcodes>>()
                    // The first pass over the result only gathers keys. Row values are decoded in
                    // a second pass after reset, once the related products are loaded.
                    while (_stmt.step()) {
                        val _tmpKey: String
                        _tmpKey = _stmt.getText(_columnIndexOfTaskId)
                        if (!_collectionProducts.containsKey(_tmpKey)) {
                            _collectionProducts.put(_tmpKey, mutableListOf<LocalInventoryProductCacheEntityWithBarcodes>())
                        }
                    }
                    // reset() rewinds the statement and keeps its bindings, so the next step()
                    // returns the first row again without binding taskId a second time.
                    _stmt.reset()
                    // Must run before the second pass, because it fills the lists in
                    // _collectionProducts that the task built below takes by reference. For one
                    // task, this call and its nested barcode fetch run two more SELECTs.
                    __fetchRelationshiplocalInventoryProductCacheAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperLocalInventoryProductCacheEntityWithBarcodes(_connection, _collectionProducts)
                    val _result: LocalInventoryTaskCacheWithProducts?
                    if (_stmt.step()) {
                        val _tmpTask: LocalInventoryTaskCacheEntity
                        val _tmpTaskId: String
                        _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
                        val _tmpInventoryId: String
                        _tmpInventoryId = _stmt.getText(_columnIndexOfInventoryId)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpDepartmentName: String?
                        if (_stmt.isNull(_columnIndexOfDepartmentName)) {
                            _tmpDepartmentName = null
                        } else {
                            _tmpDepartmentName = _stmt.getText(_columnIndexOfDepartmentName)
                        }
                        val _tmpCategoryDescription: String?
                        if (_stmt.isNull(_columnIndexOfCategoryDescription)) {
                            _tmpCategoryDescription = null
                        } else {
                            _tmpCategoryDescription = _stmt.getText(_columnIndexOfCategoryDescription)
                        }
                        val _tmpTaskPriority: String
                        _tmpTaskPriority = _stmt.getText(_columnIndexOfTaskPriority)
                        val _tmpTaskState: String
                        _tmpTaskState = _stmt.getText(_columnIndexOfTaskState)
                        val _tmpOrigin: String
                        _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
                        val _tmpInstruction: String?
                        if (_stmt.isNull(_columnIndexOfInstruction)) {
                            _tmpInstruction = null
                        } else {
                            _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
                        }
                        // A NULL deadLine becomes a null date without calling the converter. This
                        // mirrors the insert adapter, which binds NULL for a null date.
                        val _tmp: Long?
                        if (_stmt.isNull(_columnIndexOfDeadLine)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfDeadLine)
                        }
                        val _tmpDeadLine: LocalDateTime?
                        if (_tmp == null) {
                            _tmpDeadLine = null
                        } else {
                            _tmpDeadLine = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
                        }
                        val _tmpSubstatus: String
                        _tmpSubstatus = _stmt.getText(_columnIndexOfSubstatus)
                        val _tmpUpdatedAtMillis: Long
                        _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
                        // The embedded assignee is null only when all four of its columns are
                        // NULL, which is how the writers store a null assignee. If at least one
                        // column holds a value, the branch below builds an assignee from all four.
                        val _tmpTaskAssignee: TaskAssigneeEntity?
                        if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfLabel) && _stmt.isNull(_columnIndexOfPosition) && _stmt.isNull(_columnIndexOfPhotoUrl)) {
                            _tmpTaskAssignee = null
                        } else {
                            val _tmpId: Long
                            _tmpId = _stmt.getLong(_columnIndexOfId)
                            val _tmpLabel: String
                            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                            val _tmpPosition: String
                            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
                            val _tmpPhotoUrl: String?
                            if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
                                _tmpPhotoUrl = null
                            } else {
                                _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
                            }
                            _tmpTaskAssignee = TaskAssigneeEntity(id = _tmpId, label = _tmpLabel, position = _tmpPosition, photoUrl = _tmpPhotoUrl)
                        }
                        // The second embedded group decodes the same way from the
                        // count_finished_first_employee columns, using the _1 indexes found above.
                        val _tmpCountFinishedFirstEmployee: TaskAssigneeEntity?
                        if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfLabel_1) && _stmt.isNull(_columnIndexOfPosition_1) && _stmt.isNull(_columnIndexOfPhotoUrl_1)) {
                            _tmpCountFinishedFirstEmployee = null
                        } else {
                            val _tmpId_1: Long
                            _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                            val _tmpLabel_1: String
                            _tmpLabel_1 = _stmt.getText(_columnIndexOfLabel_1)
                            val _tmpPosition_1: String
                            _tmpPosition_1 = _stmt.getText(_columnIndexOfPosition_1)
                            val _tmpPhotoUrl_1: String?
                            if (_stmt.isNull(_columnIndexOfPhotoUrl_1)) {
                                _tmpPhotoUrl_1 = null
                            } else {
                                _tmpPhotoUrl_1 = _stmt.getText(_columnIndexOfPhotoUrl_1)
                            }
                            _tmpCountFinishedFirstEmployee = TaskAssigneeEntity(id = _tmpId_1, label = _tmpLabel_1, position = _tmpPosition_1, photoUrl = _tmpPhotoUrl_1)
                        }
                        _tmpTask = LocalInventoryTaskCacheEntity(taskId = _tmpTaskId, inventoryId = _tmpInventoryId, title = _tmpTitle, departmentName = _tmpDepartmentName, categoryDescription = _tmpCategoryDescription, taskPriority = _tmpTaskPriority, taskState = _tmpTaskState, origin = _tmpOrigin, instruction = _tmpInstruction, deadLine = _tmpDeadLine, substatus = _tmpSubstatus, updatedAtMillis = _tmpUpdatedAtMillis, taskAssignee = _tmpTaskAssignee, countFinishedFirstEmployee = _tmpCountFinishedFirstEmployee)
                        val _tmpProductsCollection: MutableList<LocalInventoryProductCacheEntityWithBarcodes>
                        val _tmpKey_1: String
                        _tmpKey_1 = _stmt.getText(_columnIndexOfTaskId)
                        // getValue cannot miss here, because the first pass put this row's task_id
                        // into the map. The product list passed to the result is the same list
                        // object the relation fetch filled, not a copy.
                        _tmpProductsCollection = _collectionProducts.getValue(_tmpKey_1)
                        _result = LocalInventoryTaskCacheWithProducts(task = _tmpTask, products = _tmpProductsCollection)
                    } else {
                        _result = null
                    }
                    return@createFlow _result
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * One-shot counterpart of observeTask with the same decoding. It returns null when the
         * task is absent, and an empty product list when the task has no products.
         */
        public override suspend fun getTask(taskId: String): LocalInventoryTaskCacheWithProducts? {
            val _sql: String = "SELECT * FROM local_inventory_tasks WHERE task_id = ?"
            // true, true gives a read-only connection inside a transaction, so the three queries
            // see one snapshot even if a write lands between them.
            return performSuspending(__db, true, true) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    _stmt.bindText(_argIndex, taskId)
                    val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
                    val _columnIndexOfInventoryId: Int = getColumnIndexOrThrow(_stmt, "inventory_id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfDepartmentName: Int = getColumnIndexOrThrow(_stmt, "department_name")
                    val _columnIndexOfCategoryDescription: Int = getColumnIndexOrThrow(_stmt, "category_description")
                    val _columnIndexOfTaskPriority: Int = getColumnIndexOrThrow(_stmt, "task_priority")
                    val _columnIndexOfTaskState: Int = getColumnIndexOrThrow(_stmt, "task_state")
                    val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
                    val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
                    val _columnIndexOfDeadLine: Int = getColumnIndexOrThrow(_stmt, "deadLine")
                    val _columnIndexOfSubstatus: Int = getColumnIndexOrThrow(_stmt, "substatus")
                    val _columnIndexOfUpdatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "updated_at_millis")
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "task_assigneetask_assignee_id")
                    val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "task_assigneelabel")
                    val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "task_assigneeposition")
                    val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "task_assigneephoto_url")
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt, "count_finished_first_employeetask_assignee_id")
                    val _columnIndexOfLabel_1: Int = getColumnIndexOrThrow(_stmt, "count_finished_first_employeelabel")
                    val _columnIndexOfPosition_1: Int = getColumnIndexOrThrow(_stmt, "count_finished_first_employeeposition")
                    val _columnIndexOfPhotoUrl_1: Int = getColumnIndexOrThrow(_stmt, "count_finished_first_employeephoto_url")
                    val _collectionProducts: ArrayMap<String, MutableList<LocalInventoryProductCacheEntityWithBarcodes>> = ArrayMap<String, MutableList<LocalInventoryProductCacheEntityWithBarcodes>>()
                    while (_stmt.step()) {
                        val _tmpKey: String
                        _tmpKey = _stmt.getText(_columnIndexOfTaskId)
                        if (!_collectionProducts.containsKey(_tmpKey)) {
                            _collectionProducts.put(_tmpKey, mutableListOf<LocalInventoryProductCacheEntityWithBarcodes>())
                        }
                    }
                    _stmt.reset()
                    // As in observeTask, this fetch also loads barcodes, so getTask runs three
                    // statements: the task, its products by task_id and their barcodes by plu.
                    __fetchRelationshiplocalInventoryProductCacheAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperLocalInventoryProductCacheEntityWithBarcodes(_connection, _collectionProducts)
                    val _result: LocalInventoryTaskCacheWithProducts?
                    if (_stmt.step()) {
                        val _tmpTask: LocalInventoryTaskCacheEntity
                        val _tmpTaskId: String
                        _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
                        val _tmpInventoryId: String
                        _tmpInventoryId = _stmt.getText(_columnIndexOfInventoryId)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpDepartmentName: String?
                        if (_stmt.isNull(_columnIndexOfDepartmentName)) {
                            _tmpDepartmentName = null
                        } else {
                            _tmpDepartmentName = _stmt.getText(_columnIndexOfDepartmentName)
                        }
                        val _tmpCategoryDescription: String?
                        if (_stmt.isNull(_columnIndexOfCategoryDescription)) {
                            _tmpCategoryDescription = null
                        } else {
                            _tmpCategoryDescription = _stmt.getText(_columnIndexOfCategoryDescription)
                        }
                        val _tmpTaskPriority: String
                        _tmpTaskPriority = _stmt.getText(_columnIndexOfTaskPriority)
                        val _tmpTaskState: String
                        _tmpTaskState = _stmt.getText(_columnIndexOfTaskState)
                        val _tmpOrigin: String
                        _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
                        val _tmpInstruction: String?
                        if (_stmt.isNull(_columnIndexOfInstruction)) {
                            _tmpInstruction = null
                        } else {
                            _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
                        }
                        val _tmp: Long?
                        if (_stmt.isNull(_columnIndexOfDeadLine)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfDeadLine)
                        }
                        val _tmpDeadLine: LocalDateTime?
                        if (_tmp == null) {
                            _tmpDeadLine = null
                        } else {
                            _tmpDeadLine = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
                        }
                        val _tmpSubstatus: String
                        _tmpSubstatus = _stmt.getText(_columnIndexOfSubstatus)
                        val _tmpUpdatedAtMillis: Long
                        _tmpUpdatedAtMillis = _stmt.getLong(_columnIndexOfUpdatedAtMillis)
                        val _tmpTaskAssignee: TaskAssigneeEntity?
                        if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfLabel) && _stmt.isNull(_columnIndexOfPosition) && _stmt.isNull(_columnIndexOfPhotoUrl)) {
                            _tmpTaskAssignee = null
                        } else {
                            val _tmpId: Long
                            _tmpId = _stmt.getLong(_columnIndexOfId)
                            val _tmpLabel: String
                            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                            val _tmpPosition: String
                            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
                            val _tmpPhotoUrl: String?
                            if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
                                _tmpPhotoUrl = null
                            } else {
                                _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
                            }
                            _tmpTaskAssignee = TaskAssigneeEntity(id = _tmpId, label = _tmpLabel, position = _tmpPosition, photoUrl = _tmpPhotoUrl)
                        }
                        val _tmpCountFinishedFirstEmployee: TaskAssigneeEntity?
                        if (_stmt.isNull(_columnIndexOfId_1) && _stmt.isNull(_columnIndexOfLabel_1) && _stmt.isNull(_columnIndexOfPosition_1) && _stmt.isNull(_columnIndexOfPhotoUrl_1)) {
                            _tmpCountFinishedFirstEmployee = null
                        } else {
                            val _tmpId_1: Long
                            _tmpId_1 = _stmt.getLong(_columnIndexOfId_1)
                            val _tmpLabel_1: String
                            _tmpLabel_1 = _stmt.getText(_columnIndexOfLabel_1)
                            val _tmpPosition_1: String
                            _tmpPosition_1 = _stmt.getText(_columnIndexOfPosition_1)
                            val _tmpPhotoUrl_1: String?
                            if (_stmt.isNull(_columnIndexOfPhotoUrl_1)) {
                                _tmpPhotoUrl_1 = null
                            } else {
                                _tmpPhotoUrl_1 = _stmt.getText(_columnIndexOfPhotoUrl_1)
                            }
                            _tmpCountFinishedFirstEmployee = TaskAssigneeEntity(id = _tmpId_1, label = _tmpLabel_1, position = _tmpPosition_1, photoUrl = _tmpPhotoUrl_1)
                        }
                        _tmpTask = LocalInventoryTaskCacheEntity(taskId = _tmpTaskId, inventoryId = _tmpInventoryId, title = _tmpTitle, departmentName = _tmpDepartmentName, categoryDescription = _tmpCategoryDescription, taskPriority = _tmpTaskPriority, taskState = _tmpTaskState, origin = _tmpOrigin, instruction = _tmpInstruction, deadLine = _tmpDeadLine, substatus = _tmpSubstatus, updatedAtMillis = _tmpUpdatedAtMillis, taskAssignee = _tmpTaskAssignee, countFinishedFirstEmployee = _tmpCountFinishedFirstEmployee)
                        val _tmpProductsCollection: MutableList<LocalInventoryProductCacheEntityWithBarcodes>
                        val _tmpKey_1: String
                        _tmpKey_1 = _stmt.getText(_columnIndexOfTaskId)
                        _tmpProductsCollection = _collectionProducts.getValue(_tmpKey_1)
                        _result = LocalInventoryTaskCacheWithProducts(task = _tmpTask, products = _tmpProductsCollection)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * Returns every product of the task whose sync_status equals this value exactly, with no
         * guaranteed order because the SQL has no ORDER BY. No match gives an empty list, never
         * null, and barcodes are not loaded.
         */
        public override suspend fun getProductsBySyncStatus(taskId: String, syncStatus: String): List<LocalInventoryProductCacheEntity> {
            val _sql: String = "SELECT lip.* FROM local_inventory_products lip WHERE lip.task_id = ? AND lip.sync_status = ?"
            // Read-only and without a transaction, since the single SELECT returns all matching
            // rows in one pass.
            return performSuspending(__db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    _stmt.bindText(_argIndex, taskId)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, syncStatus)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "product_id")
                    val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
                    val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfQuantityPerPackage: Int = getColumnIndexOrThrow(_stmt, "quantity_per_package")
                    val _columnIndexOfStockAmount: Int = getColumnIndexOrThrow(_stmt, "stock_amount")
                    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                    val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnail_url")
                    val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
                    val _columnIndexOfProductUnit: Int = getColumnIndexOrThrow(_stmt, "product_unit")
                    val _columnIndexOfCountedQuantityUnits: Int = getColumnIndexOrThrow(_stmt, "local_count_qty_units_cache")
                    val _columnIndexOfCountedQuantityPacks: Int = getColumnIndexOrThrow(_stmt, "local_count_qty_packs_cache")
                    val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
                    val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at_local")
                    val _columnIndexOfCategoryUi4Code: Int = getColumnIndexOrThrow(_stmt, "category_ui4_code")
                    val _columnIndexOfCategoryUi4Name: Int = getColumnIndexOrThrow(_stmt, "category_ui4_name")
                    // The list grows by one entity per step() until the statement reports no more
                    // rows. It starts empty, so a task with no matching products returns it empty.
                    val _result: MutableList<LocalInventoryProductCacheEntity> = mutableListOf<LocalInventoryProductCacheEntity>()
                    while (_stmt.step()) {
                        val _item: LocalInventoryProductCacheEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpTaskId: String
                        _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
                        val _tmpPlu: String
                        _tmpPlu = _stmt.getText(_columnIndexOfPlu)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpQuantityPerPackage: Double?
                        if (_stmt.isNull(_columnIndexOfQuantityPerPackage)) {
                            _tmpQuantityPerPackage = null
                        } else {
                            _tmpQuantityPerPackage = _stmt.getDouble(_columnIndexOfQuantityPerPackage)
                        }
                        val _tmpStockAmount: Double?
                        if (_stmt.isNull(_columnIndexOfStockAmount)) {
                            _tmpStockAmount = null
                        } else {
                            _tmpStockAmount = _stmt.getDouble(_columnIndexOfStockAmount)
                        }
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        }
                        val _tmpThumbnailUrl: String?
                        if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                            _tmpThumbnailUrl = null
                        } else {
                            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                        }
                        val _tmpPricePerUnit: Double?
                        if (_stmt.isNull(_columnIndexOfPricePerUnit)) {
                            _tmpPricePerUnit = null
                        } else {
                            _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit)
                        }
                        val _tmpProductUnit: String?
                        if (_stmt.isNull(_columnIndexOfProductUnit)) {
                            _tmpProductUnit = null
                        } else {
                            _tmpProductUnit = _stmt.getText(_columnIndexOfProductUnit)
                        }
                        val _tmpCountedQuantityUnits: Double?
                        if (_stmt.isNull(_columnIndexOfCountedQuantityUnits)) {
                            _tmpCountedQuantityUnits = null
                        } else {
                            _tmpCountedQuantityUnits = _stmt.getDouble(_columnIndexOfCountedQuantityUnits)
                        }
                        val _tmpCountedQuantityPacks: Int?
                        if (_stmt.isNull(_columnIndexOfCountedQuantityPacks)) {
                            _tmpCountedQuantityPacks = null
                        } else {
                            _tmpCountedQuantityPacks = _stmt.getLong(_columnIndexOfCountedQuantityPacks).toInt()
                        }
                        val _tmpSyncStatus: String
                        _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
                        val _tmp: Long
                        _tmp = _stmt.getLong(_columnIndexOfLastUpdatedAt)
                        val _tmpLastUpdatedAt: LocalDateTime
                        _tmpLastUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
                        val _tmpCategoryUi4Code: String?
                        if (_stmt.isNull(_columnIndexOfCategoryUi4Code)) {
                            _tmpCategoryUi4Code = null
                        } else {
                            _tmpCategoryUi4Code = _stmt.getText(_columnIndexOfCategoryUi4Code)
                        }
                        val _tmpCategoryUi4Name: String?
                        if (_stmt.isNull(_columnIndexOfCategoryUi4Name)) {
                            _tmpCategoryUi4Name = null
                        } else {
                            _tmpCategoryUi4Name = _stmt.getText(_columnIndexOfCategoryUi4Name)
                        }
                        _item = LocalInventoryProductCacheEntity(id = _tmpId, taskId = _tmpTaskId, plu = _tmpPlu, title = _tmpTitle, quantityPerPackage = _tmpQuantityPerPackage, stockAmount = _tmpStockAmount, imageUrl = _tmpImageUrl, thumbnailUrl = _tmpThumbnailUrl, pricePerUnit = _tmpPricePerUnit, productUnit = _tmpProductUnit, countedQuantityUnits = _tmpCountedQuantityUnits, countedQuantityPacks = _tmpCountedQuantityPacks, syncStatus = _tmpSyncStatus, lastUpdatedAt = _tmpLastUpdatedAt, categoryUi4Code = _tmpCategoryUi4Code, categoryUi4Name = _tmpCategoryUi4Name)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * EXISTS yields 1 when at least one product of the task has a sync_status different from
         * the given status, otherwise 0. For example, with statuses PENDING and SYNCED and
         * sentStatus PENDING, the SYNCED row makes the result true. A task with no products gives
         * false.
         */
        public override suspend fun hasAnySyncedProduct(taskId: String, sentStatus: String): Boolean {
            val _sql: String = "SELECT EXISTS(SELECT * FROM local_inventory_products lip WHERE lip.task_id = ? AND lip.sync_status <> ?)"
            // Read-only with no transaction. EXISTS can stop at the first matching row, so the
            // query does not scan past it.
            return performSuspending(__db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    _stmt.bindText(_argIndex, taskId)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, sentStatus)
                    val _result: Boolean
                    if (_stmt.step()) {
                        val _tmp: Int
                        // EXISTS always returns one row holding 0 or 1, read by position 0 since
                        // that column is unnamed. Any value other than 0 counts as true.
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp != 0
                    } else {
                        _result = false
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * Same query as observeProduct, run once on a read-only connection. It gives null when the
         * id matches no row and does not load barcodes.
         */
        public override suspend fun getProductById(productId: String): LocalInventoryProductCacheEntity? {
            val _sql: String = "SELECT lip.* FROM local_inventory_products lip WHERE lip.product_id = ?"
            return performSuspending(__db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    _stmt.bindText(_argIndex, productId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "product_id")
                    val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
                    val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfQuantityPerPackage: Int = getColumnIndexOrThrow(_stmt, "quantity_per_package")
                    val _columnIndexOfStockAmount: Int = getColumnIndexOrThrow(_stmt, "stock_amount")
                    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                    val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnail_url")
                    val _columnIndexOfPricePerUnit: Int = getColumnIndexOrThrow(_stmt, "price_per_unit")
                    val _columnIndexOfProductUnit: Int = getColumnIndexOrThrow(_stmt, "product_unit")
                    val _columnIndexOfCountedQuantityUnits: Int = getColumnIndexOrThrow(_stmt, "local_count_qty_units_cache")
                    val _columnIndexOfCountedQuantityPacks: Int = getColumnIndexOrThrow(_stmt, "local_count_qty_packs_cache")
                    val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "sync_status")
                    val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at_local")
                    val _columnIndexOfCategoryUi4Code: Int = getColumnIndexOrThrow(_stmt, "category_ui4_code")
                    val _columnIndexOfCategoryUi4Name: Int = getColumnIndexOrThrow(_stmt, "category_ui4_name")
                    val _result: LocalInventoryProductCacheEntity?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpTaskId: String
                        _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
                        val _tmpPlu: String
                        _tmpPlu = _stmt.getText(_columnIndexOfPlu)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpQuantityPerPackage: Double?
                        if (_stmt.isNull(_columnIndexOfQuantityPerPackage)) {
                            _tmpQuantityPerPackage = null
                        } else {
                            _tmpQuantityPerPackage = _stmt.getDouble(_columnIndexOfQuantityPerPackage)
                        }
                        val _tmpStockAmount: Double?
                        if (_stmt.isNull(_columnIndexOfStockAmount)) {
                            _tmpStockAmount = null
                        } else {
                            _tmpStockAmount = _stmt.getDouble(_columnIndexOfStockAmount)
                        }
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        }
                        val _tmpThumbnailUrl: String?
                        if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                            _tmpThumbnailUrl = null
                        } else {
                            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                        }
                        val _tmpPricePerUnit: Double?
                        if (_stmt.isNull(_columnIndexOfPricePerUnit)) {
                            _tmpPricePerUnit = null
                        } else {
                            _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit)
                        }
                        val _tmpProductUnit: String?
                        if (_stmt.isNull(_columnIndexOfProductUnit)) {
                            _tmpProductUnit = null
                        } else {
                            _tmpProductUnit = _stmt.getText(_columnIndexOfProductUnit)
                        }
                        val _tmpCountedQuantityUnits: Double?
                        if (_stmt.isNull(_columnIndexOfCountedQuantityUnits)) {
                            _tmpCountedQuantityUnits = null
                        } else {
                            _tmpCountedQuantityUnits = _stmt.getDouble(_columnIndexOfCountedQuantityUnits)
                        }
                        val _tmpCountedQuantityPacks: Int?
                        if (_stmt.isNull(_columnIndexOfCountedQuantityPacks)) {
                            _tmpCountedQuantityPacks = null
                        } else {
                            _tmpCountedQuantityPacks = _stmt.getLong(_columnIndexOfCountedQuantityPacks).toInt()
                        }
                        val _tmpSyncStatus: String
                        _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
                        val _tmp: Long
                        _tmp = _stmt.getLong(_columnIndexOfLastUpdatedAt)
                        val _tmpLastUpdatedAt: LocalDateTime
                        _tmpLastUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
                        val _tmpCategoryUi4Code: String?
                        if (_stmt.isNull(_columnIndexOfCategoryUi4Code)) {
                            _tmpCategoryUi4Code = null
                        } else {
                            _tmpCategoryUi4Code = _stmt.getText(_columnIndexOfCategoryUi4Code)
                        }
                        val _tmpCategoryUi4Name: String?
                        if (_stmt.isNull(_columnIndexOfCategoryUi4Name)) {
                            _tmpCategoryUi4Name = null
                        } else {
                            _tmpCategoryUi4Name = _stmt.getText(_columnIndexOfCategoryUi4Name)
                        }
                        _result = LocalInventoryProductCacheEntity(id = _tmpId, taskId = _tmpTaskId, plu = _tmpPlu, title = _tmpTitle, quantityPerPackage = _tmpQuantityPerPackage, stockAmount = _tmpStockAmount, imageUrl = _tmpImageUrl, thumbnailUrl = _tmpThumbnailUrl, pricePerUnit = _tmpPricePerUnit, productUnit = _tmpProductUnit, countedQuantityUnits = _tmpCountedQuantityUnits, countedQuantityPacks = _tmpCountedQuantityPacks, syncStatus = _tmpSyncStatus, lastUpdatedAt = _tmpLastUpdatedAt, categoryUi4Code = _tmpCategoryUi4Code, categoryUi4Name = _tmpCategoryUi4Name)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * Touches only local_inventory_tasks. Products of the task are removed separately by
         * deleteProductsByTask.
         */
        public override suspend fun deleteTask(taskId: String): Unit {
            val _sql: String = "DELETE FROM local_inventory_tasks WHERE task_id = ?"
            performSuspending(__db, false, true) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    _stmt.bindText(_argIndex, taskId)
                    // step() runs the DELETE. The number of changed rows is not read, so deleting
                    // a missing id is silent.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * Removes every product whose task_id matches and leaves barcode rows alone. Barcodes are
         * keyed by plu and can belong to products of other tasks too.
         */
        public override suspend fun deleteProductsByTask(taskId: String): Unit {
            val _sql: String = "DELETE FROM local_inventory_products WHERE task_id = ?"
            performSuspending(__db, false, true) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    _stmt.bindText(_argIndex, taskId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * Deletes by product_id alone; the task plays no part in the filter.
         */
        public override suspend fun deleteProductsInTask(productId: String): Unit {
            val _sql: String = "DELETE FROM local_inventory_products WHERE product_id = ?"
            performSuspending(__db, false, true) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    _stmt.bindText(_argIndex, productId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * Empties product_barcodes for every task at once. Afterwards findProductByBarcode returns
         * null, and task reads show empty barcode lists until barcodes are inserted again.
         */
        public override suspend fun clearBarcodes(): Unit {
            // A DELETE without WHERE matches every row, and no parameter is bound, so no argument
            // index is kept.
            val _sql: String = "DELETE FROM product_barcodes "
            performSuspending(__db, false, true) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * Records a local count for one product with a time supplied by the caller. The status
         * literal is fixed in the SQL, so, unlike updateProductsSyncStatus, the caller cannot
         * choose it.
         */
        public override suspend fun updateProductQuantity(
            productId: String,
            countedQtyUnits: Double?,
            countedQtyPacks: Int?,
            updatedAt: LocalDateTime,
        ): Unit {
            // A null argument writes NULL into its column; the row is marked PENDING. No row
            // changes if productId does not match.
            val _sql: String = "UPDATE local_inventory_products SET local_count_qty_units_cache = ?, local_count_qty_packs_cache = ?, sync_status = 'PENDING', updated_at_local = ? WHERE product_id = ?"
            performSuspending(__db, false, true) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    if (countedQtyUnits == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindDouble(_argIndex, countedQtyUnits)
                    }
                    _argIndex = 2
                    if (countedQtyPacks == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, countedQtyPacks.toLong())
                    }
                    _argIndex = 3
                    // updatedAt goes through the same converter call the insert adapter uses for
                    // lastUpdatedAt, so readers decode it with utcTimestampToDateTime.
                    val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(updatedAt)
                    _stmt.bindLong(_argIndex, _tmp)
                    _argIndex = 4
                    _stmt.bindText(_argIndex, productId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * All ids go into a single statement with one placeholder each, plus one for the status
         * and one for the timestamp, and the list is not split into batches. For example, 3 ids
         * give "in (?,?,?)", with the status at index 1, the timestamp at 2 and the ids at 3 to 5.
         * An empty list gives an empty IN list, which
         * SQLite accepts and which matches no rows.
         */
        public override suspend fun updateProductsSyncStatus(productIds: List<String>, syncStatus: String): Unit {
            // The SQL is built per call because the number of placeholders depends on the size of
            // the list.
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("UPDATE local_inventory_products SET sync_status = ")
            _stringBuilder.append("?")
            _stringBuilder.append(", updated_at_local = ? WHERE product_id IN (")
            val _inputSize: Int = productIds.size
            // appendPlaceholders writes one question mark per id, separated by commas. With 0 ids
            // it writes nothing.
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            performSuspending(__db, false, true) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    _stmt.bindText(_argIndex, syncStatus)
                    _argIndex = 2
                    // The timestamp is taken here at call time, so all listed rows get the same
                    // value and the caller cannot supply one. The number of ids plus two must stay
                    // within SQLite's host-parameter limit, or prepare fails.
                    val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(LocalDateTime.now())
                    _stmt.bindLong(_argIndex, _tmp)
                    _argIndex = 3
                    // The ids take parameters 3 through size+2, in list order.
                    for (_item: String in productIds) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // One step() runs the UPDATE for every listed id at once. Ids with no row are
                    // ignored, and the changed-row count is not read.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * Counterpart of updateProductQuantity that marks the row SYNCED instead of PENDING.
         * updated_at_local comes before sync_status in the SET clause, but the parameters are
         * still bound in the same order, 1 to 4.
         */
        public override suspend fun setLocalDbProductPossibleNullQuantity(
            productId: String,
            countedQtyUnits: Double?,
            countedQtyPacks: Int?,
            updatedAt: LocalDateTime,
        ): Unit {
            // A null argument writes NULL into the column; the row is marked SYNCED. Passing
            // (null, null) clears both counts and still sets updated_at_local.
            val _sql: String = "UPDATE local_inventory_products SET local_count_qty_units_cache = ?, local_count_qty_packs_cache = ?, updated_at_local = ?, sync_status = 'SYNCED' WHERE product_id = ?"
            performSuspending(__db, false, true) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                var _argIndex: Int = 1
                try {
                    if (countedQtyUnits == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindDouble(_argIndex, countedQtyUnits)
                    }
                    _argIndex = 2
                    if (countedQtyPacks == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, countedQtyPacks.toLong())
                    }
                    _argIndex = 3
                    // Parameter 3 is updated_at_local and parameter 4 is the WHERE key, following
                    // their order in the SQL. Swapping the SET columns would require renumbering
                    // these binds.
                    val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(updatedAt)
                    _stmt.bindLong(_argIndex, _tmp)
                    _argIndex = 4
                    _stmt.bindText(_argIndex, productId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * Fills, for each plu key in the map, its list with that plu's barcode rows, using one IN
         * query. Lists of keys with no barcodes stay empty. Nothing is returned; the results land
         * in the caller's lists.
         */
        private fun __fetchRelationshipproductBarcodesAsruX5DalnetraAuraCommonDatabaseEntitiesProductBarcodeEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<ProductBarcodeEntity>>) {
            val __mapKeySet: Set<String> = _map.keys
            // No keys means no products, so no query runs and an empty IN list is never prepared
            // here.
            if (__mapKeySet.isEmpty()) {
                return
            }
            // Over 999 keys, recursiveFetchArrayMap calls this method again with smaller maps,
            // keeping each IN list within SQLite's traditional limit of 999 parameters. Each
            // smaller map then takes the path below.
            if (_map.size > 999) {
                recursiveFetchArrayMap(_map, true) { _tmpMap ->
                    __fetchRelationshipproductBarcodesAsruX5DalnetraAuraCommonDatabaseEntitiesProductBarcodeEntity(_connection, _tmpMap)
                }
                return
            }
            // The IN list gets exactly one placeholder per key, so 3 plus produce "IN (?,?,?)"
            // bound at positions 1 to 3.
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("SELECT `plu`,`value` FROM `product_barcodes` WHERE `plu` IN (")
            val _inputSize: Int = __mapKeySet.size
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            // Keys are bound in the map's iteration order, one per placeholder.
            for (_item: String in __mapKeySet) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            try {
                // The key column is found by name. -1 means the result has no plu column, and the
                // method returns with every list left empty; finally still closes the statement.
                val _itemKeyIndex: Int = getColumnIndex(_stmt, "plu")
                if (_itemKeyIndex == -1) {
                    return
                }
                // These fixed positions follow the SELECT list, plu first and value second.
                // Changing that list means changing these numbers.
                val _columnIndexOfPlu: Int = 0
                val _columnIndexOfBarcode: Int = 1
                while (_stmt.step()) {
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_itemKeyIndex)
                    // A row whose plu is not a key is skipped. With the IN filter, each returned
                    // plu is one of the keys, so the check only guards the lookup.
                    val _tmpRelation: MutableList<ProductBarcodeEntity>? = _map[_tmpKey]
                    if (_tmpRelation != null) {
                        val _item_1: ProductBarcodeEntity
                        val _tmpPlu: String
                        _tmpPlu = _stmt.getText(_columnIndexOfPlu)
                        val _tmpBarcode: String
                        _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
                        _item_1 = ProductBarcodeEntity(plu = _tmpPlu, barcode = _tmpBarcode)
                        _tmpRelation.add(_item_1)
                    }
                }
            } finally {
                _stmt.close()
            }
        }

        /**
         * Fills each task_id's list with that task's products, each paired with its barcodes. It
         * steps its result twice: once to collect plu keys, and once, after the barcodes for those
         * keys are loaded, to build the wrapped products.
         */
        private fun __fetchRelationshiplocalInventoryProductCacheAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperLocalInventoryProductCacheEntityWithBarcodes(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<LocalInventoryProductCacheEntityWithBarcodes>>) {
            val __mapKeySet: Set<String> = _map.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            // Same chunking as the barcode fetch. Each smaller map runs its own product query, and
            // that query runs its own nested barcode query.
            if (_map.size > 999) {
                recursiveFetchArrayMap(_map, true) { _tmpMap ->
                    __fetchRelationshiplocalInventoryProductCacheAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperLocalInventoryProductCacheEntityWithBarcodes(_connection, _tmpMap)
                }
                return
            }
            // Columns are listed explicitly, so their positions are fixed and match the constants
            // below.
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("SELECT `product_id`,`task_id`,`plu`,`title`,`quantity_per_package`,`stock_amount`,`image_url`,`thumbnail_url`,`price_per_unit`,`product_unit`,`local_count_qty_units_cache`,`local_count_qty_packs_cache`,`sync_status`,`updated_at_local`,`category_ui4_code`,`category_ui4_name` FROM `local_inventory_products` WHERE `task_id` IN (")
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
                // -1 means the task_id column is missing, and the method returns leaving every
                // product list empty.
                val _itemKeyIndex: Int = getColumnIndex(_stmt, "task_id")
                if (_itemKeyIndex == -1) {
                    return
                }
                // Indexes 0 to 15 are positions in the explicit column list of the SELECT above,
                // so no name lookup is needed for each column.
                val _columnIndexOfId: Int = 0
                val _columnIndexOfTaskId: Int = 1
                val _columnIndexOfPlu: Int = 2
                val _columnIndexOfTitle: Int = 3
                val _columnIndexOfQuantityPerPackage: Int = 4
                val _columnIndexOfStockAmount: Int = 5
                val _columnIndexOfImageUrl: Int = 6
                val _columnIndexOfThumbnailUrl: Int = 7
                val _columnIndexOfPricePerUnit: Int = 8
                val _columnIndexOfProductUnit: Int = 9
                val _columnIndexOfCountedQuantityUnits: Int = 10
                val _columnIndexOfCountedQuantityPacks: Int = 11
                val _columnIndexOfSyncStatus: Int = 12
                val _columnIndexOfLastUpdatedAt: Int = 13
                val _columnIndexOfCategoryUi4Code: Int = 14
                val _columnIndexOfCategoryUi4Name: Int = 15
                // Collects each distinct plu of the fetched products with an empty list. Two
                // products with the same plu share one entry, so the barcode query binds that plu
                // once.
                val _collectionBarcodes: ArrayMap<String, MutableList<ProductBarcodeEntity>> = ArrayMap<String, MutableList<ProductBarcodeEntity>>()
                while (_stmt.step()) {
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_columnIndexOfPlu)
                    if (!_collectionBarcodes.containsKey(_tmpKey)) {
                        _collectionBarcodes.put(_tmpKey, mutableListOf<ProductBarcodeEntity>())
                    }
                }
                // Rewinds to the first product row with the task_id bindings kept, ready for the
                // second pass.
                _stmt.reset()
                // Runs between the two passes, so every list in _collectionBarcodes is complete
                // before a product takes it.
                __fetchRelationshipproductBarcodesAsruX5DalnetraAuraCommonDatabaseEntitiesProductBarcodeEntity(_connection, _collectionBarcodes)
                while (_stmt.step()) {
                    // Each product is attached to the list of its own task_id key. Rows whose key
                    // is absent from the map are skipped.
                    val _tmpRelation: MutableList<LocalInventoryProductCacheEntityWithBarcodes>? = _map[_stmt.getText(_itemKeyIndex)]
                    if (_tmpRelation != null) {
                        val _item_1: LocalInventoryProductCacheEntityWithBarcodes
                        val _tmpProduct: LocalInventoryProductCacheEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpTaskId: String
                        _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
                        val _tmpPlu: String
                        _tmpPlu = _stmt.getText(_columnIndexOfPlu)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpQuantityPerPackage: Double?
                        if (_stmt.isNull(_columnIndexOfQuantityPerPackage)) {
                            _tmpQuantityPerPackage = null
                        } else {
                            _tmpQuantityPerPackage = _stmt.getDouble(_columnIndexOfQuantityPerPackage)
                        }
                        val _tmpStockAmount: Double?
                        if (_stmt.isNull(_columnIndexOfStockAmount)) {
                            _tmpStockAmount = null
                        } else {
                            _tmpStockAmount = _stmt.getDouble(_columnIndexOfStockAmount)
                        }
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        }
                        val _tmpThumbnailUrl: String?
                        if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                            _tmpThumbnailUrl = null
                        } else {
                            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                        }
                        val _tmpPricePerUnit: Double?
                        if (_stmt.isNull(_columnIndexOfPricePerUnit)) {
                            _tmpPricePerUnit = null
                        } else {
                            _tmpPricePerUnit = _stmt.getDouble(_columnIndexOfPricePerUnit)
                        }
                        val _tmpProductUnit: String?
                        if (_stmt.isNull(_columnIndexOfProductUnit)) {
                            _tmpProductUnit = null
                        } else {
                            _tmpProductUnit = _stmt.getText(_columnIndexOfProductUnit)
                        }
                        val _tmpCountedQuantityUnits: Double?
                        if (_stmt.isNull(_columnIndexOfCountedQuantityUnits)) {
                            _tmpCountedQuantityUnits = null
                        } else {
                            _tmpCountedQuantityUnits = _stmt.getDouble(_columnIndexOfCountedQuantityUnits)
                        }
                        val _tmpCountedQuantityPacks: Int?
                        if (_stmt.isNull(_columnIndexOfCountedQuantityPacks)) {
                            _tmpCountedQuantityPacks = null
                        } else {
                            _tmpCountedQuantityPacks = _stmt.getLong(_columnIndexOfCountedQuantityPacks).toInt()
                        }
                        val _tmpSyncStatus: String
                        _tmpSyncStatus = _stmt.getText(_columnIndexOfSyncStatus)
                        val _tmp: Long
                        _tmp = _stmt.getLong(_columnIndexOfLastUpdatedAt)
                        val _tmpLastUpdatedAt: LocalDateTime
                        _tmpLastUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
                        val _tmpCategoryUi4Code: String?
                        if (_stmt.isNull(_columnIndexOfCategoryUi4Code)) {
                            _tmpCategoryUi4Code = null
                        } else {
                            _tmpCategoryUi4Code = _stmt.getText(_columnIndexOfCategoryUi4Code)
                        }
                        val _tmpCategoryUi4Name: String?
                        if (_stmt.isNull(_columnIndexOfCategoryUi4Name)) {
                            _tmpCategoryUi4Name = null
                        } else {
                            _tmpCategoryUi4Name = _stmt.getText(_columnIndexOfCategoryUi4Name)
                        }
                        _tmpProduct = LocalInventoryProductCacheEntity(id = _tmpId, taskId = _tmpTaskId, plu = _tmpPlu, title = _tmpTitle, quantityPerPackage = _tmpQuantityPerPackage, stockAmount = _tmpStockAmount, imageUrl = _tmpImageUrl, thumbnailUrl = _tmpThumbnailUrl, pricePerUnit = _tmpPricePerUnit, productUnit = _tmpProductUnit, countedQuantityUnits = _tmpCountedQuantityUnits, countedQuantityPacks = _tmpCountedQuantityPacks, syncStatus = _tmpSyncStatus, lastUpdatedAt = _tmpLastUpdatedAt, categoryUi4Code = _tmpCategoryUi4Code, categoryUi4Name = _tmpCategoryUi4Name)
                        val _tmpBarcodesCollection: MutableList<ProductBarcodeEntity>
                        val _tmpKey_1: String
                        _tmpKey_1 = _stmt.getText(_columnIndexOfPlu)
                        // getValue always succeeds, because the first pass stored every plu of
                        // this result. Two products with the same plu P get the same list object,
                        // so a change to one product's barcode list shows up in the other's.
                        _tmpBarcodesCollection = _collectionBarcodes.getValue(_tmpKey_1)
                        _item_1 = LocalInventoryProductCacheEntityWithBarcodes(product = _tmpProduct, barcodes = _tmpBarcodesCollection)
                        // Products are added to the task's list in the order SQLite returns the
                        // rows, and the SQL sets no order, so callers should not rely on the order
                        // of products.
                        _tmpRelation.add(_item_1)
                    }
                }
            } finally {
                _stmt.close()
            }
        }

        /**
         * Room reads this list to learn which type converters must be supplied from outside. It is
         * empty because the only converter this class uses is built inside it.
         */
        public companion object {
            public fun getRequiredConverters(): List<KClass<*>> = emptyList()
        }
    }
