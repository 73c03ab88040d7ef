/*
 * Passes widget loading straight to the repository so callers invoke the use case directly.
 */
package ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.widget.usecase

import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.widget.model.ApelsinCardTS5Domain
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.widget.repository.ApelsinCardTS5WidgetRepository

class LoadApelsinCardTS5WidgetUseCase(
    val widgetRepository: ApelsinCardTS5WidgetRepository
) {
    /**
     * Because sap defaults to null, calling invoke() with no argument passes null on to getWidget.
     */
    suspend operator fun invoke(sap: String? = null): ApelsinCardTS5Domain {
        return widgetRepository.getWidget(sap)
    }
}
