/*
 * Describes one Room row of the top_tasks_item table: a product entry keyed by a string id that
 * records its owning task's id, plu, name, category, photos, stock, prices, promotion, state codes
 * and three flags. Every column name comes from a constant in this file, so changing a constant
 * changes the stored schema and needs a matching Room migration. The class is deprecated with an
 * empty message, so each Kotlin use raises a warning, and the top-level copy rebuilds a row field
 * for field with any values overridden.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.x5.dalnetra.aura.common.database.entities.model.PromotionData

const val DB_TOP_TASK_ITEM_TABLE = "top_tasks_item"

/**
 * Primary key column; its String value must be unique across rows of this table.
 */
const val DB_TOP_TASK_ITEM_ID = "id"

const val DB_TOP_TASK_ITEM_TASK_ID = "top_task_id_fk"

/**
 * Private, like most column names here, so only this file can use it; other code can reference
 * only the public constants.
 */
private const val DB_TOP_TASK_ITEM_PLU = "plu"

private const val DB_TOP_TASK_ITEM_NAME = "name"

const val DB_TOP_TASK_ITEM_CATEGORY = "category"

const val DB_TOP_TASK_ITEM_CATEGORY_CODE = "category_code"

private const val DB_TOP_TASK_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"

private const val DB_TOP_TASK_ITEM_PHOTO_FULL_SIZE = "photo_full_size"

private const val DB_TOP_TASK_ITEM_STOCK = "stock"

private const val DB_TOP_TASK_ITEM_UNIT = "unit"

private const val DB_TOP_TASK_ITEM_SELLING_PRICE = "selling_price"

private const val DB_TOP_TASK_ITEM_REGULAR_PRICE = "regular_price"

private const val DB_TOP_TASK_ITEM_CHILD_CARD_PRICE = "child_card_price"

private const val DB_TOP_TASK_ITEM_PROMOTION = "promotion"

private const val DB_TOP_TASK_ITEM_PRODUCT_STATE = "product_state"

private const val DB_TOP_TASK_ITEM_PRICE_TAG_STATE = "price_tag_state"

private const val DB_TOP_TASK_ITEM_GROUP_CODE = "group_code"

/**
 * This and the two flags after it are non-null Booleans, so Room stores them as NOT NULL integer
 * columns and every insert must supply them.
 */
private const val DB_TOP_TASK_ITEM_IS_ABSENT_IN_GK = "is_absent_in_gk"

private const val DB_TOP_TASK_ITEM_ON_DTO = "on_dto"

private const val DB_TOP_TASK_ITEM_AVAILABILITY_TYPESET_UI4 = "availability_typeset_ui4"

/**
 * Kotlin nullability decides which columns accept NULL: stock is Float? and may be absent, while
 * plu and name are always required.
 */
@Entity(tableName = DB_TOP_TASK_ITEM_TABLE)
@Deprecated("")
data class TopTaskItemEntity(

    @PrimaryKey
    @ColumnInfo(name = DB_TOP_TASK_ITEM_ID)
    val id: String,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_TASK_ID)
    val taskId: String,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_PLU)
    val plu: String,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_NAME)
    val name: String,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_CATEGORY)
    val category: Int,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_CATEGORY_CODE)
    val categoryCode: String?,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_PHOTO_THUMBNAIL)
    val photoThumbnail: String?,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_PHOTO_FULL_SIZE)
    val photoFullSize: String?,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_STOCK)
    val stock: Float?,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_UNIT)
    val unit: String?,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_SELLING_PRICE)
    val sellingPrice: Float?,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_REGULAR_PRICE)
    val regularPrice: Float?,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_CHILD_CARD_PRICE)
    val childCardPrice: Float?,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_PROMOTION)
    val promotionData: PromotionData?,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_PRODUCT_STATE)
    val productState: Int?,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_PRICE_TAG_STATE)
    val priceTagState: Int?,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_GROUP_CODE)
    val groupCode: String?,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_IS_ABSENT_IN_GK)
    val isAbsentInGk: Boolean,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_ON_DTO)
    val onDTO: Boolean,

    @ColumnInfo(name = DB_TOP_TASK_ITEM_AVAILABILITY_TYPESET_UI4)
    val availabilityTypesetUi4: Boolean
)

// Shadowed by the member copy in Kotlin; reachable from Java as TopTaskItemEntityKt.copy.
fun TopTaskItemEntity.copy(
    id: String = this.id,
    taskId: String = this.taskId,
    plu: String = this.plu,
    name: String = this.name,
    category: Int = this.category,
    categoryCode: String? = this.categoryCode,
    photoThumbnail: String? = this.photoThumbnail,
    photoFullSize: String? = this.photoFullSize,
    stock: Float? = this.stock,
    unit: String? = this.unit,
    sellingPrice: Float? = this.sellingPrice,
    regularPrice: Float? = this.regularPrice,
    childCardPrice: Float? = this.childCardPrice,
    promotionData: PromotionData? = this.promotionData,
    productState: Int? = this.productState,
    priceTagState: Int? = this.priceTagState,
    groupCode: String? = this.groupCode,
    isAbsentInGk: Boolean = this.isAbsentInGk,
    onDTO: Boolean = this.onDTO,
    availabilityTypesetUi4: Boolean = this.availabilityTypesetUi4
): TopTaskItemEntity = TopTaskItemEntity(
    id,
    taskId,
    plu,
    name,
    category,
    categoryCode,
    photoThumbnail,
    photoFullSize,
    stock,
    unit,
    sellingPrice,
    regularPrice,
    childCardPrice,
    promotionData,
    productState,
    priceTagState,
    groupCode,
    isAbsentInGk,
    onDTO,
    availabilityTypesetUi4
)
