/*
 * Declares the suspending call that loads the widget model for an optional sap.
 */
package ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.widget.repository

import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.widget.model.ApelsinCardTS5Domain

interface ApelsinCardTS5WidgetRepository {
    suspend fun getWidget(sap: String?): ApelsinCardTS5Domain
}
