package ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.model.BakeryTSXModel

/**
 * Loads the bakery widget of the current store.
 */
interface BakeryTSXRepository {
    suspend fun getWidget(): BakeryTSXModel
}
