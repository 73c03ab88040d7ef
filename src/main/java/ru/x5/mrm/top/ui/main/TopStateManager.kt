/*
 * Turns a task, its items, a filter and a print flag into the screen state: a header, a list of
 * adapter rows and a row of footer buttons. `update` builds the rows first, then copies them into
 * `state` along with the header and footer, and returns that same state wrapped in
 * `ResultWrapper.Data`. Each row's checklist is chosen from the item's product state and price tag
 * state, and `ProductUnit.KG` swaps some direct actions for buttons that open a question.
 * `getSingleChoiceData` builds the matching question dialogs on its own and does not touch
 * `state`. Strings and dimensions are resolved lazily through `resourceDelegate`, and the user's
 * role is read once when the object is built.
 */
package ru.x5.mrm.top.ui.main

import androidx.annotation.ColorRes

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CheckListViewItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.FilterItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TaskStatusItem
import ru.x5.mrm.core.adapter.model.TopProductViewItem
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheet
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.TaskItemPriceTagState
import ru.x5.mrm.core.model.TaskItemProductState
import ru.x5.mrm.core.model.TaskStatusHeaderData
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.TaskUtils
import ru.x5.mrm.core.utils.getPriceString
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.top.domain.model.Task
import ru.x5.mrm.top.domain.model.TaskItem
import ru.x5.mrm.top.ui.main.model.DialogData
import ru.x5.mrm.top.ui.main.model.Filter
import ru.x5.mrm.top.ui.main.model.FilterButtonType
import ru.x5.mrm.top.ui.main.model.FooterButtonType
import ru.x5.mrm.top.ui.main.model.TaskItemButtonType
import ru.x5.mrm.top.ui.main.model.TopProductCheckListItemType
import ru.x5.mrm.top.ui.main.model.TopUIState

/**
 * `userProvider` is a plain constructor parameter rather than a property: it is only used to read
 * `role` during construction.
 */
