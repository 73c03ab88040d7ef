/*
 * Stores MarkdownProductEntity rows in una_migration_markdown_product_table and reads them back,
 * either as plain entities or as MarkdownProductWrapper pairs that also hold a CategoryEntity.
 * Writes go through one insert adapter, built once and reused, whose bind order must follow the
 * column list of its INSERT text. The add_date column passes through a single
 * LocalDateTimeConverter instance in both directions. Each wrapper-returning read steps its
 * prepared statement twice: the first pass gathers distinct category_id keys,
 * __fetchRelationshipCategory fills them from the category table, and after a reset the second
 * pass builds the objects. The Flow readers rerun that whole sequence on every table change, while
 * the suspend readers run it once inside performSuspending.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownProductEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownProductWrapper

/**
 * Room DAO implementation over the una_migration_markdown_product_table table. Reads that return
 * MarkdownProductWrapper also load each row's category, matching una_migration_markdown_product_table.category_id to
 * category.id.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class MarkdownDao_Impl(
  __db: RoomDatabase,
) : MarkdownDao {
  /**
   * Database handed to performSuspending, performInTransactionSuspending and createFlow by every
   * public method. Connections are never kept in a field; each call borrows one for the duration
   * of its block, so no statement outlives the method that prepared it.
   */
  private val __db: RoomDatabase

  /**
   * Single adapter reused by insertProducts for every batch. It holds only the SQL text and the
   * bind logic; the connection comes in with each insert call, so the adapter can serve any
   * connection the database hands out.
   */
  private val __insertAdapterOfMarkdownProductEntity: EntityInsertAdapter<MarkdownProductEntity>

  /**
   * One converter instance shared by the insert bind and by every reader below. A row only reads
   * back as the same LocalDateTime that was written if utcTimestampToDateTime inverts
   * dateTimeToUtcTimestamp, so any change to one of the two methods must be mirrored in the other.
   */
  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  init {
    // The constructor parameter shadows the property of the same name, so the explicit this is
    // needed to store it. Without it the assignment would target the parameter and the property
    // would stay unset.
    this.__db = __db
    // The adapter is an anonymous subclass that captures this DAO. Its bind reads
    // __localDateTimeConverter, which is set by its declaration before this init block runs, and
    // bind itself is only invoked later from insertProducts.
    this.__insertAdapterOfMarkdownProductEntity = object : EntityInsertAdapter<MarkdownProductEntity>() {
      // OR REPLACE means a new row that collides with an existing one on a uniqueness constraint
      // deletes the old row and writes the new one, instead of failing. The statement lists 24
      // columns and 24 placeholders, and placeholder n receives the value bound at index n in bind
      // below, so adding a column means editing both places in step.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `una_migration_markdown_product_table` (`product_id`,`plu`,`name`,`category_id`,`add_date`,`category_code`,`category_name`,`thumbnail`,`photo_full_size`,`scanned_barcode`,`scanned_barcode_is_cis_or_alcohol_stamp`,`markdown_product_type`,`markdown_allowed`,`unit`,`quantity_for_markdown`,`stock`,`regular_price`,`selling_price`,`min_markdown_price`,`max_markdown_price`,`weight`,`alcohol_set_size`,`min_retail_price`,`not_found_in_gk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indexes are 1-based and follow the column order of createQuery. Nullable fields are
      // checked one by one and get bindNull when absent. Non-null fields are bound directly, with
      // Int and Boolean values widened to Long and Float values widened to Double before binding.
      protected override fun bind(statement: SQLiteStatement, entity: MarkdownProductEntity) {
        // id and plu are non-null in the entity, so they are bound without a null check. The id
        // value goes into the product_id column, which is also the column that getProductById and
        // nukeProductById match against.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.plu)
        // Copying the property into a local lets the compiler smart-cast it to String in the else
        // branch. A null name is stored as SQL NULL, and the readers turn it back into null only
        // through their isNull check.
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        // The Int is widened to Long with no loss. Wrapper reads look this value up in category.id
        // and throw if no category row has it, so a product inserted with an unknown categoryId
        // breaks every wrapper-returning read that includes it.
        statement.bindLong(4, entity.categoryId.toLong())
        // add_date is stored as whatever Long the converter produces, not as text. Readers call
        // getLong on the column and convert back, so the column must always hold an integer
        // produced by this same path.
        val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.addDate)
        statement.bindLong(5, _tmp)
        val _tmpCategoryCode: String? = entity.categoryCode
        if (_tmpCategoryCode == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCategoryCode)
        }
        val _tmpCategoryName: String? = entity.categoryName
        if (_tmpCategoryName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCategoryName)
        }
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPhotoFullSize)
        }
        // A null scannedBarcode binds SQL NULL, and the Boolean flag at index 11 is bound
        // independently of it. The two columns are therefore not kept consistent with each other
        // by this code.
        val _tmpScannedBarcode: String? = entity.scannedBarcode
        if (_tmpScannedBarcode == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpScannedBarcode)
        }
        // Booleans are stored as 1 or 0. The readers treat any nonzero integer as true, so a value
        // of 2 written by some other path would still read back as true.
        val _tmp_1: Int = if (entity.scannedBarcodeIsCisOrAlcoholStamp) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        val _tmpMarkdownType: String? = entity.markdownType
        if (_tmpMarkdownType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpMarkdownType)
        }
        val _tmp_2: Int = if (entity.markdownAllowed) 1 else 0
        statement.bindLong(13, _tmp_2.toLong())
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpUnit)
        }
        // quantityForMarkdown is non-null, so there is no null branch. Widening Float to Double is
        // exact: 0.1f becomes 0.10000000149011612, and the readers' getDouble(...).toFloat()
        // narrows that back to exactly 0.1f.
        statement.bindDouble(15, entity.quantityForMarkdown.toDouble())
        // Each nullable Float from here to index 23, except the Int at 22, follows the same
        // pattern: NULL when absent, otherwise the widened Double.
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpStock.toDouble())
        }
        val _tmpRegularPrice: Float? = entity.regularPrice
        if (_tmpRegularPrice == null) {
          statement.bindNull(17)
        } else {
          statement.bindDouble(17, _tmpRegularPrice.toDouble())
        }
        val _tmpSellingPrice: Float? = entity.sellingPrice
        if (_tmpSellingPrice == null) {
          statement.bindNull(18)
        } else {
          statement.bindDouble(18, _tmpSellingPrice.toDouble())
        }
        val _tmpMinMarkdownPrice: Float? = entity.minMarkdownPrice
        if (_tmpMinMarkdownPrice == null) {
          statement.bindNull(19)
        } else {
          statement.bindDouble(19, _tmpMinMarkdownPrice.toDouble())
        }
        val _tmpMaxMarkdownPrice: Float? = entity.maxMarkdownPrice
        if (_tmpMaxMarkdownPrice == null) {
          statement.bindNull(20)
        } else {
          statement.bindDouble(20, _tmpMaxMarkdownPrice.toDouble())
        }
        val _tmpWeight: Float? = entity.weight
        if (_tmpWeight == null) {
          statement.bindNull(21)
        } else {
          statement.bindDouble(21, _tmpWeight.toDouble())
        }
        // alcoholSetSize is the only nullable integer column. It is bound with bindLong, and
        // readers narrow it back with toInt, which returns the same value for any number that
        // started as an Int.
        val _tmpAlcoholSetSize: Int? = entity.alcoholSetSize
        if (_tmpAlcoholSetSize == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpAlcoholSetSize.toLong())
        }
        val _tmpMinRetailPrice: Float? = entity.minRetailPrice
        if (_tmpMinRetailPrice == null) {
          statement.bindNull(23)
        } else {
          statement.bindDouble(23, _tmpMinRetailPrice.toDouble())
        }
        // The last placeholder, index 24. If a column is added to createQuery without a matching
        // bind here, the extra placeholder stays unbound and SQLite treats an unbound parameter as
        // NULL.
        val _tmp_3: Int = if (entity.notFoundInGk) 1 else 0
        statement.bindLong(24, _tmp_3.toLong())
      }
    }
  }

  /**
   * Passes isReadOnly false and inTransaction true, so the whole list is written in one write
   * transaction: if one insert throws, the earlier inserts of the same call are rolled back. An
   * empty list performs no inserts. When two entities in the list collide on a unique key, the one
   * later in list order ends up stored, because each insert replaces the row before it.
   */
  public override suspend fun insertProducts(list: List<MarkdownProductEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMarkdownProductEntity.insert(_connection, list)
  }

  /**
   * Runs the body that MarkdownDao itself defines for refreshProducts inside one transaction. Any
   * DAO calls that body makes on this object join that transaction, so either all of its changes
   * commit together or, when something throws, none of them do.
   */
  public override suspend fun refreshProducts(list: List<MarkdownProductEntity>): Unit = performInTransactionSuspending(__db) {
    super@MarkdownDao_Impl.refreshProducts(list)
  }

  /**
   * Emits the full product list with categories. It re-runs the whole query each time the category
   * or una_migration_markdown_product_table table changes. An empty table emits an empty list.
   */
  public override fun subscribeOnProducts(): Flow<List<MarkdownProductWrapper>> {
    // There is no ORDER BY, so the order of the emitted list is whatever order SQLite returns the
    // rows in, and it is not guaranteed to stay the same between emissions.
    val _sql: String = "SELECT * FROM una_migration_markdown_product_table"
    // The true argument runs the block inside a read transaction on every rerun. That way the
    // product rows seen by both passes and the category rows fetched between them come from one
    // consistent view of the database.
    return createFlow(__db, true, arrayOf("category", "una_migration_markdown_product_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when error() below throws for a missing
      // category. The exception then reaches the Flow's collector instead of being swallowed here.
      try {
        // Columns are resolved by name because SELECT * leaves their positions to the table
        // definition. getColumnIndexOrThrow throws when a column is missing, so a schema without
        // one of these 24 columns fails on the first query rather than reading wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "product_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "add_date")
        val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfScannedBarcode: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode")
        val _columnIndexOfScannedBarcodeIsCisOrAlcoholStamp: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode_is_cis_or_alcohol_stamp")
        val _columnIndexOfMarkdownType: Int = getColumnIndexOrThrow(_stmt, "markdown_product_type")
        val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfQuantityForMarkdown: Int = getColumnIndexOrThrow(_stmt, "quantity_for_markdown")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
        val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
        val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "min_markdown_price")
        val _columnIndexOfMaxMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "max_markdown_price")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
        val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
        val _columnIndexOfNotFoundInGk: Int = getColumnIndexOrThrow(_stmt, "not_found_in_gk")
        // Maps each distinct category_id to its CategoryEntity. It starts with null values as
        // placeholders and is filled in place by __fetchRelationshipCategory.
        val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
        // First pass: reads only category_id. Duplicate keys collapse into one entry, so rows with
        // category ids 5, 5 and 7 leave the two keys 5 and 7, and later lead to one IN query with
        // two parameters.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
          _collectionCategory.put(_tmpKey, null)
        }
        // Rewinds the same statement to its first row. Without it, the second loop would start
        // past the end and return an empty list even for a full table.
        _stmt.reset()
        // Runs between the two passes, so every key collected above has either a CategoryEntity or
        // a remaining null before any wrapper is built.
        __fetchRelationshipCategory(_connection, _collectionCategory)
        val _result: MutableList<MarkdownProductWrapper> = mutableListOf()
        // Second pass: converts each row into an entity and pairs it with its category from the
        // map. An empty table never enters either loop and yields an empty list.
        while (_stmt.step()) {
          val _item: MarkdownProductWrapper
          val _tmpMarkdownProduct: MarkdownProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCategoryId: Int
          // The column is read as Long and narrowed to Int to match the entity field. Values
          // written through insertProducts started as Int, so they come back unchanged.
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpAddDate: LocalDateTime
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfAddDate)
          // Decoding mirrors the bind path in the adapter, which uses the same converter instance.
          _tmpAddDate = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          val _tmpCategoryCode: String?
          if (_stmt.isNull(_columnIndexOfCategoryCode)) {
            _tmpCategoryCode = null
          } else {
            _tmpCategoryCode = _stmt.getText(_columnIndexOfCategoryCode)
          }
          val _tmpCategoryName: String?
          if (_stmt.isNull(_columnIndexOfCategoryName)) {
            _tmpCategoryName = null
          } else {
            _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
          }
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpPhotoFullSize: String?
          if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
            _tmpPhotoFullSize = null
          } else {
            _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
          }
          val _tmpScannedBarcode: String?
          if (_stmt.isNull(_columnIndexOfScannedBarcode)) {
            _tmpScannedBarcode = null
          } else {
            _tmpScannedBarcode = _stmt.getText(_columnIndexOfScannedBarcode)
          }
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfScannedBarcodeIsCisOrAlcoholStamp).toInt()
          val _tmpScannedBarcodeIsCisOrAlcoholStamp: Boolean
          // Any nonzero stored value reads as true, only 0 reads as false. A non-null column
          // holding SQL NULL would read as 0 through getLong and therefore as false.
          _tmpScannedBarcodeIsCisOrAlcoholStamp = _tmp_1 != 0
          val _tmpMarkdownType: String?
          if (_stmt.isNull(_columnIndexOfMarkdownType)) {
            _tmpMarkdownType = null
          } else {
            _tmpMarkdownType = _stmt.getText(_columnIndexOfMarkdownType)
          }
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
          val _tmpMarkdownAllowed: Boolean
          _tmpMarkdownAllowed = _tmp_2 != 0
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpQuantityForMarkdown: Float
          // The Double read from SQLite is narrowed to Float. For values that were written from a
          // Float this recovers the original exactly; a Double stored by another path may lose
          // precision here.
          _tmpQuantityForMarkdown = _stmt.getDouble(_columnIndexOfQuantityForMarkdown).toFloat()
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          val _tmpSellingPrice: Float?
          if (_stmt.isNull(_columnIndexOfSellingPrice)) {
            _tmpSellingPrice = null
          } else {
            _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
          }
          val _tmpMinMarkdownPrice: Float?
          if (_stmt.isNull(_columnIndexOfMinMarkdownPrice)) {
            _tmpMinMarkdownPrice = null
          } else {
            _tmpMinMarkdownPrice = _stmt.getDouble(_columnIndexOfMinMarkdownPrice).toFloat()
          }
          val _tmpMaxMarkdownPrice: Float?
          if (_stmt.isNull(_columnIndexOfMaxMarkdownPrice)) {
            _tmpMaxMarkdownPrice = null
          } else {
            _tmpMaxMarkdownPrice = _stmt.getDouble(_columnIndexOfMaxMarkdownPrice).toFloat()
          }
          val _tmpWeight: Float?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getDouble(_columnIndexOfWeight).toFloat()
          }
          val _tmpAlcoholSetSize: Int?
          if (_stmt.isNull(_columnIndexOfAlcoholSetSize)) {
            _tmpAlcoholSetSize = null
          } else {
            _tmpAlcoholSetSize = _stmt.getLong(_columnIndexOfAlcoholSetSize).toInt()
          }
          val _tmpMinRetailPrice: Float?
          if (_stmt.isNull(_columnIndexOfMinRetailPrice)) {
            _tmpMinRetailPrice = null
          } else {
            _tmpMinRetailPrice = _stmt.getDouble(_columnIndexOfMinRetailPrice).toFloat()
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfNotFoundInGk).toInt()
          val _tmpNotFoundInGk: Boolean
          _tmpNotFoundInGk = _tmp_3 != 0
          // Arguments are positional and must follow MarkdownProductEntity's parameter order.
          // Several neighbouring parameters share the type Float?, so swapping two of them would
          // still compile and silently mix up prices.
          _tmpMarkdownProduct = MarkdownProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpAddDate,_tmpCategoryCode,_tmpCategoryName,_tmpThumbnail,_tmpPhotoFullSize,_tmpScannedBarcode,_tmpScannedBarcodeIsCisOrAlcoholStamp,_tmpMarkdownType,_tmpMarkdownAllowed,_tmpUnit,_tmpQuantityForMarkdown,_tmpStock,_tmpRegularPrice,_tmpSellingPrice,_tmpMinMarkdownPrice,_tmpMaxMarkdownPrice,_tmpWeight,_tmpAlcoholSetSize,_tmpMinRetailPrice,_tmpNotFoundInGk)
          val _tmpCategory: CategoryEntity?
          val _tmpKey_1: Long
          // The key is read again as Long, not taken from the Int above, so it has exactly the
          // type and value that the first pass put into the map.
          _tmpKey_1 = _stmt.getLong(_columnIndexOfCategoryId)
          _tmpCategory = _collectionCategory.get(_tmpKey_1)
          // A key left null by the fetch means no category row has that id. error() throws
          // IllegalStateException, which fails the whole emission rather than dropping the single
          // product.
          if (_tmpCategory == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          // The wrapper pairs the entity with a non-null category; the null check above lets the
          // compiler treat _tmpCategory as CategoryEntity here.
          _item = MarkdownProductWrapper(_tmpMarkdownProduct,_tmpCategory)
          _result.add(_item)
        }
        // The block's last expression becomes the emitted value; each rerun builds a fresh list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same two-pass read as subscribeOnProducts, limited to the given category ids. The placeholders
   * are sized by the list once per call, and the values are bound again on every rerun from the
   * same list.
   */
  public override fun subscribeOnProductsWithCategories(categories: List<Int>): Flow<List<MarkdownProductWrapper>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // Table and column names sit inside the SQL text; only the category values travel as bound
    // parameters.
    _stringBuilder.append("SELECT * FROM una_migration_markdown_product_table WHERE category_id in (")
    val _inputSize: Int = categories.size
    // Writes one ? per list element, separated by commas: [3, 8, 8] gives IN (?,?,?). An empty
    // list writes nothing, leaving IN (), which SQLite accepts and which matches no rows, so the
    // Flow emits empty lists.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // The SQL text is fixed for the lifetime of the returned Flow, while the statement itself is
    // prepared anew on each rerun.
    val _sql: String = _stringBuilder.toString()
    // Watches category as well as una_migration_markdown_product_table, because every emitted item includes a category
    // row.
    return createFlow(__db, true, arrayOf("category", "una_migration_markdown_product_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binds the list in its own order starting at index 1, so element k goes to placeholder k.
        // Duplicate ids are bound twice but match each product only once, because IN tests
        // membership.
        var _argIndex: Int = 1
        for (_item in categories) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "product_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "add_date")
        val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfScannedBarcode: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode")
        val _columnIndexOfScannedBarcodeIsCisOrAlcoholStamp: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode_is_cis_or_alcohol_stamp")
        val _columnIndexOfMarkdownType: Int = getColumnIndexOrThrow(_stmt, "markdown_product_type")
        val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfQuantityForMarkdown: Int = getColumnIndexOrThrow(_stmt, "quantity_for_markdown")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
        val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
        val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "min_markdown_price")
        val _columnIndexOfMaxMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "max_markdown_price")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
        val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
        val _columnIndexOfNotFoundInGk: Int = getColumnIndexOrThrow(_stmt, "not_found_in_gk")
        // Only categories of products that matched the filter are collected, so the category query
        // stays as small as the result set.
        val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
          _collectionCategory.put(_tmpKey, null)
        }
        // Rewinding keeps the bound category parameters; only the read position goes back to the
        // first row.
        _stmt.reset()
        // Fills the map before the second pass, which relies on every collected key being
        // resolved.
        __fetchRelationshipCategory(_connection, _collectionCategory)
        val _result: MutableList<MarkdownProductWrapper> = mutableListOf()
        // The outer loop variable is named _item, so the row object here is _item_1 to keep the
        // two apart.
        while (_stmt.step()) {
          val _item_1: MarkdownProductWrapper
          val _tmpMarkdownProduct: MarkdownProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpAddDate: LocalDateTime
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfAddDate)
          _tmpAddDate = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          val _tmpCategoryCode: String?
          if (_stmt.isNull(_columnIndexOfCategoryCode)) {
            _tmpCategoryCode = null
          } else {
            _tmpCategoryCode = _stmt.getText(_columnIndexOfCategoryCode)
          }
          val _tmpCategoryName: String?
          if (_stmt.isNull(_columnIndexOfCategoryName)) {
            _tmpCategoryName = null
          } else {
            _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
          }
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpPhotoFullSize: String?
          if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
            _tmpPhotoFullSize = null
          } else {
            _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
          }
          val _tmpScannedBarcode: String?
          if (_stmt.isNull(_columnIndexOfScannedBarcode)) {
            _tmpScannedBarcode = null
          } else {
            _tmpScannedBarcode = _stmt.getText(_columnIndexOfScannedBarcode)
          }
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfScannedBarcodeIsCisOrAlcoholStamp).toInt()
          val _tmpScannedBarcodeIsCisOrAlcoholStamp: Boolean
          _tmpScannedBarcodeIsCisOrAlcoholStamp = _tmp_1 != 0
          val _tmpMarkdownType: String?
          if (_stmt.isNull(_columnIndexOfMarkdownType)) {
            _tmpMarkdownType = null
          } else {
            _tmpMarkdownType = _stmt.getText(_columnIndexOfMarkdownType)
          }
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
          val _tmpMarkdownAllowed: Boolean
          _tmpMarkdownAllowed = _tmp_2 != 0
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpQuantityForMarkdown: Float
          _tmpQuantityForMarkdown = _stmt.getDouble(_columnIndexOfQuantityForMarkdown).toFloat()
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          val _tmpSellingPrice: Float?
          if (_stmt.isNull(_columnIndexOfSellingPrice)) {
            _tmpSellingPrice = null
          } else {
            _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
          }
          val _tmpMinMarkdownPrice: Float?
          if (_stmt.isNull(_columnIndexOfMinMarkdownPrice)) {
            _tmpMinMarkdownPrice = null
          } else {
            _tmpMinMarkdownPrice = _stmt.getDouble(_columnIndexOfMinMarkdownPrice).toFloat()
          }
          val _tmpMaxMarkdownPrice: Float?
          if (_stmt.isNull(_columnIndexOfMaxMarkdownPrice)) {
            _tmpMaxMarkdownPrice = null
          } else {
            _tmpMaxMarkdownPrice = _stmt.getDouble(_columnIndexOfMaxMarkdownPrice).toFloat()
          }
          val _tmpWeight: Float?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getDouble(_columnIndexOfWeight).toFloat()
          }
          val _tmpAlcoholSetSize: Int?
          if (_stmt.isNull(_columnIndexOfAlcoholSetSize)) {
            _tmpAlcoholSetSize = null
          } else {
            _tmpAlcoholSetSize = _stmt.getLong(_columnIndexOfAlcoholSetSize).toInt()
          }
          val _tmpMinRetailPrice: Float?
          if (_stmt.isNull(_columnIndexOfMinRetailPrice)) {
            _tmpMinRetailPrice = null
          } else {
            _tmpMinRetailPrice = _stmt.getDouble(_columnIndexOfMinRetailPrice).toFloat()
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfNotFoundInGk).toInt()
          val _tmpNotFoundInGk: Boolean
          _tmpNotFoundInGk = _tmp_3 != 0
          // Constructor order must match the bind order in the adapter column by column, or values
          // would cross columns on a round trip.
          _tmpMarkdownProduct = MarkdownProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpAddDate,_tmpCategoryCode,_tmpCategoryName,_tmpThumbnail,_tmpPhotoFullSize,_tmpScannedBarcode,_tmpScannedBarcodeIsCisOrAlcoholStamp,_tmpMarkdownType,_tmpMarkdownAllowed,_tmpUnit,_tmpQuantityForMarkdown,_tmpStock,_tmpRegularPrice,_tmpSellingPrice,_tmpMinMarkdownPrice,_tmpMaxMarkdownPrice,_tmpWeight,_tmpAlcoholSetSize,_tmpMinRetailPrice,_tmpNotFoundInGk)
          val _tmpCategory: CategoryEntity?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfCategoryId)
          // A lookup by the row's own category_id; any key missing from the map would also read as
          // null.
          _tmpCategory = _collectionCategory.get(_tmpKey_1)
          // A missing category makes the whole emission throw, just as in the unfiltered Flow.
          if (_tmpCategory == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          _item_1 = MarkdownProductWrapper(_tmpMarkdownProduct,_tmpCategory)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Read-only and inside a transaction, so the category fetch and both passes see the same data.
   * The return type is non-null: the method throws instead of returning null when no row has this
   * id.
   */
  public override suspend fun getProductById(id: String): MarkdownProductWrapper = performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM una_migration_markdown_product_table WHERE product_id = ?"
    // The statement is prepared inside the block, on the connection performSuspending supplies,
    // and closed in the finally below.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The id is bound as text against product_id; a value with different case or spacing simply
      // does not match.
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "product_id")
      val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "add_date")
      val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
      val _columnIndexOfScannedBarcode: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode")
      val _columnIndexOfScannedBarcodeIsCisOrAlcoholStamp: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode_is_cis_or_alcohol_stamp")
      val _columnIndexOfMarkdownType: Int = getColumnIndexOrThrow(_stmt, "markdown_product_type")
      val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
      val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
      val _columnIndexOfQuantityForMarkdown: Int = getColumnIndexOrThrow(_stmt, "quantity_for_markdown")
      val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
      val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
      val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
      val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "min_markdown_price")
      val _columnIndexOfMaxMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "max_markdown_price")
      val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
      val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
      val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
      val _columnIndexOfNotFoundInGk: Int = getColumnIndexOrThrow(_stmt, "not_found_in_gk")
      // The first pass runs over every row that matches the id, even though only the first row is
      // turned into a result below.
      val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
        _collectionCategory.put(_tmpKey, null)
      }
      // Needed for the single step below to see the first row again after the collecting loop
      // consumed all rows.
      _stmt.reset()
      // For an unknown id the map stays empty and this call returns without querying the category
      // table.
      __fetchRelationshipCategory(_connection, _collectionCategory)
      val _result: MarkdownProductWrapper
      // Only one step is taken, so if several rows shared the id, all but the first returned row
      // would be ignored.
      if (_stmt.step()) {
        val _tmpMarkdownProduct: MarkdownProductEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpPlu: String
        _tmpPlu = _stmt.getText(_columnIndexOfPlu)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpCategoryId: Int
        _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
        val _tmpAddDate: LocalDateTime
        val _tmp: Long
        _tmp = _stmt.getLong(_columnIndexOfAddDate)
        _tmpAddDate = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
        val _tmpCategoryCode: String?
        if (_stmt.isNull(_columnIndexOfCategoryCode)) {
          _tmpCategoryCode = null
        } else {
          _tmpCategoryCode = _stmt.getText(_columnIndexOfCategoryCode)
        }
        val _tmpCategoryName: String?
        if (_stmt.isNull(_columnIndexOfCategoryName)) {
          _tmpCategoryName = null
        } else {
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
        }
        val _tmpThumbnail: String?
        if (_stmt.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
        }
        val _tmpPhotoFullSize: String?
        if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
          _tmpPhotoFullSize = null
        } else {
          _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
        }
        val _tmpScannedBarcode: String?
        if (_stmt.isNull(_columnIndexOfScannedBarcode)) {
          _tmpScannedBarcode = null
        } else {
          _tmpScannedBarcode = _stmt.getText(_columnIndexOfScannedBarcode)
        }
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfScannedBarcodeIsCisOrAlcoholStamp).toInt()
        val _tmpScannedBarcodeIsCisOrAlcoholStamp: Boolean
        _tmpScannedBarcodeIsCisOrAlcoholStamp = _tmp_1 != 0
        val _tmpMarkdownType: String?
        if (_stmt.isNull(_columnIndexOfMarkdownType)) {
          _tmpMarkdownType = null
        } else {
          _tmpMarkdownType = _stmt.getText(_columnIndexOfMarkdownType)
        }
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
        val _tmpMarkdownAllowed: Boolean
        _tmpMarkdownAllowed = _tmp_2 != 0
        val _tmpUnit: String?
        if (_stmt.isNull(_columnIndexOfUnit)) {
          _tmpUnit = null
        } else {
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
        }
        val _tmpQuantityForMarkdown: Float
        _tmpQuantityForMarkdown = _stmt.getDouble(_columnIndexOfQuantityForMarkdown).toFloat()
        val _tmpStock: Float?
        if (_stmt.isNull(_columnIndexOfStock)) {
          _tmpStock = null
        } else {
          _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
        }
        val _tmpRegularPrice: Float?
        if (_stmt.isNull(_columnIndexOfRegularPrice)) {
          _tmpRegularPrice = null
        } else {
          _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
        }
        val _tmpSellingPrice: Float?
        if (_stmt.isNull(_columnIndexOfSellingPrice)) {
          _tmpSellingPrice = null
        } else {
          _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
        }
        val _tmpMinMarkdownPrice: Float?
        if (_stmt.isNull(_columnIndexOfMinMarkdownPrice)) {
          _tmpMinMarkdownPrice = null
        } else {
          _tmpMinMarkdownPrice = _stmt.getDouble(_columnIndexOfMinMarkdownPrice).toFloat()
        }
        val _tmpMaxMarkdownPrice: Float?
        if (_stmt.isNull(_columnIndexOfMaxMarkdownPrice)) {
          _tmpMaxMarkdownPrice = null
        } else {
          _tmpMaxMarkdownPrice = _stmt.getDouble(_columnIndexOfMaxMarkdownPrice).toFloat()
        }
        val _tmpWeight: Float?
        if (_stmt.isNull(_columnIndexOfWeight)) {
          _tmpWeight = null
        } else {
          _tmpWeight = _stmt.getDouble(_columnIndexOfWeight).toFloat()
        }
        val _tmpAlcoholSetSize: Int?
        if (_stmt.isNull(_columnIndexOfAlcoholSetSize)) {
          _tmpAlcoholSetSize = null
        } else {
          _tmpAlcoholSetSize = _stmt.getLong(_columnIndexOfAlcoholSetSize).toInt()
        }
        val _tmpMinRetailPrice: Float?
        if (_stmt.isNull(_columnIndexOfMinRetailPrice)) {
          _tmpMinRetailPrice = null
        } else {
          _tmpMinRetailPrice = _stmt.getDouble(_columnIndexOfMinRetailPrice).toFloat()
        }
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfNotFoundInGk).toInt()
        val _tmpNotFoundInGk: Boolean
        _tmpNotFoundInGk = _tmp_3 != 0
        _tmpMarkdownProduct = MarkdownProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpAddDate,_tmpCategoryCode,_tmpCategoryName,_tmpThumbnail,_tmpPhotoFullSize,_tmpScannedBarcode,_tmpScannedBarcodeIsCisOrAlcoholStamp,_tmpMarkdownType,_tmpMarkdownAllowed,_tmpUnit,_tmpQuantityForMarkdown,_tmpStock,_tmpRegularPrice,_tmpSellingPrice,_tmpMinMarkdownPrice,_tmpMaxMarkdownPrice,_tmpWeight,_tmpAlcoholSetSize,_tmpMinRetailPrice,_tmpNotFoundInGk)
        val _tmpCategory: CategoryEntity?
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_columnIndexOfCategoryId)
        _tmpCategory = _collectionCategory.get(_tmpKey_1)
        // A product whose category_id has no category row throws here even though the product
        // itself exists.
        if (_tmpCategory == null) {
          error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
        }
        _result = MarkdownProductWrapper(_tmpMarkdownProduct,_tmpCategory)
      } else {
        // Throws IllegalStateException when no row matches. A caller that only wants to check
        // whether an id exists has to catch it or use a method that returns null.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownProductWrapper'.")
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the plain entity with no category lookup, so a missing category row never causes a
   * failure here. No matching plu gives null.
   */
  public override suspend fun getProductByPlu(plu: String): MarkdownProductEntity? = performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM una_migration_markdown_product_table WHERE plu = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, plu)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "product_id")
      val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "add_date")
      val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
      val _columnIndexOfScannedBarcode: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode")
      val _columnIndexOfScannedBarcodeIsCisOrAlcoholStamp: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode_is_cis_or_alcohol_stamp")
      val _columnIndexOfMarkdownType: Int = getColumnIndexOrThrow(_stmt, "markdown_product_type")
      val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
      val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
      val _columnIndexOfQuantityForMarkdown: Int = getColumnIndexOrThrow(_stmt, "quantity_for_markdown")
      val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
      val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
      val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
      val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "min_markdown_price")
      val _columnIndexOfMaxMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "max_markdown_price")
      val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
      val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
      val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
      val _columnIndexOfNotFoundInGk: Int = getColumnIndexOrThrow(_stmt, "not_found_in_gk")
      // Nullable because an empty result is reported as null rather than as an exception.
      val _result: MarkdownProductEntity?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpPlu: String
        _tmpPlu = _stmt.getText(_columnIndexOfPlu)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpCategoryId: Int
        _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
        val _tmpAddDate: LocalDateTime
        val _tmp: Long
        _tmp = _stmt.getLong(_columnIndexOfAddDate)
        _tmpAddDate = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
        val _tmpCategoryCode: String?
        if (_stmt.isNull(_columnIndexOfCategoryCode)) {
          _tmpCategoryCode = null
        } else {
          _tmpCategoryCode = _stmt.getText(_columnIndexOfCategoryCode)
        }
        val _tmpCategoryName: String?
        if (_stmt.isNull(_columnIndexOfCategoryName)) {
          _tmpCategoryName = null
        } else {
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
        }
        val _tmpThumbnail: String?
        if (_stmt.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
        }
        val _tmpPhotoFullSize: String?
        if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
          _tmpPhotoFullSize = null
        } else {
          _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
        }
        val _tmpScannedBarcode: String?
        if (_stmt.isNull(_columnIndexOfScannedBarcode)) {
          _tmpScannedBarcode = null
        } else {
          _tmpScannedBarcode = _stmt.getText(_columnIndexOfScannedBarcode)
        }
        // Declaration and read are in a different order than in the wrapper readers, but the
        // conversion is the same: nonzero means true.
        val _tmpScannedBarcodeIsCisOrAlcoholStamp: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfScannedBarcodeIsCisOrAlcoholStamp).toInt()
        _tmpScannedBarcodeIsCisOrAlcoholStamp = _tmp_1 != 0
        val _tmpMarkdownType: String?
        if (_stmt.isNull(_columnIndexOfMarkdownType)) {
          _tmpMarkdownType = null
        } else {
          _tmpMarkdownType = _stmt.getText(_columnIndexOfMarkdownType)
        }
        val _tmpMarkdownAllowed: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
        _tmpMarkdownAllowed = _tmp_2 != 0
        val _tmpUnit: String?
        if (_stmt.isNull(_columnIndexOfUnit)) {
          _tmpUnit = null
        } else {
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
        }
        val _tmpQuantityForMarkdown: Float
        _tmpQuantityForMarkdown = _stmt.getDouble(_columnIndexOfQuantityForMarkdown).toFloat()
        val _tmpStock: Float?
        if (_stmt.isNull(_columnIndexOfStock)) {
          _tmpStock = null
        } else {
          _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
        }
        val _tmpRegularPrice: Float?
        if (_stmt.isNull(_columnIndexOfRegularPrice)) {
          _tmpRegularPrice = null
        } else {
          _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
        }
        val _tmpSellingPrice: Float?
        if (_stmt.isNull(_columnIndexOfSellingPrice)) {
          _tmpSellingPrice = null
        } else {
          _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
        }
        val _tmpMinMarkdownPrice: Float?
        if (_stmt.isNull(_columnIndexOfMinMarkdownPrice)) {
          _tmpMinMarkdownPrice = null
        } else {
          _tmpMinMarkdownPrice = _stmt.getDouble(_columnIndexOfMinMarkdownPrice).toFloat()
        }
        val _tmpMaxMarkdownPrice: Float?
        if (_stmt.isNull(_columnIndexOfMaxMarkdownPrice)) {
          _tmpMaxMarkdownPrice = null
        } else {
          _tmpMaxMarkdownPrice = _stmt.getDouble(_columnIndexOfMaxMarkdownPrice).toFloat()
        }
        val _tmpWeight: Float?
        if (_stmt.isNull(_columnIndexOfWeight)) {
          _tmpWeight = null
        } else {
          _tmpWeight = _stmt.getDouble(_columnIndexOfWeight).toFloat()
        }
        val _tmpAlcoholSetSize: Int?
        if (_stmt.isNull(_columnIndexOfAlcoholSetSize)) {
          _tmpAlcoholSetSize = null
        } else {
          _tmpAlcoholSetSize = _stmt.getLong(_columnIndexOfAlcoholSetSize).toInt()
        }
        val _tmpMinRetailPrice: Float?
        if (_stmt.isNull(_columnIndexOfMinRetailPrice)) {
          _tmpMinRetailPrice = null
        } else {
          _tmpMinRetailPrice = _stmt.getDouble(_columnIndexOfMinRetailPrice).toFloat()
        }
        val _tmpNotFoundInGk: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfNotFoundInGk).toInt()
        _tmpNotFoundInGk = _tmp_3 != 0
        _result = MarkdownProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpAddDate,_tmpCategoryCode,_tmpCategoryName,_tmpThumbnail,_tmpPhotoFullSize,_tmpScannedBarcode,_tmpScannedBarcodeIsCisOrAlcoholStamp,_tmpMarkdownType,_tmpMarkdownAllowed,_tmpUnit,_tmpQuantityForMarkdown,_tmpStock,_tmpRegularPrice,_tmpSellingPrice,_tmpMinMarkdownPrice,_tmpMaxMarkdownPrice,_tmpWeight,_tmpAlcoholSetSize,_tmpMinRetailPrice,_tmpNotFoundInGk)
      } else {
        // Reached only when no row has this plu.
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * One-shot read of every row as plain entities. With no category step there is only a single
   * pass and no reset, and missing categories go unnoticed. An empty table returns an empty list.
   */
  public override suspend fun getProducts(): List<MarkdownProductEntity> = performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM una_migration_markdown_product_table"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "product_id")
      val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "add_date")
      val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
      val _columnIndexOfScannedBarcode: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode")
      val _columnIndexOfScannedBarcodeIsCisOrAlcoholStamp: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode_is_cis_or_alcohol_stamp")
      val _columnIndexOfMarkdownType: Int = getColumnIndexOrThrow(_stmt, "markdown_product_type")
      val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
      val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
      val _columnIndexOfQuantityForMarkdown: Int = getColumnIndexOrThrow(_stmt, "quantity_for_markdown")
      val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
      val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
      val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
      val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "min_markdown_price")
      val _columnIndexOfMaxMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "max_markdown_price")
      val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
      val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
      val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
      val _columnIndexOfNotFoundInGk: Int = getColumnIndexOrThrow(_stmt, "not_found_in_gk")
      // Filled in the order SQLite returns the rows; no sorting is applied.
      val _result: MutableList<MarkdownProductEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: MarkdownProductEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpPlu: String
        _tmpPlu = _stmt.getText(_columnIndexOfPlu)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpCategoryId: Int
        _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
        val _tmpAddDate: LocalDateTime
        val _tmp: Long
        _tmp = _stmt.getLong(_columnIndexOfAddDate)
        _tmpAddDate = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
        val _tmpCategoryCode: String?
        if (_stmt.isNull(_columnIndexOfCategoryCode)) {
          _tmpCategoryCode = null
        } else {
          _tmpCategoryCode = _stmt.getText(_columnIndexOfCategoryCode)
        }
        val _tmpCategoryName: String?
        if (_stmt.isNull(_columnIndexOfCategoryName)) {
          _tmpCategoryName = null
        } else {
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
        }
        val _tmpThumbnail: String?
        if (_stmt.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
        }
        val _tmpPhotoFullSize: String?
        if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
          _tmpPhotoFullSize = null
        } else {
          _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
        }
        val _tmpScannedBarcode: String?
        if (_stmt.isNull(_columnIndexOfScannedBarcode)) {
          _tmpScannedBarcode = null
        } else {
          _tmpScannedBarcode = _stmt.getText(_columnIndexOfScannedBarcode)
        }
        val _tmpScannedBarcodeIsCisOrAlcoholStamp: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfScannedBarcodeIsCisOrAlcoholStamp).toInt()
        _tmpScannedBarcodeIsCisOrAlcoholStamp = _tmp_1 != 0
        val _tmpMarkdownType: String?
        if (_stmt.isNull(_columnIndexOfMarkdownType)) {
          _tmpMarkdownType = null
        } else {
          _tmpMarkdownType = _stmt.getText(_columnIndexOfMarkdownType)
        }
        val _tmpMarkdownAllowed: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
        _tmpMarkdownAllowed = _tmp_2 != 0
        val _tmpUnit: String?
        if (_stmt.isNull(_columnIndexOfUnit)) {
          _tmpUnit = null
        } else {
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
        }
        val _tmpQuantityForMarkdown: Float
        _tmpQuantityForMarkdown = _stmt.getDouble(_columnIndexOfQuantityForMarkdown).toFloat()
        val _tmpStock: Float?
        if (_stmt.isNull(_columnIndexOfStock)) {
          _tmpStock = null
        } else {
          _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
        }
        val _tmpRegularPrice: Float?
        if (_stmt.isNull(_columnIndexOfRegularPrice)) {
          _tmpRegularPrice = null
        } else {
          _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
        }
        val _tmpSellingPrice: Float?
        if (_stmt.isNull(_columnIndexOfSellingPrice)) {
          _tmpSellingPrice = null
        } else {
          _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
        }
        val _tmpMinMarkdownPrice: Float?
        if (_stmt.isNull(_columnIndexOfMinMarkdownPrice)) {
          _tmpMinMarkdownPrice = null
        } else {
          _tmpMinMarkdownPrice = _stmt.getDouble(_columnIndexOfMinMarkdownPrice).toFloat()
        }
        val _tmpMaxMarkdownPrice: Float?
        if (_stmt.isNull(_columnIndexOfMaxMarkdownPrice)) {
          _tmpMaxMarkdownPrice = null
        } else {
          _tmpMaxMarkdownPrice = _stmt.getDouble(_columnIndexOfMaxMarkdownPrice).toFloat()
        }
        val _tmpWeight: Float?
        if (_stmt.isNull(_columnIndexOfWeight)) {
          _tmpWeight = null
        } else {
          _tmpWeight = _stmt.getDouble(_columnIndexOfWeight).toFloat()
        }
        val _tmpAlcoholSetSize: Int?
        if (_stmt.isNull(_columnIndexOfAlcoholSetSize)) {
          _tmpAlcoholSetSize = null
        } else {
          _tmpAlcoholSetSize = _stmt.getLong(_columnIndexOfAlcoholSetSize).toInt()
        }
        val _tmpMinRetailPrice: Float?
        if (_stmt.isNull(_columnIndexOfMinRetailPrice)) {
          _tmpMinRetailPrice = null
        } else {
          _tmpMinRetailPrice = _stmt.getDouble(_columnIndexOfMinRetailPrice).toFloat()
        }
        val _tmpNotFoundInGk: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfNotFoundInGk).toInt()
        _tmpNotFoundInGk = _tmp_3 != 0
        // Each row becomes a new entity; two rows never share an instance.
        _item = MarkdownProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpAddDate,_tmpCategoryCode,_tmpCategoryName,_tmpThumbnail,_tmpPhotoFullSize,_tmpScannedBarcode,_tmpScannedBarcodeIsCisOrAlcoholStamp,_tmpMarkdownType,_tmpMarkdownAllowed,_tmpUnit,_tmpQuantityForMarkdown,_tmpStock,_tmpRegularPrice,_tmpSellingPrice,_tmpMinMarkdownPrice,_tmpMaxMarkdownPrice,_tmpWeight,_tmpAlcoholSetSize,_tmpMinRetailPrice,_tmpNotFoundInGk)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * One-shot counterpart of subscribeOnProducts, with the same query and the same two-pass
   * category lookup, but run once inside a read-only transaction and returned directly instead of
   * through a Flow.
   */
  public override suspend fun getMarkdownProducts(): List<MarkdownProductWrapper> = performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM una_migration_markdown_product_table"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "product_id")
      val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "add_date")
      val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
      val _columnIndexOfScannedBarcode: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode")
      val _columnIndexOfScannedBarcodeIsCisOrAlcoholStamp: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode_is_cis_or_alcohol_stamp")
      val _columnIndexOfMarkdownType: Int = getColumnIndexOrThrow(_stmt, "markdown_product_type")
      val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
      val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
      val _columnIndexOfQuantityForMarkdown: Int = getColumnIndexOrThrow(_stmt, "quantity_for_markdown")
      val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
      val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
      val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
      val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "min_markdown_price")
      val _columnIndexOfMaxMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "max_markdown_price")
      val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
      val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
      val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
      val _columnIndexOfNotFoundInGk: Int = getColumnIndexOrThrow(_stmt, "not_found_in_gk")
      // Collects each distinct category_id across the whole table before any entity is built.
      val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
        _collectionCategory.put(_tmpKey, null)
      }
      // Without this rewind, the building loop below would see no rows and silently return an
      // empty list.
      _stmt.reset()
      // Fills the map in place; keys whose category row is absent stay null.
      __fetchRelationshipCategory(_connection, _collectionCategory)
      val _result: MutableList<MarkdownProductWrapper> = mutableListOf()
      while (_stmt.step()) {
        val _item: MarkdownProductWrapper
        val _tmpMarkdownProduct: MarkdownProductEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpPlu: String
        _tmpPlu = _stmt.getText(_columnIndexOfPlu)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpCategoryId: Int
        _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
        val _tmpAddDate: LocalDateTime
        val _tmp: Long
        _tmp = _stmt.getLong(_columnIndexOfAddDate)
        _tmpAddDate = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
        val _tmpCategoryCode: String?
        if (_stmt.isNull(_columnIndexOfCategoryCode)) {
          _tmpCategoryCode = null
        } else {
          _tmpCategoryCode = _stmt.getText(_columnIndexOfCategoryCode)
        }
        val _tmpCategoryName: String?
        if (_stmt.isNull(_columnIndexOfCategoryName)) {
          _tmpCategoryName = null
        } else {
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
        }
        val _tmpThumbnail: String?
        if (_stmt.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
        }
        val _tmpPhotoFullSize: String?
        if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
          _tmpPhotoFullSize = null
        } else {
          _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
        }
        val _tmpScannedBarcode: String?
        if (_stmt.isNull(_columnIndexOfScannedBarcode)) {
          _tmpScannedBarcode = null
        } else {
          _tmpScannedBarcode = _stmt.getText(_columnIndexOfScannedBarcode)
        }
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfScannedBarcodeIsCisOrAlcoholStamp).toInt()
        val _tmpScannedBarcodeIsCisOrAlcoholStamp: Boolean
        _tmpScannedBarcodeIsCisOrAlcoholStamp = _tmp_1 != 0
        val _tmpMarkdownType: String?
        if (_stmt.isNull(_columnIndexOfMarkdownType)) {
          _tmpMarkdownType = null
        } else {
          _tmpMarkdownType = _stmt.getText(_columnIndexOfMarkdownType)
        }
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
        val _tmpMarkdownAllowed: Boolean
        _tmpMarkdownAllowed = _tmp_2 != 0
        val _tmpUnit: String?
        if (_stmt.isNull(_columnIndexOfUnit)) {
          _tmpUnit = null
        } else {
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
        }
        val _tmpQuantityForMarkdown: Float
        _tmpQuantityForMarkdown = _stmt.getDouble(_columnIndexOfQuantityForMarkdown).toFloat()
        val _tmpStock: Float?
        if (_stmt.isNull(_columnIndexOfStock)) {
          _tmpStock = null
        } else {
          _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
        }
        val _tmpRegularPrice: Float?
        if (_stmt.isNull(_columnIndexOfRegularPrice)) {
          _tmpRegularPrice = null
        } else {
          _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
        }
        val _tmpSellingPrice: Float?
        if (_stmt.isNull(_columnIndexOfSellingPrice)) {
          _tmpSellingPrice = null
        } else {
          _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
        }
        val _tmpMinMarkdownPrice: Float?
        if (_stmt.isNull(_columnIndexOfMinMarkdownPrice)) {
          _tmpMinMarkdownPrice = null
        } else {
          _tmpMinMarkdownPrice = _stmt.getDouble(_columnIndexOfMinMarkdownPrice).toFloat()
        }
        val _tmpMaxMarkdownPrice: Float?
        if (_stmt.isNull(_columnIndexOfMaxMarkdownPrice)) {
          _tmpMaxMarkdownPrice = null
        } else {
          _tmpMaxMarkdownPrice = _stmt.getDouble(_columnIndexOfMaxMarkdownPrice).toFloat()
        }
        val _tmpWeight: Float?
        if (_stmt.isNull(_columnIndexOfWeight)) {
          _tmpWeight = null
        } else {
          _tmpWeight = _stmt.getDouble(_columnIndexOfWeight).toFloat()
        }
        val _tmpAlcoholSetSize: Int?
        if (_stmt.isNull(_columnIndexOfAlcoholSetSize)) {
          _tmpAlcoholSetSize = null
        } else {
          _tmpAlcoholSetSize = _stmt.getLong(_columnIndexOfAlcoholSetSize).toInt()
        }
        val _tmpMinRetailPrice: Float?
        if (_stmt.isNull(_columnIndexOfMinRetailPrice)) {
          _tmpMinRetailPrice = null
        } else {
          _tmpMinRetailPrice = _stmt.getDouble(_columnIndexOfMinRetailPrice).toFloat()
        }
        val _tmpNotFoundInGk: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfNotFoundInGk).toInt()
        _tmpNotFoundInGk = _tmp_3 != 0
        _tmpMarkdownProduct = MarkdownProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpAddDate,_tmpCategoryCode,_tmpCategoryName,_tmpThumbnail,_tmpPhotoFullSize,_tmpScannedBarcode,_tmpScannedBarcodeIsCisOrAlcoholStamp,_tmpMarkdownType,_tmpMarkdownAllowed,_tmpUnit,_tmpQuantityForMarkdown,_tmpStock,_tmpRegularPrice,_tmpSellingPrice,_tmpMinMarkdownPrice,_tmpMaxMarkdownPrice,_tmpWeight,_tmpAlcoholSetSize,_tmpMinRetailPrice,_tmpNotFoundInGk)
        val _tmpCategory: CategoryEntity?
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_columnIndexOfCategoryId)
        _tmpCategory = _collectionCategory.get(_tmpKey_1)
        // One product with a dangling category_id makes this whole call throw, so no partial list
        // is returned.
        if (_tmpCategory == null) {
          error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
        }
        _item = MarkdownProductWrapper(_tmpMarkdownProduct,_tmpCategory)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * One-shot counterpart of subscribeOnProductsWithCategories. Products outside the given ids are
   * never read, and their categories are never fetched.
   */
  public override suspend fun getMarkdownProductsByCategories(categories: List<Int>): List<MarkdownProductWrapper> = performSuspending(__db, true, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM una_migration_markdown_product_table WHERE category_id in (")
    val _inputSize: Int = categories.size
    // [4] gives IN (?), and an empty list gives IN (), which returns no rows, so the result is an
    // empty list without an error.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Unlike the Flow variant, the SQL text and the statement are both built inside the single
    // block run.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Binding walks the list in order from index 1, so the placeholder count and the bind count
      // always come from the same list size.
      for (_item in categories) {
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "product_id")
      val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "add_date")
      val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
      val _columnIndexOfScannedBarcode: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode")
      val _columnIndexOfScannedBarcodeIsCisOrAlcoholStamp: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode_is_cis_or_alcohol_stamp")
      val _columnIndexOfMarkdownType: Int = getColumnIndexOrThrow(_stmt, "markdown_product_type")
      val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
      val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
      val _columnIndexOfQuantityForMarkdown: Int = getColumnIndexOrThrow(_stmt, "quantity_for_markdown")
      val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
      val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
      val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
      val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "min_markdown_price")
      val _columnIndexOfMaxMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "max_markdown_price")
      val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
      val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
      val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
      val _columnIndexOfNotFoundInGk: Int = getColumnIndexOrThrow(_stmt, "not_found_in_gk")
      // Only categories of the selected products are gathered.
      val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
        _collectionCategory.put(_tmpKey, null)
      }
      // The bound category ids remain in force after the reset; only the cursor goes back to the
      // start.
      _stmt.reset()
      __fetchRelationshipCategory(_connection, _collectionCategory)
      val _result: MutableList<MarkdownProductWrapper> = mutableListOf()
      // Builds one wrapper per matching product row, in the order SQLite returns them.
      while (_stmt.step()) {
        val _item_1: MarkdownProductWrapper
        val _tmpMarkdownProduct: MarkdownProductEntity
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpPlu: String
        _tmpPlu = _stmt.getText(_columnIndexOfPlu)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpCategoryId: Int
        _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
        val _tmpAddDate: LocalDateTime
        val _tmp: Long
        _tmp = _stmt.getLong(_columnIndexOfAddDate)
        _tmpAddDate = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
        val _tmpCategoryCode: String?
        if (_stmt.isNull(_columnIndexOfCategoryCode)) {
          _tmpCategoryCode = null
        } else {
          _tmpCategoryCode = _stmt.getText(_columnIndexOfCategoryCode)
        }
        val _tmpCategoryName: String?
        if (_stmt.isNull(_columnIndexOfCategoryName)) {
          _tmpCategoryName = null
        } else {
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
        }
        val _tmpThumbnail: String?
        if (_stmt.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
        }
        val _tmpPhotoFullSize: String?
        if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
          _tmpPhotoFullSize = null
        } else {
          _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
        }
        val _tmpScannedBarcode: String?
        if (_stmt.isNull(_columnIndexOfScannedBarcode)) {
          _tmpScannedBarcode = null
        } else {
          _tmpScannedBarcode = _stmt.getText(_columnIndexOfScannedBarcode)
        }
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfScannedBarcodeIsCisOrAlcoholStamp).toInt()
        val _tmpScannedBarcodeIsCisOrAlcoholStamp: Boolean
        _tmpScannedBarcodeIsCisOrAlcoholStamp = _tmp_1 != 0
        val _tmpMarkdownType: String?
        if (_stmt.isNull(_columnIndexOfMarkdownType)) {
          _tmpMarkdownType = null
        } else {
          _tmpMarkdownType = _stmt.getText(_columnIndexOfMarkdownType)
        }
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
        val _tmpMarkdownAllowed: Boolean
        _tmpMarkdownAllowed = _tmp_2 != 0
        val _tmpUnit: String?
        if (_stmt.isNull(_columnIndexOfUnit)) {
          _tmpUnit = null
        } else {
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
        }
        val _tmpQuantityForMarkdown: Float
        _tmpQuantityForMarkdown = _stmt.getDouble(_columnIndexOfQuantityForMarkdown).toFloat()
        val _tmpStock: Float?
        if (_stmt.isNull(_columnIndexOfStock)) {
          _tmpStock = null
        } else {
          _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
        }
        val _tmpRegularPrice: Float?
        if (_stmt.isNull(_columnIndexOfRegularPrice)) {
          _tmpRegularPrice = null
        } else {
          _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
        }
        val _tmpSellingPrice: Float?
        if (_stmt.isNull(_columnIndexOfSellingPrice)) {
          _tmpSellingPrice = null
        } else {
          _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
        }
        val _tmpMinMarkdownPrice: Float?
        if (_stmt.isNull(_columnIndexOfMinMarkdownPrice)) {
          _tmpMinMarkdownPrice = null
        } else {
          _tmpMinMarkdownPrice = _stmt.getDouble(_columnIndexOfMinMarkdownPrice).toFloat()
        }
        val _tmpMaxMarkdownPrice: Float?
        if (_stmt.isNull(_columnIndexOfMaxMarkdownPrice)) {
          _tmpMaxMarkdownPrice = null
        } else {
          _tmpMaxMarkdownPrice = _stmt.getDouble(_columnIndexOfMaxMarkdownPrice).toFloat()
        }
        val _tmpWeight: Float?
        if (_stmt.isNull(_columnIndexOfWeight)) {
          _tmpWeight = null
        } else {
          _tmpWeight = _stmt.getDouble(_columnIndexOfWeight).toFloat()
        }
        val _tmpAlcoholSetSize: Int?
        if (_stmt.isNull(_columnIndexOfAlcoholSetSize)) {
          _tmpAlcoholSetSize = null
        } else {
          _tmpAlcoholSetSize = _stmt.getLong(_columnIndexOfAlcoholSetSize).toInt()
        }
        val _tmpMinRetailPrice: Float?
        if (_stmt.isNull(_columnIndexOfMinRetailPrice)) {
          _tmpMinRetailPrice = null
        } else {
          _tmpMinRetailPrice = _stmt.getDouble(_columnIndexOfMinRetailPrice).toFloat()
        }
        val _tmpNotFoundInGk: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfNotFoundInGk).toInt()
        _tmpNotFoundInGk = _tmp_3 != 0
        _tmpMarkdownProduct = MarkdownProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpAddDate,_tmpCategoryCode,_tmpCategoryName,_tmpThumbnail,_tmpPhotoFullSize,_tmpScannedBarcode,_tmpScannedBarcodeIsCisOrAlcoholStamp,_tmpMarkdownType,_tmpMarkdownAllowed,_tmpUnit,_tmpQuantityForMarkdown,_tmpStock,_tmpRegularPrice,_tmpSellingPrice,_tmpMinMarkdownPrice,_tmpMaxMarkdownPrice,_tmpWeight,_tmpAlcoholSetSize,_tmpMinRetailPrice,_tmpNotFoundInGk)
        val _tmpCategory: CategoryEntity?
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_columnIndexOfCategoryId)
        _tmpCategory = _collectionCategory.get(_tmpKey_1)
        // The filter limits which products are read, but each of them still needs an existing
        // category row, or the whole call throws.
        if (_tmpCategory == null) {
          error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
        }
        _item_1 = MarkdownProductWrapper(_tmpMarkdownProduct,_tmpCategory)
        _result.add(_item_1)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every product row in one write transaction. The category table is not touched. Flows
   * from subscribeOnProducts and subscribeOnProductsWithCategories watch this table, so they rerun
   * and then emit empty lists.
   */
  public override suspend fun nukeMarkdownProductTable(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM una_migration_markdown_product_table"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // One step runs the DELETE; it returns no rows, and the number of deleted rows is not
      // reported to the caller.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes by product_id inside a write transaction. An id that matches nothing changes nothing
   * and raises no error.
   */
  public override suspend fun nukeProductById(id: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM una_migration_markdown_product_table WHERE product_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Bound as text, the same way the adapter binds entity.id into product_id, so ids written by
      // insertProducts match here.
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills the values of _map in place for the keys it already holds and never adds or removes
   * keys. Callers read the results back from the same map, and any key without a category row is
   * left null.
   */
  private fun __fetchRelationshipCategory(_connection: SQLiteConnection, _map: LongSparseArray<CategoryEntity?>) {
    // No keys means nothing to look up, so no statement is prepared at all.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bind-parameter limit
    if (_map.size() > 999) {
      // The helper splits _map into smaller maps of at most 999 keys, calls this method on each
      // one, and copies the filled entries back into _map. With 2500 keys, that gives chunks of
      // 999, 999 and 502, and each recursive call takes the plain path below.
      recursiveFetchLongSparseArray(_map, false) {
        __fetchRelationshipCategory(_connection, it)
      }
      return
    }
    // Only the four columns that CategoryEntity needs are selected, in a fixed order that the
    // index constants below rely on.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`code`,`is_auto_adaptation_allowed` FROM `category` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // One placeholder per key; a map of size 3 gives IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Keys are bound in keyAt order, which for LongSparseArray is ascending: a map holding 7 and 5
    // binds 5 at index 1 and 7 at index 2.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // From here on the finally block closes the statement whichever way the method exits,
    // including the early return below.
    try {
      // getColumnIndex returns -1 rather than throwing when the column is missing. In that case
      // the method returns with every value still null, and each caller then throws on its first
      // row.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions match the explicit SELECT list: id at 0, name at 1, code at 2,
      // is_auto_adaptation_allowed at 3. Reordering that list requires changing these constants
      // too.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfCode: Int = 2
      val _columnIndexOfIsAutoAdaptationAllowed: Int = 3
      // Each returned category row is matched to its key. Rows come back in whatever order SQLite
      // chooses; the map lookup makes that order irrelevant.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // The IN filter already limits rows to the requested ids, and this check keeps that
        // guarantee even if the query returns something else.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: CategoryEntity
          val _tmpId: Int
          // The id is read as Long for the key but narrowed to Int for the entity, whose field is
          // an Int.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          // name and code are read without a null check and passed on as non-null Strings.
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpIsAutoAdaptationAllowed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt()
          // Any nonzero stored value means true, the same rule the product flags use.
          _tmpIsAutoAdaptationAllowed = _tmp != 0
          _item_1 = CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
          // Replaces the null placeholder. If more than one returned row carried the same id, the
          // later row would overwrite the earlier one.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      // Closed here and not by the caller, because the statement never leaves this method.
      _stmt.close()
    }
  }

  /**
   * Holds the converter list that this DAO reports as needed from outside.
   */
  public companion object {
    /**
     * Empty because the only converter used here, LocalDateTimeConverter, is constructed by this
     * class itself in its own field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
