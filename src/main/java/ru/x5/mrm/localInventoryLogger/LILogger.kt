/*
 * Sends one local-inventory log record; the implementation is supplied through Koin.
 */
package ru.x5.mrm.localInventoryLogger

interface LILogger {
    fun sendLog(data: LILoggerData)
}
