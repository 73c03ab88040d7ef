/*
 * Wraps the widget repository in a callable use case that passes sap through unchanged and returns
 * the repository's result.
 */
package ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.widget.model.ApelsinCardTSXDomain
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.widget.repository.ApelsinCardTSXWidgetRepository

class LoadApelsinCardTSXWidgetUseCase(
    val widgetRepository: ApelsinCardTSXWidgetRepository
) {
    /**
     * Calling without sap passes null on to getWidget.
     */
    suspend operator fun invoke(sap: String? = null): ApelsinCardTSXDomain {
        return widgetRepository.getWidget(sap)
    }
}
