package ru.x5.dalnetra.reporting.domain.ts5.fiveP.repository

import ru.x5.dalnetra.reporting.domain.ts5.fiveP.model.FivePWidgetItem

interface FivePWidgetRepository {

    /**
     * May return null, so callers must handle an absent widget.
     */
    suspend fun getFivePWidget(): FivePWidgetItem?
}
