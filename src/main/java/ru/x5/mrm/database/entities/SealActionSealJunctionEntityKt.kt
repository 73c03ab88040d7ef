/*
 * Column names for the seal action to seal junction table.
 */
@file:JvmName("SealActionSealJunctionEntityKt")

package ru.x5.mrm.database.entities

/**
 * * seal_action_id TEXT
 * * seal_id TEXT
 */

const val DB_SEAL_ACTION_SEAL_JUNCTION_TABLE = "seal_action_seal_junction"

/**
 * Together with seal_id, this column forms the table's composite primary key.
 */
const val DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ACTION_ID = "seal_action_id"

const val DB_SEAL_ACTION_SEAL_JUNCTION_SEAL_ID = "seal_id"
