/*
 * Wraps the detail repository so callers run the load as a function call taking one params object.
 */
package ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailModel
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.model.ApelsinCardTS5LoadParams
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.repository.ApelsinCardTS5DetailRepository

class LoadApelsinCardTS5DetailUseCase(
    val repository: ApelsinCardTS5DetailRepository
) {
    /**
     * Unpacks startDt, endDt and sap from params and passes them unchanged, returning the
     * repository's model as is.
     */
    suspend operator fun invoke(params: ApelsinCardTS5LoadParams): ApelsinCardTS5DetailModel {
        return repository.getDetail(params.startDt, params.endDt, params.sap)
    }
}
