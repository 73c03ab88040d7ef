/*
 * Declares the suspending call that loads one detail model for a date range and a sap value.
 */
package ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.repository

import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailModel

interface ApelsinCardTS5DetailRepository {
    suspend fun getDetail(startDt: String?, endDt: String?, sap: String?): ApelsinCardTS5DetailModel
}
