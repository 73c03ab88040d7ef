/*
 * Runs the block on Room's writer connection inside an IMMEDIATE transaction, which takes the
 * write lock at the start; an exception from the block rolls the transaction back.
 */
package ru.x5.dalnetra.aura.common.database.transaction

import androidx.room.Transactor
import androidx.room.useWriterConnection
import ru.x5.dalnetra.aura.common.database.Database

class DbTransactionImpl(
    private val appDatabase: Database
) : DbTransaction {

    override suspend fun withTransaction(block: suspend () -> Unit) {
        appDatabase.useWriterConnection { connection ->
            connection.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
                block()
            }
        }
    }
}
