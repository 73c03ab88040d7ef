@file:JvmName("WriteOffItemStackEntityKt")

package ru.x5.mrm.database.entities

const val WRITE_OFF_ITEM_STACK_TABLE = "write_off_item_stack"

const val WRITE_OFF_ITEM_STACK_ID = "id"
/**
 * Unlike the names around it, this column name is camelCase; raw queries must match it exactly.
 */
const val WRITE_OFF_ITEM_STACK_PRODUCT_ID = "productId"
const val WRITE_OFF_ITEM_STACK_DATE_EXPIRE = "date_expire"
const val WRITE_OFF_ITEM_STACK_QUANTITY = "quantity"
