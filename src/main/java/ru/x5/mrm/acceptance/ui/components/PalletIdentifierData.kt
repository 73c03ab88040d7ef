/*
 * Pairs a pallet identifier string with its confidentiality flag.
 */
package ru.x5.mrm.acceptance.ui.components

data class PalletIdentifierData(
    val identifier: String,
    val isConfidential: Boolean
)
