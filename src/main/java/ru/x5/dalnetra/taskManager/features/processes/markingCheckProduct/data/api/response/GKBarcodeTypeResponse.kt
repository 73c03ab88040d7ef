/*
 * Internal serializable holder for one string type field, marked deprecated with an empty message.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
internal class GKBarcodeTypeResponse(
    val type: String,
)
