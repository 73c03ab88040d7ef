/*
 * Holds the SQL table and column names for ExpirationDateItemStackEntity rows. JvmName sets the
 * Java-facing class name to ExpirationDateItemStackEntityKt.
 */
@file:JvmName("ExpirationDateItemStackEntityKt")

package ru.x5.mrm.database.entities

const val DB_EXPIRATION_DATE_ITEM_STACK_TABLE = "expiration_date_item_stack"

const val DB_EXPIRATION_DATE_ITEM_STACK_ID = "id"
const val DB_EXPIRATION_DATE_ITEM_STACK_TASK_ID = "task_id"
/**
 * The id columns are public for other code, while the constants below are private to this file.
 */
const val DB_EXPIRATION_DATE_ITEM_STACK_ITEM_ID = "expiration_date_item_id"
const val DB_EXPIRATION_DATE_ITEM_STACK_ITEM_COMPOSITE_ID = "task_item_id"
private const val DB_EXPIRATION_DATE_ITEM_STACK_DATE_EXPIRE = "date_expire"
private const val DB_EXPIRATION_DATE_ITEM_STACK_SUPPLY_NUMBER = "supply_number"
private const val DB_EXPIRATION_DATE_ITEM_STACK_QUANTITY = "quantity"
private const val DB_EXPIRATION_DATE_ITEM_STACK_STATUS_TASK = "status_task"
private const val DB_EXPIRATION_DATE_ITEM_STACK_IS_CHECKED = "is_checked"
