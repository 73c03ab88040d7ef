/*
 * Builds the UI state for a CO task screen from a FullCoTask and its product filters, and keeps
 * the result as the current state. update copies the existing state with the task info, user,
 * photos, attachments, requirements, filter chips, visible products and comments, then stores that
 * copy. Later calls such as scrollToRequirements copy that stored state, so calling them before
 * any update works on the default state. Private extension helpers map each section. Comments
 * count as the user's own when their author username matches the task's userInfo username.
 */
package ru.x5.mrm.coTask.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.coTask.domain.FullCoTask
import ru.x5.mrm.coTask.domain.TaskItem
import ru.x5.mrm.coTask.ui.model.COTaskProductFilters
import ru.x5.mrm.coTask.ui.model.COTaskUIState
import ru.x5.mrm.coTask.ui.model.ProductsListAction
import ru.x5.mrm.coTask.ui.model.UiCOTaskProduct
import ru.x5.mrm.coTask.ui.model.UiProductFilter
import ru.x5.mrm.coTask.ui.model.UiRequirements
import ru.x5.mrm.coTask.ui.model.UiUser
import ru.x5.mrm.comments.domain.model.Comment
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.promotion.UiPromotion
import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.department.ui.model.mapper.UiDepartmentMapper
import ru.x5.mrm.domain.promotion.Promotion
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.task.common.ui.model.UiTaskInfo
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskEmployeeMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskPriorityMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskStateMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskTypeMapper

