/*
 * Loads detail data by unpacking the load params into the repository call and passing nulls
 * through unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.model.ApelsinCardTSXLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.repository.ApelsinCardTSXDetailRepository

class LoadApelsinCardTSXDetailUseCase(val repository: ApelsinCardTSXDetailRepository) {
    suspend operator fun invoke(params: ApelsinCardTSXLoadParams): ApelsinCardTSXDetailModel {
        // The arguments are passed by position to three String parameters, so swapping startDt,
        // endDt or sap would still compile but send the wrong filters.
        return repository.getDetail(params.startDt, params.endDt, params.sap)
    }
}
