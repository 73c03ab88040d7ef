/*
 * Declares a suspending lookup of detail data by start date, end date and sap, each of which may
 * be null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.repository

import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailModel

interface ApelsinCardTSXDetailRepository {
    suspend fun getDetail(startDt: String?, endDt: String?, sap: String?): ApelsinCardTSXDetailModel
}
