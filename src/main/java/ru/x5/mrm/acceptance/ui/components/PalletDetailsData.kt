/*
 * Holds pallet summary figures as preformatted strings, and as a plain class it gets no generated
 * equals or copy.
 */
package ru.x5.mrm.acceptance.ui.components

class PalletDetailsData(
    val registryWeight: String,
    val actualWeight: String,
    val positionsCount: String,
    val discrepancy: String,
    val isDiscrepancyCritical: Boolean,
    val violation: String,
    val confirmPair: Pair<String, Boolean>
)
