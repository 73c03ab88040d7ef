/*
 * Declares the suspending operations behind a paged write-off detail view: the first page from
 * load parameters, later pages by a URL string, a header model and totals.
 */
package ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.interactor

import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffTotalModel
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.widget.WriteOffDomainModel

interface WriteOffDetailInteractor {
    suspend fun loadFirstPage(params: WriteOffLoadParams): Result<WriteOffDetailModel>
    suspend fun loadNextPage(nextUrl: String): Result<WriteOffDetailModel>
    /**
     * The header comes back unwrapped rather than as a Result, so any failure reaches the caller
     * as a thrown exception.
     */
    suspend fun loadHeader(): WriteOffDomainModel
    suspend fun loadTotals(): Result<WriteOffTotalModel>

}
