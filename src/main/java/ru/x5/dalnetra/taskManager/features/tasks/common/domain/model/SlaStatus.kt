/*
 * The possible states of a start SLA, as held by StartSla.
 */
package ru.x5.dalnetra.taskManager.features.tasks.common.domain.model

enum class SlaStatus {
    PENDING,
    SLA_VIOLATED,
    STARTED_ON_TIME,
    UNDEFINED
}
