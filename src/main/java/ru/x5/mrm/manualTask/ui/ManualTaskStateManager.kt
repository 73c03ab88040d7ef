/*
 * Turns a ManualTask domain object into the ManualTaskUIState that the screen shows, and keeps the
 * latest state in the inherited state property. update() rebuilds every task-derived section (task
 * info, user, photos, attachments, requirements, filter chips, products and comments) through
 * private mappers and returns the new state. scrollToRequirements() flips a single flag on that
 * same state. The manager also supplies localized messages from ResourceDelegate. Methods that
 * change state replace it with a copy, so a later call builds on whatever the previous call left.
 */
package ru.x5.mrm.manualTask.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.promotion.UiPromotion
import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.department.ui.model.mapper.UiDepartmentMapper
import ru.x5.mrm.domain.promotion.Promotion
import ru.x5.mrm.manualTask.domain.ManualTask
import ru.x5.mrm.manualTask.domain.TaskItem
import ru.x5.mrm.manualTask.ui.model.ManualTaskProductFilters
import ru.x5.mrm.manualTask.ui.model.ManualTaskUIState
import ru.x5.mrm.manualTask.ui.model.ProductsListAction
import ru.x5.mrm.manualTask.ui.model.UiManualTaskProduct
import ru.x5.mrm.manualTask.ui.model.UiProductFilter
import ru.x5.mrm.manualTask.ui.model.UiRequirements
import ru.x5.mrm.manualTask.ui.model.UiUser
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.task.common.ui.model.UiTaskInfo
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskEmployeeMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskPriorityMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskStateMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskTypeMapper

