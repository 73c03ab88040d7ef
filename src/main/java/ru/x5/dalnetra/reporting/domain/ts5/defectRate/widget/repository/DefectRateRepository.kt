package ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.repository

import ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.model.DefectRateWidgetItem

interface DefectRateRepository {

    /**
     * Loads the widget item of the current store.
     */
    suspend fun getWidgetInfo(): DefectRateWidgetItem

}