class COTaskStateManager(
    private val userProvider: UserProvider,
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<COTaskUIState>() {

    val productNotFoundGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val scannedProductNotInList by resourceDelegate.lazyString(R.string.scanned_product_not_in_list)
    val forCompleteTaskNeedRequirements by resourceDelegate.lazyString(R.string.for_complete_task_need_requirements)
    val toCompleteThisTaskReassignIt by resourceDelegate.lazyString(R.string.to_complete_this_task_reassign_it)
    val reassign by resourceDelegate.lazyString(R.string.reassign)
    val cancel by resourceDelegate.lazyString(R.string.cancel)

    /**
     * Starts as DEFAULT_STATE, and each update or scrollToRequirements call replaces it with a
     * copy, so fields a call does not set carry over from the previous state.
     */
    override var state = COTaskUIState.DEFAULT_STATE

    /**
     * The filter chips and the product list both come from productFilters: the chips list every
     * filter, while the list shows only the products of the selected filter. productsListAction
     * defaults to None, so a call that omits it overwrites any action left in the stored state.
     */
    fun update(
        task: FullCoTask,
        productFilters: COTaskProductFilters,
        productsListAction: ProductsListAction = ProductsListAction.None
    ): COTaskUIState = state.copy(
        taskInfo = task.getTaskInfo(),
        user = task.run {
            // The role is read from userProvider on every update rather than taken from the task,
            // while the other fields come from the task's userInfo.
            UiUser(
                id = userInfo.userId,
                fullName = makeFullName(
                    firstName = userInfo.firstName,
                    lastName = userInfo.lastName,
                    middleName = userInfo.middleName
                ),
                username = userInfo.username,
                firstName = userInfo.firstName,
                lastName = userInfo.lastName,
                userPhoto = userInfo.userPhotoUrl,
                role = userProvider.getRole()
            )
        },
        photos = task.photos.toMutableStateList(),
        attachments = task.run {
            // Each attachment's AttachmentType is derived from its MIME type string, the same
            // mapping that mapComment applies to comment attachments.
            attachments.map {
                UiAttachmentItemData(
                    attachmentId = it.id,
                    fileName = it.name,
                    path = it.path,
                    url = it.url,
                    mimeType = it.type,
                    type = AttachmentType.defineByMimeType(it.type)
                )
            }.toMutableStateList()
        },
        requirements = task.getRequirements(),
        productFilters = productFilters.run { getProductFilters(getFilters()) },
        products = productFilters.run { task.getProducts(getSelectedFilter().filteredProducts) },
        comments = task.getComments(),
        productsListAction = productsListAction
    ).also {
        // Storing the copy makes it the base that the next update or scrollToRequirements call
        // copies from.
        state = it
    }

    /**
     * The flag is inverted: the default false sets scrollToRequirements to true, which requests a
     * scroll. Passing true after the scroll has been handled resets the flag to false.
     */
    fun scrollToRequirements(scrolled: Boolean = false): COTaskUIState {
        state = state.copy(scrollToRequirements = !scrolled)
        return state
    }

    /**
     * layoutName may be null and is passed as-is as the format argument.
     */
    fun getSelectedLayoutMessage(
        layoutName: String?
    ): String = resourceDelegate.getString(R.string.selected_layout_message, layoutName)

    fun getAttachmentPrintedMessage(
        filename: String,
        printerName: String
    ): String = resourceDelegate.getString(
        R.string.attachment_print_message,
        filename,
        printerName
    )

    // With a single filter there is nothing to choose from, so no filters are shown
    private fun getProductFilters(
        productFilters: List<COTaskProductFilters.Filter>
    ): SnapshotStateList<UiProductFilter> = if (productFilters.size == 1) {
        mutableStateListOf()
    } else {
        // Each filter becomes a chip whose counter is the size of its filtered products. For
        // example, a filter holding 12 products shows 12. checked mirrors isSelected. An empty
        // input list also ends up here and yields an empty list.
        productFilters.map { productFilter ->
            UiProductFilter(
                type = productFilter.type,
                counter = productFilter.filteredProducts.size,
                checked = productFilter.isSelected
            )
        }.toMutableStateList()
    }

    /**
     * creator is optional, so author is null when the task has no creator. The type, state,
     * priority, department and executor are each passed through their UI mapper.
     */
    private fun FullCoTask.getTaskInfo() = UiTaskInfo(
        id = id,
        type = UiTaskTypeMapper(type),
        name = shortDescription,
        description = fullDescription,
        state = UiTaskStateMapper(state),
        priority = UiTaskPriorityMapper(priority),
        department = UiDepartmentMapper(department),
        executor = UiTaskEmployeeMapper(executor),
        author = creator?.let { UiTaskEmployeeMapper(it) },
        createdAt = createdAt,
        deadLine = deadLine,
        instruction = instruction
    )

    /**
     * Each of the four requirements becomes a UI entry only when its required flag is set, and is
     * null otherwise. Its isDone value is copied from the matching done flag.
     */
    private fun FullCoTask.getRequirements(): UiRequirements = UiRequirements(
        attachment = if (requirements.isAttachmentRequired) {
            UiRequirements.Attachment(
                attachmentsMinCount = requirements.attachmentsMinCount,
                isDone = requirements.isDoneAttachmentRequired
            )
        } else {
            null
        },
        taskCommentary = if (requirements.isCommentaryRequired) {
            UiRequirements.TaskCommentary(
                isDone = requirements.isDoneCommentaryRequired
            )
        } else {
            null
        },
        productCommentary = if (requirements.isPositionalCommentaryRequired) {
            UiRequirements.ProductCommentary(
                isDone = requirements.isDonePositionalCommentaryRequired
            )
        } else {
            null
        },
        productScan = if (requirements.isItemScanningRequired) {
            UiRequirements.ProductScan(
                isDone = requirements.isDoneItemScanningRequired
            )
        } else {
            null
        }
    )

    /**
     * The commenting and scanning flags come from the task-level requirements, so every product
     * row of one task gets the same values. The product's own comment is marked as the user's by
     * comparing usernames with userInfo.
     */
    private fun FullCoTask.getProducts(
        products: List<TaskItem>
    ): SnapshotStateList<UiCOTaskProduct> =
        products.map {
            UiCOTaskProduct(
                id = it.id,
                name = it.name,
                plu = it.plu,
                photoUrl = it.photos.thumbnail,
                categoryName = it.categoryName,
                stock = it.stock,
                unit = it.unit,
                state = it.manualTaskState,
                isCommentingEnabled = requirements.isPositionalCommentaryRequired,
                isNeedToScan = requirements.isItemScanningRequired,
                comment = it.comment?.mapComment(userInfo.username),
                price = it.sellingPrice,
                // The regular price is only shown when it differs from the selling price
                oldPrice = it.regularPrice.takeIf { price -> price != it.sellingPrice },
                promotion = it.promotion.mapPromotion(),
                childCardPrice = it.childCardPrice
            )
        }.toMutableStateList()

    /**
     * Comments are sorted by date in descending order, so the newest appear first.
     */
    private fun FullCoTask.getComments() = comments
        .sortedByDescending(Comment::date)
        .map { it.mapComment(userInfo.username) }
        .toMutableStateList()

    /**
     * isUserComment is true only when employeeUserName equals the given username exactly.
     */
    private fun Comment.mapComment(username: String) = UiCommentData(
        id = id,
        author = UiCommentData.Author(
            photoUrl = employeePhotoUrl,
            name = employeeName,
            username = employeeUserName,
            firstName = employeeFirstName,
            lastName = employeeLastName
        ),
        date = date,
        text = text,
        photos = photos,
        attachments = attachments.map {
            UiAttachmentItemData(
                attachmentId = it.id,
                fileName = it.name,
                path = it.path,
                url = it.url,
                mimeType = it.type,
                type = AttachmentType.defineByMimeType(it.type)
            )
        },
        isEditable = isEditable,
        isUserComment = employeeUserName == username
    )

    /**
     * Each promotion subtype maps to a UiPromotion of the matching type with its price and dates.
     * MplusN also carries m and n, while IR carries discountPercent and n and sets m to null
     * explicitly.
     */
    private fun Promotion?.mapPromotion() = when (this) {
        is Promotion.PROMO -> UiPromotion(
            type = UiPromotion.Type.PROMO,
            price = price,
            startDate = startDate,
            endDate = endDate
        )

        is Promotion.CARD -> UiPromotion(
            type = UiPromotion.Type.CARD,
            price = price,
            startDate = startDate,
            endDate = endDate
        )

        is Promotion.BfPs -> UiPromotion(
            type = UiPromotion.Type.BFPS,
            price = price,
            startDate = startDate,
            endDate = endDate
        )

        is Promotion.MplusN -> UiPromotion(
            type = UiPromotion.Type.MN,
            m = m,
            n = n,
            price = price,
            startDate = startDate,
            endDate = endDate
        )

        is Promotion.IR -> UiPromotion(
            type = UiPromotion.Type.IR,
            discountPercent = discountPercent,
            m = null,
            n = n,
            price = price,
            startDate = startDate,
            endDate = endDate
        )

        // A product with no promotion gets no UI promotion.
        null -> null
    }
}
