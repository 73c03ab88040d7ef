package ru.x5.mrm.database.db

/**
 * An interface for custom DbTransactions with the db.
 */
interface DbTransaction {

    /**
     * Transaction is committed once [execute] completes.
     * If any exception is thrown in [execute], the entire transaction is rolled back.
     */
    fun runInTransaction(execute: () -> Unit)

    /**
     * Suspending form: commits when block returns, rolls back if it throws.
     */
    suspend fun withTransaction(block: suspend () -> Unit)
}
