/*
 * Shared table and column names for the seal tables, used by the entity annotations so that schema
 * and queries use one spelling.
 */
package ru.x5.dalnetra.aura.common.database.entities

const val DB_SEAL_ACTION_TABLE = "seal_action"
const val DB_SEAL_TABLE = "seal"
/**
 * Seal action and seal both name their key column id. The relation in SealActionWithSeals tells
 * them apart by entity, not by column name.
 */
const val DB_SEAL_ACTION_ID = "id"
const val DB_SEAL_ACTION_TYPE = "type"
const val DB_SEAL_ACTION_DATE = "date"
const val DB_SEAL_ACTION_SEAL_COUNT = "seal_count"
const val DB_SEAL_ACTION_ACCOMPANYING_SHEET_NUMBER = "accompanying_sheet_number"
const val DB_SEAL_ID = "id"
const val DB_SEAL_NUMBER = "number"
/**
 * The junction's column names differ from the parents' id columns, which lets one row hold both
 * foreign keys side by side.
 */
const val DB_SEAL_ACTION_SEAL_JUNCTION_TABLE = "seal_action_seal_junction"
const val DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ACTION_ID = "seal_action_id"
const val DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ID = "seal_id"
const val DB_PENDING_SEAL_OPERATION_TABLE = "una_migration_pendingsealoperation_table"
const val DB_PENDING_SEAL_OPERATION_ID = "id"
const val DB_PENDING_SEAL_OPERATION_TYPE = "type"
const val DB_PENDING_SEAL_OPERATION_DATE = "date"
const val DB_PENDING_SEAL_OPERATION_SEAL_NUMBERS = "seal_numbers"
const val DB_PENDING_SEAL_OPERATION_PHOTOS = "photos"
const val DB_PENDING_SEAL_OPERATION_ACCOMPANYING_SHEET_NUMBER = "accompanying_sheet_number"
const val DB_PENDING_SEAL_OPERATION_EMPLOYEE_NAME = "employee_name"
const val DB_PENDING_SEAL_OPERATION_EMPTY_BODY = "is_empty_body"