internal class TopStateManager(
    private val iconProvider: IconProvider,
    private val taskUtils: TaskUtils,
    userProvider: UserProvider,
    private val taskDataProvider: TaskDataProvider,
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<TopUIState>() {

    /**
     * Unlike the strings below, these five messages are public and are not read anywhere in this
     * class. Like every string here, each is resolved on first access.
     */
    val productNotFoundGk: String by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val scannedProductOrPriceTagNotInList: String by resourceDelegate.lazyString(R.string.scanned_product_or_price_tag_not_in_list)
    val releaseLocalInventorySuccess: String by resourceDelegate.lazyString(R.string.release_local_inventory_success)
    val releaseLocalInventoryError: String by resourceDelegate.lazyString(R.string.release_local_inventory_error)
    val createLocalInventoryError: String by resourceDelegate.lazyString(R.string.create_local_inventory_error)
    /**
     * Used as the prefix of `taskName` in `update`.
     */
    private val availability: String by resourceDelegate.lazyString(R.string.availability)
    private val scan: String by resourceDelegate.lazyString(R.string.scan)
    /**
     * Title of the footer scan button. It is separate from `scan`, which is the checklist text for
     * a product or price tag that has not been checked yet.
     */
    private val toScan: String by resourceDelegate.lazyString(R.string.on_scan)

    private val complete: String by resourceDelegate.lazyString(R.string.complete)
    private val start: String by resourceDelegate.lazyString(R.string.start)
    private val print: String by resourceDelegate.lazyString(R.string.print)
    private val reassign: String by resourceDelegate.lazyString(R.string.reassign)
    private val pause: String by resourceDelegate.lazyString(R.string.pause)
    private val resume: String by resourceDelegate.lazyString(R.string.resume)

    private val notOnShelf: String by resourceDelegate.lazyString(R.string.no_on_shelf)
    private val bringBackToWork: String by resourceDelegate.lazyString(R.string.bring_back_to_work)
    private val notPriceTag: String by resourceDelegate.lazyString(R.string.not_price_tag)

    private val productCheckInStockScan: String by resourceDelegate.lazyString(R.string.product_check_in_stock_scan)
    private val productCheckInStock: String by resourceDelegate.lazyString(R.string.product_check_in_stock)
    private val notInStock: String by resourceDelegate.lazyString(R.string.not_in_stock)
    private val checkedNotInStock: String by resourceDelegate.lazyString(R.string.checked_not_in_stock)
    private val productChecked: String by resourceDelegate.lazyString(R.string.product_checked)

    private val putScan: String by resourceDelegate.lazyString(R.string.put_scan)
    private val replaceScan: String by resourceDelegate.lazyString(R.string.replace_scan)
    private val setLabel: String by resourceDelegate.lazyString(R.string.set_label)
    private val labelSet: String by resourceDelegate.lazyString(R.string.label_set)
    private val priceTagPut: String by resourceDelegate.lazyString(R.string.price_tag_put)
    private val priceTagReplaced: String by resourceDelegate.lazyString(R.string.price_tag_replaced)
    private val validPriceTag: String by resourceDelegate.lazyString(R.string.valid_price_tag)

    private val unitRub: String by resourceDelegate.lazyString(R.string.unit_rub)

    private val emptyScanMessage: String by resourceDelegate.lazyString(R.string.no_products_and_price_tags_for_scan)
    private val emptyProductsMessage: String by resourceDelegate.lazyString(R.string.no_products_for_check)
    private val emptyPriceTagsMessage: String by resourceDelegate.lazyString(R.string.no_price_tags_for_check)
    private val emptyCheckedMessage: String by resourceDelegate.lazyString(R.string.no_checked_products_and_price_tags)

    private val checkText: String by resourceDelegate.lazyString(R.string.check)
    private val questionProductOnShelf: String by resourceDelegate.lazyString(R.string.question_product_on_shelf)
    private val questionProductPutOnShelf: String by resourceDelegate.lazyString(R.string.question_product_put_on_shelf)
    private val questionProductNotInStock: String by resourceDelegate.lazyString(R.string.question_product_not_in_stock)
    private val questionPriceTagOnShelf: String by resourceDelegate.lazyString(R.string.question_price_tag_on_shelf)
    private val typesettingPriceTagOnShelf: String by resourceDelegate.lazyString(R.string.typesetting_price_tag_on_shelf)
    private val yes: String by resourceDelegate.lazyString(R.string.yes)
    private val confirm: String by resourceDelegate.lazyString(R.string.continue_text)
    private val cancel: String by resourceDelegate.lazyString(R.string.cancel_action)
    private val no: String by resourceDelegate.lazyString(R.string.no)

    /**
     * `update` replaces this with a `copy` each time, so any field that `update` does not set
     * keeps its value from the previous state.
     */
    override var state: TopUIState = TopUIState()
    private val printSettingsString: String by resourceDelegate.lazyString(R.string.print_settings)

    /**
     * These hold color resource ids, not color values. Red marks a pending check, green a finished
     * one, and warning a zero price.
     */
    @ColorRes
    private val colorRed: Int = R.color.errorColor

    @ColorRes
    private val colorGreen: Int = R.color.greenLight

    @ColorRes
    private val colorWarning: Int = R.color.warningDarkV1

    /**
     * Each footer button is built once, on first use, and the same instance is added to the list
     * on every `update`.
     */
    private val scanButton by mainLazy {
        ButtonData(
            FooterButtonType.SCAN.id,
            toScan,
            R.drawable.ic_barcode
        )
    }
    private val completeButton by mainLazy {
        ButtonData(
            FooterButtonType.COMPLETE.id,
            complete,
            R.drawable.ic_check
        )
    }
    private val startButton by mainLazy {
        ButtonData(
            FooterButtonType.START.id,
            start,
            R.drawable.ic_play
        )
    }
    private val printButton by mainLazy {
        ButtonData(
            FooterButtonType.PRINT.id,
            print,
            R.drawable.ic_print_24dp
        )
    }
    private val reassignButton by mainLazy {
        ButtonData(
            FooterButtonType.REASSIGN.id,
            reassign,
            R.drawable.ic_arrow_right
        )
    }
    private val pauseButton by mainLazy {
        ButtonData(
            FooterButtonType.PAUSE.id,
            pause,
            R.drawable.ic_pause
        )
    }
    private val resumeButton by mainLazy {
        ButtonData(
            FooterButtonType.RESUME.id,
            resume,
            R.drawable.ic_play
        )
    }
    private val bringBackButton by mainLazy {
        ButtonData(
            FooterButtonType.BRING_BACK.id,
            bringBackToWork,
            R.drawable.ic_arrow_roll
        )
    }
    private val printSettingsButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.CHANGE_PRINTER.id,
            title = printSettingsString,
            icon = R.drawable.ic_print_setting
        )
    }

    /**
     * Converted with `toInt()` for the empty-message margins, so any fraction of the dimension is
     * dropped.
     */
    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)

    /**
     * Read once, so the role is fixed for the object's lifetime. The `!!` throws if the provider
     * returns null, which makes construction itself fail without a role.
     */
    private val role = userProvider.getRole()!!

    /**
     * Rebuilds every part of the screen from the arguments given; nothing is merged with the
     * previous item list. `highlightTaskItemId` marks at most the rows whose id matches it.
     */
    fun update(
        task: Task,
        taskItems: List<TaskItem>,
        filter: Filter,
        showPrintButton: Boolean,
        highlightTaskItemId: String? = null
    ): ResultWrapper.Data<TopUIState> {
        val icon = iconProvider.getDepartmentIcon(task.departmentId)

        val items = createItems(task, taskItems, filter, highlightTaskItemId)

        // For example, a task named "Dairy" gets a title of the `availability` text followed by "
        // (Dairy)".
        state = state.copy(
            taskName = "$availability (${task.name})",
            headerData = TaskStatusHeaderData(
                priority = task.priority,
                deadLine = task.deadLine,
                icon = icon,
                employeeId = if (!taskUtils.isAssignToMe(task.assignedTo.id)) {
                    // The three assignee fields are filled only when the task is assigned to
                    // someone else; for the current user all three are null. Each field calls
                    // `isAssignToMe` again with the same id.
                    task.assignedTo.id
                } else {
                    null
                },
                photoUrl = if (!taskUtils.isAssignToMe(task.assignedTo.id)) {
                    task.assignedTo.photoUrl
                } else {
                    null
                },
                shortName = if (!taskUtils.isAssignToMe(task.assignedTo.id)) {
                    makeLasNameWithInitials(
                        task.assignedTo.firstName,
                        task.assignedTo.lastName,
                        task.assignedTo.middleName
                    )
                } else {
                    null
                }
            ),
            items = items,
            footerData = getFooterData(task, filter, showPrintButton)
        )
        // Returns the object just stored in `state`, not a separate one.
        return ResultWrapper.Data(this.state)
    }

    /**
     * Buttons are added in a fixed order: bring back, start or complete, scan, print and print
     * settings, pause or resume, and reassign last. For example, a PAUSE task of normal priority
     * with 5 of 5 items checked and no printing gets [complete, scan, resume, reassign].
     */
    private fun getFooterData(task: Task, filter: Filter, showPrintButton: Boolean): FooterData {
        val buttons = mutableListOf<ButtonData>()
        val bringBackButton = getBringBackBtn(task.state)
        if (bringBackButton != null) {
            buttons.add(bringBackButton)
        }
        val startOrCompleteButton = getStartOrCompleteBtn(task, filter)
        if (startOrCompleteButton != null) {
            buttons.add(startOrCompleteButton)
        }
        // Scanning is offered in every state except COMPLETED and REVIEW.
        if (task.state !in listOf(StateType.COMPLETED, StateType.REVIEW)) {
            buttons.add(scanButton)
        }
        // Print and print settings always appear together, or neither does.
        if (showPrintButton) {
            buttons.add(printButton)
            buttons.add(printSettingsButton)
        }
        // Critical and high priority tasks can not be paused
        if (task.priority != Priority.CRITICAL && task.priority != Priority.HIGH) {
            // For the remaining priorities, OVERDUE, COMPLETED and NEW get neither button, PAUSE
            // gets resume, and every other state (REVIEW and REOPENED among them) gets pause.
            // CRITICAL and HIGH tasks get no resume even while paused.
            when (task.state) {
                StateType.OVERDUE, StateType.COMPLETED, StateType.NEW -> Unit
                StateType.PAUSE -> {
                    buttons.add(resumeButton)
                }
                else -> {
                    buttons.add(pauseButton)
                }
            }
        }
        // Reassign is added whatever the state, priority or filter.
        buttons.add(reassignButton)

        return FooterData(
            buttons = buttons
        )
    }

    private fun getStartOrCompleteBtn(
        task: Task,
        filter: Filter
    ): ButtonData? {
        // The branches are checked in order, so a NEW, REOPENED or OVERDUE task shows start even
        // when every item is checked. Complete needs `allCount == checkedCount`, which also holds
        // for 0 == 0, so a REVIEW task with no items shows complete.
        return when {
            task.state in listOf(StateType.NEW, StateType.REOPENED, StateType.OVERDUE) -> {
                startButton
            }
            filter.allCount == filter.checkedCount
                    && task.state != StateType.COMPLETED -> {
                completeButton
            }
            else -> {
                null
            }
        }
    }

    /**
     * Returning btn "Bring back to work", iff:
     * 1) status REVIEW or COMPLETED
     * 2) role is in the directors group
     */
    private fun getBringBackBtn(state: StateType): ButtonData? {
        val isReviewOrCompleted = state == StateType.REVIEW || state == StateType.COMPLETED
        return when {
            // `role` comes from construction, so a role change during the object's lifetime is not
            // reflected here.
            role.isDirectorsGroup() && isReviewOrCompleted -> {
                bringBackButton
            }
            else -> {
                null
            }
        }
    }

    /**
     * Creating view items for adapter
     *
     * @param task - current task
     * @param taskItems - task data
     * @param filter - filter
     *
     * @return list with view items
     */
    private fun createItems(
        task: Task,
        taskItems: List<TaskItem>,
        filter: Filter,
        highlightTaskItemId: String?
    ): MutableList<AdapterItem> {
        // Rows go in a fixed order: the task status, the filter bar and a separator, then either
        // the empty messages or the product rows.
        val items = mutableListOf<AdapterItem>()
        items.add(
            TaskStatusItem(
                status = taskDataProvider.getStringByType(task.state),
                shortDescription = task.shortDescription.getOrDummy(),
                statusDescription = task.fullDescription.getOrDummy(),
                instruction = task.instruction
            )
        )
        items.add(createFilterItem(filter))
        items.add(SeparatorItem())
        // Adds one message for each selected filter flag. Several selected flags give several
        // messages, and no selected flag gives none.
        if (taskItems.isEmpty()) {
            val marginInt = defaultMargin.toInt()
            // The first three margin values get the default margin and the last gets zero.
            val margins = Margins(
                marginInt,
                marginInt,
                marginInt,
                0
            )
            if (filter.scanIsSelected) {
                items.add(
                    EmptyDataMessageItem(
                        message = emptyScanMessage,
                        margins = margins
                    )
                )
            }
            if (filter.productsIsSelected) {
                items.add(
                    EmptyDataMessageItem(
                        message = emptyProductsMessage,
                        margins = margins
                    )
                )
            }
            if (filter.priceTagsIsSelected) {
                items.add(
                    EmptyDataMessageItem(
                        message = emptyPriceTagsMessage,
                        margins = margins
                    )
                )
            }
            if (filter.checkedIsSelected) {
                items.add(
                    EmptyDataMessageItem(
                        message = emptyCheckedMessage,
                        margins = margins
                    )
                )
            }
        }
        // Rows are sorted by merch group, then by name. A separator goes between rows but not
        // after the last: 3 items give row, separator, row, separator, row. The index counts the
        // sorted copy, which has the same size as `taskItems`, so the comparison holds. An empty
        // list adds nothing here.
        taskItems
            .sortedWith(compareBy({ it.merchGroupId }, { it.name }))
            .forEachIndexed { index, taskItem ->
                items.add(
                    createTopProductViewItem(
                        taskItem = taskItem,
                        isHighlight = taskItem.id == highlightTaskItemId
                    )
                )
                if (index != taskItems.size - 1) {
                    items.add(SeparatorItem())
                }
            }
        return items
    }

    /**
     * Create view item for filter section
     *
     * @param filter - filter
     *
     * @return view item
     */
    private fun createFilterItem(filter: Filter): FilterItem {
        // Four toggle buttons (scan, product, price tag, checked) are titled with their counts as
        // text, for example "12", and carry their selected flags. The ALL summary button shows
        // `allCount` and sets no `isChecked`.
        return FilterItem(
            buttons = listOf(
                ButtonData(
                    buttonId = FilterButtonType.SCAN.id,
                    title = filter.scanCount.toString(),
                    icon = R.drawable.ic_barcode,
                    isChecked = filter.scanIsSelected
                ),
                ButtonData(
                    buttonId = FilterButtonType.PRODUCT.id,
                    title = filter.productsCount.toString(),
                    icon = R.drawable.ic_box_no,
                    isChecked = filter.productsIsSelected
                ),
                ButtonData(
                    buttonId = FilterButtonType.PRICE_TAG.id,
                    title = filter.priceTagsCount.toString(),
                    icon = R.drawable.ic_no_price_tag_not_round,
                    isChecked = filter.priceTagsIsSelected
                ),
                ButtonData(
                    buttonId = FilterButtonType.CHECKED.id,
                    title = filter.checkedCount.toString(),
                    icon = R.drawable.ic_check,
                    isChecked = filter.checkedIsSelected
                )
            ),
            summaryButton = ButtonData(
                buttonId = FilterButtonType.ALL.id,
                title = filter.allCount.toString(),
                icon = R.drawable.ic_all_text
            )
        )
    }

    /**
     * Create view item for products with data about checks
     *
     * @param taskItem - task data
     *
     * @return view item
     */
    private fun createTopProductViewItem(taskItem: TaskItem, isHighlight: Boolean): TopProductViewItem {
        // The name, PLU, photo and category are passed through as they are; stock and price are
        // formatted, and the checklist is built from the item's two states.
        return TopProductViewItem(
            id = taskItem.id,
            name = taskItem.name,
            plu = taskItem.plu,
            photoUrl = taskItem.photos?.thumbnail,
            categoryName = taskItem.categoryName,
            stock = getStockString(taskItem.stock, taskItem.unit, resourceDelegate::getString),
            price = getPriceString(taskItem.price, unitRub).getOrDummy(),
            priceColor = if (taskItem.price == 0F) {
                colorWarning
            } else {
                null
            },
            childCardPrice = getPriceString(taskItem.childCardPrice, unitRub),
            null,
            checkListItems = createCheckList(
                productState = taskItem.productState,
                priceTagState = taskItem.priceTagState,
                unit = taskItem.unit
            ),
            isHighlight = isHighlight
        )
    }

    /**
     * Create checklist items for products
     *
     * @param productState - product state
     * @param priceTagState - price tag state
     *
     * @return list with check items for products
     */
    private fun createCheckList(
        productState: TaskItemProductState?,
        priceTagState: TaskItemPriceTagState?,
        unit: ProductUnit?
    ): List<CheckListViewItem> {
        // Always returns exactly two entries, product first and price tag second, whatever the
        // states are.
        val checkList = mutableListOf<CheckListViewItem>()
        val productCheckListItem = createProductCheckListItem(
            productState = productState,
            unit = unit
        )
        val priceTagCheckListItem = createPriceTagCheckListItem(priceTagState)
        checkList.add(productCheckListItem)
        checkList.add(priceTagCheckListItem)

        return checkList
    }

    private fun createProductCheckListItem(
        productState: TaskItemProductState?,
        unit: ProductUnit?
    ): CheckListViewItem {
        // The checked branches never set `button`, so finished products carry no action.
        var text = ""
        var icon = R.drawable.ic_box_24dp
        var color = colorRed
        var button: ButtonData? = null

        when (productState) {
            TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN -> {
                // Any unit other than KG, including a null unit, takes the scan path. For KG, the
                // text is `productCheckInStock` and the button is MORE_CHECK_PUT_ON_SHELF, titled
                // with the same question that `getSingleChoiceData` shows for PUT_ON_SHELF.
                // Otherwise the button is a direct NOT_IN_STOCK action.
                text = if (unit != ProductUnit.KG) {
                    productCheckInStockScan
                } else {
                    productCheckInStock
                }
                icon = R.drawable.ic_box_24dp
                color = colorRed
                button = ButtonData(
                    buttonId = if (unit != ProductUnit.KG) {
                        TaskItemButtonType.NOT_IN_STOCK.id
                    } else {
                        TaskItemButtonType.MORE_CHECK_PUT_ON_SHELF.id
                    },
                    title = if (unit != ProductUnit.KG) {
                        notInStock
                    } else {
                        questionProductPutOnShelf
                    },
                    icon = if (unit != ProductUnit.KG) {
                        R.drawable.ic_no_product
                    } else {
                        R.drawable.ic_more
                    }
                )
            }
            // Both checked states show green with a check icon; only the text tells them apart.
            TaskItemProductState.CHECKED_NOT_IN_STOCK -> {
                text = checkedNotInStock
                icon = R.drawable.ic_check
                color = colorGreen
            }
            TaskItemProductState.CHECKED -> {
                text = productChecked
                icon = R.drawable.ic_check
                color = colorGreen
            }
            // A null state means the product has not been checked yet. Non-KG items offer a direct
            // NOT_ON_SHELF action; KG items get MORE_CHECK_ON_SHELF, titled with the ON_SHELF
            // dialog question.
            null -> {
                text = if (unit != ProductUnit.KG) {
                    scan
                } else {
                    checkText
                }
                icon = R.drawable.ic_box_24dp
                color = colorRed
                button = ButtonData(
                    buttonId = if (unit != ProductUnit.KG) {
                        TaskItemButtonType.NOT_ON_SHELF.id
                    } else {
                        TaskItemButtonType.MORE_CHECK_ON_SHELF.id
                    },
                    title = if (unit != ProductUnit.KG) {
                        notOnShelf
                    } else {
                        questionProductOnShelf
                    },
                    icon = if (unit != ProductUnit.KG) {
                        R.drawable.ic_no_product
                    } else {
                        R.drawable.ic_more
                    }
                )
            }
        }

        return CheckListViewItem(
            id = TopProductCheckListItemType.PRODUCT.id,
            title = text,
            icon = icon,
            color = color,
            button = button
        )
    }

    private fun createPriceTagCheckListItem(priceTagState: TaskItemPriceTagState?): CheckListViewItem {
        // `text` has no initial value, so the compiler accepts the return only if this `when`
        // assigns it on every path. It therefore must cover every TaskItemPriceTagState value plus
        // null, and adding a value without a branch stops the build.
        var text: String
        var icon = R.drawable.ic_label_24dp
        var color = colorRed
        var button: ButtonData? = null

        when (priceTagState) {
            // Pending states stay red with the label icon, and finished states turn green with a
            // check icon.
            TaskItemPriceTagState.PUT_SCAN -> {
                text = putScan
                color = colorRed
                icon = R.drawable.ic_label_24dp
            }
            TaskItemPriceTagState.REPLACE_SCAN -> {
                text = replaceScan
                color = colorRed
                icon = R.drawable.ic_label_24dp
            }
            // SET_LABEL is the only state with a direct action; its LABEL_SET button uses the same
            // `labelSet` text that the LABEL_SET state then shows as its title.
            TaskItemPriceTagState.SET_LABEL -> {
                text = setLabel
                color = colorRed
                icon = R.drawable.ic_label_24dp
                button = ButtonData(
                    buttonId = TaskItemButtonType.LABEL_SET.id,
                    title = labelSet,
                    icon = R.drawable.ic_check_round
                )
            }
            TaskItemPriceTagState.LABEL_SET -> {
                text = labelSet
                color = colorGreen
                icon = R.drawable.ic_check
            }
            TaskItemPriceTagState.REPLACED -> {
                text = priceTagReplaced
                color = colorGreen
                icon = R.drawable.ic_check
            }
            // WITHOUT_CHECK and CORRECT look the same to the user: both show the valid price tag
            // text.
            TaskItemPriceTagState.WITHOUT_CHECK, TaskItemPriceTagState.CORRECT -> {
                text = validPriceTag
                color = colorGreen
                icon = R.drawable.ic_check
            }
            TaskItemPriceTagState.SET -> {
                text = priceTagPut
                color = colorGreen
                icon = R.drawable.ic_check
            }
            // The button for an unchecked price tag is MORE_CHECK_PRICE_TAG, titled with the
            // PRICE_TAG_ON_SHELF dialog question.
            null -> {
                text = scan
                color = colorRed
                icon = R.drawable.ic_label_24dp
                button = ButtonData(
                    buttonId = TaskItemButtonType.MORE_CHECK_PRICE_TAG.id,
                    title = questionPriceTagOnShelf,
                    icon = R.drawable.ic_more
                )
            }
        }

        return CheckListViewItem(
            id = TopProductCheckListItemType.PRICE_TAG.id,
            title = text,
            icon = icon,
            color = color,
            button = button
        )
    }

    /**
     * Builds the question dialog for one item. Every type yields exactly two buttons, in the order
     * added. `itemId` is not looked up or checked; it is paired with the dialog unchanged, so an
     * answer can be tied back to its row.
     */
    fun getSingleChoiceData(
        itemId: String,
        dialogType: DialogData.Type
    ): Pair<String, SingleChoiceBottomSheet.DialogData> {
        // `title` is a `val` with no initializer, so this `when` must assign it for every
        // DialogData.Type; a new type without a branch stops the build.
        val title: String
        val buttons = mutableListOf<ButtonData>()
        when (dialogType) {
            DialogData.Type.ON_SHELF -> {
                title = questionProductOnShelf
                buttons.add(
                    ButtonData(
                        buttonId = DialogData.ButtonType.ON_SHELF_YES.id,
                        title = yes
                    )
                )
                buttons.add(
                    ButtonData(
                        buttonId = DialogData.ButtonType.ON_SHELF_NO.id,
                        title = no
                    )
                )
            }
            DialogData.Type.PUT_ON_SHELF -> {
                title = questionProductPutOnShelf
                buttons.add(
                    ButtonData(
                        buttonId = DialogData.ButtonType.PUT_ON_SHELF_YES.id,
                        title = yes
                    )
                )
                // The negative answer for PUT_ON_SHELF reuses the `notInStock` text rather than
                // `no`.
                buttons.add(
                    ButtonData(
                        buttonId = DialogData.ButtonType.PUT_ON_SHELF_NO.id,
                        title = notInStock
                    )
                )
            }
            // Neither answer here is a yes or a no: the choices are no price tag, or the
            // typesetting text for the price tag.
            DialogData.Type.PRICE_TAG_ON_SHELF -> {
                title = questionPriceTagOnShelf
                buttons.add(
                    ButtonData(
                        buttonId = DialogData.ButtonType.PRICE_TAG_ON_SHELF_NO_PRICE_TAG.id,
                        title = notPriceTag
                    )
                )
                buttons.add(
                    ButtonData(
                        buttonId = DialogData.ButtonType.PRICE_TAG_ON_SHELF_TYPESETTING_PRICE_TAG.id,
                        title = typesettingPriceTagOnShelf
                    )
                )
            }
            // Confirm comes first and cancel second.
            DialogData.Type.NOT_IN_STOCK -> {
                title = questionProductNotInStock
                buttons.add(
                    ButtonData(
                        buttonId = DialogData.ButtonType.NOT_IN_STOCK_CONFIRM.id,
                        title = confirm
                    )
                )
                buttons.add(
                    ButtonData(
                        buttonId = DialogData.ButtonType.NOT_IN_STOCK_CANCEL.id,
                        title = cancel
                    )
                )
            }
        }
        return itemId to SingleChoiceBottomSheet.DialogData(
            title = title,
            buttons = buttons
        )
    }
}
