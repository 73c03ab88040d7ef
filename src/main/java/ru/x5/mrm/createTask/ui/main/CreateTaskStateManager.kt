/*
 * Turns a Task into the ordered list of adapter items that make up the create-task form and keeps
 * the current CreateTaskUIState. The init block fills the state with the single "create" footer
 * button, and each update call rebuilds the items and copies them into that state. Labels are read
 * lazily through ResourceDelegate. The footer title is read through the Context instead. The class
 * also builds the data for the add-attachments bottom sheet and exposes a few message strings for
 * its callers to show.
 */
package ru.x5.mrm.createTask.ui.main

import android.content.Context
import android.text.InputType
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheetV1
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.ChipData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.createTask.domain.model.Task
import ru.x5.mrm.createTask.ui.main.model.CreateTaskUIState
import ru.x5.mrm.createTask.ui.main.model.DialogButtonType
import ru.x5.mrm.createTask.ui.main.model.FooterButtonType
import ru.x5.mrm.delegates.v1.createTask.DateTimeChoiceItem
import ru.x5.mrm.delegates.v1.createTask.TwinClickableTextWithValueItem
import ru.x5.mrm.delegates.v1.createTask.chips.ChipItem
import ru.x5.mrm.delegates.v1.inputText.ClickableTextItem
import ru.x5.mrm.delegates.v1.inputText.InputTextItem
import ru.x5.mrm.delegates.v1.priority.PriorityItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy

