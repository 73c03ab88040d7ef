/*
 * Holds the table and column names for the network state log, one constant per
 * NetworkStateLoggerEntryEntity property written in snake case. The JvmName annotation fixes the
 * facade class name, so Java code reaches these constants through NetworkStateLoggerEntryEntityKt.
 */
@file:JvmName("NetworkStateLoggerEntryEntityKt")

package ru.x5.mrm.database.entities.logs

const val DB_NETWORK_STATE_LOGGER_TABLE = "network_state_logger"

const val DB_NETWORK_STATE_LOGGER_ENTRY_ID = "id"

const val DB_NETWORK_STATE_LOGGER_DEVICE_TYPE = "device_type"

const val DB_NETWORK_STATE_LOGGER_DATE = "date"

const val DB_NETWORK_STATE_LOGGER_NETWORK_STATE = "network_state"

const val DB_NETWORK_STATE_LOGGER_APP_STATE = "app_state"

const val DB_NETWORK_STATE_LOGGER_SIGNAL_STRENGTH = "signal_strength"

const val DB_NETWORK_STATE_LOGGER_LINK_UP_BANDWIDTH = "link_up_bandwidth"

const val DB_NETWORK_STATE_LOGGER_LINK_DOWN_BANDWIDTH = "link_down_bandwidth"

const val DB_NETWORK_STATE_LOGGER_FREQUENCY = "frequency"
