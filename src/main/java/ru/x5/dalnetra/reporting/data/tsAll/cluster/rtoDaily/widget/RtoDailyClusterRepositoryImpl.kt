/*
 * Serves the widget by fetching the backend response from the API and passing it through the
 * mapper.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.widget.RtoDailyClusterDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.widget.RtoDailyClusterRepository

class RtoDailyClusterRepositoryImpl(
    val api: RtoDailyClusterApi,
) : RtoDailyClusterRepository {

    /**
     * Errors from the API call reach the caller unchanged; the mapper only handles absent data.
     */
    override suspend fun getWidget(): RtoDailyClusterDomain =
        RtoDailyClusterMapper(api.getWidget())
}
