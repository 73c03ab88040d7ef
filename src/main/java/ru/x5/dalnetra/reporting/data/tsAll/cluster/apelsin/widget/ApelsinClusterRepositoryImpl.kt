/*
 * Fetches the widget from the API and converts it with the mapper in one suspending call.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.widget.ApelsinClusterDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.widget.ApelsinClusterRepository

internal class ApelsinClusterRepositoryImpl(
    val api: ApelsinClusterApi,
) : ApelsinClusterRepository {
    /**
     * Any exception from the API call propagates uncaught.
     */
    override suspend fun getWidget(): ApelsinClusterDomain =
        ApelsinClusterMapper.invoke(api.getWidget())
}
