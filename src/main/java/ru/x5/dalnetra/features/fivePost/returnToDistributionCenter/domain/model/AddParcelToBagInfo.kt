/*
 * Holds an optional message about adding a parcel to a bag.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model

data class AddParcelToBagInfo(
    val message: String?
)
