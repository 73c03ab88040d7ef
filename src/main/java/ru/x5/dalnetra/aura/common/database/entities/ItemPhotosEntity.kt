/*
 * Describes a photo row keyed by PLU, with optional thumbnail and full-size links.
 */
package ru.x5.dalnetra.aura.common.database.entities

@Deprecated("")
data class ItemPhotosEntity(
    val plu: String,
    val url: String,
    val thumbnail: String?,
    val fullSize: String?,
)

/**
 * Таблица с изображениями товаров.
 */
const val DB_ITEM_PHOTOS_TABLE = "itemphotosentity"
const val DB_ITEM_PHOTOS_PLU = "itemPlu"
/**
 * Only the table and PLU column names are visible outside this file.
 */
private const val DB_ITEM_PHOTOS_URL = "url"
private const val DB_ITEM_PHOTOS_THUMBNAIL = "thumbnail"
private const val DB_ITEM_PHOTOS_FULL_SIZE = "full_size"
