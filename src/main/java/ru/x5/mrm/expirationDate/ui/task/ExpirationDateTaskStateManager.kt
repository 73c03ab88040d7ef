/*
 * Builds the UI state for an expiration-date task screen from a domain task and its product
 * filters. update is the entry point: it maps the task to UiTaskInfo, each filter to a
 * UiProductFilter carrying its product count, and only the selected filter's products to
 * UiExpirationDateProduct items. It then stores the result in the state held by BaseStateManager
 * and returns it. Lists become Compose snapshot state lists. The other members give localized
 * texts through resourceDelegate for messages and dialogs.
 */
package ru.x5.mrm.expirationDate.ui.task

import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.department.ui.model.mapper.UiDepartmentMapper
import ru.x5.mrm.expirationDate.domain.ExpirationDateTask
import ru.x5.mrm.expirationDate.domain.ExpirationDateTaskItem
import ru.x5.mrm.expirationDate.domain.ExpirationDateTaskItemStack
import ru.x5.mrm.expirationDate.domain.TaskItemStackState
import ru.x5.mrm.expirationDate.ui.product.UiExpirationDateProduct
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskProductFilters
import ru.x5.mrm.expirationDate.ui.task.model.ExpirationDateTaskUIState
import ru.x5.mrm.expirationDate.ui.task.model.ProductsListAction
import ru.x5.mrm.expirationDate.ui.task.model.UiProductFilter
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.task.common.ui.model.UiTaskInfo
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskEmployeeMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskPriorityMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskStateMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskTypeMapper

class ExpirationDateTaskStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val userProvider: UserProvider,
) : BaseStateManager<ExpirationDateTaskUIState>() {

    /**
     * Starts from DEFAULT_STATE, and every update copies from the current value, so fields that
     * update does not set keep what they had.
     */
    override var state = ExpirationDateTaskUIState.DEFAULT_STATE

    /**
     * These texts are delegated to resourceDelegate.lazyString, so they are looked up through it
     * rather than fixed at construction.
     */
    val productNotFoundInGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val scannedProductNotInList by resourceDelegate.lazyString(R.string.scanned_product_not_in_list)
    val notAllProductsAreProcessed by resourceDelegate.lazyString(R.string.not_all_products_are_processed)
    val toCompleteTaskWorkOutAllProducts by resourceDelegate.lazyString(R.string.to_complete_task_work_out_all_products)
    val productCanNotBeDiscounted by resourceDelegate.lazyString(R.string.product_сan_not_be_discounted)
    val markdownCreated by resourceDelegate.lazyString(R.string.markdown_created)
    val payAttention by resourceDelegate.lazyString(R.string.pay_attention)
    val accept by resourceDelegate.lazyString(R.string.accept)
    val toCompleteThisTaskReassignIt by resourceDelegate.lazyString(R.string.to_complete_this_task_reassign_it)
    val reassign by resourceDelegate.lazyString(R.string.reassign)
    val cancel by resourceDelegate.lazyString(R.string.cancel)

    fun update(
        task: ExpirationDateTask,
        productFilters: ExpirationDateTaskProductFilters,
        productsListAction: ProductsListAction = ProductsListAction.None,
    ): ExpirationDateTaskUIState {
        // Filter counters use each filter's own product list, while products come only from the
        // selected filter. For example, filters holding 3 and 5 products with the second selected
        // give counters 3 and 5 and a products list of 5 items.
        state = state.copy(
            taskInfo = getTaskInfo(task),
            userRole = userProvider.getRole(),
            productFilters = getProductFilters(productFilters.filters),
            products = getProducts(productFilters.selectedFilter.filteredProducts),
            productsListAction = productsListAction,
        )
        // Returns the same value just assigned, so callers get the state that is now stored.
        return state
    }

    /**
     * task.creator is optional, so author is null when no creator is set; executor is always
     * mapped.
     */
    private fun getTaskInfo(
        task: ExpirationDateTask,
    ) = UiTaskInfo(
        id = task.id,
        type = UiTaskTypeMapper(task.type),
        name = task.name,
        description = task.fullDescription,
        state = UiTaskStateMapper(task.state),
        priority = UiTaskPriorityMapper(task.priority),
        department = UiDepartmentMapper(task.department),
        executor = UiTaskEmployeeMapper(task.executor),
        author = task.creator?.let { UiTaskEmployeeMapper(it) },
        createdAt = task.createdAt,
        deadLine = task.deadLine,
        instruction = task.instruction,
    )

    /**
     * Keeps the order of the domain filters, and checked mirrors isSelected without any check here
     * that exactly one filter is selected.
     */
    private fun getProductFilters(
        productFilters: List<ExpirationDateTaskProductFilters.Filter>,
    ) = productFilters.map { productFilter ->
        UiProductFilter(
            type = productFilter.type,
            checked = productFilter.isSelected,
            counter = productFilter.filteredProducts.size,
        )
    }.toMutableStateList()

    /**
     * regularPrice is shown only when it differs from sellingPrice: with both at 100 it becomes
     * null, and with 120 against 100 it stays 120. Markdown and write-off recommendations each sum
     * only the stacks whose recommendState matches.
     */
    private fun getProducts(
        items: List<ExpirationDateTaskItem>,
    ) = items.map { product ->
        UiExpirationDateProduct(
            id = product.id,
            name = product.name,
            plu = product.plu,
            photoUrl = product.photos.thumbnail,
            categoryName = product.categoryName,
            stock = product.stock,
            unit = product.unit,
            sellingPrice = product.sellingPrice,
            regularPrice = product.regularPrice.takeIf { it != product.sellingPrice },
            markdownUntil = product.markdownUntil,
            isMarkdownDone = product.isMarkdownDone,
            recommendMarkdown = product.stacks
                .filter { it.recommendState == TaskItemStackState.MARKDOWN }
                .countStackQuantities(),
            isWriteOffDone = product.isWriteOffDone,
            recommendWriteOff = product.stacks
                .filter { it.recommendState == TaskItemStackState.WRITE_OFF }
                .countStackQuantities(),
            state = product.state,
        )
    }.toMutableStateList()

    // Sums the recommended quantities; null when no stack has a recommended quantity
    private fun List<ExpirationDateTaskItemStack>.countStackQuantities(): Float? {
        // Starting at null rather than 0 keeps "no recommendation" apart from a recommended total
        // of zero. Stacks recommending 2.0, none and 1.5 give 3.5, and an empty list or all-null
        // quantities give null.
        var totalQuantity: Float? = null
        forEach { stack ->
            stack.recommendQuantity?.let { totalQuantity = (totalQuantity ?: 0f) + it }
        }
        return totalQuantity
    }

    /**
     * Each of these four builders passes the PLU first and the product name second as format
     * arguments to its own string resource.
     */
    fun getMessageProductNotAllowedForMarkdown(
        productPlu: String,
        productName: String,
    ): String = resourceDelegate.getString(R.string.product_not_allowed_for_markdown, productPlu, productName)

    fun getMessageProductWithZeroPriceNotAllowedForMarkdown(
        productPlu: String,
        productName: String,
    ): String = resourceDelegate.getString(R.string.product_with_zero_price_not_allowed_for_markdown, productPlu, productName)

    fun getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(
        productPlu: String,
        productName: String,
    ): String = resourceDelegate.getString(R.string.product_without_min_retail_price_not_allowed_for_markdown, productPlu, productName)

    fun getMessageProductNotFoundInGkNotAllowedForMarkdown(
        productPlu: String,
        productName: String,
    ): String = resourceDelegate.getString(R.string.product_not_found_gk_not_allowed_for_markdown, productPlu, productName)

    /**
     * KG quantities go through weightFormatter and every other unit through quantityFormatter. The
     * unit's resource text is then appended after a space, and the combined text becomes the
     * second format argument after the product name.
     */
    fun getCheckExpirationWarningMessage(
        productName: String,
        productUnit: ProductUnit,
        writeOffQuantity: Float,
    ): String = resourceDelegate.getString(
        R.string.check_expiration_warning,
        productName,
        "${
            when (productUnit) {
                ProductUnit.KG -> weightFormatter().format(writeOffQuantity)
                else -> quantityFormatter().format(writeOffQuantity)
            }
        } ${resourceDelegate.getString(productUnit.strRsId)}",
    )
}
