/*
 * Contract for fetching the resource-requirement widget data of one store, identified by its SAP
 * code.
 */
package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.widget.api

import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.widget.model.ResourceRequirementTsxResponse

interface ResourceRequirementTsxApi {
    suspend fun getResourceRequirementTsx(sapCode: String): ResourceRequirementTsxResponse
}
