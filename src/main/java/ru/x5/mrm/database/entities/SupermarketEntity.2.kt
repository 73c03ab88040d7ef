package ru.x5.mrm.database.entities

/**
 * Only the table name is public; the column names and default id are private to this file.
 */
const val DB_SUPERMARKET_TABLE = "supermarket"

private const val DB_SUPERMARKET_ID = "id"
private const val DB_SUPERMARKET_SAP_CODE = "sap_code"
private const val DB_SUPERMARKET_PHONE = "phone"
private const val DB_SUPERMARKET_ADDITIONAL_NUMBER = "additional_number"
private const val DB_SUPERMARKET_EMAIL = "email"
private const val DB_SUPERMARKET_ADDRESS = "address"
private const val DB_SUPERMARKET_NAME = "name"
private const val DB_SUPERMARKET_DEFAULT_ID = 0L
