/*
 * Keeps the UI state for the price-tag print screen and supplies its localized texts. The fixed
 * texts come through the resource delegate. The three parameterized messages are formatted again
 * on each call. updateList maps domain price tags into display items and stores them in the state,
 * which this class holds as a mutable override of the base class's state.
 */
package ru.x5.mrm.printPriceTag.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.print.pricetag.domain.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.ui.component.UiPrintPriceTagItem
import ru.x5.mrm.printPriceTag.ui.model.PrintPriceTagUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

/**
 * The resource delegate serves both the fixed texts and the formatted messages below.
 */
class PrintPriceTagStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<PrintPriceTagUIState>() {
    /**
     * Starts from a default-constructed PrintPriceTagUIState. This class replaces it through copy
     * and never mutates it in place.
     */
    override var state = PrintPriceTagUIState()

    /**
     * Fixed texts for dialogs, titles and messages. Each is delegated to
     * resourceDelegate.lazyString with its own string resource id.
     */
    val noPrintersMessage by resourceDelegate.lazyString(R.string.print_price_no_printers_message)
    val noSystemPrinterMessage by resourceDelegate.lazyString(R.string.print_price_no_system_printer_message)
    val printOnlySmallLayoutTitle by resourceDelegate.lazyString(R.string.print_price_print_only_small_layout_title)
    val selectPrinterTitle by resourceDelegate.lazyString(R.string.select_printer)
    val selectOtherPrinterTitle by resourceDelegate.lazyString(R.string.select_other_printer)
    val printPriceDialogPromoTitle by resourceDelegate.lazyString(R.string.print_price_tag_action_dialog_promo_title)
    val printPriceDialogStandardTitle by resourceDelegate.lazyString(R.string.print_price_tag_action_dialog_standard_title)
    val printPriceDialogMessage by resourceDelegate.lazyString(R.string.print_price_tag_action_dialog_message)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val print by resourceDelegate.lazyString(R.string.to_print)
    val warning by resourceDelegate.lazyString(R.string.warning)
    val noSelectedLayoutsMessage by resourceDelegate.lazyString(R.string.print_price_no_selected_layouts_message)
    val positive by resourceDelegate.lazyString(R.string.ok)
    val continueText by resourceDelegate.lazyString(R.string.continue_text)
    val gkSystem by resourceDelegate.lazyString(R.string.gk_system)
    val internalServerErrorGk by resourceDelegate.lazyString(R.string.internal_server_error_gk)
    val printAnotherPriceTags by resourceDelegate.lazyString(R.string.print_another_price_tags)

    /**
     * Inserts the given printer name as the only format argument of the no-thermo-printer message.
     */
    fun getNoThermoPrinterMessage(systemPrinterName: String) =
        resourceDelegate.getString(
            R.string.print_price_no_thermo_printer_message,
            systemPrinterName
        )

    /**
     * Joins the names with a comma and a space before formatting, so ["Milk", "Bread"] is inserted
     * as "Milk, Bread".
     */
    fun getZeroPriceItemsMessage(zeroPriceItems: List<String>) =
        resourceDelegate.getString(
            R.string.zero_price_items_message,
            zeroPriceItems.joinToString(separator = ", ")
        )

    /**
     * Follows the same pattern as the thermo message, with the printer name as the single format
     * argument.
     */
    fun getScaleButtonLayoutsMessage(systemPrinterName: String) =
        resourceDelegate.getString(
            R.string.print_price_scale_button_layouts_message,
            systemPrinterName
        )

    /**
     * Replaces only priceTagItems and keeps every other state field. The new state is returned
     * as well as stored.
     */
    fun updateList(
        productPriceTags: List<ProductPriceTag>,
        isColorPrintEnabled: Boolean
    ): PrintPriceTagUIState {
        // All items are built before state is touched, so the state changes only once the whole
        // list has been mapped.
        val priceTagItemList = createList(
            productPriceTags = productPriceTags,
            isColorPrintEnabled = isColorPrintEnabled,
        )
        state = state.copy(priceTagItems = priceTagItemList)
        return state
    }

    /**
     * Builds one item per input in the same order. printerName is null
     * when color printing is enabled, otherwise it comes from getOrDummy. An isPromo of false or
     * null becomes null, so items carry only true or null.
     */
    private fun createList(
        productPriceTags: List<ProductPriceTag>,
        isColorPrintEnabled: Boolean
    ) = productPriceTags.map { data ->
        UiPrintPriceTagItem(
            id = data.id,
            name = data.productName,
            plu = data.plu,
            photoUrl = data.photoUrl,
            fullSizePhotoUrl = data.photoUrl,
            typeName = data.currentLayout.name,
            printerName = if (isColorPrintEnabled) null else data.currentPrinter.name.getOrDummy(),
            isPromoIconVisible = if (data.isPromo == true) true else null,
        )
    }
}
