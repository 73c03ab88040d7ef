/*
 * Declares the Room database that stores network transactions, recorded exceptions and log lines,
 * and exposes three DAOs as abstract properties that AxerDatabase_Impl fills in.
 */
package io.github.evvenex.internal.room

import androidx.room.ConstructedBy
import androidx.room.Database
import androidx.room.RoomDatabase
import io.github.evvenex.internal.domain.exceptions.AxerException
import io.github.evvenex.internal.domain.logs.LogLine
import io.github.evvenex.internal.domain.requests.data.TransactionFull
import io.github.evvenex.internal.room.dao.AxerExceptionDao
import io.github.evvenex.internal.room.dao.LogsDAO
import io.github.evvenex.internal.room.dao.RequestDao

/**
 * Version 23 must equal the number given to the open delegate. Raising it without a migration
 * wipes stored rows, because getAxerDatabase sets a destructive fallback.
 */
@Database(
    entities = [TransactionFull::class, AxerException::class, LogLine::class],
    version = 23,
)
@ConstructedBy(AxerDatabaseConstructor::class)
internal abstract class AxerDatabase : RoomDatabase() {
    abstract val requestDao: RequestDao
    abstract val axerExceptionDao: AxerExceptionDao
    abstract val logsDao: LogsDAO
}
