/*
 * Closed set of the four pallet position kinds that PalletPosition.type can hold.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails

enum class UnaMigrationPalletPositionType {
    SIMPLE, MARKING, ALCOHOL, ALCOHOL_BOX
}
