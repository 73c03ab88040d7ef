/*
 * Returns bag states; only OPEN lets canAddParcel return true.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model

enum class ReturnToDistributionBagStatus {
    OPEN,
    CLOSED_WITH_TAG,
    WITHDRAWN,
}
