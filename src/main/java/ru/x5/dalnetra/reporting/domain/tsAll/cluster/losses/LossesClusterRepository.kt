package ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses

/**
 * Repository contract for the losses cluster widget.
 */
interface LossesClusterRepository {
    /**
     * Suspending call; every field of the returned model may be null.
     */
    suspend fun getWidget(): LossesClusterDomain
}
