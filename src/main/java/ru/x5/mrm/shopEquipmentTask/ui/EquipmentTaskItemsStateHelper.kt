/*
 * Builds the flat list of adapter items for an equipment task screen: a separator, a status card,
 * then a block chosen by the task's sub-state and status. The new and check sub-states show a
 * description card with product rows, an attachments block or an alarm message. The delete
 * sub-state shows attachments or a description card, framed by separators. Each product becomes an
 * EquipmentTaskItem whose check list, text, icon and colour all come from the product's item state
 * through the small getState* mappers. Strings, dimensions, colours and icons are resource-backed
 * properties declared through delegates.
 */
package ru.x5.mrm.shopEquipmentTask.ui

import androidx.annotation.StringRes
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.localDelegates.equipmentTask.EquipmentAlarmMessageItem
import ru.x5.mrm.core.adapter.localDelegates.equipmentTask.EquipmentTaskDescriptionItem
import ru.x5.mrm.core.adapter.localDelegates.equipmentTask.EquipmentTaskItem
import ru.x5.mrm.core.adapter.model.AddPhotoItem
import ru.x5.mrm.core.adapter.model.CheckListViewItem
import ru.x5.mrm.core.adapter.model.EmptyDataMessageItem
import ru.x5.mrm.core.adapter.model.PictureItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TaskStatusItem
import ru.x5.mrm.core.adapter.model.TextAdapterItem
import ru.x5.mrm.core.ktx.getIntOrDummy
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTask
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskItemState
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskProduct
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskState
import ru.x5.mrm.shopEquipmentTask.domain.SubStateTask
import ru.x5.mrm.shopEquipmentTask.ui.model.EquipmentItemState

private const val CHECK_DTO_TEXT = "проверка дто"
private const val LAYOUT_DTO_TEXT = "выкладка дто"

