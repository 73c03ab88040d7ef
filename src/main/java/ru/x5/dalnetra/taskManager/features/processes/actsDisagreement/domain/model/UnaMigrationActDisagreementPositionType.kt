/*
 * Enumerates three disagreement position kinds: shortage, surplus and shelf life.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

enum class UnaMigrationActDisagreementPositionType {
    SHORTAGE,
    SURPLUS,
    SHELF_LIFE,
}
