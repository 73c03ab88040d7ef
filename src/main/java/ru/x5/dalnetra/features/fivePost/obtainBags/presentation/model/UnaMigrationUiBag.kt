/*
 * Presentation form of a bag; hasIncident defaults to false when a caller omits it.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model

data class UnaMigrationUiBag(
    val barcode: String,
    val localizedPointType: String,
    val canBePlaced: Boolean,
    val cargoesCount: Int,
    val rank: Int,
    val serialNo: String,
    val hasIncident: Boolean = false,
)
