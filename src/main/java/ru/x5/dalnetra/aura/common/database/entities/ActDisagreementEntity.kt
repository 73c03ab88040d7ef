/*
 * Names the act_disagreement table and its columns as constants and defines a matching row class.
 * Here the column strings are camelCase and equal the field names.
 */
package ru.x5.dalnetra.aura.common.database.entities

import kotlinx.datetime.LocalDate

const val DB_ACT_DISAGREEMENT_ID = "id"
const val DB_ACT_DISAGREEMENT_TABLE = "act_disagreement"
const val DB_ACT_DISAGREEMENT_NUMBER = "number"
const val DB_ACT_DISAGREEMENT_TTN_NUMBER = "ttnNumber"
const val DB_ACT_DISAGREEMENT_INVOICE_ID = "invoiceId"
const val DB_ACT_DISAGREEMENT_CREATION_DATE = "creationDate"
const val DB_ACT_DISAGREEMENT_SUPPLIER = "supplier"
const val DB_ACT_DISAGREEMENT_STATUS = "status"
/**
 * The entity holds affordances as a List<String>, so one row carries several values.
 */
const val DB_ACT_DISAGREEMENT_AFFORDANCES = "affordances"
const val DB_ACT_DISAGREEMENT_TYPE = "type"

@Deprecated("")
data class ActDisagreementEntity(
    val id: Long,
    val number: String,
    val ttnNumber: String,
    val invoiceId: Long,
    val creationDate: LocalDate,
    val supplier: String?,
    val status: String,
    val affordances: List<String>,
    val type: String?,
)
