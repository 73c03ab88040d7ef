/*
 * Holds a pallet's id, number and six state flags. As a plain class, not a data class, it compares
 * by reference.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.searchPallet

class PalletInfo(

    val id: Long,
    val number: String,
    val isConfirmed: Boolean,
    val isConfidential: Boolean,
    val isConsistent: Boolean,
    val isDefected: Boolean,
    val isDeletable: Boolean
)
