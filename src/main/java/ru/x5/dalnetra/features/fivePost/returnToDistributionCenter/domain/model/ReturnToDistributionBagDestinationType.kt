/*
 * Where a returns bag is sent; APVZ blocks adding parcels to the bag.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model

enum class ReturnToDistributionBagDestinationType {
    DISTRIBUTION_CENTER,
    APVZ,
}
