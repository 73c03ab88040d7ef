/*
 * UI model of one return bag, filled by toReturnUi. Seal tag and sealed date are never null here
 * because missing values become a dash, while due date and destination name stay nullable.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.model

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBagDestinationType

data class UnaMigrationUiReturnBag(
    val id: String,
    val sealTagValue: String,
    val dueDate: String?,
    val redIndication: Boolean,
    val destinationName: String?,
    val parcelsCount: Int,
    val creationDate: String,
    val sealedDate: String,
    val toApvz: Boolean,
    val destinationType: ReturnToDistributionBagDestinationType,
)
