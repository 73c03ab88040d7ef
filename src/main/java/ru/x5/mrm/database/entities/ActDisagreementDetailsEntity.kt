/*
 * Maps the header of a disagreement act's details as a Room row. It holds the date, the planned
 * and actual pallet counts, vehicle data, the commission decision, the defect description and the
 * people involved. Its incoming_id is the parent key that attachment and defect rows reference
 * through act_details_id.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

const val DB_ACT_DISAGREEMENT_DETAILS_TABLE = "act_disagreement_details"
/**
 * The foreign keys of the attachment and defect entities use this constant, so changing its value
 * changes the parent column of both relationships and needs a schema migration.
 */
const val DB_ACT_DISAGREEMENT_DETAILS_ID = "incoming_id"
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

@Entity(tableName = DB_ACT_DISAGREEMENT_DETAILS_TABLE)
data class ActDisagreementDetailsEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DETAILS_ID) val id: Long,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DETAILS_DATE_TIME) val dateTime: Date?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DETAILS_PALLETS_PLAN) val palletsPlan: Int,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DETAILS_PALLETS_FACT) val palletsFact: Int,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DETAILS_VEHICLE_NUMBER) val vehicleNumber: String?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DETAILS_VEHICLE_STATUS) val vehicleStatus: String?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DETAILS_VEHICLE_TYPE) val vehicleType: String?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DETAILS_COMMISSION_DECISION) val commissionDecision: String?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DETAILS_DEFECT_DESCRIPTION) val defectDescription: String?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DETAILS_CREATOR) val creator: String?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DETAILS_DIRECTOR) val director: String?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DETAILS_ACCEPTOR) val acceptor: String?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DETAILS_SECURITY) val security: String?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DETAILS_DRIVER) val driver: String?
)
