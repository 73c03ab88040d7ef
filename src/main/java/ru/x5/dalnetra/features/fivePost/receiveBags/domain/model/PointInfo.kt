/*
 * Domain view of a point that holds only the receive-bags incident permission.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.domain.model

data class PointInfo(
    val canCreateReceiveBagsIncident: Boolean
)
