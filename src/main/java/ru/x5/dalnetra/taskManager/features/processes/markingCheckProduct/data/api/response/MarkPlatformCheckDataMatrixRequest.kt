/*
 * Serializable request body that carries one data matrix string.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarkPlatformCheckDataMatrixRequest(
    @SerialName("datamatrix")
    val dataMatrix: String,
)
