/*
 * Defines the bag categories that the chip row filters by. Each category carries a fixed id and
 * the bags belonging to it.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.component

import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag

/**
 * The id, not the bag list, identifies a category for selection and for Compose keys.
 */
sealed class TypeOfBags(val id: String, open val bags: List<ReturnToDistributionBag>) {

    data class All(override val bags: List<ReturnToDistributionBag>) : TypeOfBags("All", bags)

    data class ToDistributionCenter(override val bags: List<ReturnToDistributionBag>) : TypeOfBags("ToDistributionCenter", bags)

    data class ToAPVZ(override val bags: List<ReturnToDistributionBag>) : TypeOfBags("ToAPVZ", bags)

}
