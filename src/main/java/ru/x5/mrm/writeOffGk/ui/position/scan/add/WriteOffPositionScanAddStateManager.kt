/*
 * Holds the UI state of the scan-add screen and replaces it with a copy on each change instead of
 * editing fields in place. Localized error texts, dialog titles and button labels are exposed as
 * string properties delegated to ResourceDelegate. update and notify store the new state and also
 * return it, while updateScanAvailabilityOnDialog only stores it.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.model.mapper.UiWriteOffDocumentTypedPositionMapper
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState

class WriteOffPositionScanAddStateManager(resourceDelegate: ResourceDelegate) :
    BaseStateManager<WriteOffPositionScanAddUIState>() {

    /**
     * Starts as the default-constructed state until one of the update methods below replaces it.
     */
    override var state: WriteOffPositionScanAddUIState = WriteOffPositionScanAddUIState()

    /**
     * Each text is looked up through resourceDelegate by resource id rather than kept as a
     * literal.
     */
    val error by resourceDelegate.lazyString(R.string.error)
    val forThisProductOnlyAlcoholStampScanningAllowed by resourceDelegate.lazyString(R.string.for_this_product_only_alcohol_stamps_scanning_allowed)
    val thisAlcoholStampHasAlreadyBeenScanned by resourceDelegate.lazyString(R.string.this_alcohol_stamp_has_already_been_scanned)
    val forThisProductOnlyCisScanningAllowed by resourceDelegate.lazyString(R.string.for_this_product_only_cis_scanning_allowed)
    val toScanDataMatrix by resourceDelegate.lazyString(R.string.to_scan_datamatrix)
    val toCountOrAddItemYouMustScanDM by resourceDelegate.lazyString(R.string.to_count_or_add_item_you_must_scan_dm)
    val addWithoutDM by resourceDelegate.lazyString(R.string.add_without_dm)
    val scannedDataMatrixIsAlreadyPresentInThisWriteOffDocument by resourceDelegate.lazyString(R.string.scanned_datamatrix_is_already_present_in_write_off_document)
    val thisDatamatrixSoldOrInAnotherWriteOffDocument by resourceDelegate.lazyString(R.string.this_datamatrix_sold_or_in_another_write_off_document)
    val addAnyway by resourceDelegate.lazyString(R.string.add_anyway)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val notFoundInGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val payAttention by resourceDelegate.lazyString(R.string.pay_attention)
    val pluInLocalInventory by resourceDelegate.lazyString(R.string.plu_in_LI)

    /**
     * Maps the domain position into its UI form, keeps every other state field, and returns the
     * stored copy so the caller can use it directly.
     */
    fun update(position: WriteOffDocumentTypedPosition) = state.copy(
        position = UiWriteOffDocumentTypedPositionMapper(position)
    ).also {
        state = it
    }

    /**
     * Unlike update and notify, this returns nothing, and only the dialog scan flag changes.
     */
    fun updateScanAvailabilityOnDialog(isScanAvailableOnDialog: Boolean) {
        state = state.copy(isScanAvailableOnDialog = isScanAvailableOnDialog)
    }

    /**
     * Changes only the notify flag, then stores the new state and returns it.
     */
    fun notify(notify: Boolean) = state.copy(
        notify = notify
    ).also {
        state = it
    }
}
