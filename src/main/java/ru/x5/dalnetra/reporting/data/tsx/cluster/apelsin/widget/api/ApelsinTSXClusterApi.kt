/*
 * Declares a suspending call that loads the cluster widget response from the backend.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.api

import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.model.ApelsinTSXClusterResponse

interface ApelsinTSXClusterApi {

    suspend fun getWidget(): ApelsinTSXClusterResponse
}
