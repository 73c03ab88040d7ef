/*
 * Turns the domain model of a top task into the Compose UI state for its screen and supplies the
 * screen's localized strings. Each call to update rebuilds task info, filter chips and the visible
 * product list from a TopTask and its filters. It merges these into the stored state by copy,
 * saves the result and returns it, so fields that update does not touch carry over from earlier
 * calls. The strings are delegated properties backed by resourceDelegate.lazyString, and the two
 * message methods format resources on demand.
 */
package ru.x5.mrm.top.v2.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.model.enum.PrinterSettingsType
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.department.ui.model.mapper.UiDepartmentMapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.task.common.ui.model.UiTaskInfo
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskEmployeeMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskPriorityMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskStateMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskTypeMapper
import ru.x5.mrm.top.v2.domain.TopTask
import ru.x5.mrm.top.v2.domain.TopTaskItem
import ru.x5.mrm.top.v2.ui.model.ProductsListAction
import ru.x5.mrm.top.v2.ui.model.TopTaskProductFilters
import ru.x5.mrm.top.v2.ui.model.TopTaskUIState
import ru.x5.mrm.top.v2.ui.model.UiProductFilter
import ru.x5.mrm.top.v2.ui.model.UiTopTaskProduct

/**
 * Owns one mutable TopTaskUIState for the screen, which update replaces on each call.
 */
class TopTaskStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val userProvider: UserProvider
) : BaseStateManager<TopTaskUIState>() {

    /**
     * Starts from DEFAULT_STATE, so fields never set by update keep their default values.
     */
    override var state: TopTaskUIState = TopTaskUIState.DEFAULT_STATE

    /**
     * Each text below is a delegated property whose value comes from resourceDelegate.lazyString
     * for the named resource.
     */
    val localInventoryConfirmationTitle by resourceDelegate.lazyString(R.string.warning)
    val localInventoryConfirmationMessage by resourceDelegate.lazyString(R.string.on_virtual_stock_will_be_created_and_released_local_inventory)
    val confirm by resourceDelegate.lazyString(R.string.confirm)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val failedToCreateLocalInventory by resourceDelegate.lazyString(R.string.failed_to_create_local_inventory_in_gk)
    val productAddedToLocalInventoryBasket by resourceDelegate.lazyString(R.string.product_added_to_local_inventory_basket)
    val clear by resourceDelegate.lazyString(R.string.accept)
    val localInventoryCreatedButNotReleased by resourceDelegate.lazyString(R.string.local_inventory_created_in_gk_but_not_released)
    val releaseLocalInventoryManually by resourceDelegate.lazyString(R.string.release_local_inventory_to_gk_manually)
    val localInventoryReleased by resourceDelegate.lazyString(R.string.release_local_inventory_success)
    val typesettingPriceTag by resourceDelegate.lazyString(R.string.typesetting_price_tag)
    val checkIfPriceTagCorrect by resourceDelegate.lazyString(R.string.check_if_price_tag_correct)
    val colon by resourceDelegate.lazyString(R.string.sign_colon)
    val priceTagCorrect by resourceDelegate.lazyString(R.string.valid_price_tag)
    val symbolRub by resourceDelegate.lazyString(R.string.special_symbol_rub)
    val productNotFoundInGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val scannedProductOrPriceTagNotInList by resourceDelegate.lazyString(R.string.scanned_product_or_price_tag_not_in_list)
    val toPrint by resourceDelegate.lazyString(R.string.to_print)
    val payAttention by resourceDelegate.lazyString(R.string.pay_attention)
    val priceTagWillBeImmediatelyPrintedOnMobilePrinter by resourceDelegate.lazyString(R.string.price_tag_will_be_immediately_printed_on_mobile_printer)
    val point by resourceDelegate.lazyString(R.string.sign_point)
    val printer by resourceDelegate.lazyString(R.string.printer_settings_title)
    val template by resourceDelegate.lazyString(R.string.template)
    val priceTagAddedToPrintQueue by resourceDelegate.lazyString(R.string.price_tag_added_to_print_queue)
    val notAllProductsAreProcessed by resourceDelegate.lazyString(R.string.not_all_products_are_processed)
    val toCompleteTaskWorkOutAllProductsAndPriceTags by resourceDelegate.lazyString(R.string.to_complete_task_work_out_all_products_and_price_tags)
    val toCompleteThisTaskReassignIt by resourceDelegate.lazyString(R.string.to_complete_this_task_reassign_it)
    val reassign by resourceDelegate.lazyString(R.string.reassign)
    val scanBarcodeProduct by resourceDelegate.lazyString(R.string.scan_barcode_product)

    /**
     * productsListAction defaults to None, so a call that omits it clears any action passed by the
     * previous call.
     */
    fun update(
        task: TopTask,
        productFilters: TopTaskProductFilters,
        productsListAction: ProductsListAction = ProductsListAction.None,
        isExistsPriceTagForPrint: Boolean,
    ): TopTaskUIState {
        // copy keeps every other field of the previous state. Filter chips are built from all
        // filters, but the product list comes only from the selected filter. For example, with
        // filters of 5 and 2 products and the second one selected, the chips show 5 and 2 and the
        // list shows 2 rows.
        state = state.copy(
            taskInfo = getTaskInfo(task),
            userRole = userProvider.getRole(),
            productFilters = getProductFilters(productFilters.filters),
            products = getProducts(productFilters.selectedFilter.filteredProducts),
            productsListAction = productsListAction,
            isExistsPriceTagForPrint = isExistsPriceTagForPrint,
        )
        // Returns the same object just stored in state, so the caller and the manager see one
        // value.
        return state
    }

    /**
     * Copies plain fields as they are and sends type, state, priority, department and executor
     * through their UI mappers. author is null when task.creator is null, while executor is always
     * mapped.
     */
    private fun getTaskInfo(task: TopTask) = UiTaskInfo(
        id = task.id,
        type = UiTaskTypeMapper.invoke(task.type),
        name = task.name,
        description = task.fullDescription,
        state = UiTaskStateMapper.invoke(task.state),
        priority = UiTaskPriorityMapper.invoke(task.priority),
        department = UiDepartmentMapper.invoke(task.department),
        executor = UiTaskEmployeeMapper.invoke(task.executor),
        author = task.creator?.let { UiTaskEmployeeMapper.invoke(it) },
        createdAt = task.createdAt,
        deadLine = task.deadLine,
        instruction = task.instruction,
    )

    /**
     * Keeps the order and selection flag of each filter and replaces its product list with the
     * count. A filter holding 3 products becomes a chip with 3. The result is a SnapshotStateList
     * so Compose can observe it.
     */
    private fun getProductFilters(productFilters: List<TopTaskProductFilters.Filter>): SnapshotStateList<UiProductFilter> =
        productFilters.map { productFilter ->
            UiProductFilter(productFilter.type, productFilter.filteredProducts.size, productFilter.isSelected)
        }.toMutableStateList()

    /**
     * Maps items one to one and in order into a SnapshotStateList of UI products.
     */
    private fun getProducts(items: List<TopTaskItem>): SnapshotStateList<UiTopTaskProduct> =
        items.map {
            val printer = it.printData?.printer
            // regularPrice is dropped when it equals sellingPrice, so 99.9 against 99.9 gives
            // null. isPrintOnMobilePrinter is false only for a SYSTEM printer that is not thermo.
            // It is true with no print data, for a thermo SYSTEM printer, and for any other
            // printer type.
            UiTopTaskProduct(
                id = it.id,
                name = it.name,
                plu = it.plu,
                photoUrl = it.photos.thumbnail,
                categoryId = it.categoryId,
                categoryName = it.categoryName,
                stock = it.stock,
                unit = it.unit,
                productState = it.productState,
                priceTagState = it.priceTagState,
                sellingPrice = it.sellingPrice,
                regularPrice = it.regularPrice?.takeIf { regularPrice -> regularPrice != it.sellingPrice },
                onDTO = it.onDTO,
                isPrintOnMobilePrinter = !(printer?.type == PrinterSettingsType.SYSTEM && !printer.isThermo),
                availabilityTypesetUi4 = it.availabilityTypesetUi4,
            )
        }.toMutableStateList()

    /**
     * Formats quick_print_message with printerName as its argument, each time it is called.
     */
    fun getQuickPrintMessage(printerName: String): String =
        resourceDelegate.getString(R.string.quick_print_message, printerName)

    /**
     * Resolved on every call, unlike the delegated strings above.
     */
    fun getPromoToPrintQueueMessage(): String = resourceDelegate.getString(R.string.promo_price_tag_added_to_print_queue)
}
