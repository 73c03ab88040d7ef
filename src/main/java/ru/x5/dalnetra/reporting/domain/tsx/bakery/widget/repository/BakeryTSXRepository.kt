package ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.model.BakeryTSXModel

/**
 * The nullable result means callers must handle a missing widget without an exception.
 */
interface BakeryTSXRepository {
    suspend fun getWidget(): BakeryTSXModel
}
