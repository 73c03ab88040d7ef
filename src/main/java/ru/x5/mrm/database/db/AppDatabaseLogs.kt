/*
 * Declares a separate logging Room database exposing two DAOs: network state logger and user
 * actions events.
 */
package ru.x5.mrm.database.db

import androidx.room.RoomDatabase

import ru.x5.mrm.database.dao.logs.NetworkStateLoggerDao
import ru.x5.mrm.database.dao.logs.UserActionsEventsDao

abstract class AppDatabaseLogs : RoomDatabase() {

    abstract fun networkStateLoggerDao(): NetworkStateLoggerDao
    abstract fun userActionsEventsSessionsDao(): UserActionsEventsDao
}
