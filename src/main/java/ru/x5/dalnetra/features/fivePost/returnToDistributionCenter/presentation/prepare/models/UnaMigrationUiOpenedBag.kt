package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.models

import androidx.compose.runtime.Immutable

/**
 * Открытый пакет.
 */
@Immutable
data class UnaMigrationUiOpenedBag(
    val id: String,
    val barcode: String,
    val creationDate: String,
    val localizedStatus: String,
    val parcelsCount: Int,
    val redIndication: Boolean,
    val dueDate: String?,
    val destinationName: String?,
    val toAPVZ: Boolean,
)
