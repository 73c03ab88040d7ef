/*
 * Column names for pending seal actions. The stored table string is pending_seal_action while the
 * constants say operation, and the JvmName keeps the Java class name PendingSealOperationEntityKt.
 */
@file:JvmName("PendingSealOperationEntityKt")

package ru.x5.mrm.database.entities

const val DB_PENDING_SEAL_OPERATION_TABLE = "pending_seal_action"
const val DB_PENDING_SEAL_OPERATION_ID = "id"
const val DB_PENDING_SEAL_OPERATION_ACCOMPANYING_SHEET_NUMBER = "accompanying_sheet_number"
const val DB_PENDING_SEAL_OPERATION_EMPLOYEE_NAME = "employee_name"
const val DB_PENDING_SEAL_OPERATION_TYPE = "type"
const val DB_PENDING_SEAL_OPERATION_DATE = "date"
/**
 * Photos and seal numbers are lists in the entity but each has one column here, so a whole list
 * must be packed into a single value when written.
 */
const val DB_PENDING_SEAL_OPERATION_PHOTOS = "photos"
const val DB_PENDING_SEAL_OPERATION_SEAL_NUMBERS = "seal_numbers"
const val DB_PENDING_SEAL_OPERATION_EMPTY_BODY = "is_empty_body"
