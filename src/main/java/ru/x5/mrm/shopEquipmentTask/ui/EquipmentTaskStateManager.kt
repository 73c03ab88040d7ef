/*
 * Builds the UI state for one equipment task screen: the title, the status header, the list items
 * and the footer buttons that fit the task's state, status and sub-state. update fills everything
 * from an EquipmentTask and stores it in the inherited state; highlightAdapterItem and
 * updatePrintSettings change only part of that stored state. Each public method returns a fresh
 * EquipmentTaskUIState carrying only the fields it changed, so every field it leaves out holds its
 * default. Footer buttons are chosen by getFooterData: a start prefix depends on StateType, then
 * one per-sub-state function picks the buttons by task status. The remaining methods format
 * localized messages through resourceDelegate.
 */
package ru.x5.mrm.shopEquipmentTask.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.localDelegates.equipmentTask.EquipmentTaskItem
import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.TaskStatusHeaderData
import ru.x5.mrm.core.model.emptyButtonData
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.TaskUtils
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTask
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskState
import ru.x5.mrm.shopEquipmentTask.domain.NotRelevantProduct
import ru.x5.mrm.shopEquipmentTask.domain.SubStateTask
import ru.x5.mrm.shopEquipmentTask.ui.model.EquipmentTaskUIState
import ru.x5.mrm.shopEquipmentTask.ui.model.FooterButtonType

