/*
 * Describes one pallet by numeric id and displayed number, with flags for its state and deletion.
 */
package ru.x5.mrm.acceptance.ui.components

data class PalletData(
    val id: Long,
    val number: String,
    val isConfirmed: Boolean,
    val isConfidential: Boolean,
    val isConsistent: Boolean,
    val isDefected: Boolean,
    val isDeletable: Boolean,
)
