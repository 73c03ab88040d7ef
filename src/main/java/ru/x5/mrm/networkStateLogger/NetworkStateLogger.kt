/*
 * Exposes one suspending call that uploads stored network-state log entries.
 */
package ru.x5.mrm.networkStateLogger

interface NetworkStateLogger {
    suspend fun trySendLogs()
}
