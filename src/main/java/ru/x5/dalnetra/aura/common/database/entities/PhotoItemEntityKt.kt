/*
 * Names the photo item table and its columns; only the table name and the PLU column are visible
 * outside this file.
 */
@file:JvmName("PhotoItemEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_PHOTO_ITEM_TABLE = "photo_item"
const val DB_PHOTO_ITEM_PLU = "plu"
private const val DB_PHOTO_ITEM_URL = "url"
private const val DB_PHOTO_ITEM_THUMBNAIL = "thumbnail"
private const val DB_PHOTO_ITEM_FULL_SIZE = "full_size"
