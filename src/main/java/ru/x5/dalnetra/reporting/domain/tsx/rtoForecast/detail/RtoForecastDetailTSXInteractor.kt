/*
 * Combines the forecast widget and the first detail table page into one Result, then fetches
 * further table pages by URL. initialLoad calls the widget use case first and requests the table
 * only after that succeeds. loadNextTablePage forwards directly to its own use case.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail

import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.RtoForecast
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.RtoForecastDetailTSXDomainModel
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.RtoForecastDetailTSXLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.usecase.LoadNextRtoForecastDetailTSXUseCase
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.usecase.LoadRtoForecastDetailTSXUseCase
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.usecase.LoadRtoForecastDetailWidgetTSXUseCase

class RtoForecastDetailTSXInteractor(
    val widgetUseCase: LoadRtoForecastDetailWidgetTSXUseCase,
    val detailTableUseCase: LoadRtoForecastDetailTSXUseCase,
    val nextTablePageUseCase: LoadNextRtoForecastDetailTSXUseCase
) {
    suspend fun initialLoad(loadParams: RtoForecastDetailTSXLoadParams)
            : Result<Pair<RtoForecast, RtoForecastDetailTSXDomainModel>> {
        val sap = loadParams.sap
        val widgetResult = widgetUseCase.invoke(sap)
        // Widget failure short-circuits the table load
        if (widgetResult.isFailure) {
            return Result.failure(widgetResult.exceptionOrNull() ?: Exception("null exception in bind method"))
        }
        val widget: RtoForecast = widgetResult.getOrNull()!!

        val detailResult = detailTableUseCase.invoke(loadParams)
        // A table failure is returned as is and the loaded widget is dropped; on success the
        // widget and the table are paired.
        return detailResult.map { widget to it }
    }


    /**
     * nextUrl is passed on unchanged, and this class keeps no paging state of its own.
     */
    suspend fun loadNextTablePage(nextUrl: String)
            : Result<RtoForecastDetailTSXDomainModel> {
        return nextTablePageUseCase.invoke(nextUrl)
    }

}
