/*
 * Builds the planogram task screen's UI state from a Task plus the currently selected segment and
 * shelf. update is the main entry point. It derives a header from the task's priority, deadline,
 * department icon and assignee. It builds the adapter list: status, an optional completion
 * comment, the segment/shelf filter, photos, attachments, then one product row per shelf item with
 * its checklist. It also picks the footer buttons from task state, priority and user role.
 * Strings, the margin and button data are resolved lazily through ResourceDelegate and reused on
 * every rebuild; the state field is replaced with a copy on each update and storage-permission
 * call, while callers get a fresh NewPlanogramUIState with only that call's fields.
 */
package ru.x5.mrm.task.planogram.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.localDelegates.equipmentTask.EquipmentAlarmMessageItem
import ru.x5.mrm.core.adapter.localDelegates.newPlanogram.NewPlanogramProductViewItem
import ru.x5.mrm.core.adapter.localDelegates.newPlanogram.SegmentShelfFilterItem
import ru.x5.mrm.core.adapter.model.AddPhotoItem
import ru.x5.mrm.core.adapter.model.AttachmentItem
import ru.x5.mrm.core.adapter.model.CheckListViewItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.PictureItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TaskAttachmentItem
import ru.x5.mrm.core.adapter.model.TaskStatusItem
import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.core.ktx.toStringWithDecimalSymbols
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.TaskItemPlanogramState
import ru.x5.mrm.core.model.TaskStatusHeaderData
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.TaskUtils
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.task.planogram.domain.model.Segment
import ru.x5.mrm.task.planogram.domain.model.Shelf
import ru.x5.mrm.task.planogram.domain.model.Task
import ru.x5.mrm.task.planogram.domain.model.TaskItem
import ru.x5.mrm.task.planogram.ui.model.FooterButtonType
import ru.x5.mrm.task.planogram.ui.model.HighlightTaskItem
import ru.x5.mrm.task.planogram.ui.model.NewPlanogramUIState
import ru.x5.mrm.task.planogram.ui.model.TaskItemButtonType
import ru.x5.mrm.userPermission.permissions.task.planogram.PlanogramTaskPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/**
 * Apart from state, nothing about a task is kept between calls; each update recomputes header,
 * items and footer from its arguments.
 */
class NewPlanogramStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val iconProvider: IconProvider,
    userProvider: UserProvider,
    private val taskDataProvider: TaskDataProvider,
    private val taskUtils: TaskUtils,
    userPermissionProvider: UserPermissionProvider,
) : BaseStateManager<NewPlanogramUIState>() {

    /**
     * Read once at construction. Because of the !!, construction throws if getRole returns null;
     * afterwards the role only decides whether the bring-back button is offered.
     */
    private val role = userProvider.getRole()!!

    /**
     * Kotlin lazy: the permission is asked on first access and then cached for the life of this
     * manager, so a later permission change does not alter how product rows are built by this
     * instance.
     */
    private val isLiteVersionActive: Boolean by lazy {
        userPermissionProvider.isUserPermissionGranted(PlanogramTaskPermissionType.PLANOGRAM_TASK_LITE)
    }

    /**
     * Public messages, readable from outside this class; the private strings below feed footer
     * titles, checklist rows and list labels.
     */
    val productNotFoundGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val alreadyScannedProduct by resourceDelegate.lazyString(R.string.already_scanned_product)
    val needToScanProduct by resourceDelegate.lazyString(R.string.need_to_scan_product)
    val needToScanPriceTag by resourceDelegate.lazyString(R.string.need_to_scan_price_tag)
    val positionShort by resourceDelegate.lazyString(R.string.position_short)
    val scanProductFirst by resourceDelegate.lazyString(R.string.scan_product_first)
    val firstPutLabelProductInTransit by resourceDelegate.lazyString(R.string.first_put_label_product_in_transit)
    val youDontScanPreviousProduct by resourceDelegate.lazyString(R.string.you_don_t_scan_previous_product)
    val youDontScanPreviousPriceTag by resourceDelegate.lazyString(R.string.you_don_t_scan_previous_price_tag)
    val youDontPutLabelInTransitForPreviousProduct by resourceDelegate.lazyString(R.string.you_don_t_put_label_in_transit_for_previous_product)
    val youDontProcessedAllProductsOnShelf by resourceDelegate.lazyString(R.string.you_don_t_processed_all_products_on_shelf)
    val printAndPutNewPriceTag by resourceDelegate.lazyString(R.string.print_and_put_new_price_tag)

    private val complete by resourceDelegate.lazyString(R.string.complete)
    private val start by resourceDelegate.lazyString(R.string.start)
    private val print by resourceDelegate.lazyString(R.string.print)
    private val reassign by resourceDelegate.lazyString(R.string.reassign)
    private val pause by resourceDelegate.lazyString(R.string.pause)
    private val resume by resourceDelegate.lazyString(R.string.resume)
    private val bringBackToWork by resourceDelegate.lazyString(R.string.bring_back_to_work)
    private val emptyShelfMessage by resourceDelegate.lazyString(R.string.no_products_for_selected_shelf)
    private val printSettings by resourceDelegate.lazyString(R.string.print_settings)
    private val noProduct by resourceDelegate.lazyString(R.string.no_product)
    private val setLabel by resourceDelegate.lazyString(R.string.set_label)
    private val productPriceTagPut by resourceDelegate.lazyString(R.string.product_price_tag_put)
    private val labelPriceTagPut by resourceDelegate.lazyString(R.string.label_price_tag_put)
    private val productInTransit by resourceDelegate.lazyString(R.string.goods_in_transit)
    private val putProductScan by resourceDelegate.lazyString(R.string.put_product_scan)
    private val printPutScanPriceTag by resourceDelegate.lazyString(R.string.print_put_scan_price_tag)
    private val productSet by resourceDelegate.lazyString(R.string.item_exhibited)
    private val labelSet by resourceDelegate.lazyString(R.string.label_set_full)
    private val zeroPriceProductNotPosted by resourceDelegate.lazyString(R.string.product_not_posted_zero_price)
    private val zeroPriceProductStockOut by resourceDelegate.lazyString(R.string.product_stock_out_zero_price)

    private val photoEmptyMessage by resourceDelegate.lazyString(R.string.for_complete_segment_add_photo)
    private val segment by resourceDelegate.lazyString(R.string.segment)
    private val shelf by resourceDelegate.lazyString(R.string.shelf)
    private val toScan by resourceDelegate.lazyString(R.string.on_scan)
    private val invalidPriceTag by resourceDelegate.lazyString(R.string.invalid_price_tag_print_and_put_scan)
    private val rejectPlanogram by resourceDelegate.lazyString(R.string.invalid_planogram)

    /**
     * These are color resource ids, not resolved colors: red marks a pending step, green a
     * finished one and warning the zero-price rows.
     */
    private val colorRed = R.color.errorColor
    private val colorGreen = R.color.greenLight
    private val colorWarning = R.color.warningDarkV1

    /**
     * Resolved once and used for the margins of the filter, photo, attachment and empty-shelf
     * items and the separator above a completion comment.
     */
    private val defaultMargin: Int by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)

    /**
     * Footer buttons are built once and reused across updates; each carries the id of its
     * FooterButtonType entry and reads its lazily resolved title on first build.
     */
    private val completeButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.COMPLETE.id,
            title = complete,
            icon = R.drawable.ic_check
        )
    }

    private val startButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.START.id,
            title = start,
            icon = R.drawable.ic_play
        )
    }

    private val reassignButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.REASSIGN.id,
            title = reassign,
            icon = R.drawable.ic_arrow_right
        )
    }

    private val pauseButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.PAUSE.id,
            title = pause,
            icon = R.drawable.ic_pause
        )
    }

    private val resumeButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.RESUME.id,
            title = resume,
            icon = R.drawable.ic_play
        )
    }

    private val bringBackButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.BRING_BACK.id,
            title = bringBackToWork,
            icon = R.drawable.ic_arrow_roll
        )
    }

    private val scanButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.SCAN.id,
            title = toScan,
            icon = R.drawable.ic_barcode
        )
    }

    private val printButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.PRINT.id,
            title = print,
            icon = R.drawable.ic_print_24dp
        )
    }

    private val printSettingsButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.CHANGE_PRINTER.id,
            title = printSettings,
            icon = R.drawable.ic_print_setting
        )
    }

    /**
     * The only footer button that sets an explicit iconTint.
     */
    private val rejectButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.REJECT.id,
            title = rejectPlanogram,
            icon = R.drawable.ic_close,
            iconTint = R.color.blackLight
        )
    }


    /**
     * Last built state; update and the storage-permission methods replace it with a modified copy
     * rather than mutating it.
     */
    override var state: NewPlanogramUIState = NewPlanogramUIState()

    /**
     * highlightTaskItem marks only the shelf rows whose plu and positionId both match it; null
     * highlights nothing.
     */
    fun update(
        task: Task,
        selectedSegment: Segment,
        selectedShelf: Shelf,
        highlightTaskItem: HighlightTaskItem? = null,
    ): ResultWrapper.Data<NewPlanogramUIState> {
        val icon = iconProvider.getDepartmentIcon(task.departmentId)
        // Assignee fields are filled only when taskUtils.isAssignToMe says the task belongs to
        // someone else; for the user's own task id, photo and short name all stay null.
        val envData = TaskStatusHeaderData(
            priority = task.priority,
            deadLine = task.deadLine,
            icon = icon,
            employeeId = if (!taskUtils.isAssignToMe(task.assignedTo.id)) task.assignedTo.id else null,
            photoUrl = if (!taskUtils.isAssignToMe(task.assignedTo.id)) task.assignedTo.photoUrl else null,
            shortName = if (!taskUtils.isAssignToMe(task.assignedTo.id)) {
                makeLasNameWithInitials(
                    task.assignedTo.firstName,
                    task.assignedTo.lastName,
                    task.assignedTo.middleName
                )
            } else null,
        )

        // Passes the cached lite flag, so in lite mode no product row gets a checklist.
        val items = createItems(
            task,
            selectedSegment,
            selectedShelf,
            isLiteVersionActive,
            highlightTaskItem,
        )
        val footerData = getFooterData(task)

        state = state.copy(
            taskName = task.name,
            headerData = envData,
            items = items,
            footerData = footerData
        )
        // The stored state is a copy of the previous one, so fields such as
        // showRequestStoragePermission carry over. The returned instance starts from defaults and
        // carries only these four fields.
        return ResultWrapper.Data(
            NewPlanogramUIState(
                taskName = task.name,
                headerData = envData,
                items = items,
                footerData = footerData
            )
        )
    }

    /**
     * Button order is fixed: bring back, start or complete, scan, print, print settings, pause or
     * resume, reassign, reject. Example: a PROGRESS task whose priority is neither CRITICAL nor
     * HIGH, with all segments checked and a non-director role, yields complete, scan, print, print
     * settings, pause, reassign, reject, seven buttons. The same task in COMPLETED for a director
     * yields bring back, scan, print, print settings, reassign.
     */
    private fun getFooterData(envModel: Task): FooterData {
        val buttons = mutableListOf<ButtonData>()
        getBringBackBtn(envModel.state)?.let { buttons.add(it) }

        // NEW, REOPENED and OVERDUE get start; otherwise complete appears only when every segment
        // is checked and the task is not COMPLETED. Kotlin's all is true on an empty list, so a
        // task with no segments counts as fully checked.
        if (envModel.state in arrayOf(StateType.NEW, StateType.REOPENED, StateType.OVERDUE)) {
            buttons.add(startButton)
        } else if (isAllSegmentsCompleted(envModel) && envModel.state != StateType.COMPLETED) {
            buttons.add(completeButton)
        }

        // Scan, print and printer settings are added in every state.
        buttons.add(scanButton)
        buttons.add(printButton)
        buttons.add(printSettingsButton)

        // The pause/resume slot exists only for priorities other than CRITICAL and HIGH. OVERDUE,
        // COMPLETED and NEW get neither, PAUSE gets resume, and every other state, REOPENED and
        // REVIEW included, gets pause.
        if (envModel.priority != Priority.CRITICAL && envModel.priority != Priority.HIGH) {
            when (envModel.state) {
                StateType.OVERDUE,
                StateType.COMPLETED,
                StateType.NEW -> {
                }
                StateType.PAUSE -> buttons.add(resumeButton)
                else -> buttons.add(pauseButton)
            }
        }
        // Reassign is always present, placed after the pause/resume slot.
        buttons.add(reassignButton)

        // Reject is offered only while the task is in PROGRESS, and always comes last.
        if (envModel.state == StateType.PROGRESS) {
            buttons.add(rejectButton)
        }

        return FooterData(buttons)
    }

    /**
     * Offered only to roles in the directors group, and only for REVIEW or COMPLETED;
     * getFooterData adds it first so it leads the footer.
     */
    private fun getBringBackBtn(state: StateType): ButtonData? {
        val isCompletedOrReview = state == StateType.REVIEW || state == StateType.COMPLETED
        return if (role.isDirectorsGroup() && isCompletedOrReview) {
            bringBackButton
        } else {
            null
        }
    }

    private fun isAllSegmentsCompleted(envModel: Task): Boolean {
        // A segment counts as done through its isChecked flag alone; shelf and item states are not
        // consulted here.
        return envModel.segments.all { it.isChecked }
    }

    /**
     * List order is status, optional comment block, filter block, separator, an empty-shelf
     * message when needed, then each product row followed by a separator.
     */
    private fun createItems(
        envModel: Task,
        selectedSegment: Segment,
        selectedShelf: Shelf,
        isLiteVersionActive: Boolean,
        highlightTaskItem: HighlightTaskItem?,
    ): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()

        // The status text comes from taskDataProvider for the task state and is always the first
        // item, shown together with the instruction.
        items.add(
            TaskStatusItem(
                status = taskDataProvider.getStringByType(envModel.state),
                instruction = envModel.instruction
            )
        )

        // Only the first comment is shown, and only when the task is COMPLETED; separators frame
        // it above and below.
        if (envModel.comments.isNotEmpty() && envModel.state == StateType.COMPLETED) {
            items.add(SeparatorItem(topMargin = defaultMargin))
            items.add(EquipmentAlarmMessageItem(envModel.comments[0].text))
            items.add(SeparatorItem())
        }

        items += createFilterItems(
            envModel = envModel,
            selectedSegment = selectedSegment,
            selectedShelf = selectedShelf
        )

        items.add(SeparatorItem())

        // An empty shelf still gets its filter and separator; the message has no bottom margin and
        // the loop below then adds nothing.
        if (selectedShelf.items.isEmpty()) {
            items.add(
                EmptyDataMessageItem(
                    emptyShelfMessage,
                    Margins(
                        start = defaultMargin,
                        top = defaultMargin,
                        end = defaultMargin,
                        bottom = 0
                    )
                )
            )
        }

        // Every product row is followed by a separator, so a non-empty shelf always ends the list
        // with one.
        selectedShelf.items.forEach {
            items.add(
                createProductViewItem(
                    taskItem = it,
                    isHighlight = highlightTaskItem != null && it.plu == highlightTaskItem.plu
                            && it.positionId == highlightTaskItem.positionId,
                    isLiteVersionActive = isLiteVersionActive,
                )
            )
            items.add(SeparatorItem())
        }

        return items
    }

    /**
     * Emits the segment/shelf filter, then a photo block for the selected segment when its photos
     * are non-null, then an attachment block when the task has attachments.
     */
    private fun createFilterItems(
        envModel: Task,
        selectedSegment: Segment,
        selectedShelf: Shelf,
    ): List<AdapterItem> {

        // The chip name is the localized word, a space and the id; a null id leaves just the word
        // and the space. Selection compares ids only.
        val segments = envModel.segments.map {
            SegmentShelfFilterItem.Item(
                id = it.id,
                name = "$segment ${it.id ?: ""}",
                isChecked = it.isChecked,
                isSelected = it.id == selectedSegment.id
            )
        }

        // Shelves come only from the selected segment, so selecting another segment changes this
        // list.
        val shelves = selectedSegment.shelfList.map {
            SegmentShelfFilterItem.Item(
                id = it.id,
                name = "$shelf ${it.id ?: ""}",
                isChecked = it.isChecked,
                isSelected = it.id == selectedShelf.id
            )
        }

        val items = mutableListOf<AdapterItem>()

        val attachments = envModel.planogramInfo.attachments
        // The filter keeps the default bottom margin only when attachments and segment photos are
        // both null or empty. For example, an empty but non-null photo list still gives the filter
        // that margin, and the photo block below is still added.
        val bottomMarginForFilterItem =
            if (attachments.isNullOrEmpty() && selectedSegment.photos.isNullOrEmpty()) defaultMargin else 0

        items.add(
            SegmentShelfFilterItem(
                segmentList = segments,
                shelfList = shelves,
                margins = Margins(
                    start = defaultMargin,
                    top = defaultMargin,
                    end = defaultMargin,
                    bottom = bottomMarginForFilterItem
                )
            )
        )

        // Shown whenever photos is non-null, even if empty, in which case photoEmptyMessage is
        // supplied; photos become read-only once the task is COMPLETED. Its bottom margin drops to
        // 0 when an attachment block follows.
        if (selectedSegment.photos != null) {
            val isEdit = envModel.state != StateType.COMPLETED
            items.add(
                AddPhotoItem(
                    photos = selectedSegment.photos!!.map {
                        PictureItem(it, isEdit)
                    },
                    emptyMessage = photoEmptyMessage,
                    isEdit = isEdit,
                    margins = Margins(
                        top = defaultMargin,
                        bottom = if (!attachments.isNullOrEmpty()) 0 else defaultMargin
                    )
                )
            )
        }

        // Attachments come from the task's planogram info, not the segment; images stays empty,
        // and each attachment's type picks both its icon and its mimeType.
        if (!attachments.isNullOrEmpty()) {
            items.add(
                TaskAttachmentItem(
                    images = emptyList(),
                    attachments = attachments.map {
                        AttachmentItem(
                            id = it.id,
                            name = it.name,
                            path = it.url,
                            icon = iconProvider.getAttachmentResIcon(it.type),
                            mimeType = it.type
                        )
                    },
                    margins = Margins(
                        start = defaultMargin,
                        top = 0,
                        end = defaultMargin,
                        bottom = 0
                    )
                )
            )
        }

        return items
    }

    /**
     * Missing stock or planogram numbers render as "-". In lite mode checkListItems is null, while
     * a product without a planogram state gets an empty list, so the two cases stay distinct.
     */
    private fun createProductViewItem(
        taskItem: TaskItem,
        isHighlight: Boolean,
        isLiteVersionActive: Boolean,
    ): NewPlanogramProductViewItem {
        return NewPlanogramProductViewItem(
            positionId = taskItem.positionId,
            name = taskItem.name,
            plu = taskItem.plu,
            photoUrl = taskItem.photos?.thumbnail,
            merchGroup = taskItem.merchGroupName,
            categoryName = taskItem.categoryName,
            stock = getStockString(taskItem.stock, taskItem.unit) ?: "-",
            shelfPositionNumber = taskItem.newPlanogram.positionNumber?.toString() ?: "-",
            facesNumber = taskItem.newPlanogram.faceWidth?.toString() ?: "-",
            quantityNumber = taskItem.newPlanogram.itemsCount?.toString() ?: "-",
            checkListItems = if (!isLiteVersionActive) {
                createCheckList(taskItem.planogramState)
            } else {
                null
            },
            isHighlight = isHighlight,
        )
    }

    /**
     * The when is an expression over a nullable enum, so it must cover null and every
     * TaskItemPlanogramState; a new state will not compile until it gets a branch here. States
     * sharing a layout are grouped, and the variant only changes the text.
     */
    private fun createCheckList(planogramState: TaskItemPlanogramState?): List<CheckListViewItem> {
        return when (planogramState) {
            null -> listOf()

            TaskItemPlanogramState.PUT_SCAN_PRODUCT,
            TaskItemPlanogramState.PUT_SCAN_PRODUCT_AFTER_PRICE_TAG_SCAN,
            -> createCheckListItemsPutProduct()

            TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG,
            TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL,
            -> createCheckListItemsPutPriceTag(planogramState)

            TaskItemPlanogramState.PUT_LABEL -> createCheckListItemsPutLabel()

            TaskItemPlanogramState.PRODUCT_PRICE_TAG_DONE -> createCheckListItemsDone(isForLabel = false)

            TaskItemPlanogramState.LABEL_PRICE_TAG_DONE -> createCheckListItemsDone(isForLabel = true)

            TaskItemPlanogramState.INVALID_PRICE_TAG,
            TaskItemPlanogramState.INVALID_PRICE_TAG_AFTER_PUT_LABEL,
            -> createCheckListItemsInvalidPriceTag(planogramState)

            TaskItemPlanogramState.ZERO_PRICE -> createCheckListItemsZeroPrice(isNotPosted = true)

            TaskItemPlanogramState.ZERO_PRICE_AFTER_PUT_LABEL -> createCheckListItemsZeroPrice(isNotPosted = false)
        }
    }

    /**
     * A pending put-and-scan step in red, then a button-only row with the no-product action; both
     * rows use id 0.
     */
    private fun createCheckListItemsPutProduct(): List<CheckListViewItem> {
        return listOf(
            CheckListViewItem(
                id = 0,
                title = putProductScan,
                icon = R.drawable.ic_box_24dp,
                color = colorRed
            ),
            // Button-only row
            CheckListViewItem(
                id = 0,
                title = null,
                button = ButtonData(
                    buttonId = TaskItemButtonType.NO_PRODUCT.id,
                    title = noProduct,
                    icon = R.drawable.ic_no_product
                ),
                isFullButtonOutput = true
            )
        )
    }

    /**
     * The first row (id 1) shows the finished step in green: product placed, or label placed for
     * the AFTER_PUT_LABEL variant. The second row (id 0) is the pending price-tag step with a
     * print button. The "-" text only appears for other states, which createCheckList never
     * passes.
     */
    private fun createCheckListItemsPutPriceTag(state: TaskItemPlanogramState): List<CheckListViewItem> {
        val doneText = when (state) {
            TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG -> productSet
            TaskItemPlanogramState.PRINT_PUT_SCAN_PRICE_TAG_AFTER_PUT_LABEL -> labelSet
            else -> "-"
        }
        return listOf(
            CheckListViewItem(
                id = 1,
                title = doneText,
                icon = R.drawable.ic_box_24dp,
                color = colorGreen
            ),
            CheckListViewItem(
                id = 0,
                title = printPutScanPriceTag,
                icon = R.drawable.ic_tag,
                color = colorRed,
                button = ButtonData(
                    buttonId = TaskItemButtonType.PRINT.id,
                    title = print,
                    icon = R.drawable.ic_print_round
                )
            )
        )
    }

    /**
     * Same shape as the put-product rows, with the label step in red and a product-in-transit
     * button row.
     */
    private fun createCheckListItemsPutLabel(): List<CheckListViewItem> {
        return listOf(
            CheckListViewItem(
                id = 0,
                title = setLabel,
                icon = R.drawable.ic_box_24dp,
                color = colorRed
            ),
            // Button-only row
            CheckListViewItem(
                id = 0,
                title = null,
                button = ButtonData(
                    buttonId = TaskItemButtonType.PRODUCT_IN_TRANSIT.id,
                    title = productInTransit,
                    icon = R.drawable.ic_check_round
                ),
                isFullButtonOutput = true
            )
        )
    }

    /**
     * A single green row; isForLabel picks the label wording over the product wording.
     */
    private fun createCheckListItemsDone(isForLabel: Boolean): List<CheckListViewItem> {
        return listOf(
            CheckListViewItem(
                id = 0,
                title = if (isForLabel) labelPriceTagPut else productPriceTagPut,
                icon = R.drawable.ic_check,
                color = colorGreen
            )
        )
    }

    /**
     * Same layout as createCheckListItemsPutPriceTag, except the red row reports an invalid price
     * tag instead of the print-put-scan step.
     */
    private fun createCheckListItemsInvalidPriceTag(state: TaskItemPlanogramState): List<CheckListViewItem> {
        val doneText = when (state) {
            TaskItemPlanogramState.INVALID_PRICE_TAG -> productSet
            TaskItemPlanogramState.INVALID_PRICE_TAG_AFTER_PUT_LABEL -> labelSet
            else -> "-"
        }
        return listOf(
            CheckListViewItem(
                id = 1,
                title = doneText,
                icon = R.drawable.ic_box_24dp,
                color = colorGreen
            ),
            CheckListViewItem(
                id = 0,
                title = invalidPriceTag,
                icon = R.drawable.ic_tag,
                color = colorRed,
                button = ButtonData(
                    buttonId = TaskItemButtonType.PRINT.id,
                    title = print,
                    icon = R.drawable.ic_print_round
                )
            )
        )
    }

    /**
     * A single warning row: ZERO_PRICE passes isNotPosted = true and gets the not-posted text,
     * while ZERO_PRICE_AFTER_PUT_LABEL gets the stock-out text.
     */
    private fun createCheckListItemsZeroPrice(isNotPosted: Boolean): List<CheckListViewItem> {
        return listOf(
            CheckListViewItem(
                id = 0,
                title = if (isNotPosted) {
                    zeroPriceProductNotPosted
                } else {
                    zeroPriceProductStockOut
                },
                icon = R.drawable.ic_warning_triangle,
                color = colorWarning
            )
        )
    }

    /**
     * Null stock gives null, which createProductViewItem turns into "-". Without a unit, the
     * default formatting is used with no suffix. With a unit, KG passes count 2 and any other unit
     * count 0, then a space and the unit's localized name from strRsId are appended.
     */
    private fun getStockString(
        stock: Float?,
        unit: ProductUnit?,
    ): String? {
        return when {
            stock == null -> null
            unit == null -> stock.toStringWithDecimalSymbols()
            else -> {
                val unitName = resourceDelegate.getString(unit.strRsId)
                stock.toStringWithDecimalSymbols(
                    count = if (unit == ProductUnit.KG) 2 else 0
                ) + " " + unitName
            }
        }
    }

    /**
     * Formats the another-segment/shelf message with the segment number first and the shelf number
     * second; state is not touched.
     */
    fun noProductOnSelectedSegmentAndShelf(segmentNumber: String, shelfNumber: String): String = resourceDelegate.getString(
        R.string.scanned_product_price_tag_from_another_segment_shelf,
        segmentNumber,
        shelfNumber,
    )

    /**
     * Stores the attachment id and printer name pair in state, and returns a fresh state holding
     * only that pair, with no items, header or footer.
     */
    fun showRequestStoragePermission(
        attachmentId: Int,
        printerName: String?,
    ): ResultWrapper.Data<NewPlanogramUIState> {
        state = state.copy(showRequestStoragePermission = Pair(attachmentId, printerName))
        return ResultWrapper.Data(NewPlanogramUIState(showRequestStoragePermission = Pair(attachmentId, printerName)))
    }

    /**
     * Clears only the stored state; nothing is returned, so the caller gets no new state from this
     * call.
     */
    fun cancelRequestStoragePermission() {
        state = state.copy(showRequestStoragePermission = null)
    }

    companion object {
        private const val PLANOGRAM_CHECK_LIST_ID = 0
        private const val PLANOGRAM_ADDITIONAL_CHECK_LIST_ID = 1
    }
}
