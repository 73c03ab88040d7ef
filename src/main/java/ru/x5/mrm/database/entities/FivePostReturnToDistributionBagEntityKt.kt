/*
 * Column names and the table name for stored return-to-distribution bags, one constant per entity
 * field, with the nested seal spread over three seal_ columns. Java code sees the public ones as
 * static fields of FivePostReturnToDistributionBagEntityKt. Only the id, status, type and position
 * column names and the table name are public, so other files can name just those.
 */
@file:JvmName("FivePostReturnToDistributionBagEntityKt")

package ru.x5.mrm.database.entities

const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_ID = "id"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_BARCODE = "barcode"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_CREATION_DATE = "creation_date"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_LOCALIZED_STATUS = "localized_status"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_POINT_TYPE = "point_type"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCELS_COUNT = "parcels_count"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_RED_INDICATION = "red_indication"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_DUE_DATE = "due_date"

const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_STATUS = "status"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_CAR_NUMBER = "car_number"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_DESTINATION_NAME = "destination_name"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_WAREHOUSE_NAME = "warehouse_name"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_NEED_ACT = "need_act"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_NEED_CAR_NUMBER = "need_car_number"

const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_TYPE = "type"

const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_POSITION = "position"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_SEAL_ID = "seal_id"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_SEAL_CREATED_DATE = "seal_created_date"

/**
 * The tag column is named seal_tag, while the matching Seal field is tagValue.
 */
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_SEAL_TAG = "seal_tag"

/**
 * The table name has no _table suffix, unlike the parcel table name.
 */
const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_TABLE =
    "five_post_return_to_distribution_bags"
