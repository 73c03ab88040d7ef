package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability

/**
 * Sealed, so a when over banner states must cover every case, and adding a state forces each
 * caller to handle it.
 */
internal sealed interface OrderAvailabilityBanner {

    data object RejectedByTm : OrderAvailabilityBanner

    data object RejectedBySm : OrderAvailabilityBanner

    data object Unavailable : OrderAvailabilityBanner

    data class UnavailableChangesSaved(
        val isGk: Boolean,
    ) : OrderAvailabilityBanner

    data object PeriodNotStarted : OrderAvailabilityBanner

    data class Available(
        val title: String,
        val description: String?,
    ) : OrderAvailabilityBanner
}
