/*
 * Runs a suspending block inside a single database transaction.
 */
package ru.x5.dalnetra.aura.common.database.transaction

interface DbTransaction {

    suspend fun withTransaction(block: suspend () -> Unit)
}
