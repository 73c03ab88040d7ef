/*
 * Gives each parcel filter group a fixed id paired with its parcel list.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.models

import androidx.compose.runtime.Immutable

/**
 * Группировка посылок по типу точки.
 */
sealed class UnaMigrationTypeOfParcels(
    val id: String,
    open val parcels: List<UnaMigrationUiParcel>
) {
    /**
     * Each subclass overrides parcels in its data-class constructor, so equality and copy compare
     * only the list; the fixed id is kept by the class alone.
     */
    @Immutable
    data class All(override val parcels: List<UnaMigrationUiParcel>) :
        UnaMigrationTypeOfParcels(id = "All", parcels = parcels)

    @Immutable
    data class Postamat(override val parcels: List<UnaMigrationUiParcel>) :
        UnaMigrationTypeOfParcels(id = "Postamat", parcels = parcels)

    @Immutable
    data class Tobacco(override val parcels: List<UnaMigrationUiParcel>) :
        UnaMigrationTypeOfParcels(id = "Tobacco", parcels = parcels)
}
