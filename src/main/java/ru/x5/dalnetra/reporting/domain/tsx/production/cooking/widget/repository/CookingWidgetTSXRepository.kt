/*
 * Declares one suspending read that returns the current cooking widget model.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cooking.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.widget.model.CookingWidgetModel

interface CookingWidgetTSXRepository {
    suspend fun getCookingWidgetInfo(): CookingWidgetModel
}
