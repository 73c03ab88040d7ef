/*
 * Fulfils the cluster repository contract by fetching the widget through the injected API and
 * mapping it to the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.nps.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.nps.NpsClusterDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.nps.NpsClusterRepository

class NpsClusterRepositoryImpl(val api: NpsClusterApi): NpsClusterRepository {
    /**
     * Suspends on the API call, then hands its response to NpsClusterMapper; failures from either
     * propagate uncaught.
     */
    override suspend fun getWidget(): NpsClusterDomain = NpsClusterMapper(api.getWidget())
}
