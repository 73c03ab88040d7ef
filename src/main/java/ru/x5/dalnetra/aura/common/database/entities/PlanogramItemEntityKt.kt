/*
 * Names the planogram item table and its columns.
 */
@file:JvmName("PlanogramItemEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_PLANOGRAM_ITEM_TABLE = "planogram_item_table"

const val PLANOGRAM_ITEM_ID = "id"
/**
 * Links an item to its planogram; PlanogramItemEntity keeps this as a String, whereas
 * PlanogramDetailsEntity keeps its planogram id as an Int.
 */
const val PLANOGRAM_ITEM_PLANOGRAM_ID = "planogram_id"
const val PLANOGRAM_ITEM_NAME = "name"
const val PLANOGRAM_ITEM_PLU = "plu"
const val PLANOGRAM_ITEM_CATEGORY = "category"
/**
 * The merchandise group fields are stored under group_code and group_name, without the merch
 * prefix.
 */
const val PLANOGRAM_ITEM_MERCH_GROUP_CODE = "group_code"
const val PLANOGRAM_ITEM_MERCH_GROUP_NAME = "group_name"
const val PLANOGRAM_ITEM_UNIT = "unit"
const val PLANOGRAM_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
const val PLANOGRAM_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