class EquipmentTaskStateManager(
    private val taskUtils: TaskUtils,
    private val iconProvider: IconProvider,
    userProvider: UserProvider,
    private val resourceDelegate: ResourceDelegate,
    private val stateHelper: EquipmentTaskItemsStateHelper,
) : BaseStateManager<EquipmentTaskUIState>() {

    /**
     * Read once, when the object is built; the !! makes construction throw if the user provider
     * has no role. It is used only to decide whether the bring-back button is offered.
     */
    private val role: Role = userProvider.getRole()!!

    override var state: EquipmentTaskUIState = EquipmentTaskUIState()

    /**
     * These public strings come from resourceDelegate.lazyString, so callers can show these
     * messages without their own resource access.
     */
    val notValidPassportMessage by resourceDelegate.lazyString(R.string.not_valid_passport_dto_message)
    val noScanPassportMessage by resourceDelegate.lazyString(R.string.no_scan_passport_dto_message)
    val notRelevantProductList by resourceDelegate.lazyString(R.string.not_relevant_product_list_title)
    val scanError by resourceDelegate.lazyString(R.string.scan_error)
    val passportDtoNotValid by resourceDelegate.lazyString(R.string.not_valid_passport_dto_title)

    /**
     * Rebuilds the whole screen state from the task: the title is "name (extra name)", the items
     * come from stateHelper and the footer from the task's own state, status and sub-state. The
     * stored state keeps any other fields from earlier calls through copy. The returned object is
     * new and holds only these four fields, so a field such as highlightItemPosition is not
     * carried into the result.
     */
    fun update(task: EquipmentTask, isPriceTagPrinting: Boolean): ResultWrapper.Data<EquipmentTaskUIState> {
        state = state.copy(
            title = "${task.name} (${task.extra.name})",
            headerData = getHeaderData(task),
            items = stateHelper.getItems(task),
            footerData = getFooterData(task.state, task.status, task.subState, isPriceTagPrinting)
        )
        return ResultWrapper.Data(
            EquipmentTaskUIState(
                title = state.title,
                headerData = state.headerData,
                footerData = state.footerData,
                items = state.items
            )
        )
    }

    /**
     * Marks the first EquipmentTaskItem whose plu equals highlightPlu and reports its index. The
     * flag is set on the item object itself, so the stored state's list sees the change too. If
     * items is null or no item matches, the cast of null to the non-null EquipmentTaskItem throws
     * instead of returning.
     */
    fun highlightAdapterItem(highlightPlu: String): ResultWrapper.Data<EquipmentTaskUIState> {
        val itemForHighlight = state.items?.firstOrNull {
            it is EquipmentTaskItem && it.plu == highlightPlu
        } as EquipmentTaskItem
        itemForHighlight.isHighlight = true
        // indexOf is run on the same list that firstOrNull searched, so a found item always gives
        // its own position here.
        val highlightItemPosition =  state.items?.indexOf(itemForHighlight)
        return ResultWrapper.Data(
            EquipmentTaskUIState(
                items = state.items,
                highlightItemPosition = highlightItemPosition
            )
        )
    }

    /**
     * Used when only the print option or the status changes: only the footer is rebuilt and
     * stored, and the result carries only footerData.
     */
    fun updatePrintSettings(
        stateType: StateType,
        taskStatus: EquipmentTaskState,
        subStateTask: SubStateTask,
        isPriceTagPrinting: Boolean
    ):
            ResultWrapper.Data<EquipmentTaskUIState> {
        val footer = getFooterData(stateType, taskStatus, subStateTask, isPriceTagPrinting)
        state = state.copy(footerData = footer)
        return ResultWrapper.Data(EquipmentTaskUIState(footerData = footer))
    }

    /**
     * printerName goes into the passport_print_message format string; a null name is still passed
     * on as the format argument.
     */
    fun getQuickPrintMessage(printerName: String?) =
        resourceDelegate.getString(R.string.passport_print_message, printerName)

    /**
     * The button definitions below are delegated to mainLazy. Each pairs a FooterButtonType id
     * with a title from the lazy strings further down and, for most, an icon. getFooterData then
     * adds the same ButtonData objects to every footer it builds.
     */
    private val reassignBtn by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.REASSIGN.id,
            title = reassign,
            icon = R.drawable.ic_arrow_right,
        )
    }

    private val scanBtn by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.SCAN.id,
            title = scan,
            icon = R.drawable.ic_barcode,
        )
    }
    private val startBtn by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.START.id,
            title = start,
            icon = R.drawable.ic_play,
        )
    }
    private val completeBtn by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.COMPLETE.id,
            title = complete,
            icon = R.drawable.ic_check,
        )
    }
    private val printBtn by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.PRINT_TAGS.id,
            title = print,
            icon = R.drawable.ic_print_24dp,
        )
    }
    private val labelSettingsBtn by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.CHANGE_PRINT_LAYOUT.id,
            title = printSettingsTitle,
            icon = R.drawable.ic_label_24dp,
        )
    }

    /**
     * The not-in-stock, can't-expose, invalid-DTO and cancel-status buttons set only an id and a
     * title, with no icon.
     */
    private val checkNotInStockBtn by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.CHECKED_NOT_IN_STOCK.id,
            title = checkNotInStockTitle
        )
    }

    private val cantExposeBtn by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.CANT_EXPOSE_DTO.id,
            title = cantExposeTitle
        )
    }

    private val checkInvalidDtoBtn by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.CHECKED_INVALID_DTO.id,
            title = checkInvalidDtoTitle
        )
    }

    private val cancelStatusDtoBtn by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.CANCEL_STATUS_DTO.id,
            title = cancelStatusDtoTitle
        )
    }

    /**
     * The only button that also sets an icon tint.
     */
    private val photoDtoBtn by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.PHOTO_DTO.id,
            title = photoDtoTitle,
            icon = R.drawable.ic_add_photo_out,
            iconTint = R.color.black7E
        )
    }

    private val bringBackButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.BRING_BACK.id,
            title = bringBackToWork,
            icon = R.drawable.ic_arrow_roll
        )
    }

    private val scan by resourceDelegate.lazyString(R.string.on_scan)
    private val print by resourceDelegate.lazyString(R.string.print)
    private val start by resourceDelegate.lazyString(R.string.start)
    private val complete by resourceDelegate.lazyString(R.string.complete)
    private val reassign by resourceDelegate.lazyString(R.string.reassign)
    private val printSettingsTitle by resourceDelegate.lazyString(R.string.print_settings)
    private val checkNotInStockTitle by resourceDelegate.lazyString(R.string.check_not_in_stock_title)
    private val cantExposeTitle by resourceDelegate.lazyString(R.string.cant_expose_dto_title)
    private val checkInvalidDtoTitle by resourceDelegate.lazyString(R.string.check_invalid_dto_title)
    private val cancelStatusDtoTitle by resourceDelegate.lazyString(R.string.cancel_status_dto_title)
    private val photoDtoTitle by resourceDelegate.lazyString(R.string.make_photo)
    private val bringBackToWork by resourceDelegate.lazyString(R.string.bring_back_to_work)

    /**
     * Puts the footer together in two parts. For NEW, REOPENED or OVERDUE tasks a start button and
     * emptyButtonData come first, then the sub-state buttons follow. Example: a NEW task with
     * sub-state NEW_DTO, status SCAN_DOC and price tag printing on gives nine entries: start,
     * empty, scan, print, label settings, reassign, not in stock, invalid DTO, can't expose.
     */
    private fun getFooterData(
        state: StateType,
        taskStatus: EquipmentTaskState,
        subStateTask: SubStateTask,
        isPriceTagPrinting: Boolean
    ): FooterData {
        val buttons = arrayListOf<ButtonData>()
        if (state in arrayOf(StateType.NEW, StateType.REOPENED, StateType.OVERDUE)) {
            buttons.add(startBtn)
            buttons.add(emptyButtonData)
        }

        // The when is an expression with no else branch, so every SubStateTask constant must be
        // listed for it to compile.
        buttons.addAll(
            when (subStateTask) {
                SubStateTask.NEW_DTO -> getFooterForNewDto(taskStatus, state, isPriceTagPrinting)
                SubStateTask.DELETE_DTO -> getFooterForDeleteDto(taskStatus, state)
                SubStateTask.CHECK_DTO -> getFooterForCheckDto(taskStatus, state, isPriceTagPrinting)
            }
        )

        return FooterData(buttons)
    }

    /**
     * For DELETE_DTO only three statuses give buttons. Any other status falls into the empty else,
     * so the footer then holds at most the start prefix.
     */
    private fun getFooterForDeleteDto(taskStatus: EquipmentTaskState, state: StateType) =
        arrayListOf<ButtonData>().apply {
            when (taskStatus) {
                EquipmentTaskState.REMOVED -> {
                    addAll(getRemovedFooterData(state))
                }

                EquipmentTaskState.REMOVE_GOOD_AND_SCAN_DOC -> {
                    add(scanBtn)
                    add(reassignBtn)
                }

                EquipmentTaskState.MAKE_PHOTO_WITHOUT_GOOD -> {
                    add(photoDtoBtn)
                    add(reassignBtn)
                }

                else -> {}
            }
        }

    /**
     * For CHECK_DTO, every listed in-progress status, including REMOVED and the three CHECKED_*
     * results, shows the same scan, print and reassign set. Only CHECKED and MAKE_PHOTO differ.
     */
    private fun getFooterForCheckDto(
        taskStatus: EquipmentTaskState,
        state: StateType,
        isPriceTagPrinting: Boolean
    ) =
        arrayListOf<ButtonData>().apply {
            when (taskStatus) {
                EquipmentTaskState.REMOVE_GOOD_AND_SCAN_DOC,
                EquipmentTaskState.MAKE_PHOTO_WITHOUT_GOOD,
                EquipmentTaskState.REMOVED,
                EquipmentTaskState.SCAN_DOC,
                EquipmentTaskState.PRINT_DOC,
                EquipmentTaskState.CHECK_ITEMS,
                EquipmentTaskState.CHECKED_NOT_IN_STOCK,
                EquipmentTaskState.CHECKED_INVALID_DTO,
                EquipmentTaskState.CANT_EXPOSE
                    -> {
                    add(scanBtn)
                    addAll(getPrinterButtons(isPriceTagPrinting))
                    add(reassignBtn)
                }

                EquipmentTaskState.CHECKED -> {
                    addAll(getCheckedForCheckFooterData(state))
                }

                EquipmentTaskState.MAKE_PHOTO ->{
                    add(photoDtoBtn)
                    add(reassignBtn)
                }
            }
        }

    /**
     * In this function and the other COMPLETED checks below, a completed task gets only the
     * bring-back button, and only for a directors-group role. For any other role the list is
     * empty. Tasks that are not completed get complete, photo and reassign.
     */
    private fun getCheckedForCheckFooterData(state: StateType) =
        arrayListOf<ButtonData>().apply {
            if (state == StateType.COMPLETED) {
                bringBackBtn?.let { add(it) }
            } else {
                add(completeBtn)
                add(photoDtoBtn)
                add(reassignBtn)
            }
        }

    /**
     * The print and label-layout buttons appear only while price tag printing is on. Otherwise the
     * list is empty and the caller adds nothing.
     */
    private fun getPrinterButtons(isPriceTagPrinting: Boolean) =
        arrayListOf<ButtonData>().apply {
            if (isPriceTagPrinting) {
                add(printBtn)
                add(labelSettingsBtn)
            }
        }

    /**
     * For NEW_DTO, the in-progress statuses also offer the three result buttons: not in stock,
     * invalid DTO and can't expose. Once one of these results is recorded, the matching function
     * below shows complete, cancel status and the other two result buttons.
     */
    private fun getFooterForNewDto(
        taskStatus: EquipmentTaskState,
        state: StateType,
        isPriceTagPrinting: Boolean
    ) =
        arrayListOf<ButtonData>().apply {
            when (taskStatus) {
                EquipmentTaskState.REMOVED,
                EquipmentTaskState.REMOVE_GOOD_AND_SCAN_DOC,
                EquipmentTaskState.MAKE_PHOTO_WITHOUT_GOOD,
                EquipmentTaskState.SCAN_DOC,
                EquipmentTaskState.PRINT_DOC,
                EquipmentTaskState.CHECK_ITEMS,
                    -> {
                    add(scanBtn)
                    addAll(getPrinterButtons(isPriceTagPrinting))
                    add(reassignBtn)
                    add(checkNotInStockBtn)
                    add(checkInvalidDtoBtn)
                    add(cantExposeBtn)
                }

                EquipmentTaskState.CHECKED_NOT_IN_STOCK -> {
                    addAll(getCheckedNonInStockForNewFooterData(state))
                }
                EquipmentTaskState.CHECKED_INVALID_DTO -> {
                    addAll(getCheckedInvalidDtoForNewFooterData(state))
                }
                EquipmentTaskState.CHECKED -> {
                    addAll(getCheckedForNewFooterData(state))
                }
                EquipmentTaskState.CANT_EXPOSE -> {
                    addAll(getCheckedCantExposeDtoForNewFooterData(state))
                }

                EquipmentTaskState.MAKE_PHOTO -> {
                    add(photoDtoBtn)
                    add(reassignBtn)
                }
            }
        }

    private fun getCheckedForNewFooterData(state: StateType) =
        arrayListOf<ButtonData>().apply {
            if (state == StateType.COMPLETED) {
                bringBackBtn?.let { add(it) }
            } else {
                add(completeBtn)
                add(photoDtoBtn)
                add(reassignBtn)
            }
        }

    /**
     * Here emptyButtonData takes the place the photo button holds in the other CHECKED functions,
     * so the button positions line up.
     */
    private fun getCheckedNonInStockForNewFooterData(state: StateType) =
        arrayListOf<ButtonData>().apply {
            if (state == StateType.COMPLETED) {
                bringBackBtn?.let { add(it) }
            } else {
                add(completeBtn)
                add(emptyButtonData)
                add(reassignBtn)
                add(cancelStatusDtoBtn)
                add(checkInvalidDtoBtn)
                add(cantExposeBtn)
            }
        }

    private fun getCheckedInvalidDtoForNewFooterData(state: StateType) =
        arrayListOf<ButtonData>().apply {
            if (state == StateType.COMPLETED) {
                bringBackBtn?.let { add(it) }
            } else {
                add(completeBtn)
                add(photoDtoBtn)
                add(reassignBtn)
                add(cancelStatusDtoBtn)
                add(checkNotInStockBtn)
                add(cantExposeBtn)
            }
        }

    private fun getCheckedCantExposeDtoForNewFooterData(state: StateType) =
        arrayListOf<ButtonData>().apply {
            if (state == StateType.COMPLETED) {
                bringBackBtn?.let { add(it) }
            } else {
                add(completeBtn)
                add(photoDtoBtn)
                add(reassignBtn)
                add(cancelStatusDtoBtn)
                add(checkNotInStockBtn)
                add(checkInvalidDtoBtn)
            }
        }

    /**
     * A REMOVED task under DELETE_DTO that is not yet completed offers only complete and reassign.
     */
    private fun getRemovedFooterData(state: StateType) =
        arrayListOf<ButtonData>().apply {
            if (state == StateType.COMPLETED) {
                bringBackBtn?.let { add(it) }
            } else {
                add(completeBtn)
                add(reassignBtn)
            }
        }

    /**
     * A getter, so the role check runs each time a footer is built. A null result makes each
     * COMPLETED branch add nothing.
     */
    private val bringBackBtn: ButtonData?
        get() = if (role.isDirectorsGroup()) bringBackButton else null

    /**
     * The assignee's id, photo and short name are filled only when taskUtils says the task is not
     * assigned to the current user. For the user's own task all three are null, and isAssignToMe
     * is called once for each field.
     */
    private fun getHeaderData(task: EquipmentTask) =
        TaskStatusHeaderData(
            priority = task.priority,
            deadLine = task.deadline,
            icon = iconProvider.getDepartmentIcon(task.department),
            employeeId = if (!taskUtils.isAssignToMe(task.assignedTo.id)) task.assignedTo.id else null,
            photoUrl = if (!taskUtils.isAssignToMe(task.assignedTo.id)) task.assignedTo.photoUrl else null,
            shortName = if (!taskUtils.isAssignToMe(task.assignedTo.id))
                makeLasNameWithInitials(
                    firstName = task.assignedTo.firstName,
                    lastName = task.assignedTo.lastName,
                    middleName = task.assignedTo.middleName)
            else null,
        )

    /**
     * Each product becomes "plu. name", and the lines are joined with a comma and a blank line.
     * Two products give "1. A,\n\n2. B". An empty list passes an empty string to the format.
     */
    fun getNotRelevantProductListMessage(notRelevantProductList: List<NotRelevantProduct>) =
        resourceDelegate.getString(
            R.string.not_relevant_product_list_message,
            notRelevantProductList.joinToString(",\n\n") { "${it.plu}. ${it.name}" })

    /**
     * counter is passed twice, once to choose the plural form and once as the number formatted
     * into the text.
     */
    fun getUnknownBarCodeCounterMessage(counter:Int)=
        resourceDelegate.getQuantityString(R.plurals.equipment_task_unknown_bar_code_count, counter, counter)
}
