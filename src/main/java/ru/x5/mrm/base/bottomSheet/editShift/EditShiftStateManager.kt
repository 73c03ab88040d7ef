/*
 * Builds the edit-shift sheet's screen state from a ShiftEdit: a list of list items plus a footer.
 * update lays out an optional in-store checkbox, the edit radio, the time row, the delete radio
 * and a separator. Text, dimensions and buttons come from the Context through mainLazy delegates.
 */
package ru.x5.mrm.base.bottomSheet.editShift

import android.content.Context
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftUIState
import ru.x5.mrm.base.bottomSheet.editShift.model.FooterButtonType
import ru.x5.mrm.base.bottomSheet.editShift.model.RadioButtonType
import ru.x5.mrm.base.bottomSheet.editShift.model.ShiftEdit
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CheckBoxItem
import ru.x5.mrm.core.adapter.model.RadioItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TimeChoiceItem
import ru.x5.mrm.core.ktx.getDimension
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy

class EditShiftStateManager(context: Context) : BaseStateManager<EditShiftUIState>() {

    private val inStoreCheckTitle by mainLazy { context.getString(R.string.in_store_check_title) }

    private val editShiftCheckTitle by mainLazy { context.getString(R.string.edit_shift_check_title) }

    private val deleteShiftCheckTitle by mainLazy { context.getString(R.string.delete_shift_check_title) }

    private val defaultMargin by mainLazy {
        context.getDimension(R.dimen.default_margin_padding)
    }

    private val timeChoiceItemMargin by mainLazy {
        context.getDimension(R.dimen.default_margin_time_choice_item)
    }

    private val closeButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.CLOSE.id,
            title = context.getString(R.string.close),
        )
    }

    private val saveButton by mainLazy {
        ButtonData(
            buttonId = FooterButtonType.SAVE.id,
            title = context.getString(R.string.save),
            icon = R.drawable.ic_save
        )
    }

    /**
     * Declared after the button delegates because getFooterData reads them; the first state has a
     * footer with only Close.
     */
    override var state: EditShiftUIState = EditShiftUIState(
        footerData = getFooterData(false)
    )

    /**
     * Returns the new state wrapped in Data but does not assign it to state. For example, with the
     * checkbox hidden and isEdit true, the list holds four items: edit radio, time row with
     * showTime true, delete radio, separator.
     */
    fun update(
        employeeShiftEdit: ShiftEdit,
        isSaveButtonVisible: Boolean = true
    ): ResultWrapper.Data<EditShiftUIState> {
        val items = buildList<AdapterItem> {
            // When the checkbox is hidden, the edit radio becomes the first row.
            if (employeeShiftEdit.inStoreCheckBoxVisible) {
                add(
                    CheckBoxItem(
                        id = 0,
                        name = inStoreCheckTitle,
                        isEnabled = employeeShiftEdit.inStoreCheckBoxEnabled,
                        isChecked = employeeShiftEdit.inStore,
                        margins = Margins(
                            defaultMargin,
                            defaultMargin,
                        )
                    )
                )
            }

            add(
                getRadioItem(
                    id = RadioButtonType.EDIT.id,
                    isCheck = employeeShiftEdit.isEdit,
                    title = editShiftCheckTitle,
                )
            )

            add(
                TimeChoiceItem(
                    id = 0,
                    timeFrom = employeeShiftEdit.shift.begin ?: "-",
                    timeUntil = employeeShiftEdit.shift.end ?: "-",
                    showTime = employeeShiftEdit.isEdit,
                    margins = Margins(timeChoiceItemMargin)
                )
            )

            add(
                getRadioItem(
                    id = RadioButtonType.DELETE.id,
                    isCheck = employeeShiftEdit.isDelete,
                    title = deleteShiftCheckTitle,
                )
            )

            add(SeparatorItem())
        }

        val state = EditShiftUIState(
            items = items,
            footerData = getFooterData(isSaveButtonVisible),
        )

        return ResultWrapper.Data(
            value = state
        )
    }

    /**
     * Radio ids must be RadioButtonType ids, because the sheet maps checked ids back with
     * RadioButtonType.of.
     */
    private fun getRadioItem(
        id: Int,
        isCheck: Boolean,
        title: String,
    ) = RadioItem(
        id = id,
        name = title,
        isChecked = isCheck,
        margins = Margins(defaultMargin, null, null, defaultMargin)
    )

    /**
     * With the save button shown, it comes before Close; otherwise Close is the only button.
     */
    private fun getFooterData(isSaveButtonVisible: Boolean) = FooterData(
        buttons = if (isSaveButtonVisible) listOf(saveButton, closeButton)
        else listOf(closeButton)
    )
}
