/*
 * Splits statuses into two kinds: still open or already closed.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

enum class UnaMigrationActDisagreementTypeStatus {
    OPENED,
    CLOSED,
}
