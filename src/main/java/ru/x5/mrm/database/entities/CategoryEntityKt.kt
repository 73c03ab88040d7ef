/*
 * Names the category table and its columns for the annotations in CategoryEntity.
 */
package ru.x5.mrm.database.entities

const val DB_CATEGORY_TABLE = "category"
const val DB_CATEGORY_ID = "id"
const val DB_CATEGORY_NAME = "name"
const val DB_CATEGORY_CODE = "code"
const val DB_CATEGORY_IS_AUTO_ADAPTATION_ALLOWED = "is_auto_adaptation_allowed"
