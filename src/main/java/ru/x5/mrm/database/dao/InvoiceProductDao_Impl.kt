/*
 * Implements InvoiceProductDao on a RoomDatabase by preparing SQLite statements directly on the
 * connections it hands out. Writes bind entity or argument values by position, turning Floats into
 * doubles and the defect type list into text through one shared ListStringTypeConverter. Reads
 * look up columns by name and rebuild InvoiceProductEntity, reversing those conversions. Single
 * reads and writes run through performSuspending, the observable read through createFlow, and
 * updateInvoiceProductList through performInTransactionSuspending so that its clear and insert
 * happen together. Each statement this class prepares itself is closed in a finally block.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.entities.InvoiceProductEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RemoveRedundantQualifierName",
    "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "ObjectLiteralToLambda", "UNUSED_ANONYMOUS_PARAMETER", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "REDUNDANT_NULLABLE", "LocalVariableName")
/**
 * Keeps one insert adapter and one converter instance for its whole lifetime, shared by every call
 * made on this DAO.
 */
public class InvoiceProductDao_Impl(
    __db: RoomDatabase,
) : InvoiceProductDao {
    /**
     * Every query and the flow go through this database, which supplies the connections and the
     * table change notifications that subscribeProductById listens to.
     */
    private val __db: RoomDatabase

    /**
     * One converter turns defectTypes into text on write (insert adapter, updateDefectData) and
     * back on read (both SELECT paths), so both directions use the same encoding.
     */
    private val __listStringTypeConverter: ListStringTypeConverter  =
            ListStringTypeConverter()

    /**
     * Built in init because its bind step needs the converter field above.
     */
    private val __insertAdapterOfInvoiceProductEntity: EntityInsertAdapter<InvoiceProductEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfInvoiceProductEntity = object : EntityInsertAdapter<InvoiceProductEntity>() {
            // INSERT OR REPLACE mirrors the REPLACE conflict strategy: a row with a clashing key
            // is deleted before the new one goes in. The column list fixes the bind indexes 1 to
            // 12 used in bind, so adding or reordering a column means changing both places.
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `invoice_product_table` (`id`,`plu`,`name`,`pallet_id`,`pallet_number`,`stock`,`defect_types`,`available_quantity`,`quantity`,`unit`,`thumbnail`,`full_size_photo_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds one entity; nullable fields get an explicit SQL NULL when absent, non-null
            // fields are bound directly.
            protected override fun bind(statement: SQLiteStatement, entity: InvoiceProductEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.plu)
                statement.bindText(3, entity.name)
                statement.bindLong(4, entity.palletId)
                statement.bindText(5, entity.palletNumber)
                // Float values are widened to Double for storage; widening is exact, so 2.5f is
                // stored as 2.5 and reads back as 2.5f.
                val _tmpStock: Float? = entity.stock
                if (_tmpStock == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindDouble(6, _tmpStock.toDouble())
                }
                // The converter returns a non-null String, so defect_types is always stored as
                // text and never as NULL, which the read side relies on by calling getText without
                // a null check.
                val _tmp: String = __listStringTypeConverter.toString(entity.defectTypes)
                statement.bindText(7, _tmp)
                val _tmpAvailableQuantity: Float? = entity.availableQuantity
                if (_tmpAvailableQuantity == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindDouble(8, _tmpAvailableQuantity.toDouble())
                }
                // quantity is non-null in the entity, so it has no null branch, unlike stock and
                // availableQuantity.
                statement.bindDouble(9, entity.quantity.toDouble())
                statement.bindText(10, entity.unit)
                val _tmpThumbnail: String? = entity.thumbnail
                if (_tmpThumbnail == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpThumbnail)
                }
                val _tmpFullSizePhotoUrl: String? = entity.fullSizePhotoUrl
                if (_tmpFullSizePhotoUrl == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpFullSizePhotoUrl)
                }
            }
        }
    }

    /**
     * Delegates to the interface's default body, so the delete-then-insert order is defined in one
     * place. It runs in one transaction, so the delete and the insert commit together.
     */
    public override suspend fun updateInvoiceProductList(list: List<InvoiceProductEntity>): Unit =
            performInTransactionSuspending(__db) {
                // super@InvoiceProductDao_Impl calls the interface's default body; its nukeTable
                // and insertInvoiceProducts calls dispatch back to this class and run within the
                // surrounding transaction, so an insert failure also rolls back the delete.
                super@InvoiceProductDao_Impl.updateInvoiceProductList(list)
            }

    /**
     * isReadOnly = false and inTransaction = true: the whole list is written in one transaction,
     * so a failure part-way leaves none of the list inserted.
     */
    public override suspend fun insertInvoiceProducts(list: List<InvoiceProductEntity>): Unit =
            performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfInvoiceProductEntity.insert(_connection, list)
    }

    /**
     * Returns the entity for productId, or null when no row matches.
     */
    public override suspend fun getProductById(productId: Long): InvoiceProductEntity? {
        val _sql: String = "SELECT * FROM invoice_product_table WHERE id = ?"
        // The arguments (true, false) ask for a read-only connection without a transaction, as a
        // single SELECT needs no more.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, productId)
                // Column indexes are looked up by name, so the column order of SELECT * does not
                // matter to the mapping; a missing column throws here before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfPalletId: Int = getColumnIndexOrThrow(_stmt, "pallet_id")
                val _columnIndexOfPalletNumber: Int = getColumnIndexOrThrow(_stmt, "pallet_number")
                val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
                val _columnIndexOfDefectTypes: Int = getColumnIndexOrThrow(_stmt, "defect_types")
                val _columnIndexOfAvailableQuantity: Int = getColumnIndexOrThrow(_stmt,
                        "available_quantity")
                val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
                val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
                val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
                val _columnIndexOfFullSizePhotoUrl: Int = getColumnIndexOrThrow(_stmt,
                        "full_size_photo_url")
                val _result: InvoiceProductEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpPlu: String
                    _tmpPlu = _stmt.getText(_columnIndexOfPlu)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpPalletId: Long
                    _tmpPalletId = _stmt.getLong(_columnIndexOfPalletId)
                    val _tmpPalletNumber: String
                    _tmpPalletNumber = _stmt.getText(_columnIndexOfPalletNumber)
                    val _tmpStock: Float?
                    if (_stmt.isNull(_columnIndexOfStock)) {
                        _tmpStock = null
                    } else {
                        // Read as a double and narrowed to Float, which restores exactly any value
                        // that was written from a Float.
                        _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
                    }
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfDefectTypes)
                    val _tmpDefectTypes: List<String>
                    // Decoded with the same converter instance the writes use to encode.
                    _tmpDefectTypes = __listStringTypeConverter.fromString(_tmp)
                    val _tmpAvailableQuantity: Float?
                    if (_stmt.isNull(_columnIndexOfAvailableQuantity)) {
                        _tmpAvailableQuantity = null
                    } else {
                        _tmpAvailableQuantity = _stmt.getDouble(_columnIndexOfAvailableQuantity).toFloat()
                    }
                    val _tmpQuantity: Float
                    _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
                    val _tmpUnit: String
                    _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                    val _tmpThumbnail: String?
                    if (_stmt.isNull(_columnIndexOfThumbnail)) {
                        _tmpThumbnail = null
                    } else {
                        _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                    }
                    val _tmpFullSizePhotoUrl: String?
                    if (_stmt.isNull(_columnIndexOfFullSizePhotoUrl)) {
                        _tmpFullSizePhotoUrl = null
                    } else {
                        _tmpFullSizePhotoUrl = _stmt.getText(_columnIndexOfFullSizePhotoUrl)
                    }
                    _result = InvoiceProductEntity(
                        id = _tmpId,
                        plu = _tmpPlu,
                        name = _tmpName,
                        palletId = _tmpPalletId,
                        palletNumber = _tmpPalletNumber,
                        stock = _tmpStock,
                        defectTypes = _tmpDefectTypes,
                        availableQuantity = _tmpAvailableQuantity,
                        quantity = _tmpQuantity,
                        unit = _tmpUnit,
                        thumbnail = _tmpThumbnail,
                        fullSizePhotoUrl = _tmpFullSizePhotoUrl,
                    )
                } else {
                    // No matching row yields null, not an exception.
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement even if binding, column lookup or
                // conversion throws.
                _stmt.close()
            }
        }
    }

    /**
     * Same query and mapping as getProductById, wrapped in a Flow that re-runs the block and emits
     * a fresh result whenever invoice_product_table changes, including null once the row is
     * deleted.
     */
    public override fun subscribeProductById(productId: Long): Flow<InvoiceProductEntity?> {
        val _sql: String = "SELECT * FROM invoice_product_table WHERE id = ?"
        // inTransaction is false, and the array names the only table whose changes trigger a
        // re-query; a query reading other tables would need them listed here too.
        return createFlow(__db, false, arrayOf("invoice_product_table")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, productId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfPalletId: Int = getColumnIndexOrThrow(_stmt, "pallet_id")
                val _columnIndexOfPalletNumber: Int = getColumnIndexOrThrow(_stmt, "pallet_number")
                val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
                val _columnIndexOfDefectTypes: Int = getColumnIndexOrThrow(_stmt, "defect_types")
                val _columnIndexOfAvailableQuantity: Int = getColumnIndexOrThrow(_stmt,
                        "available_quantity")
                val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
                val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
                val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
                val _columnIndexOfFullSizePhotoUrl: Int = getColumnIndexOrThrow(_stmt,
                        "full_size_photo_url")
                val _result: InvoiceProductEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpPlu: String
                    _tmpPlu = _stmt.getText(_columnIndexOfPlu)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpPalletId: Long
                    _tmpPalletId = _stmt.getLong(_columnIndexOfPalletId)
                    val _tmpPalletNumber: String
                    _tmpPalletNumber = _stmt.getText(_columnIndexOfPalletNumber)
                    val _tmpStock: Float?
                    if (_stmt.isNull(_columnIndexOfStock)) {
                        _tmpStock = null
                    } else {
                        _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
                    }
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfDefectTypes)
                    val _tmpDefectTypes: List<String>
                    _tmpDefectTypes = __listStringTypeConverter.fromString(_tmp)
                    val _tmpAvailableQuantity: Float?
                    if (_stmt.isNull(_columnIndexOfAvailableQuantity)) {
                        _tmpAvailableQuantity = null
                    } else {
                        _tmpAvailableQuantity = _stmt.getDouble(_columnIndexOfAvailableQuantity).toFloat()
                    }
                    val _tmpQuantity: Float
                    _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
                    val _tmpUnit: String
                    _tmpUnit = _stmt.getText(_columnIndexOfUnit)
                    val _tmpThumbnail: String?
                    if (_stmt.isNull(_columnIndexOfThumbnail)) {
                        _tmpThumbnail = null
                    } else {
                        _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                    }
                    val _tmpFullSizePhotoUrl: String?
                    if (_stmt.isNull(_columnIndexOfFullSizePhotoUrl)) {
                        _tmpFullSizePhotoUrl = null
                    } else {
                        _tmpFullSizePhotoUrl = _stmt.getText(_columnIndexOfFullSizePhotoUrl)
                    }
                    _result = InvoiceProductEntity(
                        id = _tmpId,
                        plu = _tmpPlu,
                        name = _tmpName,
                        palletId = _tmpPalletId,
                        palletNumber = _tmpPalletNumber,
                        stock = _tmpStock,
                        defectTypes = _tmpDefectTypes,
                        availableQuantity = _tmpAvailableQuantity,
                        quantity = _tmpQuantity,
                        unit = _tmpUnit,
                        thumbnail = _tmpThumbnail,
                        fullSizePhotoUrl = _tmpFullSizePhotoUrl,
                    )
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
     * Deletes every row; callers that want the table replaced rather than just emptied use
     * updateInvoiceProductList.
     */
    public override suspend fun nukeTable(): Unit {
        val _sql: String = "DELETE FROM invoice_product_table"
        // Runs as a write in its own transaction when called alone; from updateInvoiceProductList
        // it runs inside that outer transaction.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets both photo columns at once; passing null for either writes SQL NULL, clearing it rather
     * than keeping the old value.
     */
    public override suspend fun updatePhoto(
        productId: Long,
        thumbnail: String?,
        fullSizePhotoUrl: String?,
    ): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "UPDATE invoice_product_table SET thumbnail = ?, full_size_photo_url = ? WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Argument indexes follow the order of ? in the SQL: 1 is thumbnail, 2 is
            // fullSizePhotoUrl, 3 is productId.
            var _argIndex: Int = 1
            if (thumbnail == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, thumbnail)
            }
            _argIndex = 2
            if (fullSizePhotoUrl == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, fullSizePhotoUrl)
            }
            _argIndex = 3
            _stmt.bindLong(_argIndex, productId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Overwrites defect_types, stock and available_quantity for one id. Unlike the insert path,
     * stock and availableQuantity are non-null here, so this update can never set them to NULL.
     */
    public override suspend fun updateDefectData(
        productId: Long,
        defectTypes: List<String>,
        productStock: Float,
        availableQuantity: Float,
    ): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "UPDATE invoice_product_table SET defect_types = ?, stock = ?, available_quantity = ? WHERE id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Encoded with the shared converter so getProductById and subscribeProductById can
            // decode it.
            val _tmp: String = __listStringTypeConverter.toString(defectTypes)
            _stmt.bindText(_argIndex, _tmp)
            _argIndex = 2
            _stmt.bindDouble(_argIndex, productStock.toDouble())
            _argIndex = 3
            _stmt.bindDouble(_argIndex, availableQuantity.toDouble())
            _argIndex = 4
            // Index 4 binds the WHERE id; if no row has this id, nothing changes and no error is
            // raised.
            _stmt.bindLong(_argIndex, productId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * No converter needs to be supplied from outside, because the only one used is created in
         * the field above.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
