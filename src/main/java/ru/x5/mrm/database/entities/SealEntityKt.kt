@file:JvmName("SealEntityKt")

package ru.x5.mrm.database.entities

/**
 * * id TEXT PRIMARY KEY
 * * number TEXT
 */

const val DB_SEAL_TABLE = "seal"

/**
 * The column is named "id", as in seal_action, so a query joining both tables must qualify it.
 */
const val DB_SEAL_ID = "id"

const val DB_SEAL_NUMBER = "number"
