/*
 * Declares a suspending lookup of table rows, where either date bound may be null and the outcome
 * comes back as a Result.
 */
package ru.x5.dalnetra.reporting.domain.ts4.srto.detail.repository

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.reporting.domain.ts4.srto.detail.model.SrtoTableModel

interface SrtoDetailRepository {
    suspend fun getCategoriesPage(dateFrom: LocalDate?, dateTo: LocalDate?): Result<List<SrtoTableModel>>
}
