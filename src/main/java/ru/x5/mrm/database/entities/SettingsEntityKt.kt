/*
 * Table and column names for the settings entity.
 */
@file:JvmName("SettingsEntityKt")

package ru.x5.mrm.database.entities

const val DB_SETTINGS_TABLE = "settings"

const val DB_SETTINGS_ID = "id"

/**
 * The stored column name keeps the property's camelCase.
 */
const val DB_SETTINGS_IS_ACTIVE = "isActive"

const val DB_SETTINGS_PARAMS = "params"

const val DB_SETTINGS_TYPE = "type"
