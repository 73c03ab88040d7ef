/*
 * Suspending source of EBITDAR detail tables, chosen by an optional SAP code and a type, with
 * failures returned inside Result.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.repository

import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.model.EbitdarDetailModel
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.model.EbitdarType

interface EbitdarDetailTS5Repository {
    suspend fun getTable(sap: String?, type: EbitdarType): Result<EbitdarDetailModel>
}
