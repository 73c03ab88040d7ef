/*
 * A nullable score value and trend pair, used as the score of ClusterHealthBlockModel.
 */
package ru.x5.dalnetra.analytics.health.domain.model

data class ClusterHealthStoreScoreModel(
    val value: Float? = null,
    val trend: Float? = null
)