class EquipmentTaskItemsStateHelper(
    private val taskDataProvider: TaskDataProvider,
    private val resourceDelegate: ResourceDelegate
) {

    /**
     * Colour ids. Green marks finished product states. Red marks pending ones and also tints the
     * description text of a removed task.
     */
    private val checkColor by mainLazy { R.color.greenLight }
    private val alarmColor by mainLazy { R.color.red }

    /**
     * Localized texts resolved through resourceDelegate. getStateText maps each item state to one
     * of these, and the no-product and no-price-tag texts also label the check-list buttons.
     */
    private val emptyProductListMessage by resourceDelegate.lazyString(R.string.empty_product_list_message)
    private val setAndScanProductText by resourceDelegate.lazyString(R.string.set_and_scan_product_text)
    private val printAndScanProductText by resourceDelegate.lazyString(R.string.print_and_scan_tag_text)
    private val scanProductText by resourceDelegate.lazyString(R.string.scan_product_text)
    private val scanTagText by resourceDelegate.lazyString(R.string.scan_tag_text)
    private val noProductText by resourceDelegate.lazyString(R.string.no_product)
    private val noPriceTagText by resourceDelegate.lazyString(R.string.not_price_tag)
    private val checkedAndDoneText by resourceDelegate.lazyString(R.string.checked_nad_done_text)
    private val checkNotInStockAlarmMessage by resourceDelegate.lazyString(R.string.check_not_in_stock_alarm_message)
    private val cantExposeAlarmMessage by resourceDelegate.lazyString(R.string.cant_expose_alarm_message)

    /**
     * Dimension values from resources. defaultMargin sets the top of the first separator in each
     * status block and pads the photo block and the empty-list message.
     */
    private val topMargin by resourceDelegate.lazyDimension(R.dimen.separator_default_top_margin)
    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)

    /**
     * Icon ids chosen per item state by getStateIcon, except the no-product and no-price-tag
     * icons, which go on the check-list buttons.
     */
    private val boxIcon by mainLazy { R.drawable.ic_box_24dp }
    private val noProductIcon by mainLazy { R.drawable.ic_no_product }
    private val noPriceTagIcon by mainLazy { R.drawable.ic_no_price_tag }
    private val priceTagIcon by mainLazy { R.drawable.ic_label_24dp }
    private val checkIcon by mainLazy { R.drawable.ic_check }



    /**
     * The result always starts with a separator and the status card. The NEW_DTO and CHECK_DTO
     * sub-states share one builder and DELETE_DTO uses another. For example, a NEW_DTO task in
     * CHECKED_NOT_IN_STOCK yields separator, status, separator, alarm message, separator.
     */
    fun getItems(task: EquipmentTask): List<AdapterItem> =
        mutableListOf<AdapterItem>().apply {
            add(SeparatorItem())
            add(getTaskStatusItem(task))
            when (task.subState) {
                SubStateTask.NEW_DTO, SubStateTask.CHECK_DTO -> addAll(getNewAndCheckDTOItems(task))
                SubStateTask.DELETE_DTO -> addAll(getDeleteDTOItems(task))
            }
        }


    /**
     * Builds the block for the new and check sub-states from the task's status. Products are
     * listed only in the print, scan, check-items, checked and make-photo statuses.
     */
    private fun getNewAndCheckDTOItems(task: EquipmentTask): List<AdapterItem> =
        mutableListOf<AdapterItem>().apply {
            when (task.status) {
                EquipmentTaskState.PRINT_DOC,
                EquipmentTaskState.SCAN_DOC,
                EquipmentTaskState.CHECK_ITEMS -> {
                    add(SeparatorItem(topMargin = defaultMargin))
                    // In this branch the print button shows for PRINT_DOC and SCAN_DOC but not for
                    // CHECK_ITEMS. Printer settings also need the lowercased type description to
                    // match one of the two listed texts, so a null type description hides them.
                    add(
                        EquipmentTaskDescriptionItem(
                            photoUrl = task.photo,
                            description = task.fullDescription.getOrDummy(),
                            isPrintButtonVisible = listOf(
                                EquipmentTaskState.PRINT_DOC,
                                EquipmentTaskState.SCAN_DOC,
                                EquipmentTaskState.REMOVE_GOOD_AND_SCAN_DOC
                            ).contains(task.status),
                            isPrinterSettingsVisible = listOf(
                                EquipmentTaskState.PRINT_DOC,
                                EquipmentTaskState.SCAN_DOC
                            ).contains(task.status) && listOf("проверка дто", "выкладка дто").contains(
                                task.typeDescription?.lowercase()
                            )
                        )
                    )
                    addAll(getItemList(task.products))
                }
                // Checked and make-photo statuses show the photo block above the product rows
                // instead of the description card.
                EquipmentTaskState.CHECKED,
                EquipmentTaskState.MAKE_PHOTO -> {
                    add(SeparatorItem(topMargin = defaultMargin))
                    addAll(getAttachmentsItems(task))
                    addAll(getItemList(task.products))
                }

                // These two statuses replace the product list with a single alarm message between
                // separators.
                EquipmentTaskState.CHECKED_NOT_IN_STOCK -> {
                    add(SeparatorItem(topMargin = defaultMargin))
                    add(EquipmentAlarmMessageItem(checkNotInStockAlarmMessage))
                    add(SeparatorItem())
                }

                EquipmentTaskState.CANT_EXPOSE -> {
                    add(SeparatorItem(topMargin = defaultMargin))
                    add(EquipmentAlarmMessageItem(cantExposeAlarmMessage))
                    add(SeparatorItem())
                }

                // An invalid DTO shows photos only, with no product rows.
                EquipmentTaskState.CHECKED_INVALID_DTO -> {
                    add(SeparatorItem(topMargin = defaultMargin))
                    addAll(getAttachmentsItems(task))
                    add(SeparatorItem())
                }

                // These statuses add nothing, leaving only the separator and status card from
                // getItems.
                EquipmentTaskState.REMOVE_GOOD_AND_SCAN_DOC,
                EquipmentTaskState.MAKE_PHOTO_WITHOUT_GOOD,
                EquipmentTaskState.REMOVED-> Unit
            }

        }


    /**
     * Block for the delete sub-state. Every status except REMOVE_GOOD_AND_SCAN_DOC shows the
     * attachments block, and the whole block sits between an opening separator with a top margin
     * and a closing separator.
     */
    private fun getDeleteDTOItems(task: EquipmentTask): List<AdapterItem> =
        mutableListOf<AdapterItem>().apply {
            add(SeparatorItem(topMargin = defaultMargin))
            // Only a REMOVED task tints its description text red. For any other status, null is
            // passed as the colour.
            val descriptionColor =
                if (task.status == EquipmentTaskState.REMOVED) alarmColor else null
            when (task.status) {
                EquipmentTaskState.PRINT_DOC,
                EquipmentTaskState.SCAN_DOC,
                EquipmentTaskState.CHECK_ITEMS,
                EquipmentTaskState.CHECKED,
                EquipmentTaskState.MAKE_PHOTO,
                EquipmentTaskState.CHECKED_NOT_IN_STOCK,
                EquipmentTaskState.CANT_EXPOSE,
                EquipmentTaskState.CHECKED_INVALID_DTO,
                EquipmentTaskState.MAKE_PHOTO_WITHOUT_GOOD,
                EquipmentTaskState.REMOVED-> {
                    addAll(getAttachmentsItems(task, descriptionColor))
                }
                // Here the description card always shows the print button, unlike in the new and
                // check branch.
                EquipmentTaskState.REMOVE_GOOD_AND_SCAN_DOC ->{
                    add(
                        EquipmentTaskDescriptionItem(
                            photoUrl = task.photo,
                            description = task.fullDescription.getOrDummy(),
                            isPrintButtonVisible = true,
                            isPrinterSettingsVisible = listOf(
                                EquipmentTaskState.PRINT_DOC,
                                EquipmentTaskState.SCAN_DOC
                            ).contains(task.status) && listOf("проверка дто", "выкладка дто").contains(
                                task.typeDescription?.lowercase()
                            ))
                    )
                }
            }
            add(SeparatorItem())
        }


    /**
     * The status text comes from the task's StateType via taskDataProvider. This differs from the
     * EquipmentTaskState status that picks the blocks.
     */
    private fun getTaskStatusItem(
        task: EquipmentTask,
    ): TaskStatusItem {
        return TaskStatusItem(
            status = taskDataProvider.getStringByType(type = task.state),
            instruction = task.instruction
        )
    }

    /**
     * The description header and its separator appear only when there are attachments. The
     * add-photo item is always added and shows the full description as its empty message, so a
     * task without photos still gets a photo block.
     */
    private fun getAttachmentsItems(
        task: EquipmentTask,
        descriptionColor: Int? = null
    ): List<AdapterItem> =
        mutableListOf<AdapterItem>().apply {
            if (task.attachments.isNotEmpty()) {
                add(
                    TextAdapterItem(
                        message = task.fullDescription,
                        textColor = descriptionColor
                    )
                )
                add(SeparatorItem())
            }
            // Photos and the add-photo control are editable in every state except COMPLETED.
            val isEdit = task.state != StateType.COMPLETED
            val photos = task.attachments.map { attachment ->
                PictureItem(
                    path = attachment.photoUrl,
                    isEdit = isEdit
                )
            }
            add(
                AddPhotoItem(
                    photos = photos,
                    emptyMessage = task.fullDescription,
                    isEdit = isEdit,
                    margins = Margins(
                        start = defaultMargin,
                        end = defaultMargin
                    )
                )
            )
        }


    /**
     * Every product row has a separator before and after it: two products give separator, item,
     * separator, item, separator. An empty list gives one separator followed by the empty-list
     * message.
     */
    private fun getItemList(productList: List<EquipmentTaskProduct>): List<AdapterItem> =
        mutableListOf<AdapterItem>().apply {
            add(SeparatorItem())
            if (productList.isNotEmpty())
                productList.forEach {
                    add(mapToEquipmentTaskItem(it))
                    add(SeparatorItem())
                }
            else {
                add(
                    EmptyDataMessageItem(
                        emptyProductListMessage,
                        Margins(defaultMargin, topMargin, 0, 0)
                    )
                )
            }
        }


    /**
     * The unit text falls back to "-" when the product has no unit or its unit carries no string
     * resource id.
     */
    private fun mapToEquipmentTaskItem(product: EquipmentTaskProduct) =
        EquipmentTaskItem(
            id = product.id,
            photo = product.photo,
            name = product.name,
            plu = product.plu,
            quantity = product.quantity,
            stock = product.stock.getIntOrDummy(),
            unit = getUnitString(product.unit?.strRsId),
            checkListItems = getCheckItemList(product.state),
            textState = getStateText(product.state)
        )


    /**
     * The first row always shows the state's text, icon and colour. SET_AND_SCAN_GOOD and
     * SCAN_GOOD add a no-product button, and SCAN_TAG adds a no-price-tag button; each button
     * carries the matching EquipmentItemState id. Every other state shows only the status row.
     */
    private fun getCheckItemList(
        state: EquipmentTaskItemState
    ): List<CheckListViewItem> =
        mutableListOf<CheckListViewItem>().apply {
            add(
                CheckListViewItem(
                    id = -1,
                    title = getStateText(state),
                    icon = getStateIcon(state),
                    color = getStateColor(state)
                )
            )
            when (state) {
                EquipmentTaskItemState.SET_AND_SCAN_GOOD,
                EquipmentTaskItemState.SCAN_GOOD -> {
                    add(
                        CheckListViewItem(
                            id = -1,
                            title = null,
                            button = ButtonData(
                                title = noProductText,
                                icon = noProductIcon,
                                buttonId = EquipmentItemState.NO_PRODUCT.id
                            )
                        )
                    )
                }
                EquipmentTaskItemState.SCAN_TAG -> {
                    add(
                        CheckListViewItem(
                            id = -1,
                            title = null,
                            button = ButtonData(
                                title = noPriceTagText,
                                icon = noPriceTagIcon,
                                buttonId = EquipmentItemState.NO_PRICE_TAG.id
                            )
                        )
                    )

                }
                EquipmentTaskItemState.PRINT_AND_SCAN_TAG -> Unit
                EquipmentTaskItemState.CHECKED_AND_DONE -> Unit
                EquipmentTaskItemState.NO_GOOD -> Unit
            }
        }

    private fun getUnitString(@StringRes resId: Int?): String =
        if (resId == null) "-" else resourceDelegate.getString(resId)

    /**
     * NO_GOOD reuses the no-product text that also labels the no-product button.
     */
    private fun getStateText(state: EquipmentTaskItemState): String =
        when (state) {
            EquipmentTaskItemState.SET_AND_SCAN_GOOD -> setAndScanProductText
            EquipmentTaskItemState.SCAN_GOOD -> scanProductText
            EquipmentTaskItemState.SCAN_TAG -> scanTagText
            EquipmentTaskItemState.PRINT_AND_SCAN_TAG -> printAndScanProductText
            EquipmentTaskItemState.NO_GOOD -> noProductText
            EquipmentTaskItemState.CHECKED_AND_DONE -> checkedAndDoneText
        }


    /**
     * States still waiting for a scan or a print are red. NO_GOOD and CHECKED_AND_DONE count as
     * finished and are green.
     */
    private fun getStateColor(state: EquipmentTaskItemState): Int =
        when (state) {
            EquipmentTaskItemState.SET_AND_SCAN_GOOD,
            EquipmentTaskItemState.SCAN_GOOD,
            EquipmentTaskItemState.SCAN_TAG,
            EquipmentTaskItemState.PRINT_AND_SCAN_TAG -> alarmColor

            EquipmentTaskItemState.NO_GOOD,
            EquipmentTaskItemState.CHECKED_AND_DONE -> checkColor
        }


    /**
     * Both scan-good states use the box icon, both tag states use the price-tag icon, and the
     * finished states use the check icon.
     */
    private fun getStateIcon(state: EquipmentTaskItemState): Int =
        when (state) {
            EquipmentTaskItemState.SET_AND_SCAN_GOOD,
            EquipmentTaskItemState.SCAN_GOOD -> boxIcon
            EquipmentTaskItemState.SCAN_TAG -> priceTagIcon
            EquipmentTaskItemState.PRINT_AND_SCAN_TAG -> priceTagIcon
            EquipmentTaskItemState.NO_GOOD,
            EquipmentTaskItemState.CHECKED_AND_DONE -> checkIcon
        }
}
