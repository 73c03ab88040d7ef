/*
 * Names the planograms table and its columns.
 */
@file:JvmName("PlanogramEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_PLANOGRAM_LIST_TABLE = "planograms"
const val DB_PLANOGRAM_ID = "id"
const val DB_PLANOGRAM_NUMBER = "number"
const val DB_PLANOGRAM_NAME = "name"
const val DB_PLANOGRAM_ITEM_COUNT = "item_count"
/**
 * This single column corresponds to the whole categories list of PlanogramEntity.
 */
const val DB_PLANOGRAM_CATEGORIES_IDS = "categories_ids"
const val DB_PLANOGRAM_UPDATED_AT = "updated_at"
const val DB_PLANOGRAM_COMPLETED_AT = "completed_at"
