/*
 * Event kinds passed to HomeEnterLogger.send, distinct from the request's serialized EventType.
 */
package ru.x5.una.loggers.homeEnter.logger.model

enum class EventType {
    TO_UNA,
    TO_MRM,
    TO_UNA_ENTER,
}
