/*
 * Holds the UI state for one write-off document position and supplies the localized texts its
 * screen and dialogs show. update maps a domain typed position into the UI model and decides, from
 * the position's subtype and its allowed actions, whether scanning is offered.
 * updateScanAvailabilityOnDialog changes only the dialog scan flag. The formatting helpers build
 * quantity and caption strings, using the weight formatter for kilograms and the quantity
 * formatter for every other unit.
 */
package ru.x5.mrm.writeOffGk.ui.position

import java.text.Format
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.model.mapper.UiWriteOffDocumentTypedPositionMapper
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState

/**
 * Every method that changes state replaces it with a copy and returns the new value, so callers
 * can publish the result directly.
 */
class WriteOffDocumentPositionStateManager(private val resourceDelegate: ResourceDelegate) :
    BaseStateManager<WriteOffDocumentPositionUIState>() {

    /**
     * Each caption below is delegated to resourceDelegate.lazyString with its resource id, so
     * callers read the text by property name rather than by resource id.
     */
    val writeOffQuantityValueWillBeReplaced by resourceDelegate.lazyString(R.string.write_off_quantity_value_will_be_replaced)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val confirm by resourceDelegate.lazyString(R.string.confirm)
    val error by resourceDelegate.lazyString(R.string.error)
    val forThisProductOnlyAlcoholStampScanningAllowed by resourceDelegate.lazyString(R.string.for_this_product_only_alcohol_stamps_scanning_allowed)
    val thisAlcoholStampHasAlreadyBeenScanned by resourceDelegate.lazyString(R.string.this_alcohol_stamp_has_already_been_scanned)
    val forThisProductOnlyCisScanningAllowed by resourceDelegate.lazyString(R.string.for_this_product_only_cis_scanning_allowed)
    val areYouSureWantToDeleteWriteOffDocumentPosition by resourceDelegate.lazyString(R.string.are_you_sure_want_to_delete_write_off_document_position)
    val delete by resourceDelegate.lazyString(R.string.delete)
    val payAttention by resourceDelegate.lazyString(R.string.pay_attention)
    val pluInLocalInventory by resourceDelegate.lazyString(R.string.plu_in_LI)
    val notScannedAllStampsInCurrentSet by resourceDelegate.lazyString(R.string.not_scanned_all_stamps_in_current_set)
    val thisAlcoholSetWillNotBeSaved by resourceDelegate.lazyString(R.string.this_alcohol_set_will_not_be_saved)
    val thisAlcoholSetWillNotBeAddedToWriteOff by resourceDelegate.lazyString(R.string.this_alcohol_set_will_not_be_added_to_write_off)
    val thisPositionWillBeRemovedFromDocument by resourceDelegate.lazyString(R.string.this_position_will_be_cleared)
    val positionWithZeroQuantityCannotExistInWriteOffDocument by resourceDelegate.lazyString(R.string.position_with_zero_quantity_cannot_exist_in_write_off_document)
    val writeOffQuantitySaved by resourceDelegate.lazyString(R.string.write_off_quantity_saved)
    val toScanDataMatrix by resourceDelegate.lazyString(R.string.to_scan_datamatrix)
    val toCountOrAddItemYouMustScanDM by resourceDelegate.lazyString(R.string.to_count_or_add_item_you_must_scan_dm)
    val addWithoutDM by resourceDelegate.lazyString(R.string.add_without_dm)
    val specifyBarcode by resourceDelegate.lazyString(R.string.specify_barcode)
    val barcode by resourceDelegate.lazyString(R.string.barcode)
    val scanBarcode by resourceDelegate.lazyString(R.string.scan_barcode)
    val scannedDataMatrixIsAlreadyPresentInThisWriteOffDocument by resourceDelegate.lazyString(
        R.string.scanned_datamatrix_is_already_present_in_write_off_document
    )
    val thisDatamatrixSoldOrInAnotherWriteOffDocument by resourceDelegate.lazyString(R.string.this_datamatrix_sold_or_in_another_write_off_document)
    val addAnyway by resourceDelegate.lazyString(R.string.add_anyway)
    val enteredBarcodeDoesNotMatchPlu by resourceDelegate.lazyString(R.string.entered_barcode_does_not_match_plu)
    val howDoYouWantToDeleteAnItem by resourceDelegate.lazyString(R.string.how_do_you_want_to_delete_an_item)
    val inThisWriteOffPositionThereAreProductUnitsAddedInDifferentWays by resourceDelegate.lazyString(
        R.string.in_this_write_off_position_there_are_product_units_added_in_different_ways
    )
    val scanDataMatrix by resourceDelegate.lazyString(R.string.scan_datamatrix)
    val enterDate by resourceDelegate.lazyString(R.string.enter_date)
    val deleteWithoutDatamatrix by resourceDelegate.lazyString(R.string.delete_without_datamatrix)
    val notFoundInGk by resourceDelegate.lazyString(R.string.product_not_found_gk)

    /**
     * Starts from a default-constructed UI state until update is first called with a real
     * position.
     */
    override var state: WriteOffDocumentPositionUIState = WriteOffDocumentPositionUIState()

    fun update(position: WriteOffDocumentTypedPosition): WriteOffDocumentPositionUIState {
        // The copy keeps every other field, including isScanAvailableOnDialog, and replaces only
        // the mapped position and the scan flag.
        state = state.copy(
            position = UiWriteOffDocumentTypedPositionMapper(position),
            isScanAvailable = when (position) {
                is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition ->
                    position.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.ADD_CIS)

                is WriteOffDocumentTypedPosition.AlcoholSetPosition ->
                    position.positionAlcoholActions.contains(WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP)

                is WriteOffDocumentTypedPosition.AlcoholPosition ->
                    position.positionAlcoholActions.contains(WriteOffDocumentPositionAlcoholAction.ADD_ALCOHOL_STAMP)

                is WriteOffDocumentTypedPosition.ExternalMarkingPosition ->
                    position.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.ADD_CIS)

                is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> true

                is WriteOffDocumentTypedPosition.ManualCountPosition -> false
            },
        )
        // Returns the state just stored, not a separate copy.
        return state
    }

    /**
     * Touches only the dialog flag, so the position and the screen-level isScanAvailable set by
     * update stay as they were.
     */
    fun updateScanAvailabilityOnDialog(isScanAvailableOnDialog: Boolean): WriteOffDocumentPositionUIState {
        state = state.copy(isScanAvailableOnDialog = isScanAvailableOnDialog)
        return state
    }

    /**
     * Builds the number and the unit's localized name joined by a space, then passes that single
     * string as the argument of new_value_with_param. For example, value 1.5 with KG goes through
     * weightFormatter, while the same value with any other unit goes through quantityFormatter.
     */
    fun getNewValueMessage(value: Float, unit: ProductUnit): String {
        val formattedValueStr: String = if (unit == ProductUnit.KG) {
            weightFormatter().format(value)
        } else {
            quantityFormatter().format(value)
        }
        val valueStr = "$formattedValueStr ${resourceDelegate.getString(unit.strRsId)}"
        return resourceDelegate.getString(R.string.new_value_with_param, valueStr)
    }

    /**
     * Produces a plus sign, a space, the formatted quantity and the unit's localized name. For
     * example, quantity 3 with a non-KG unit is formatted by quantityFormatter and rendered as "+
     * " followed by that text and the unit name.
     */
    fun addedQuantity(quantity: Float, unit: ProductUnit): String {
        // A new formatter instance is obtained on every call.
        val formatter: Format = if (unit == ProductUnit.KG) weightFormatter() else quantityFormatter()
        val formattedQuantity = formatter.format(quantity)
        return "+ $formattedQuantity ${resourceDelegate.getString(unit.strRsId)}"
    }

    /**
     * Mirrors addedQuantity but starts with the was_deleted text instead of the plus sign, with
     * the formatted quantity and unit name after it, separated by spaces.
     */
    fun removedQuantity(quantity: Float, unit: ProductUnit): String {
        val formatter: Format = if (unit == ProductUnit.KG) weightFormatter() else quantityFormatter()
        val formattedQuantity = formatter.format(quantity)
        return "${resourceDelegate.getString(R.string.was_deleted)} $formattedQuantity ${resourceDelegate.getString(unit.strRsId)}"
    }

    /**
     * Returns two lines: the product name, then a newline, then the plu resource formatted with
     * the given PLU value.
     */
    fun getProductNameAndPlu(productName: String, productPlu: String): String {
        val plu = resourceDelegate.getString(R.string.plu, productPlu)
        return "$productName\n$plu"
    }
}
