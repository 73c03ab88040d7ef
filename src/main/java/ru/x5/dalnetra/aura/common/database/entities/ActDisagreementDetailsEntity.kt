/*
 * Names the act_disagreement_details table and its columns as string constants, and defines a row
 * class whose fields match those columns one for one and in the same order. Code that reads or
 * writes this table can use the constants for column names and the data class for one record.
 */
package ru.x5.dalnetra.aura.common.database.entities

import kotlinx.datetime.LocalDateTime

/**
 * The column strings are snake_case, so a column such as pallets_plan maps to the field
 * palletsPlan.
 */
const val DB_ACT_DISAGREEMENT_DETAILS_TABLE = "act_disagreement_details"
const val DB_ACT_DISAGREEMENT_DETAILS_ID = "id"
const val DB_ACT_DISAGREEMENT_DETAILS_DATE_TIME = "date_time"
const val DB_ACT_DISAGREEMENT_DETAILS_PALLETS_PLAN = "pallets_plan"
const val DB_ACT_DISAGREEMENT_DETAILS_PALLETS_FACT = "pallets_fact"
const val DB_ACT_DISAGREEMENT_DETAILS_VEHICLE_NUMBER = "vehicle_number"
const val DB_ACT_DISAGREEMENT_DETAILS_VEHICLE_STATUS = "vehicle_status"
const val DB_ACT_DISAGREEMENT_DETAILS_VEHICLE_TYPE = "vehicle_type"
const val DB_ACT_DISAGREEMENT_DETAILS_COMMISSION_DECISION = "commission_decision"
const val DB_ACT_DISAGREEMENT_DETAILS_DEFECT_DESCRIPTION = "defect_description"
const val DB_ACT_DISAGREEMENT_DETAILS_CREATOR = "creator"
const val DB_ACT_DISAGREEMENT_DETAILS_DIRECTOR = "director"
const val DB_ACT_DISAGREEMENT_DETAILS_ACCEPTOR = "acceptor"
const val DB_ACT_DISAGREEMENT_DETAILS_SECURITY = "security"
const val DB_ACT_DISAGREEMENT_DETAILS_DRIVER = "driver"

/**
 * Deprecated with an empty message. Only id, palletsPlan and palletsFact are non-null; every other
 * field may be null.
 */
@Deprecated("")
data class ActDisagreementDetailsEntity(
    val id: Long,
    val dateTime: LocalDateTime?,
    val palletsPlan: Int,
    val palletsFact: Int,
    val vehicleNumber: String?,
    val vehicleStatus: String?,
    val vehicleType: String?,
    val commissionDecision: String?,
    val defectDescription: String?,
    val creator: String?,
    val director: String?,
    val acceptor: String?,
    val security: String?,
    val driver: String?
)
