/*
 * Seal attached to a returns bag, which holds it as a nullable field.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model

data class ReturnToDistributionBagSeal(
    val id: String,
    val createdDate: String,
    val tagValue: String,
)
