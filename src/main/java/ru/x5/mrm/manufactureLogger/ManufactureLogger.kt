/*
 * Contract for sending one production-log record built from ManufactureLoggerData.
 */
package ru.x5.mrm.manufactureLogger

interface ManufactureLogger {
    fun sendLog(data: ManufactureLoggerData)
}