internal class ManualTaskStateManager(
    private val userProvider: UserProvider,
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<ManualTaskUIState>() {

    /**
     * Each message is built once here through lazyString and exposed through the matching public
     * property below, so no resource lookup is written into the constructor body.
     */
    private val productNotFoundGkLazy = resourceDelegate.lazyString(R.string.product_not_found_gk)
    private val scannedProductNotInListLazy =
        resourceDelegate.lazyString(R.string.scanned_product_not_in_list)
    private val forCompleteTaskNeedRequirementsLazy =
        resourceDelegate.lazyString(R.string.for_complete_task_need_requirements)
    private val toCompleteThisTaskReassignItLazy =
        resourceDelegate.lazyString(R.string.to_complete_this_task_reassign_it)
    private val reassignLazy = resourceDelegate.lazyString(R.string.reassign)
    private val cancelLazy = resourceDelegate.lazyString(R.string.cancel)

    /**
     * Begins as DEFAULT_STATE. Each builder below assigns a fresh copy and returns that same
     * object, so the return value always equals state afterwards.
     */
    override var state: ManualTaskUIState = ManualTaskUIState.DEFAULT_STATE

    /**
     * Each property reads through the delegate built above, so callers get the string without
     * calling ResourceDelegate themselves.
     */
    val productNotFoundGk: String by productNotFoundGkLazy
    val scannedProductNotInList: String by scannedProductNotInListLazy
    val forCompleteTaskNeedRequirements: String by forCompleteTaskNeedRequirementsLazy
    val toCompleteThisTaskReassignIt: String by toCompleteThisTaskReassignItLazy
    val reassign: String by reassignLazy
    val cancel: String by cancelLazy

    /**
     * A call without productsListAction resets any earlier action to None. Fields that copy does
     * not name, such as scrollToRequirements, carry over from the previous state.
     */
    fun update(
        task: ManualTask,
        productFilters: ManualTaskProductFilters,
        productsListAction: ProductsListAction = ProductsListAction.None
    ): ManualTaskUIState {
        // Fields are evaluated in the order written, and each helper reads only the task or
        // filters passed in, not the current state.
        state = state.copy(
            taskInfo = getTaskInfo(task),
            user = UiUser(
                id = task.userInfo.userId,
                fullName = makeFullName(
                    firstName = task.userInfo.firstName,
                    lastName = task.userInfo.lastName,
                    middleName = task.userInfo.middleName
                ),
                username = task.userInfo.username,
                firstName = task.userInfo.firstName,
                lastName = task.userInfo.lastName,
                userPhoto = task.userInfo.userPhotoUrl,
                role = userProvider.getRole()
            ),
            photos = task.photos.toMutableStateList(),
            attachments = task.attachments.map { attachment ->
                UiAttachmentItemData(
                    attachmentId = attachment.id,
                    fileName = attachment.name,
                    path = attachment.path,
                    url = attachment.url,
                    mimeType = attachment.type,
                    type = AttachmentType.defineByMimeType(attachment.type)
                )
            }.toMutableStateList(),
            requirements = getRequirements(task),
            productFilters = getProductFilters(productFilters.filters),
            products = getProducts(
                task = task,
                items = productFilters.selectedFilter.filteredProducts
            ),
            comments = getComments(task),
            productsListAction = productsListAction,
            isAutoCloseableTask = task.isAutoCloseable
        )
        return state
    }

    /**
     * Stores the inverse of the argument. A plain call sets scrollToRequirements to true to
     * request the scroll. Passing true afterwards clears it to false, so the request is not
     * repeated.
     */
    fun scrollToRequirements(scrolled: Boolean = false): ManualTaskUIState {
        state = state.copy(scrollToRequirements = scrolled.not())
        return state
    }


    /**
     * layoutName may be null and is passed straight to getString as the single format argument.
     */
    fun getSelectedLayoutMessage(layoutName: String?): String {
        return resourceDelegate.getString(R.string.selected_layout_message, layoutName)
    }

    /**
     * Arguments fill the string's placeholders in order: file name first, then printer name.
     */
    fun getAttachmentPrintedMessage(filename: String, printerName: String): String {
        return resourceDelegate.getString(R.string.attachment_print_message, filename, printerName)
    }

    /**
     * Example: three filters whose lists hold 5, 2 and 0 products give three chips with counters
     * 5, 2 and 0, checked where isSelected is set. An empty input maps to an empty list.
     */
    private fun getProductFilters(
        productFilters: List<ManualTaskProductFilters.Filter>
    ): SnapshotStateList<UiProductFilter> {
        // A single filter is not worth showing
        return if (productFilters.size == 1) {
            mutableStateListOf()
        } else {
            productFilters.map { filter ->
                UiProductFilter(
                    type = filter.type,
                    counter = filter.filteredProducts.size,
                    checked = filter.isSelected
                )
            }.toMutableStateList()
        }
    }

    /**
     * The author is null when the task has no creator. All other fields go through their mappers
     * or are copied unchanged.
     */
    private fun getTaskInfo(task: ManualTask) =
        UiTaskInfo(
            id = task.id,
            type = UiTaskTypeMapper(task.type),
            name = task.shortDescription,
            description = task.fullDescription,
            state = UiTaskStateMapper(task.state),
            priority = UiTaskPriorityMapper(task.priority),
            department = UiDepartmentMapper(task.department),
            executor = UiTaskEmployeeMapper(task.executor),
            author = task.creator?.let { UiTaskEmployeeMapper(it) },
            createdAt = task.createdAt,
            deadLine = task.deadLine,
            instruction = task.instruction
        )

    /**
     * Each requirement is present only when its is…Required flag is set, and only then does it
     * carry an isDone value. A null entry means that requirement does not apply to this task.
     */
    private fun getRequirements(task: ManualTask) =
        UiRequirements(
            attachment = if (task.requirements.isAttachmentRequired) {
                UiRequirements.Attachment(
                    isDone = task.requirements.isDoneAttachment
                )
            } else {
                null
            },
            taskCommentary = if (task.requirements.isCommentaryRequired) {
                UiRequirements.TaskCommentary(
                    isDone = task.requirements.isDoneCommentary
                )
            } else {
                null
            },
            review = if (task.requirements.isReviewRequired) {
                UiRequirements.Review(
                    isDone = task.requirements.isDoneReview
                )
            } else {
                null
            },
            productScan = if (task.requirements.isItemScanningRequired) {
                UiRequirements.ProductScan(
                    isDone = task.requirements.isDoneItemScanningRequired
                )
            } else {
                null
            }
        )

    /**
     * isNeedToScan comes from the task's requirements, so every product in the list gets the same
     * value.
     */
    private fun getProducts(
        task: ManualTask,
        items: List<TaskItem>
    ): SnapshotStateList<UiManualTaskProduct> =
        items.map { item ->
            UiManualTaskProduct(
                id = item.id,
                name = item.name,
                plu = item.plu,
                photoUrl = item.photos.thumbnail,
                categoryName = item.categoryName,
                stock = item.stock,
                unit = item.unit,
                state = item.manualTaskState,
                isNeedToScan = task.requirements.isItemScanningRequired,
                price = item.sellingPrice,
                oldPrice = if (item.regularPrice != item.sellingPrice) item.regularPrice else null,
                promotion = item.promotion.map(),
                childCardPrice = item.childCardPrice
            )
        }.toMutableStateList()

    /**
     * Comments are listed newest first, ordered by date. isUserComment is true when the comment's
     * username equals the task user's username.
     */
    private fun getComments(task: ManualTask): SnapshotStateList<UiCommentData> {
        return task.comments
            .sortedByDescending { it.date }
            .map { comment ->
                UiCommentData(
                    id = comment.id,
                    author = UiCommentData.Author(
                        photoUrl = comment.employeePhotoUrl,
                        name = comment.employeeName,
                        username = comment.employeeUserName,
                        firstName = comment.employeeFirstName,
                        lastName = comment.employeeLastName
                    ),
                    date = comment.date,
                    text = comment.text,
                    photos = comment.photos,
                    attachments = comment.attachments.map { attachment ->
                        UiAttachmentItemData(
                            attachmentId = attachment.id,
                            fileName = attachment.name,
                            path = attachment.path,
                            url = attachment.url,
                            mimeType = attachment.type,
                            type = AttachmentType.defineByMimeType(attachment.type)
                        )
                    },
                    isEditable = comment.isEditable,
                    isUserComment = comment.employeeUserName == task.userInfo.username
                )
            }.toMutableStateList()
    }

    /**
     * A null promotion maps to null. PROMO, CARD and BfPs carry only price and dates. MplusN also
     * carries m and n. IR sets m to null and carries n and discountPercent. Because this when is
     * an expression, the compiler requires these branches to cover every Promotion value.
     */
    private fun Promotion?.map(): UiPromotion? = when (this) {
        null -> null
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
            price = price,
            startDate = startDate,
            endDate = endDate,
            m = m,
            n = n
        )
        is Promotion.IR -> UiPromotion(
            type = UiPromotion.Type.IR,
            price = price,
            startDate = startDate,
            endDate = endDate,
            m = null,
            n = n,
            discountPercent = discountPercent
        )
    }
}
