/*
 * Names the three kinds of disagreement: quantity, quality and shelf life.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

enum class UnaMigrationActDisagreementType {
    QUANTITY,
    QUALITY,
    SHELF_LIFE,
}