internal class CreateTaskStateManager(
    private val context: Context,
    userProvider: UserProvider,
    resourceDelegate: ResourceDelegate
) : BaseStateManager<CreateTaskUIState>() {

    /**
     * Placeholder value only: the init block replaces it with a state that carries the footer
     * buttons.
     */
    override var state: CreateTaskUIState = CreateTaskUIState()

    /**
     * Deadline display patterns are day.month.two-digit-year and 24-hour time. The date and the
     * time become two separate strings.
     */
    private val dateFormatter = createDateFormatter("dd.MM.yy")
    private val timeFormatter = createDateFormatter("HH:mm")

    private val addAttachments by resourceDelegate.lazyString(R.string.add_attachments)
    private val addFileTitle by resourceDelegate.lazyString(R.string.attach_file)
    private val addPhotoTitle by resourceDelegate.lazyString(R.string.take_photo)

    private val employeeDepartmentString by resourceDelegate.lazyString(R.string.employee_department)
    private val photoString by resourceDelegate.lazyString(R.string.photo)
    private val agreementString by resourceDelegate.lazyString(R.string.agreement)
    private val requirementsString by resourceDelegate.lazyString(R.string.add_requirements)
    private val dueDateString by resourceDelegate.lazyString(R.string.due_date)
    private val attachmentsString by resourceDelegate.lazyString(R.string.attachments)
    private val unitStString by resourceDelegate.lazyString(R.string.unit_st)
    private val productsString by resourceDelegate.lazyString(R.string.products)
    private val pluString by resourceDelegate.lazyString(R.string.just_plu)

    private val needToDoString by resourceDelegate.lazyString(R.string.needs_to_be_done)
    private val requiredFieldString by resourceDelegate.lazyString(R.string.required_field)

    /**
     * These public product-not-found messages are never used inside this class; callers read them.
     */
    val productNotFoundGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val productsNotFoundGk by resourceDelegate.lazyString(R.string.products_not_found_gk)
    val notAllProductsNotFoundGk by resourceDelegate.lazyString(R.string.not_all_products_not_found_gk)

    val needToBeDoneMessage: String by resourceDelegate.lazyString(R.string.set_needs_to_be_done)
    val priorityErrorMessage: String by resourceDelegate.lazyString(R.string.set_needs_to_be_done)
    val deadLineErrorMessage: String by resourceDelegate.lazyString(R.string.set_deadline)

    /**
     * No backing field, so the value is read from defaultMarginLazy on each access and truncated
     * to Int, for example 16.7 becomes 16. It may be declared above defaultMarginLazy because it
     * is only read after construction.
     */
    private val defaultMargin
        get() = defaultMarginLazy.value.toInt()

    private val defaultMarginLazy = resourceDelegate.lazyDimension(R.dimen.default_margin_padding)

    /**
     * The role is read once, at construction. If the provider returns null, the !! throws and the
     * manager cannot be created.
     */
    val role = userProvider.getRole()!!

    /**
     * The fixed order here is the on-screen order of the form. Only the attachments row can be
     * left out.
     */
    private fun createItems(
        task: Task,
        showDescriptionError: Boolean,
    ): List<AdapterItem> {

        val outList = mutableListOf<AdapterItem>()

        outList.add(createDescriptionTextItem(task, showDescriptionError))
        outList.add(createEmployeeDepartmentItem(task))

        // Photos and files share one counter, so 2 photos and 1 file give 3.
        val attachmentsCount = task.photos.size + task.attachments.size

        // The summary row appears only when there is at least one photo or file, or at least one
        // product.
        if (attachmentsCount != 0 || task.productList.isNotEmpty()) {
            outList.add(createAttachmentsItem(attachmentsCount, task))
        }
        outList.add(createSelectPriorityItem(task))
        outList.add(TitleItem(dueDateString))
        outList.add(createDateTimeChoiceItem(task))
        outList.add(TitleItem(requirementsString))
        outList.add(createRequirementsItem())

        return outList
    }

    /**
     * Each side is null when its count is zero. For example, 3 attachments and no products give
     * the left value "3" followed by the unit string, and the right value null. The local names
     * shadow the title properties, which is why the titles are read through this.
     */
    private fun createAttachmentsItem(attachmentsCount: Int, task: Task): TwinClickableTextWithValueItem {
        val attachmentsString =
            if (attachmentsCount == 0) null else "$attachmentsCount $unitStString"

        val productsString =
            if (task.productList.isNotEmpty()) "${task.productList.size} $pluString" else null

        val margins = Margins(defaultMargin, 0, defaultMargin, defaultMargin)
        return TwinClickableTextWithValueItem(
            id = TWIN_CLICKABLE_ITEM_ID,
            leftValue = attachmentsString,
            leftTitle = this.attachmentsString,
            rightValue = productsString,
            rightTitle = this.productsString,
            margins = margins
        )
    }

    private fun createRequirementsItem(): AdapterItem {
        return ChipItem(
            listOf(
                ChipData(id = PHOTO_REQUIREMENT_ID, name = photoString, color = R.color.accent70),
                ChipData(
                    id = AGREEMENT_REQUIREMENT_ID, name = agreementString, color = R.color.accent70
                )
            ), Margins(defaultMargin, defaultMargin, defaultMargin, defaultMargin)
        )
    }

    private fun createEmployeeDepartmentItem(task: Task): AdapterItem {

        // Only the first employee is shown, and it takes precedence over departments. Without
        // employees the first department's name is used. With neither, the text is null and the
        // hint shows.
        val value: String? = if (task.employees.isNotEmpty()) {
            task.employees[0].run {
                makeLasNameWithInitials(firstName, lastName, middleName)
            }
        } else {
            if (task.departments.isNotEmpty()) {
                task.departments[0].name
            } else null
        }

        return ClickableTextItem(
            id = EMPLOYEE_DEPARTMENT_ID,
            text = value,
            hint = employeeDepartmentString,
            margins = Margins(defaultMargin, 0, defaultMargin, defaultMargin),
            isEnabled = role.isManagement()
        )
    }

    /**
     * The error text is set only when the caller asks for it. Otherwise it is cleared on each
     * rebuild.
     */
    private fun createDescriptionTextItem(task: Task, showDescriptionError: Boolean): AdapterItem {
        return InputTextItem(
            id = "description",
            text = task.fullDescription,
            hint = needToDoString,
            errorMessage = if (showDescriptionError) requiredFieldString else null,
            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE,
            margins = Margins(defaultMargin, defaultMargin, defaultMargin, defaultMargin)
        )
    }

    private fun createSelectPriorityItem(task: Task): PriorityItem {
        return PriorityItem(
            priority = task.priority ?: Priority.MEDIUM,
            margins = Margins(defaultMargin, 0, defaultMargin, defaultMargin),
        )
    }

    private fun createDateTimeChoiceItem(task: Task): AdapterItem {

        val date = task.deadLine
        // Without a deadline both strings are null. A string is also null if the formatter
        // holder's get() gives null.
        val dateString = date?.let { dateFormatter.get()?.format(it) }
        val timeString = date?.let { timeFormatter.get()?.format(it) }
        return DateTimeChoiceItem(
            id = "deadline",
            dateString = dateString,
            timeString = timeString,
            margins = Margins(defaultMargin, defaultMargin, defaultMargin, defaultMargin)
        )
    }

    /**
     * mainLazy builds the button once, on first access, which happens in the init block. Every
     * later call to getFooterButtons returns that same instance.
     */
    private val assignButton by mainLazy {
        ButtonFooterV1.PrimaryButton(
            buttonId = FooterButtonType.CREATE.id,
            title = context.getString(R.string.create)
        )
    }

    private fun getFooterButtons(): List<ButtonFooterV1.Button> = listOf(assignButton)

    /**
     * This runs after the property initializers above it, so the assignButton delegate already
     * exists when it is read here.
     */
    init {
        state = CreateTaskUIState(
            footerButtons = getFooterButtons()
        )
    }

    /**
     * Rebuilds every item from the given task each call. showDescriptionError defaults to false,
     * which clears any earlier description error.
     */
    fun update(
        task: Task,
        showDescriptionError: Boolean = false,
    ): ResultWrapper.Data<CreateTaskUIState> {
        val items = createItems(
            task = task,
            showDescriptionError = showDescriptionError,
        )
        // copy keeps the footer buttons already stored in state.
        state = state.copy(items = items)
        // The returned state is built with items only, so its footer buttons are the
        // CreateTaskUIState defaults, not the ones kept in state.
        return ResultWrapper.Data(
            CreateTaskUIState(
                items = items
            )
        )
    }

    /**
     * A new list is built on each call, with the file button first and the photo button second.
     * Their button ids come from DialogButtonType, so the click handler can tell the two choices
     * apart.
     */
    fun getAddAttachmentsBottomSheetButtonsList(): SingleChoiceBottomSheetV1.DialogData {
        val list = arrayListOf<ButtonData>()
        list.add(
            ButtonData(
                buttonId = DialogButtonType.ADD_FILE.id,
                title = addFileTitle,
                icon = R.drawable.ic_doc,
                iconTint = R.color.grey80
            )
        )
        list.add(
            ButtonData(
                buttonId = DialogButtonType.ADD_PHOTO.id,
                title = addPhotoTitle,
                icon = R.drawable.ic_camera_24,
                iconTint = R.color.grey80
            )
        )

        return SingleChoiceBottomSheetV1.DialogData(
            title = addAttachments,
            buttons = list
        )
    }

}
