/*
 * Serves the SRTO widget to the domain layer by fetching the response from the API and handing it
 * straight to the data mapper, with no caching or error handling here.
 */
package ru.x5.dalnetra.reporting.data.ts4.srto.widget.repository

import ru.x5.dalnetra.reporting.data.ts4.srto.widget.api.SrtoWidgetApi
import ru.x5.dalnetra.reporting.data.ts4.srto.widget.mapper.SrtoWidgetDataMapper
import ru.x5.dalnetra.reporting.domain.ts4.srto.widget.model.SrtoWidgetDomainModel
import ru.x5.dalnetra.reporting.domain.ts4.srto.widget.repository.SrtoWidgetRepository

internal class SrtoWidgetRepositoryImpl(private val api: SrtoWidgetApi): SrtoWidgetRepository {
    override suspend fun getWidget(): SrtoWidgetDomainModel {
        return api.getSrto().let(SrtoWidgetDataMapper)
    }
}
