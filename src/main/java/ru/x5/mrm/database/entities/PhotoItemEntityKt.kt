/*
 * Photo item table and columns. The plu field is stored under pluUid, and only the table and plu
 * names are public.
 */
@file:JvmName("PhotoItemEntityKt")

package ru.x5.mrm.database.entities

const val DB_PHOTO_ITEM_TABLE = "photo_item"
const val DB_PHOTO_ITEM_PLU = "pluUid"
private const val DB_PHOTO_ITEM_URL = "url"
private const val DB_PHOTO_ITEM_THUMBNAIL = "thumbnail"
private const val DB_PHOTO_ITEM_FULL_SIZE = "full_size"
