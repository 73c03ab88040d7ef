/*
 * Contract for sending one EventType; the Koin module binds HomeEnterLoggerImpl to it.
 */
package ru.x5.una.loggers.homeEnter.logger

import ru.x5.una.loggers.homeEnter.logger.model.EventType

interface HomeEnterLogger {

    fun send(eventType: EventType)
}
