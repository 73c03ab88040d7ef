/*
 * Source contract that suspends until it returns one ApelsinClusterDomain widget.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.widget

interface ApelsinClusterRepository {

    suspend fun getWidget(): ApelsinClusterDomain
}
