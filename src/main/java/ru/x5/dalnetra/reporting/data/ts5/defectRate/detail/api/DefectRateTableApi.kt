/*
 * Declares a suspending call that loads a store's defect-rate table rows, where sort, direction
 * and filter may each be null.
 */
package ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.api

import ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.model.DefectRateTableResponse

interface DefectRateTableApi {
    suspend fun getDefectRateTable(
        sapCode: String,
        sortBy: String?,
        direction: String?,
        filterParam: String?
    ): List<DefectRateTableResponse>
}
