/*
 * Names the two point kinds a return parcel may carry.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model

enum class ReturnToDistributionParcelPointType {
    POSTAMAT, TOBACCO
}
