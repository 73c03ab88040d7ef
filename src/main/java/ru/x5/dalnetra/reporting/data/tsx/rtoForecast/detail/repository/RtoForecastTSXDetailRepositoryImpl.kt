/*
 * Fetches RTO forecast data for a store from a remote API and maps it to domain models, returning
 * each outcome as a Result. When the sap code is null, each store-based request falls back to the
 * current store code from the provider. Detail requests send paging, an optional sort and a period
 * id. Later pages are loaded from an absolute URL with no store lookup.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.RtoForecastMapper
import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.api.RtoForecastTSXApi
import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.mapper.RtoForecastDetailTSXMapper
import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.mapper.toPeriodID
import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.mapper.toData
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.RtoForecast
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.PeriodSelection
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.RtoForecastDetailTSXDomainModel
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.repository.RtoForecastTSXDetailRepository
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.sorting.RtoForecastTSXSort

class RtoForecastTSXDetailRepositoryImpl (
    private val api: RtoForecastTSXApi,
    private val storeProvider: CurrentStoreProvider
) : RtoForecastTSXDetailRepository
{
    override suspend fun getWidgetInfo(sap: String?): Result<RtoForecast> {
        // This fallback runs outside runCatching, so an exception from the provider reaches the
        // caller instead of becoming a failed Result.
        val store = sap ?: storeProvider.getCurrentSapCode().toString()
        return runCatching {
            RtoForecastMapper(api.getRtoForecast(store))
        }
    }

    override suspend fun getDetailsInfo(
        pagingParams: PagingParams,
        sort: RtoForecastTSXSort?,
        periodSelection: PeriodSelection,
        sap: String?
    ): Result<RtoForecastDetailTSXDomainModel> {
        val store = sap ?: storeProvider.getCurrentSapCode().toString()
        // The period conversion also runs before runCatching, so its exceptions are not caught
        // either.
        val period = periodSelection.toPeriodID()
        return runCatching {
            // A null sort is passed to the API as null instead of being mapped.
            RtoForecastDetailTSXMapper(
                api.getRtoForecastCategories(
                    store,
                    pagingParams,
                    sort?.toData(),
                    period
                )
            )
        }
    }

    // The URL is passed unchanged, and no store, paging, sort or period is added here.
    override suspend fun getNext(nextUrl: String): Result<RtoForecastDetailTSXDomainModel> {
        return runCatching {
            RtoForecastDetailTSXMapper(
                api.getByAbsoluteUrl(nextUrl)
            )
        }
    }
}
