/*
 * Names the tables and columns of a local database as string constants, one block per table with
 * the table name first and its columns after it. Each value is the literal identifier that queries
 * use, so editing a string changes which table or column every caller addresses. Public constants
 * (mostly table names, ids, positions and a few columns such as status, type and bag_id) can be
 * used from other files, while the private ones can be referenced only inside this file. Column
 * names such as id, position and status repeat across blocks, which is fine because each block
 * names a different table.
 */
package ru.x5.dalnetra.aura.common.database.entities

/**
 * Table names mix snake_case, as here, with camelCase in some blocks below, and each string is
 * used exactly as written.
 */
const val DB_FIVE_POST_INVENTORY_TABLE = "five_post_inventory_table"
/**
 * This is the only inventory column left public, so it is the only column of this block that code
 * outside this file can name.
 */
const val DB_FIVE_POST_INVENTORY_ID = "id"
private const val DB_FIVE_POST_INVENTORY_SERIAL_NO = "serial_no"
private const val DB_FIVE_POST_INVENTORY_STORE_ID = "store_id"
private const val DB_FIVE_POST_INVENTORY_STATUS = "status"
private const val DB_FIVE_POST_INVENTORY_ADDRESS = "address"
private const val DB_FIVE_POST_INVENTORY_INITIATOR = "initiator"
private const val DB_FIVE_POST_INVENTORY_STARTED_AT = "started_at"
private const val DB_FIVE_POST_INVENTORY_CLOSED_AT = "closed_at"
private const val DB_FIVE_POST_INVENTORY_EXPIRE_AT = "expire_at"
private const val DB_FIVE_POST_INVENTORY_TYPE = "type"
private const val DB_FIVE_POST_INVENTORY_ALL_CARGOES = "all_cargoes"
private const val DB_FIVE_POST_INVENTORY_FACT_CARGOES = "fact_cargoes"
private const val DB_FIVE_POST_INVENTORY_RESORT_CARGOES = "resort_cargoes"
private const val DB_FIVE_POST_INVENTORY_LOST_CARGOES = "lost_cargoes"
private const val DB_FIVE_POST_INVENTORY_UNSCANNED_CARGO_COUNT = "unscanned_cargo_count"
private const val DB_FIVE_POST_INVENTORY_PICKED_UP_CARGOES = "picked_up_cargoes"
private const val DB_FIVE_POST_INVENTORY_TOBACCO_ID = "tobacco_id"

/**
 * Each row has a partner barcode, an omni barcode, a client order id and a partner name, but
 * outside this file only the table name and its position column can be named.
 */
const val DB_FIVE_POST_INVENTORY_UNSCANNED_PARCEL_TABLE = "five_post_inventory_unscanned_parcel_table"
private const val DB_FIVE_POST_INVENTORY_UNSCANNED_PARCEL_ID = "id"
private const val DB_FIVE_POST_INVENTORY_UNSCANNED_PARTNER_BARCODE = "partner_barcode"
private const val DB_FIVE_POST_INVENTORY_UNSCANNED_OMNI_BARCODE = "omni_barcode"
private const val DB_FIVE_POST_INVENTORY_UNSCANNED_PARCEL_CLIENT_ORDER_ID = "client_order_id"
private const val DB_FIVE_POST_INVENTORY_UNSCANNED_PARTNER_NAME = "partner_name"
const val DB_FIVE_POST_INVENTORY_UNSCANNED_PARCEL_POSITION = "position"

const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_TABLE = "fivePostReturnToDistributionBags"
const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_ID = "bagId"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_WAREHOUSE_NAME = "warehouse_name"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_NEED_ACT = "need_act"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_CREATION_DATE = "creation_date"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_DESTINATION_NAME = "destination_name"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_CAR_NUMBER = "car_number"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_NEED_CAR_NUMBER = "need_car_number"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_LOCALIZED_STATUS = "localized_status"
/**
 * Status and type are public, like the bag id and position, so these four bag columns and the
 * table name are reachable from other files; localized_status is a separate private column.
 */
