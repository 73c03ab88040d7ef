/*
 * Declares storage for a nullable integer logger interval that can be set, read and cleared.
 */
package ru.x5.una.providers.loggerInterval.provider

interface LoggerIntervalProvider {
    fun set(interval: Int)
    fun get(): Int?
    fun clear()
}
