/*
 * Maps rows of the markdown_product table to and from MarkdownProductEntity objects and, for most
 * reads, pairs each product with its CategoryEntity from the category table. Writes go through one
 * insert adapter whose bind step fills 24 positional parameters in a fixed column order. Reads
 * prepare a SELECT, find each column's position by name, and rebuild the entity field by field,
 * turning 0/1 integers back into booleans and doubles back into floats. Reads that return
 * MarkdownProductWrapper make two passes over the same statement: the first collects the distinct
 * category_id values, a helper loads those categories with one IN query, and the second builds the
 * wrappers, throwing if any category is absent. Every database step runs on a connection borrowed
 * through Room's performSuspending or createFlow, once per suspend call or again on each change to
 * the watched tables.
 */
package ru.x5.mrm.database.dao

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
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.MarkdownProductEntity
import ru.x5.mrm.database.entities.wrapper.MarkdownProductWrapper

/**
 * MarkdownDao_Impl implements MarkdownDao on top of the RoomDatabase passed to its constructor. It
 * holds only three fields, all set at construction and never reassigned: the database, one date
 * converter and one insert adapter. The suppressed warnings cover the unchecked casts and the
 * underscore-prefixed local names used throughout the class.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class MarkdownDao_Impl(
  __db: RoomDatabase,
) : MarkdownDao {
  /**
   * Every method hands this database to performSuspending or createFlow, which lend a connection
   * for the duration of one block; the class keeps no connection of its own between calls.
   */
  private val __db: RoomDatabase

  /**
   * A single converter serves both directions: the insert binding encodes add_date with dateToLong
   * and every read decodes it with longToDate. The two must stay inverses of each other, or a
   * product written and then read back comes out with a different date.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()

  /**
   * Built once in init and reused by every insertProducts call; it carries both the INSERT text
   * and the per-entity binding logic, so a column change must be made in both places at once.
   */
  private val __insertAdapterOfMarkdownProductEntity: EntityInsertAdapter<MarkdownProductEntity>

  init {
    // Assigned before the adapter is created, since every method below reads __db, and Kotlin
    // requires a val declared without an initializer to be set exactly once in init.
    this.__db = __db
    // An anonymous subclass supplies the two pieces the adapter needs: createQuery for the SQL and
    // bind for each entity. Its insert call prepares the statement from createQuery, then for each
    // entity in the list calls bind and executes the statement.
    this.__insertAdapterOfMarkdownProductEntity = object : EntityInsertAdapter<MarkdownProductEntity>() {
      // INSERT OR REPLACE means a row that collides with an existing one on a primary-key or
      // unique constraint deletes the old row and takes its place instead of failing, so inserting
      // a product already stored overwrites all 24 of its columns. The column names here are
      // listed in the same order as the parameter indexes 1 to 24 used in bind; moving one without
      // the other writes values into the wrong columns.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `markdown_product` (`id`,`plu`,`name`,`category_id`,`add_date`,`category_code`,`category_name`,`thumbnail`,`photo_full_size`,`scanned_barcode`,`scanned_barcode_is_cis_or_alcohol_stamp`,`markdown_product_type`,`markdown_allowed`,`unit`,`quantity_for_markdown`,`stock`,`regular_price`,`selling_price`,`min_markdown_price`,`max_markdown_price`,`weight`,`alcohol_set_size`,`min_retail_price`,`not_found_in_gk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes are 1-based, as in SQLite. Each nullable field is copied to a local
      // before the check so the null test and the bind see the same value, and a null binds SQL
      // NULL rather than a default such as 0 or an empty string.
      protected override fun bind(statement: SQLiteStatement, entity: MarkdownProductEntity) {
        // id and plu are non-null in the entity and are bound directly as text into parameters 1
        // and 2 with no null branch.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.plu)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        // categoryId is an Int widened to Long because SQLite integers are bound as 64-bit; the
        // read paths narrow it back with toInt, which restores the original for any value that
        // started as an Int.
        statement.bindLong(4, entity.categoryId.toLong())
        // add_date is stored as whatever Long the shared converter returns. A null result binds
        // NULL here, while every read path below throws when the decoded date is null.
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.addDate)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
        // The text fields from category_code through unit all follow one rule: null binds NULL,
        // any other string, including an empty one, binds as text unchanged.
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
        val _tmpScannedBarcode: String? = entity.scannedBarcode
        if (_tmpScannedBarcode == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpScannedBarcode)
        }
        // SQLite has no boolean type, so true is stored as the integer 1 and false as 0; the read
        // paths treat any nonzero value as true.
        val _tmp_1: Int = if (entity.scannedBarcodeIsCisOrAlcoholStamp) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        // markdown_product_type is filled from the entity's markdownType field, so the column name
        // and the property name differ here and in the reads.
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
        // quantityForMarkdown is the only non-null Float; widening a Float to Double is exact, so
        // 0.5f is stored as 0.5 and 1.1f as the Double closest to that Float, which narrows back
        // to 1.1f on read.
        statement.bindDouble(15, entity.quantityForMarkdown.toDouble())
        // The optional numbers stock, regularPrice, sellingPrice, minMarkdownPrice,
        // maxMarkdownPrice, weight and minRetailPrice share this pattern: null binds NULL,
        // otherwise the Float is widened to Double and bound.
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
        // alcoholSetSize is the only optional integer; it is bound with bindLong rather than
        // bindDouble, so the column receives an integer value and reads back with getLong.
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
        // notFoundInGk fills the last parameter, index 24, matching the 24th column name in
        // createQuery and the 24th placeholder.
        val _tmp_3: Int = if (entity.notFoundInGk) 1 else 0
        statement.bindLong(24, _tmp_3.toLong())
      }
    }
  }

  /**
   * Writes the whole list through the adapter on a writable connection inside one transaction, so
   * if any entity fails to insert the transaction is rolled back and none of the list is kept. An
   * empty list executes no insert. Two entities in the list that collide on a key follow INSERT OR
   * REPLACE, so the later one in list order is what remains.
   */
  public override suspend fun insertProducts(list: List<MarkdownProductEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMarkdownProductEntity.insert(_connection, list)
  }

  /**
   * Runs MarkdownDao's own default body of refreshProducts inside one transaction opened here, so
   * the writes it makes are committed together, or rolled back together if it throws.
   */
  public override suspend fun refreshProducts(list: List<MarkdownProductEntity>): Unit =
      performInTransactionSuspending(__db) {
    // The qualified super call selects the interface's default implementation; calling
    // refreshProducts(list) plainly would re-enter this override and recurse.
    super@MarkdownDao_Impl.refreshProducts(list)
  }

  /**
   * Returns a Flow that runs the query when collected and again whenever the category or
   * markdown_product table is reported changed, each time emitting the complete list of products
   * paired with their categories.
   */
  public override fun subscribeOnProducts(): Flow<List<MarkdownProductWrapper>> {
    // SELECT * returns columns in table order, but every column is located by name below, so
    // reordering the table's columns does not affect the mapping.
    val _sql: String = "SELECT * FROM markdown_product"
    // Watching category as well as markdown_product means a change to a category row also re-runs
    // the query, since each wrapper embeds a category. The true argument runs each query inside a
    // transaction, so the key pass, the category fetch and the build pass see one consistent state
    // of both tables.
    return createFlow(__db, true, arrayOf("category", "markdown_product")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // getColumnIndexOrThrow fails immediately if a named column is absent from the result,
        // rather than letting a later read take a wrong position.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "add_date")
        val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfScannedBarcode: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode")
        val _columnIndexOfScannedBarcodeIsCisOrAlcoholStamp: Int = getColumnIndexOrThrow(_stmt,
            "scanned_barcode_is_cis_or_alcohol_stamp")
        val _columnIndexOfMarkdownType: Int = getColumnIndexOrThrow(_stmt, "markdown_product_type")
        val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfQuantityForMarkdown: Int = getColumnIndexOrThrow(_stmt,
            "quantity_for_markdown")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
        val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
        val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt,
            "min_markdown_price")
        val _columnIndexOfMaxMarkdownPrice: Int = getColumnIndexOrThrow(_stmt,
            "max_markdown_price")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
        val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
        val _columnIndexOfNotFoundInGk: Int = getColumnIndexOrThrow(_stmt, "not_found_in_gk")
        // Keys are category ids and values start as null placeholders that the helper fills in. A
        // key is kept only once, so rows with category_id 5, 5 and 7 leave two keys, 5 and 7, and
        // the helper asks for two categories.
        val _collectionCategory: LongSparseArray<CategoryEntity?> =
            LongSparseArray<CategoryEntity?>()
        // The first pass reads only category_id from each row; no entity is built yet.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
          _collectionCategory.put(_tmpKey, null)
        }
        // reset rewinds the statement to before its first row so the second loop reads exactly the
        // same rows again without preparing the SQL a second time.
        _stmt.reset()
        // Loads the categories for all collected keys using the same connection, so the lookup is
        // part of this run's transaction; any key without a category row keeps its null value.
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection,
            _collectionCategory)
        // The second pass builds one wrapper per row, keeping the order in which the query returns
        // the rows.
        val _result: MutableList<MarkdownProductWrapper> = mutableListOf<MarkdownProductWrapper>()
        while (_stmt.step()) {
          val _item: MarkdownProductWrapper
          val _tmpProduct: MarkdownProductEntity
          val _tmpId: String
          // id and plu are read without an isNull check, since the entity declares both non-null.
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
          // toInt keeps the low 32 bits of the stored integer; for a value written through bind,
          // which started as an Int, the original number comes back.
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpAddDate: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfAddDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfAddDate)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            // error throws IllegalStateException, which ends this run; in a Flow the exception
            // reaches the collector instead of a list being emitted.
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpAddDate = _tmp_1
          }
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
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfScannedBarcodeIsCisOrAlcoholStamp).toInt()
          val _tmpScannedBarcodeIsCisOrAlcoholStamp: Boolean
          // Any nonzero stored value becomes true, so 1, 2 or -1 all read as true and only 0 reads
          // as false.
          _tmpScannedBarcodeIsCisOrAlcoholStamp = _tmp_2 != 0
          val _tmpMarkdownType: String?
          if (_stmt.isNull(_columnIndexOfMarkdownType)) {
            _tmpMarkdownType = null
          } else {
            _tmpMarkdownType = _stmt.getText(_columnIndexOfMarkdownType)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
          val _tmpMarkdownAllowed: Boolean
          _tmpMarkdownAllowed = _tmp_3 != 0
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpQuantityForMarkdown: Float
          // The stored Double is narrowed to Float; a value written through bind round-trips
          // exactly, while a Double stored some other way, such as 0.1, becomes the nearest Float.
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
            // The optional integer is read with getLong and narrowed, mirroring the bindLong used
            // when writing it.
            _tmpAlcoholSetSize = _stmt.getLong(_columnIndexOfAlcoholSetSize).toInt()
          }
          val _tmpMinRetailPrice: Float?
          if (_stmt.isNull(_columnIndexOfMinRetailPrice)) {
            _tmpMinRetailPrice = null
          } else {
            _tmpMinRetailPrice = _stmt.getDouble(_columnIndexOfMinRetailPrice).toFloat()
          }
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfNotFoundInGk).toInt()
          val _tmpNotFoundInGk: Boolean
          _tmpNotFoundInGk = _tmp_4 != 0
          // The constructor is called positionally, so the arguments must follow
          // MarkdownProductEntity's parameter order, which is also the bind order above.
          _tmpProduct =
              MarkdownProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpAddDate,_tmpCategoryCode,_tmpCategoryName,_tmpThumbnail,_tmpPhotoFullSize,_tmpScannedBarcode,_tmpScannedBarcodeIsCisOrAlcoholStamp,_tmpMarkdownType,_tmpMarkdownAllowed,_tmpUnit,_tmpQuantityForMarkdown,_tmpStock,_tmpRegularPrice,_tmpSellingPrice,_tmpMinMarkdownPrice,_tmpMaxMarkdownPrice,_tmpWeight,_tmpAlcoholSetSize,_tmpMinRetailPrice,_tmpNotFoundInGk)
          // The category key is read again from the current row and used to fetch the entity that
          // the helper stored for it.
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpCategory: CategoryEntity? = _collectionCategory.get(_tmpKey_1)
          // A product whose category_id has no matching row in category makes the whole query
          // throw, so one orphaned product stops the entire list from being emitted.
          if (_tmpCategory == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          _item = MarkdownProductWrapper(_tmpProduct,_tmpCategory)
          _result.add(_item)
        }
        // With an empty table both passes run zero times and an empty list is emitted; the helper
        // returns at once on an empty key map, so no category query runs.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping and category pairing as subscribeOnProducts, limited to products whose
   * category_id appears in the given list.
   */
  public override fun subscribeOnProductsWithCategories(categories: List<Int>):
      Flow<List<MarkdownProductWrapper>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM markdown_product ")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE category_id IN (")
    val _inputSize: Int = categories.size
    // One placeholder is appended per list element, so a list of three ids produces IN (?,?,?).
    // With an empty list the text becomes IN (), which SQLite evaluates as false, so the Flow
    // emits empty lists.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // The SQL text is fixed when this method is called, but binding happens inside the block, so
    // every re-run after a table change prepares a new statement and binds the list elements
    // again.
    return createFlow(__db, true, arrayOf("category", "markdown_product")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameters are numbered from 1 in list order; a duplicate id in the list just binds the
        // same value twice and matches the same rows.
        var _argIndex: Int = 1
        for (_item: Int in categories) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "add_date")
        val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfScannedBarcode: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode")
        val _columnIndexOfScannedBarcodeIsCisOrAlcoholStamp: Int = getColumnIndexOrThrow(_stmt,
            "scanned_barcode_is_cis_or_alcohol_stamp")
        val _columnIndexOfMarkdownType: Int = getColumnIndexOrThrow(_stmt, "markdown_product_type")
        val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfQuantityForMarkdown: Int = getColumnIndexOrThrow(_stmt,
            "quantity_for_markdown")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
        val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
        val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt,
            "min_markdown_price")
        val _columnIndexOfMaxMarkdownPrice: Int = getColumnIndexOrThrow(_stmt,
            "max_markdown_price")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
        val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
        val _columnIndexOfNotFoundInGk: Int = getColumnIndexOrThrow(_stmt, "not_found_in_gk")
        // Only categories of the products that passed the IN filter end up as keys here, so at
        // most one lookup per distinct id from the list.
        val _collectionCategory: LongSparseArray<CategoryEntity?> =
            LongSparseArray<CategoryEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
          _collectionCategory.put(_tmpKey, null)
        }
        // reset rewinds to the first row but leaves the bound ids in place, so the second pass
        // sees the same filtered rows as the first.
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection,
            _collectionCategory)
        val _result: MutableList<MarkdownProductWrapper> = mutableListOf<MarkdownProductWrapper>()
        while (_stmt.step()) {
          val _item_1: MarkdownProductWrapper
          val _tmpProduct: MarkdownProductEntity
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
          // category_id is narrowed here for the entity and read again as a Long below to key the
          // category lookup.
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpAddDate: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfAddDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfAddDate)
          }
          // As in the unfiltered Flow, a row whose date decodes to null stops the emission with an
          // exception.
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpAddDate = _tmp_1
          }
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
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfScannedBarcodeIsCisOrAlcoholStamp).toInt()
          val _tmpScannedBarcodeIsCisOrAlcoholStamp: Boolean
          _tmpScannedBarcodeIsCisOrAlcoholStamp = _tmp_2 != 0
          val _tmpMarkdownType: String?
          if (_stmt.isNull(_columnIndexOfMarkdownType)) {
            _tmpMarkdownType = null
          } else {
            _tmpMarkdownType = _stmt.getText(_columnIndexOfMarkdownType)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
          val _tmpMarkdownAllowed: Boolean
          _tmpMarkdownAllowed = _tmp_3 != 0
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
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfNotFoundInGk).toInt()
          val _tmpNotFoundInGk: Boolean
          _tmpNotFoundInGk = _tmp_4 != 0
          _tmpProduct =
              MarkdownProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpAddDate,_tmpCategoryCode,_tmpCategoryName,_tmpThumbnail,_tmpPhotoFullSize,_tmpScannedBarcode,_tmpScannedBarcodeIsCisOrAlcoholStamp,_tmpMarkdownType,_tmpMarkdownAllowed,_tmpUnit,_tmpQuantityForMarkdown,_tmpStock,_tmpRegularPrice,_tmpSellingPrice,_tmpMinMarkdownPrice,_tmpMaxMarkdownPrice,_tmpWeight,_tmpAlcoholSetSize,_tmpMinRetailPrice,_tmpNotFoundInGk)
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpCategory: CategoryEntity? = _collectionCategory.get(_tmpKey_1)
          // A listed category id that has products but no category row fails the query here; an id
          // in the list with no products is simply absent from the result.
          if (_tmpCategory == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          _item_1 = MarkdownProductWrapper(_tmpProduct,_tmpCategory)
          _result.add(_item_1)
        }
        // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads one product by id together with its category, on a read-only connection inside a
   * transaction so the key pass, category load and build pass agree.
   */
  public override suspend fun getProductById(id: String): MarkdownProductWrapper =
      performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM markdown_product WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The id is the single text parameter of the WHERE clause.
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "add_date")
      val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
      val _columnIndexOfScannedBarcode: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode")
      val _columnIndexOfScannedBarcodeIsCisOrAlcoholStamp: Int = getColumnIndexOrThrow(_stmt,
          "scanned_barcode_is_cis_or_alcohol_stamp")
      val _columnIndexOfMarkdownType: Int = getColumnIndexOrThrow(_stmt, "markdown_product_type")
      val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
      val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
      val _columnIndexOfQuantityForMarkdown: Int = getColumnIndexOrThrow(_stmt,
          "quantity_for_markdown")
      val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
      val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
      val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
      val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "min_markdown_price")
      val _columnIndexOfMaxMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "max_markdown_price")
      val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
      val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
      val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
      val _columnIndexOfNotFoundInGk: Int = getColumnIndexOrThrow(_stmt, "not_found_in_gk")
      val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
      // This is still a loop, so if several rows matched the id, categories for all of them would
      // be loaded, although only the first row is turned into the result.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
        _collectionCategory.put(_tmpKey, null)
      }
      // Rewinds to the first matching row, keeping the bound id, so the step below reads the same
      // row the key pass saw first.
      _stmt.reset()
      __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection,
          _collectionCategory)
      val _result: MarkdownProductWrapper
      // Only one step is taken: a found row becomes the wrapper, and no row falls through to the
      // error below.
      if (_stmt.step()) {
        val _tmpProduct: MarkdownProductEntity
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
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfAddDate)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfAddDate)
        }
        val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
        } else {
          _tmpAddDate = _tmp_1
        }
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
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfScannedBarcodeIsCisOrAlcoholStamp).toInt()
        val _tmpScannedBarcodeIsCisOrAlcoholStamp: Boolean
        _tmpScannedBarcodeIsCisOrAlcoholStamp = _tmp_2 != 0
        val _tmpMarkdownType: String?
        if (_stmt.isNull(_columnIndexOfMarkdownType)) {
          _tmpMarkdownType = null
        } else {
          _tmpMarkdownType = _stmt.getText(_columnIndexOfMarkdownType)
        }
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
        val _tmpMarkdownAllowed: Boolean
        _tmpMarkdownAllowed = _tmp_3 != 0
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
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfNotFoundInGk).toInt()
        val _tmpNotFoundInGk: Boolean
        _tmpNotFoundInGk = _tmp_4 != 0
        _tmpProduct =
            MarkdownProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpAddDate,_tmpCategoryCode,_tmpCategoryName,_tmpThumbnail,_tmpPhotoFullSize,_tmpScannedBarcode,_tmpScannedBarcodeIsCisOrAlcoholStamp,_tmpMarkdownType,_tmpMarkdownAllowed,_tmpUnit,_tmpQuantityForMarkdown,_tmpStock,_tmpRegularPrice,_tmpSellingPrice,_tmpMinMarkdownPrice,_tmpMaxMarkdownPrice,_tmpWeight,_tmpAlcoholSetSize,_tmpMinRetailPrice,_tmpNotFoundInGk)
        val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfCategoryId)
        val _tmpCategory: CategoryEntity? = _collectionCategory.get(_tmpKey_1)
        if (_tmpCategory == null) {
          // Unlike getProductByPlu, the category here is required; a stored product whose category
          // row is gone makes this lookup throw even though the product exists.
          error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
        }
        _result = MarkdownProductWrapper(_tmpProduct,_tmpCategory)
      } else {
        // The return type is non-null, so a missing id has no value to return and ends the call
        // with IllegalStateException; callers must pass an id they know is stored.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.MarkdownProductWrapper'.")
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the bare entity with no category lookup, and null when no row has the given plu.
   */
  public override suspend fun getProductByPlu(plu: String): MarkdownProductEntity? =
      performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM markdown_product WHERE plu = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The plu is bound as text, so matching is exact text equality in the WHERE clause.
      _stmt.bindText(_argIndex, plu)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "add_date")
      val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
      val _columnIndexOfScannedBarcode: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode")
      val _columnIndexOfScannedBarcodeIsCisOrAlcoholStamp: Int = getColumnIndexOrThrow(_stmt,
          "scanned_barcode_is_cis_or_alcohol_stamp")
      val _columnIndexOfMarkdownType: Int = getColumnIndexOrThrow(_stmt, "markdown_product_type")
      val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
      val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
      val _columnIndexOfQuantityForMarkdown: Int = getColumnIndexOrThrow(_stmt,
          "quantity_for_markdown")
      val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
      val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
      val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
      val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "min_markdown_price")
      val _columnIndexOfMaxMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "max_markdown_price")
      val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
      val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
      val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
      val _columnIndexOfNotFoundInGk: Int = getColumnIndexOrThrow(_stmt, "not_found_in_gk")
      // There is no category map or second pass here, so a product whose category row is missing
      // is still returned.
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
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfAddDate)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfAddDate)
        }
        // The date rule still applies: a row with a NULL or undecodable add_date throws instead of
        // returning null, so null from this method means only that no row matched.
        val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
        } else {
          _tmpAddDate = _tmp_1
        }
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
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfScannedBarcodeIsCisOrAlcoholStamp).toInt()
        val _tmpScannedBarcodeIsCisOrAlcoholStamp: Boolean
        _tmpScannedBarcodeIsCisOrAlcoholStamp = _tmp_2 != 0
        val _tmpMarkdownType: String?
        if (_stmt.isNull(_columnIndexOfMarkdownType)) {
          _tmpMarkdownType = null
        } else {
          _tmpMarkdownType = _stmt.getText(_columnIndexOfMarkdownType)
        }
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
        val _tmpMarkdownAllowed: Boolean
        _tmpMarkdownAllowed = _tmp_3 != 0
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
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfNotFoundInGk).toInt()
        val _tmpNotFoundInGk: Boolean
        _tmpNotFoundInGk = _tmp_4 != 0
        _result =
            MarkdownProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpAddDate,_tmpCategoryCode,_tmpCategoryName,_tmpThumbnail,_tmpPhotoFullSize,_tmpScannedBarcode,_tmpScannedBarcodeIsCisOrAlcoholStamp,_tmpMarkdownType,_tmpMarkdownAllowed,_tmpUnit,_tmpQuantityForMarkdown,_tmpStock,_tmpRegularPrice,_tmpSellingPrice,_tmpMinMarkdownPrice,_tmpMaxMarkdownPrice,_tmpWeight,_tmpAlcoholSetSize,_tmpMinRetailPrice,_tmpNotFoundInGk)
      } else {
        // No match produces null rather than an exception.
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads every product as a bare entity in a single pass; with no category lookup, products with
   * a missing category still load, which the wrapper-returning reads would reject.
   */
  public override suspend fun getProducts(): List<MarkdownProductEntity> =
      performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM markdown_product"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "add_date")
      val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
      val _columnIndexOfScannedBarcode: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode")
      val _columnIndexOfScannedBarcodeIsCisOrAlcoholStamp: Int = getColumnIndexOrThrow(_stmt,
          "scanned_barcode_is_cis_or_alcohol_stamp")
      val _columnIndexOfMarkdownType: Int = getColumnIndexOrThrow(_stmt, "markdown_product_type")
      val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
      val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
      val _columnIndexOfQuantityForMarkdown: Int = getColumnIndexOrThrow(_stmt,
          "quantity_for_markdown")
      val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
      val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
      val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
      val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "min_markdown_price")
      val _columnIndexOfMaxMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "max_markdown_price")
      val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
      val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
      val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
      val _columnIndexOfNotFoundInGk: Int = getColumnIndexOrThrow(_stmt, "not_found_in_gk")
      // An empty table returns an empty list; each row adds one entity in query order.
      val _result: MutableList<MarkdownProductEntity> = mutableListOf<MarkdownProductEntity>()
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
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfAddDate)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfAddDate)
        }
        val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
        } else {
          _tmpAddDate = _tmp_1
        }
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
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfScannedBarcodeIsCisOrAlcoholStamp).toInt()
        val _tmpScannedBarcodeIsCisOrAlcoholStamp: Boolean
        _tmpScannedBarcodeIsCisOrAlcoholStamp = _tmp_2 != 0
        val _tmpMarkdownType: String?
        if (_stmt.isNull(_columnIndexOfMarkdownType)) {
          _tmpMarkdownType = null
        } else {
          _tmpMarkdownType = _stmt.getText(_columnIndexOfMarkdownType)
        }
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
        val _tmpMarkdownAllowed: Boolean
        _tmpMarkdownAllowed = _tmp_3 != 0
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
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfNotFoundInGk).toInt()
        val _tmpNotFoundInGk: Boolean
        _tmpNotFoundInGk = _tmp_4 != 0
        // Same positional constructor call as in the wrapper reads, added directly to the result
        // with no category attached.
        _item =
            MarkdownProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpAddDate,_tmpCategoryCode,_tmpCategoryName,_tmpThumbnail,_tmpPhotoFullSize,_tmpScannedBarcode,_tmpScannedBarcodeIsCisOrAlcoholStamp,_tmpMarkdownType,_tmpMarkdownAllowed,_tmpUnit,_tmpQuantityForMarkdown,_tmpStock,_tmpRegularPrice,_tmpSellingPrice,_tmpMinMarkdownPrice,_tmpMaxMarkdownPrice,_tmpWeight,_tmpAlcoholSetSize,_tmpMinRetailPrice,_tmpNotFoundInGk)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * One-shot counterpart of subscribeOnProducts: the same two passes and the same failure on a
   * missing category, run once on a read-only connection inside a transaction.
   */
  public override suspend fun getMarkdownProducts(): List<MarkdownProductWrapper> =
      performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM markdown_product"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
      val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "add_date")
      val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
      val _columnIndexOfScannedBarcode: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode")
      val _columnIndexOfScannedBarcodeIsCisOrAlcoholStamp: Int = getColumnIndexOrThrow(_stmt,
          "scanned_barcode_is_cis_or_alcohol_stamp")
      val _columnIndexOfMarkdownType: Int = getColumnIndexOrThrow(_stmt, "markdown_product_type")
      val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
      val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
      val _columnIndexOfQuantityForMarkdown: Int = getColumnIndexOrThrow(_stmt,
          "quantity_for_markdown")
      val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
      val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
      val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
      val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt,
          "min_markdown_price")
      val _columnIndexOfMaxMarkdownPrice: Int = getColumnIndexOrThrow(_stmt,
          "max_markdown_price")
      val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
      val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
      val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
      val _columnIndexOfNotFoundInGk: Int = getColumnIndexOrThrow(_stmt, "not_found_in_gk")
      // Shared key map for this single call; values are filled once by the helper and then only
      // read during the build pass.
      val _collectionCategory: LongSparseArray<CategoryEntity?> =
          LongSparseArray<CategoryEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
        _collectionCategory.put(_tmpKey, null)
      }
      // Rewinds so the build pass starts from the first product again after the keys have been
      // collected.
      _stmt.reset()
      __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection,
          _collectionCategory)
      val _result: MutableList<MarkdownProductWrapper> = mutableListOf<MarkdownProductWrapper>()
      while (_stmt.step()) {
        val _item: MarkdownProductWrapper
        val _tmpProduct: MarkdownProductEntity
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
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfAddDate)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfAddDate)
        }
        val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
        } else {
          _tmpAddDate = _tmp_1
        }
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
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfScannedBarcodeIsCisOrAlcoholStamp).toInt()
        val _tmpScannedBarcodeIsCisOrAlcoholStamp: Boolean
        _tmpScannedBarcodeIsCisOrAlcoholStamp = _tmp_2 != 0
        val _tmpMarkdownType: String?
        if (_stmt.isNull(_columnIndexOfMarkdownType)) {
          _tmpMarkdownType = null
        } else {
          _tmpMarkdownType = _stmt.getText(_columnIndexOfMarkdownType)
        }
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
        val _tmpMarkdownAllowed: Boolean
        _tmpMarkdownAllowed = _tmp_3 != 0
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
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfNotFoundInGk).toInt()
        val _tmpNotFoundInGk: Boolean
        _tmpNotFoundInGk = _tmp_4 != 0
        _tmpProduct =
            MarkdownProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpAddDate,_tmpCategoryCode,_tmpCategoryName,_tmpThumbnail,_tmpPhotoFullSize,_tmpScannedBarcode,_tmpScannedBarcodeIsCisOrAlcoholStamp,_tmpMarkdownType,_tmpMarkdownAllowed,_tmpUnit,_tmpQuantityForMarkdown,_tmpStock,_tmpRegularPrice,_tmpSellingPrice,_tmpMinMarkdownPrice,_tmpMaxMarkdownPrice,_tmpWeight,_tmpAlcoholSetSize,_tmpMinRetailPrice,_tmpNotFoundInGk)
        val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfCategoryId)
        val _tmpCategory: CategoryEntity? = _collectionCategory.get(_tmpKey_1)
        // As in the other wrapper reads, one orphaned product makes the whole call throw and no
        // partial list is returned.
        if (_tmpCategory == null) {
          error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
        }
        _item = MarkdownProductWrapper(_tmpProduct,_tmpCategory)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * One-shot counterpart of subscribeOnProductsWithCategories; the SQL with its placeholders is
   * built before the connection is taken, and the list is bound once inside the block.
   */
  public override suspend fun getMarkdownProductsByCategories(categories: List<Int>):
      List<MarkdownProductWrapper> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM markdown_product ")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE category_id IN (")
    val _inputSize: Int = categories.size
    // A list of two ids gives IN (?,?); an empty list gives IN (), matching nothing, so the call
    // returns an empty list.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // Read-only and inside a transaction, so the filtered key pass, the category fetch and the
    // build pass all read one consistent state.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Each category id is widened to Long for binding, the same encoding bind uses when
        // storing category_id.
        for (_item: Int in categories) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfAddDate: Int = getColumnIndexOrThrow(_stmt, "add_date")
        val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfScannedBarcode: Int = getColumnIndexOrThrow(_stmt, "scanned_barcode")
        val _columnIndexOfScannedBarcodeIsCisOrAlcoholStamp: Int = getColumnIndexOrThrow(_stmt,
            "scanned_barcode_is_cis_or_alcohol_stamp")
        val _columnIndexOfMarkdownType: Int = getColumnIndexOrThrow(_stmt, "markdown_product_type")
        val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfQuantityForMarkdown: Int = getColumnIndexOrThrow(_stmt,
            "quantity_for_markdown")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
        val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
        val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt,
            "min_markdown_price")
        val _columnIndexOfMaxMarkdownPrice: Int = getColumnIndexOrThrow(_stmt,
            "max_markdown_price")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
        val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
        val _columnIndexOfNotFoundInGk: Int = getColumnIndexOrThrow(_stmt, "not_found_in_gk")
        val _collectionCategory: LongSparseArray<CategoryEntity?> =
            LongSparseArray<CategoryEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
          _collectionCategory.put(_tmpKey, null)
        }
        // After reset the bound ids stay in place, which the second pass relies on to re-read the
        // same filtered rows.
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection,
            _collectionCategory)
        val _result: MutableList<MarkdownProductWrapper> = mutableListOf<MarkdownProductWrapper>()
        while (_stmt.step()) {
          val _item_1: MarkdownProductWrapper
          val _tmpProduct: MarkdownProductEntity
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
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfAddDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfAddDate)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpAddDate = _tmp_1
          }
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
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfScannedBarcodeIsCisOrAlcoholStamp).toInt()
          val _tmpScannedBarcodeIsCisOrAlcoholStamp: Boolean
          _tmpScannedBarcodeIsCisOrAlcoholStamp = _tmp_2 != 0
          val _tmpMarkdownType: String?
          if (_stmt.isNull(_columnIndexOfMarkdownType)) {
            _tmpMarkdownType = null
          } else {
            _tmpMarkdownType = _stmt.getText(_columnIndexOfMarkdownType)
          }
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
          val _tmpMarkdownAllowed: Boolean
          _tmpMarkdownAllowed = _tmp_3 != 0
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
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfNotFoundInGk).toInt()
          val _tmpNotFoundInGk: Boolean
          _tmpNotFoundInGk = _tmp_4 != 0
          _tmpProduct =
              MarkdownProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpAddDate,_tmpCategoryCode,_tmpCategoryName,_tmpThumbnail,_tmpPhotoFullSize,_tmpScannedBarcode,_tmpScannedBarcodeIsCisOrAlcoholStamp,_tmpMarkdownType,_tmpMarkdownAllowed,_tmpUnit,_tmpQuantityForMarkdown,_tmpStock,_tmpRegularPrice,_tmpSellingPrice,_tmpMinMarkdownPrice,_tmpMaxMarkdownPrice,_tmpWeight,_tmpAlcoholSetSize,_tmpMinRetailPrice,_tmpNotFoundInGk)
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpCategory: CategoryEntity? = _collectionCategory.get(_tmpKey_1)
          // A filtered product whose category row is missing fails the call rather than being
          // skipped.
          if (_tmpCategory == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          _item_1 = MarkdownProductWrapper(_tmpProduct,_tmpCategory)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of markdown_product on a writable connection inside a transaction; the
   * category table is not touched. The table change also triggers the Flow methods to re-run and
   * emit the now-empty result.
   */
  public override suspend fun nukeMarkdownProductTable(): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "DELETE FROM markdown_product"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A DELETE returns no rows, so a single step executes it completely.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes the rows whose id equals the argument; an id that is not stored deletes nothing and
   * does not fail.
   */
  public override suspend fun nukeProductById(id: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM markdown_product WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The id is bound as text into the only parameter, matching how insert binds id.
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills _map in place: for each key it loads the category with that id and stores it as that
   * key's value. Callers pass a map whose values are all null and read the values afterwards; keys
   * with no category row stay null.
   */
  private fun __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection:
      SQLiteConnection, _map: LongSparseArray<CategoryEntity?>): Unit {
    // No products means no keys, so the IN query, which would have no placeholders, is skipped.
    if (_map.isEmpty()) {
      return
    }
    // 999 is SQLite's classic limit on bound parameters in one statement, so larger maps are
    // split. recursiveFetchLongSparseArray calls this method on batches of at most 999 keys and
    // copies each batch's values back into _map; 2500 keys, for example, become batches of 999,
    // 999 and 502.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns are named explicitly, so their positions in the result are fixed at 0 to 3 and
    // used directly below without a lookup by name.
    _stringBuilder.append("SELECT `id`,`name`,`code`,`is_auto_adaptation_allowed` FROM `category` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // One placeholder per key, so a map holding keys 5 and 7 yields IN (?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's own order, which for a LongSparseArray is ascending by key.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key column is found by name; if it were absent the method returns with every value
      // still null, which the callers then report as a missing category.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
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
        // Only requested keys are filled; since the query filters with IN on these same keys, each
        // returned id is normally among them.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: CategoryEntity
          val _tmpId: Int
          // The id is read twice: once as the Long map key and once narrowed to Int for the
          // entity's own id field.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt()
          val _tmpIsAutoAdaptationAllowed: Boolean
          _tmpIsAutoAdaptationAllowed = _tmp != 0
          _item_1 =
              CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
          // put on an existing key replaces the null placeholder; if two category rows carried the
          // same id, the later one read would be kept.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns no converter classes; the only converter used here, LocalDateTimeTypeConverter, is
   * constructed directly in the field above rather than supplied from outside.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