const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_STATUS = "status"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_DUE_DATE = "due_date"
const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_TYPE = "type"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_POINT_TYPE = "point_type"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCELS_COUNT = "parcels_count"
const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_POSITION = "position"

/**
 * Return-to-distribution parcels have their own camelCase table, apart from the bags table above
 * and the bag-to-parcel table below; only the table name and position are public here.
 */
const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_TABLE = "fivePostReturnToDistributionParcels"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_ID = "id"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_PARTNER_NAME = "partner_name"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_OMNI_BARCODE = "omni_barcode"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_CLIENT_ORDER_ID = "client_order_id"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_LOCALIZED_POINT_TYPE = "localized_point_type"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_POINT_TYPE = "point_type"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_RED_INDICATION = "red_indication"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_INCIDENT_ID = "incident_id"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_WITHDRAWAL_OLD = "withdrawal_OLD"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_SHELF_NO = "shelf_no"
const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_POSITION = "position"

/**
 * Bag_id is public here together with the table name and position, so outside code can refer to
 * it, while the seal, barcode and entry mode columns stay private.
 */
const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_TABLE = "five_post_return_to_distribution_bag_parcel_table"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_ID = "id"
const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_BAG_ID = "bag_id"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_BARCODE = "barcode"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_OMNI_BARCODE = "omni_barcode"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_CLIENT_ORDER_ID = "client_order_id"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_CREATED_DATE = "created_date"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_RED_INDICATION = "red_indication"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_SEAL_ID = "seal_id"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_SEAL_TAG = "seal_tag"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_SEAL_CREATED_DATE = "seal_created_date"
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_ENTRY_MODE = "entry_mode"
const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_POSITION = "position"

/**
 * Only the table name is public in this block; no point info column, not even store_id or
 * location_id, can be named outside this file.
 */
const val DB_FIVE_POST_POINT_INFO_TABLE = "five_post_point_info_table"
private const val DB_FIVE_POST_POINT_INFO_STORE_ID = "store_id"
private const val DB_FIVE_POST_POINT_INFO_LOCATION_ID = "location_id"
private const val DB_FIVE_POST_POINT_INFO_POINT_ENABLED = "point_enabled"
private const val DB_FIVE_POST_POINT_INFO_BUFFER_ENABLED = "buffer_enabled"
private const val DB_FIVE_POST_POINT_INFO_LINK_BARCODE_ENABLED = "link_barcode_enabled"
private const val DB_FIVE_POST_POINT_INFO_DYNAMIC_CAPACITY_ENABLED = "dynamic_capacity_enabled"
private const val DB_FIVE_POST_POINT_INFO_CAN_CREATE_OBTAIN_INCIDENT = "can_create_obtain_incident"
private const val DB_FIVE_POST_POINT_INFO_CAN_CREATE_RECEIVE_BAGS_INCIDENT = "can_create_receive_bags_incident"
private const val DB_FIVE_POST_POINT_INFO_CAN_CREATE_RETURN_INCIDENT = "can_create_return_incident"

/**
 * This block declares eleven count columns and no id or position column, and as with point info,
 * only its table name is public.
 */
const val DB_FIVE_POST_STORE_SUMMARY_TABLE = "five_post_store_summary"
private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_READY_TO_WITHDRAWN_FROM_POSTAMAT = "count_of_ready_to_withdrawn_from_postamat"
private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_READY_TO_WITHDRAWN_FROM_TOBACCO = "count_of_ready_to_withdrawn_from_tobacco"
private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_PREPARE_TO_RETURN = "count_of_prepare_to_return"
private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_WAITING_PLACING_IN_POSTAMAT = "count_of_waiting_placing_in_postamat"
private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_WAITING_PLACING_IN_TOBACCO = "count_of_waiting_placing_in_tobacco"
private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_FREE_CELLS_IN_TOBACCO = "count_of_free_cells_in_tobacco"
private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_FREE_CELLS_IN_POSTAMAT = "count_of_free_cells_in_postamat"
private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_READY_TO_SHIP_BAGS = "count_of_ready_to_ship_bags"
private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_WAITING_RECEIPT_BAGS = "count_of_waiting_receipt_bags"
/**
 * The two total columns are declared as columns of their own next to the postamat and tobacco
 * counts, and nothing in these constants ties a total to its parts.
 */
