/*
 * Suspend call returning defect-rate widget data for one store's SAP code.
 */
package ru.x5.dalnetra.reporting.data.ts5.defectRate.widget.api

import ru.x5.dalnetra.reporting.data.ts5.defectRate.widget.model.DefectRateResponse

internal interface DefectRateApi {
    suspend fun getWidgetInfo(sapCode: String): DefectRateResponse
}
