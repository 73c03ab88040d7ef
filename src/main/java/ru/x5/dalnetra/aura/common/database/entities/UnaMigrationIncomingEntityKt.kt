@file:JvmName("UnaMigrationIncomingEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_INCOMING_TABLE = "incoming_table"

const val DB_INCOMING_ID = "id"
const val DB_INCOMING_NUMBER = "number"
/**
 * Unlike the snake_case names here, these two columns are camelCase; raw queries must use
 * exactly these spellings.
 */
const val DB_INCOMING_TTN_NUMBER = "ttnNumber"
const val DB_INCOMING_INVOICE_ID = "invoiceId"
const val DB_INCOMING_CREATION_DATE = "purchased_at"
const val DB_INCOMING_SUPPLIER = "supplier"
const val DB_INCOMING_IS_ENTRUSTED = "is_entrusted"
const val DB_INCOMING_TYPE = "type"
const val DB_INCOMING_STATUS = "status"
const val DB_INCOMING_NEED_INPUT_SHELF_LIFE = "need_input_shelf_life"
const val DB_INCOMING_AFFORDANCES = "affordances"
