/*
 * Immutable pallet record holding an id, number, integer count and an entrusted flag, with no
 * serialization annotation.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

data class UnaMigrationPalletWithCountPosition(
    val id: Long,
    val count: Int,
    val number: String,
    val isEntrusted: Boolean
)
