/*
 * Fetches the widget from the API and hands the response to LossesClusterMapper to produce the
 * domain model.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.LossesClusterDomain
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.LossesClusterRepository

internal class LossesClusterRepositoryImpl(
    val api: LossesClusterApi
) : LossesClusterRepository {

    override suspend fun getWidget(): LossesClusterDomain {
        // Any exception from the API call reaches the caller, since nothing here catches it.
        val response = api.getWidget()
        return LossesClusterMapper.invoke(response)
    }
}
