/*
 * Bundles an incoming delivery with its pallets and whether it can be completed or released.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

data class UnaMigrationIncomingDetails(
    val incoming: UnaMigrationIncoming,
    val pallets: List<UnaMigrationPalletWithCountPosition>,
    val canBeCompleted: Boolean,
    val canBeReleased: Boolean,
)
