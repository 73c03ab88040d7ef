/*
 * Holds the pallet list UI state and rebuilds it from domain pallets, copying each one into a
 * UiPallet, and exposes two message strings that are resolved lazily.
 */
package ru.x5.mrm.rollcages.palletSort.pallet

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.rollcages.palletSort.domain.pallet.model.Pallet
import ru.x5.mrm.rollcages.palletSort.pallet.model.PalletsUIState
import ru.x5.mrm.rollcages.palletSort.pallet.model.UiPallet

class PalletsStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<PalletsUIState>() {

    /**
     * Starts with an empty pallet list until update is first called.
     */
    override var state: PalletsUIState = PalletsUIState(pallets = listOf())

    /**
     * The strings are fetched through the lazy holders on first read of the getters below, not
     * when the manager is built.
     */
    private val palletSortedLazy = resourceDelegate.lazyString(R.string.pallet_sorted)
    private val palletMayNotBeSortedLazy =
        resourceDelegate.lazyString(R.string.this_pallet_may_not_be_sorted)

    val palletSorted: String
        get() = palletSortedLazy.value
    val palletMayNotBeSorted: String
        get() = palletMayNotBeSortedLazy.value

    /**
     * Replaces the whole list and keeps the other state fields through copy; the new state is also
     * returned so the caller can publish it.
     */
    fun update(pallets: List<Pallet>) : PalletsUIState {
        state = state.copy(
            pallets = mapToUiPallets(pallets)
        )
        return state
    }

    /**
     * Maps one to one and keeps the order; releaseDate becomes dateTime.
     */
    private fun mapToUiPallets(pallets: List<Pallet>): List<UiPallet> {
        return pallets.map {
            UiPallet(
                id = it.id,
                number = it.number,
                dcName = it.dcName,
                status = it.status,
                itemQuantity = it.itemQuantity,
                dateTime = it.releaseDate
            )
        }
    }
}
