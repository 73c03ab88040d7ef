/*
 * Holds the text and confidentiality flag that the pallet identifier display renders.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

data class PalletIdentifierData(val identifier: String, val isConfidential: Boolean)
