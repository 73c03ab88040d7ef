/*
 * Serializable request body that pairs a list of report type names with one set of print
 * parameters.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class ReportsPrintParametersRequest(
    val types: List<String>,
    val printParameters: PrintParametersRequest
)
