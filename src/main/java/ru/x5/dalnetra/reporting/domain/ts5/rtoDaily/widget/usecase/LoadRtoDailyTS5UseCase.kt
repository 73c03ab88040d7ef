/*
 * Fetches widget data by delegating straight to the repository, keeping the same null default for
 * sap so callers may omit it.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.widget.usecase

import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.widget.model.RtoDailyTS5WidgetItem
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.widget.repository.RtoDailyTS5Repository

class LoadRtoDailyTS5UseCase(private val rtoDailyRepository: RtoDailyTS5Repository) {
    suspend operator fun invoke(sap: String? = null): RtoDailyTS5WidgetItem {

        return rtoDailyRepository.getWidgetInfo(sap)

    }
}
