/*
 * Holds one string identifier for an order availability banner.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesOrderAvailabilityTestTags {
    const val BANNER = "ConsumablesOrderAvailability_Banner"
}
