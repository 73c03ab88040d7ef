/*
 * Turns domain return bags into UI rows, then splits those rows into filter groups. toReturnUi
 * runs on each bag first, and toTypesOfBags groups the resulting list by destination type.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.mapper

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBagDestinationType
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.model.UnaMigrationTypeOfBags
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.model.UnaMigrationUiReturnBag

private const val DUMMY = "—"

/**
 * A bag with no seal gets a dash in both seal fields, because seal?. gives null before orDummy
 * runs.
 */
fun ReturnToDistributionBag.toReturnUi(): UnaMigrationUiReturnBag = UnaMigrationUiReturnBag(
    id = id,
    sealTagValue = seal?.tagValue.orDummy(),
    dueDate = dueDate,
    redIndication = redIndication,
    destinationName = destinationName,
    parcelsCount = parcelsCount,
    creationDate = creationDate,
    sealedDate = seal?.createdDate.orDummy(),
    toApvz = toAPVZ,
    destinationType = destinationType,
)

fun List<UnaMigrationUiReturnBag>.toTypesOfBags(): List<UnaMigrationTypeOfBags> {
    val toDistributionCentere = mutableListOf<UnaMigrationUiReturnBag>()
    val toApvz = mutableListOf<UnaMigrationUiReturnBag>()

    forEach {
        when (it.destinationType) {
            ReturnToDistributionBagDestinationType.DISTRIBUTION_CENTER -> toDistributionCentere.add(it)
            ReturnToDistributionBagDestinationType.APVZ -> toApvz.add(it)
        }
    }
    // Groups always come in the order All, distribution center, APVZ, and each keeps the input
    // order. All holds the input list itself, so three bags, two going to the distribution center
    // and one to APVZ, give groups of 3, 2 and 1.
    return listOf(
        UnaMigrationTypeOfBags.All(bags = this),
        UnaMigrationTypeOfBags.ToDistributionCenter(bags = toDistributionCentere),
        UnaMigrationTypeOfBags.ToApvz(bags = toApvz)
    )
}

private fun String?.orDummy(): String = if (isNullOrEmpty()) DUMMY else this
