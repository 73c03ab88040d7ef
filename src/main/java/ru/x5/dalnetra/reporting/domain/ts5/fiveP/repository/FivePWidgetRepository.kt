package ru.x5.dalnetra.reporting.domain.ts5.fiveP.repository

import ru.x5.dalnetra.reporting.domain.ts5.fiveP.model.FivePWidgetItem

interface FivePWidgetRepository {

    /**
     * Loads the 5P widget of the current store.
     */
    suspend fun getFivePWidget(): FivePWidgetItem
}
