/*
 * Names the claim table and its columns, with the assignee column called assigned_to.
 */
package ru.x5.mrm.database.entities

const val DB_CLAIM_TABLE = "claim"
const val DB_CLAIM_ID = "id"
const val DB_CLAIM_NAME = "name"
/**
 * These names mix camel case and snake case, so SQL must spell updatedAt, shortDescription and
 * fullDescription exactly as written.
 */
const val DB_CLAIM_UPDATED_AT = "updatedAt"
const val DB_CLAIM_INCIDENT_NUMBER = "incident_number"
const val DB_CLAIM_DEADLINE = "deadline"
const val DB_CLAIM_PRIORITY = "priority"
const val DB_CLAIM_SHORT_DESCRIPTION = "shortDescription"
const val DB_CLAIM_FULL_DESCRIPTION = "fullDescription"
const val DB_CLAIM_IS_SOLVED = "is_solved"
const val DB_CLAIM_STATE = "state"
const val DB_CLAIM_INSTRUCTION = "instruction"
const val DB_CLAIM_ASSIGNED_TO = "assigned_to"
