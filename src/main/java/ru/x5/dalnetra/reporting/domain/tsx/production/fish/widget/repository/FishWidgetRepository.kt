/*
 * Declares the one suspending source for the widget model, which takes no arguments.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.fish.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.production.fish.widget.model.FishWidgetModel

interface FishWidgetRepository {
    suspend fun getFishWidgetInfo(): FishWidgetModel
}
