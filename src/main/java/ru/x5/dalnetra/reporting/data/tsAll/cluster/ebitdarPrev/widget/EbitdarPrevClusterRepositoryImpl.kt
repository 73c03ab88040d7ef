/*
 * Supplies the widget domain model by fetching the response from the API and passing it through
 * the mapper.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.model.EbitdarPrevClusterDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.repository.EbitdarPrevClusterRepository

class EbitdarPrevClusterRepositoryImpl(
    val api: EbitdarPrevClusterApi
) : EbitdarPrevClusterRepository {

    override suspend fun getWidget(): EbitdarPrevClusterDomain {
        // Mapping runs after the suspending API call returns.
        return EbitdarPrevClusterMapper(api.getWidget())
    }

}
