/*
 * Turns domain pallet positions into Compose-observable UI positions and folds them into one held
 * PalletDetailsUiState. Each update overload rebuilds the whole positions list, sets one kind of
 * context (pallet header, sort type or search result type) and returns the new state. Fields an
 * overload does not name keep their earlier values. Several localized messages are exposed as
 * strings that the resource delegate resolves lazily.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui

import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.component.UiPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain.ExpirationDateTimePolicy
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain.Position
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model.PalletDetailsInitData
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model.PalletDetailsUiState
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model.SearchResultType
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class PalletDetailsStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<PalletDetailsUiState>() {

    /**
     * Replaced on every update through copy, so a sort type set earlier survives a later search
     * update, and the header set at init survives both.
     */
    override var state = PalletDetailsUiState()

    val thisProductInDocIsNotOnPallet by resourceDelegate.lazyString(R.string.this_product_in_doc_is_not_on_pallet)

    val packageAccountingIsRestrictedScanPositionBySt by resourceDelegate.lazyString(R.string.package_accounting_is_restricted_scan_position_by_st)

    val forAccountingScanDataMatrix by resourceDelegate.lazyString(R.string.for_accounting_scan_datamatrix)

    val scanPositionOrBox by resourceDelegate.lazyString(R.string.scan_position_or_box)

    val positionSaved by resourceDelegate.lazyString(R.string.position_saved)

    val productNotFoundGk by resourceDelegate.lazyString(R.string.product_not_found_gk)

    /**
     * Fills the pallet and waybill header from the init data; sortType and searchResultType keep
     * whatever they held before.
     */
    fun update(palletData: PalletDetailsInitData, positionList: List<Position>): PalletDetailsUiState {
        // toMutableStateList creates a fresh snapshot list on each call, so Compose observes the
        // new positions; the previous list is dropped, not merged.
        state = state.copy(
            palletNumber = palletData.palletNumber,
            isPalletEntrusted = palletData.isPalletEntrusted,
            ttnNumber = palletData.ttnNumber,
            isTtnEntrusted = palletData.isTtnEntrusted,
            supplierName = palletData.supplierName,
            positions = positionList.map { createUiPosition(it) }.toMutableStateList()
        )
        return state
    }

    /**
     * Positions are mapped in the order given and not sorted here, so the caller must already have
     * ordered them by sortType.
     */
    fun update(positionList: List<Position>, sortType: SortType): PalletDetailsUiState {
        state = state.copy(
            sortType = sortType,
            positions = positionList.map { createUiPosition(it) }.toMutableStateList()
        )
        return state
    }

    /**
     * Stores the search outcome together with the filtered positions; the header fields stay
     * untouched.
     */
    fun update(positionList: List<Position>, searchResultType: SearchResultType): PalletDetailsUiState {
        state = state.copy(
            searchResultType = searchResultType,
            positions = positionList.map { createUiPosition(it) }.toMutableStateList()
        )
        return state
    }

    /**
     * Copies the domain fields one to one, renaming itemName to name and converting the expiration
     * policy into its UI counterpart.
     */
    private fun createUiPosition(position: Position) = UiPosition(
        id = position.id,
        name = position.itemName,
        plu = position.plu,
        expirationDatePolicy = position.expirationDateTimePolicy.convertExpirationDateTimePolicy(),
        isEntrusted = position.isEntrusted,
        incomingQuantity = position.incomingQuantity,
        countedQuantity = position.countedQuantity,
        discrepancyQuantity = position.discrepancyQuantity,
        unit = position.unit,
        photoUrl = position.photoUrl,
        fullSizePhotoUrl = position.fullSizePhotoUrl
    )

    /**
     * Used as an expression without else, so the three cases must cover every policy. Only
     * DateTimeAvailable carries its dateTime across; the other two map to argument-free UI values.
     */
    private fun ExpirationDateTimePolicy.convertExpirationDateTimePolicy() = when (this) {
        is ExpirationDateTimePolicy.DateTimeAvailable -> UiPosition.ExpirationDateTimePolicy.DateTimeAvailable(dateTime)
        is ExpirationDateTimePolicy.DateTimeRequired -> UiPosition.ExpirationDateTimePolicy.DateTimeRequired
        is ExpirationDateTimePolicy.DateTimeNotAvailable -> UiPosition.ExpirationDateTimePolicy.DateTimeNotAvailable
    }

}
