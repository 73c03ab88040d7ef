/*
 * Names the expiration_date_task_item_stack table and its columns as constants; the JvmName
 * annotation fixes the name of the facade class that Java callers see.
 */
@file:JvmName("ExpirationDateTaskItemStackEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_TABLE = "expiration_date_task_item_stack"

const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_ID = "id"
const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_COMPOSITE_ID = "task_item_id"

const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_TASK_ID = "task_id"
const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_ITEM_ID = "item_id"
/**
 * Only the table name and the id, composite id, task and item column names are public; these
 * remaining column names are private and usable only within this file.
 */
private const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_DATE_EXPIRE = "date_expire"
private const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_RECOMMEND_STATE = "recommend_state"
private const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_RECOMMEND_QUANTITY = "recommend_quantity"
private const val DB_EXPIRATION_DATE_TASK_ITEM_STACK_STATE = "state"
