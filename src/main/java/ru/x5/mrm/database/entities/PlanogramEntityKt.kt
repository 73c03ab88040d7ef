/*
 * Names the planogram list table and its columns, for use by the entity annotations and by queries
 * written against them.
 */
@file:JvmName("PlanogramEntityKt")

package ru.x5.mrm.database.entities

const val PLANOGRAM_LIST_TABLE = "PlanogramEntity"

const val PLANOGRAM_ID = "id"
const val PLANOGRAM_NUMBER = "number"
const val PLANOGRAM_NAME = "name"
const val PLANOGRAM_ITEM_COUNT = "item_count"
const val PLANOGRAM_CATEGORIES_IDS = "categories_ids"
const val PLANOGRAM_UPDATED_AT = "updated_at"
const val PLANOGRAM_COMPLETED_AT = "completed_at"
