/*
 * Three parcel categories, each pairing a fixed string id with its parcel list. The id identifies
 * a category for selection and for Compose keys, regardless of which parcels the list holds.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.component

import ru.x5.mrm.fivepost.domain.ReturnToDistributionParcel

sealed class TypeOfParcels(
    val id: String,
    open val parcels: List<ReturnToDistributionParcel>
) {
    data class All(override val parcels: List<ReturnToDistributionParcel>) : TypeOfParcels(
        id = "All",
        parcels = parcels
    )

    data class Postamat(override val parcels: List<ReturnToDistributionParcel>) : TypeOfParcels(
        id = "Postamat",
        parcels = parcels
    )

    data class Tobacco(override val parcels: List<ReturnToDistributionParcel>) : TypeOfParcels(
        id = "Tobacco",
        parcels = parcels
    )
}
