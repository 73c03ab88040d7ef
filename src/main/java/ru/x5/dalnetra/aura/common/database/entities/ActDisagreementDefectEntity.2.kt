package ru.x5.dalnetra.aura.common.database.entities

/**
 * The string values, not the constant names, are what the database sees, so changing one no longer
 * matches rows stored under the old name.
 */
const val DB_ACT_DISAGREEMENT_DEFECT_TABLE = "act_disagreement_defect"
const val DB_ACT_DISAGREEMENT_DEFECT_ID = "id"
/**
 * The column is spelled act_details_id, not details_id, so use the constant rather than retyping
 * the name.
 */
const val DB_ACT_DISAGREEMENT_DEFECT_DETAILS_ID = "act_details_id"
const val DB_ACT_DISAGREEMENT_DEFECT_SERVER_ID = "server_id"
const val DB_ACT_DISAGREEMENT_DEFECT_COUNT = "count"
const val DB_ACT_DISAGREEMENT_DEFECT_PLU = "plu"
const val DB_ACT_DISAGREEMENT_DEFECT_NAME = "name"
const val DB_ACT_DISAGREEMENT_DEFECT_PERCENT = "percent"
const val DB_ACT_DISAGREEMENT_DEFECT_UNIT = "unit"

const val DB_ACT_DISAGREEMENT_DEFECT_PALLET_ID = "pallet_id"
const val DB_ACT_DISAGREEMENT_DEFECT_PALLET_NUMBER = "pallet_number"
const val DB_ACT_DISAGREEMENT_DEFECT_TYPE = "type"
const val DB_ACT_DISAGREEMENT_DEFECT_SUPPLIER_NAME = "supplier_name"
const val DB_ACT_DISAGREEMENT_DEFECT_AVAILABLE_QUANTITY = "available_quantity"
const val DB_ACT_DISAGREEMENT_DEFECT_PRODUCTION_DATE_TIME = "production_date_time"
const val DB_ACT_DISAGREEMENT_DEFECT_EXPIRATION_DATE_TIME = "expiration_date_time"
const val DB_ACT_DISAGREEMENT_DEFECT_EXPIRATION_UNIT_TYPE = "expiration_unit_type"
const val DB_ACT_DISAGREEMENT_DEFECT_EXPIRATION_UNIT_COUNT = "expiration_unit_count"
const val DB_ACT_DISAGREEMENT_DEFECT_COMMENT = "comment"
const val DB_ACT_DISAGREEMENT_DEFECT_STATUS = "status"
