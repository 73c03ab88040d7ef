/*
 * Serializable input holding a data matrix string, merchandise group name and a nullable product
 * quantity.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation.model

import kotlinx.serialization.Serializable

@Serializable
data class MarkingCheckComponentInput(
    val dataMatrix: String,
    val merchandiseGroupName: String,
    val productQuantity: Float?
)
