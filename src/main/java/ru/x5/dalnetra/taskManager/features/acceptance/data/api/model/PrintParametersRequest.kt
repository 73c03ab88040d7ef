/*
 * Serializable pair of a printer name and a number of copies.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class PrintParametersRequest(val printerName: String, val numberOfCopies: Int)
