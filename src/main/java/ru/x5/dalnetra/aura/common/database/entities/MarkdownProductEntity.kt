package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime

/**
 * Room row for table una_migration_markdown_product_table, keyed by id (column product_id). plu takes its column name from the property,
 * so renaming that property renames the column. addDate needs a LocalDateTime type converter
 * registered on the database. Kotlin default values apply only when constructing in code. They do
 * not become SQL column defaults.
 */
@Deprecated(message = "")
@Entity(tableName = "una_migration_markdown_product_table")
data class MarkdownProductEntity (
    @PrimaryKey
    @ColumnInfo(name = "product_id")
    val id: String,

    @ColumnInfo
    val plu: String,

    @ColumnInfo(name = "name")
    val name: String?,

    @ColumnInfo(name = "category_id")
    val categoryId: Int,

    @ColumnInfo(name = "add_date")
    val addDate: LocalDateTime,

    @ColumnInfo(name = "category_code")
    val categoryCode: String?,

    @ColumnInfo(name = "category_name")
    val categoryName: String?,

    @ColumnInfo(name = "thumbnail")
    val thumbnail: String?,

    @ColumnInfo(name = "photo_full_size")
    val photoFullSize: String?,

    @ColumnInfo(name = "scanned_barcode")
    val scannedBarcode: String?,

    @ColumnInfo(name = "scanned_barcode_is_cis_or_alcohol_stamp")
    val scannedBarcodeIsCisOrAlcoholStamp: Boolean = false,

    @ColumnInfo(name = "markdown_product_type")
    val markdownType: String?,

    @ColumnInfo(name = "markdown_allowed")
    val markdownAllowed: Boolean = false,

    @ColumnInfo(name = "unit")
    val unit: String?,

    @ColumnInfo(name = "quantity_for_markdown")
    val quantityForMarkdown: Float = 0f,

    @ColumnInfo(name = "stock")
    val stock: Float?,

    @ColumnInfo(name = "regular_price")
    val regularPrice: Float?,

    @ColumnInfo(name = "selling_price")
    val sellingPrice: Float?,

    @ColumnInfo(name = "min_markdown_price")
    val minMarkdownPrice: Float?,

    @ColumnInfo(name = "max_markdown_price")
    val maxMarkdownPrice: Float?,

    @ColumnInfo(name = "weight")
    val weight: Float?,

    @ColumnInfo(name = "alcohol_set_size")
    val alcoholSetSize: Int?,

    @ColumnInfo(name = "min_retail_price")
    val minRetailPrice: Float?,

    @ColumnInfo(name = "not_found_in_gk")
    val notFoundInGk: Boolean,
)