private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_WAITING_PLACING_TOTAL = "count_of_waiting_placing_total"
private const val DB_FIVE_POST_STORE_SUMMARY_COUNT_OF_READY_TO_WITHDRAWN_TOTAL = "count_of_ready_to_withdrawn_total"

const val DB_FIVE_POST_BAG_TO_OBTAIN_TABLE = "fivePostBagsToObtain"
const val DB_FIVE_POST_BAG_TO_OBTAIN_ID = "id"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_LOCALIZED_POINT_TYPE = "localized_point_type"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_RANK = "rank"
/**
 * The constant ends in SERIAL_NO but its value is serial_number, unlike the inventory column
 * serial_no; queries see only the string value.
 */
private const val DB_FIVE_POST_BAG_TO_OBTAIN_SERIAL_NO = "serial_number"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CAN_BE_PLACED = "can_be_placed"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGOES_COUNT = "cargoes_count"
const val DB_FIVE_POST_BAG_TO_OBTAIN_POSITION = "position"

const val DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_TABLE = "five_post_bag_to_obtain_details_table"
/**
 * This constant and DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_ID below both give id for the details
 * table, so they name the same column and must change together, or code using one would disagree
 * with code using the other.
 */
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_ID = "id"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_STATUS = "status"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_ORDER_ID = "order_id"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_CLIENT_ORDER_ID = "client_order_id"
const val DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_BAG_ID = "bag_id"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_PARTNER_NAME = "partner_name"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_CREATE_DATE = "create_date"
const val DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_ID = "id"

/**
 * Only the table name and details_id are public in this block, and the table has no id or position
 * constant of its own.
 */
const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_TABLE = "five_post_bag_to_obtain_cargo_table"
const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_DETAILS_ID = "details_id"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_PARTNER_BARCODE = "partner_barcode"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_OMNI_BARCODE = "omni_barcode"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_PLAN_RECEIPT_DATE = "plan_receipt_date"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_INCIDENT_NUMBER = "incident_number"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_LOCALIZED_POINT_TYPE = "localized_point_type"

/**
 * Every column here except id matches a field of FivePostCargoToObtainEntity by name: omniBarcode,
 * clientOrderId, partnerName, localizedPointType, incidentId and position. PartnerBarcode has no
 * column of its own in this block.
 */
const val DB_FIVE_POST_CARGO_TO_OBTAIN_TABLE = "five_post_cargo_to_obtain_table"
private const val DB_FIVE_POST_CARGO_TO_OBTAIN_ID = "id"
private const val DB_FIVE_POST_CARGO_TO_OBTAIN_OMNI_BARCODE = "omni_barcode"
private const val DB_FIVE_POST_CARGO_TO_OBTAIN_CLIENT_ORDER_ID = "client_order_id"
private const val DB_FIVE_POST_CARGO_TO_OBTAIN_PARTNER_NAME = "partner_name"
private const val DB_FIVE_POST_CARGO_TO_OBTAIN_LOCALIZED_POINT_TYPE = "localized_point_type"
private const val DB_FIVE_POST_CARGO_TO_OBTAIN_INCIDENT_ID = "incident_id"
/**
 * Besides the table name, position is the only public column of this block.
 */
const val DB_FIVE_POST_CARGO_TO_OBTAIN_POSITION = "position"
