package ru.x5.mrm.database.db

import androidx.room.withTransaction

/**
 * Implementation of an interface for custom DbTransactions with the [AppDatabase] db.
 */
class DbTransactionImpl(private val appDatabase: AppDatabase) : DbTransaction {

    override fun runInTransaction(execute: () -> Unit) {
        appDatabase.runInTransaction {
            execute()
        }
    }

    /**
     * Suspends and runs block in one Room transaction; an exception rolls back everything.
     */
    override suspend fun withTransaction(block: suspend () -> Unit) {
        appDatabase.withTransaction(block)
    }
}
