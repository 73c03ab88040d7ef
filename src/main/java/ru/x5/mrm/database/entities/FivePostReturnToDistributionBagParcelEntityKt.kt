/*
 * Column names and the table name for stored bag parcels; only bag_id, position and the table name
 * are public.
 */
@file:JvmName("FivePostReturnToDistributionBagParcelEntityKt")

package ru.x5.mrm.database.entities

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_ID = "id"

const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_BAG_ID = "bag_id"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_CLIENT_ORDER_ID = "client_order_id"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_CREATED_DATE = "created_date"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_ENTRY_MODE = "entry_mode"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_OMNI_BARCODE = "omni_barcode"

const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_POSITION = "position"

/**
 * Unlike the bag table, this name ends in _table, and its position column has the same name as the
 * bag table's.
 */
const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_BAG_PARCEL_TABLE =
    "five_post_return_to_distribution_bag_parcel_table"
