/*
 * Table and column names for SettingsEntity. JvmName fixes the Java facade class for these
 * constants as SettingsEntityKt.
 */
@file:JvmName("SettingsEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_SETTINGS_TABLE = "settings"
const val DB_SETTINGS_ID = "id"
const val DB_SETTINGS_IS_ACTIVE = "is_active"
const val DB_SETTINGS_PARAMS = "params"
