@file:JvmName("SealActionEntityKt")

package ru.x5.mrm.database.entities

/**
 * * id TEXT PRIMARY KEY
 * * accompanying_sheet_number TEXT
 * * seal_count INTEGER
 * * type TEXT
 */

const val DB_SEAL_ACTION_TABLE = "seal_action"

/**
 * These are the SQL column names, so renaming one changes the stored schema and needs a migration.
 */
const val DB_SEAL_ACTION_ID = "id"

const val DB_SEAL_ACTION_ACCOMPANYING_SHEET_NUMBER = "accompanying_sheet_number"

const val DB_SEAL_ACTION_SEAL_COUNT = "seal_count"

const val DB_SEAL_ACTION_DATE = "date"

const val DB_SEAL_ACTION_TYPE = "type"
