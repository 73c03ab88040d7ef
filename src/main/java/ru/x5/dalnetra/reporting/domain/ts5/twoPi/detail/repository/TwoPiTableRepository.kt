/*
 * Supplies the TwoPi table rows inside a Result, so callers handle success and failure.
 */
package ru.x5.dalnetra.reporting.domain.ts5.twoPi.detail.repository

import ru.x5.dalnetra.reporting.domain.ts5.twoPi.detail.model.TwoPiTableModel

interface TwoPiTableRepository {
    suspend fun getCategoriesPage(): Result<List<TwoPiTableModel>>
}
