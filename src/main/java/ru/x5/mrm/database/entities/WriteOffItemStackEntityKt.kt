/*
 * Holds the table and column names for WriteOffItemStackEntity; the productId property is stored
 * under item_item_id.
 */
@file:JvmName("WriteOffItemStackEntityKt")

package ru.x5.mrm.database.entities

const val WRITE_OFF_ITEM_STACK_TABLE = "write_off_item_stack"

const val WRITE_OFF_ITEM_STACK_ID = "item_stack_id"
const val WRITE_OFF_ITEM_STACK_PRODUCT_ID = "item_item_id"
const val WRITE_OFF_ITEM_STACK_DATE_EXPIRE = "date_expire"
const val WRITE_OFF_ITEM_STACK_QUANTITY = "quantity"
