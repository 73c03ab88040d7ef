package ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.repository

import ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.model.DefectRateWidgetItem

interface DefectRateRepository {

    /**
     * The result is nullable, so callers must handle a missing item.
     */
    suspend fun getWidgetInfo(): DefectRateWidgetItem?

}
