/*
 * Declares a suspending source that returns one ApelsinCardTSXDomain for an optional sap value.
 */
package ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.widget.model.ApelsinCardTSXDomain

interface ApelsinCardTSXWidgetRepository {
    suspend fun getWidget(sap: String?): ApelsinCardTSXDomain
}
