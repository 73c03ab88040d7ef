/*
 * Builds the settings screen state from a Settings snapshot: a list of adapter items and a footer
 * whose save button exists only for directors. updateList stores the new list and footer in state
 * and returns a copy wrapped as data. Sections appear according to which Settings flags are
 * non-null, and every item is marked read-only when the user's role is not director. The app
 * version line is always the last item.
 */
package ru.x5.mrm.settings.ui

import android.view.Gravity
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TextAdapterItem
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.enum.ReassignmentSettingsType
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.getAppVersionString
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.settings.domain.Settings
import ru.x5.mrm.settings.ui.adapter.CheckableSettingItem
import ru.x5.mrm.settings.ui.adapter.DelegationToEmployeeItem
import ru.x5.mrm.settings.ui.adapter.ResetSettingsItem
import ru.x5.mrm.settings.ui.adapter.SelectSettingsItem
import ru.x5.mrm.settings.ui.model.SettingsUIState

class SettingsStateManager(
    private val userProvider: UserProvider,
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<SettingsUIState>() {

    private val save by resourceDelegate.lazyString(R.string.save)
    private val reassignmentSettingsTitle by resourceDelegate.lazyString(R.string.reassignment_settings_title)
    private val reassignmentSettingsDescription by resourceDelegate.lazyString(R.string.reassignment_settings_description)
    private val resetSettingsEmployeesTitle by resourceDelegate.lazyString(R.string.reset_settings_employees_title)
    private val resetSettingsEmployeesDescription by resourceDelegate.lazyString(R.string.reset_settings_employees_description)
    private val resetSettingsDepartmentsTitle by resourceDelegate.lazyString(R.string.reset_settings_departments_title)
    private val resetSettingsDepartmentsDescription by resourceDelegate.lazyString(R.string.reset_settings_departments_description)
    /**
     * Like isDirector, this needs getRole() to be non-null or the !! throws. It is read on the
     * first list build rather than at construction.
     */
    private val isOnlyRead by lazy {
        !userProvider.getRole()!!.isDirector()
    }
    private val appVersionBottomMargin by resourceDelegate.lazyDimension(ru.x5.mrm.settings.R.dimen.app_version_bottom_margin)
    private val saveBtn by mainLazy {
        ButtonData(
            buttonId = SAVE_BTN_ID,
            title = save,
            icon = R.drawable.ic_save,
            isEnabled = false
        )
    }
    /**
     * Evaluated at construction, since the initial state below already needs it.
     */
    private val isDirector = userProvider.getRole()!!.isDirector()

    /**
     * Starts with no list items and, for a director, a footer whose save button is disabled.
     */
    override var state = SettingsUIState(footerData = getFooterData(isDirector))

    /**
     * isEnableSaveButton only matters for directors. For example, a director with true gets a
     * footer holding one enabled save button, while a non-director gets a null footer whatever the
     * flag. The result is a new state built from the two stored fields, not state itself.
     */
    fun updateList(settings: Settings, isEnableSaveButton: Boolean): ResultWrapper<SettingsUIState> {
        state = state.copy(
            adapterItems = createList(settings),
            footerData = getFooterData(isDirector, isEnableSaveButton)
        )
        return ResultWrapper.Data(
            SettingsUIState(
                adapterItems = state.adapterItems,
                footerData = state.footerData
            )
        )
    }

    private fun createList(settings: Settings): List<AdapterItem> = ArrayList<AdapterItem>().apply {
        // The section is added when the flag is non-null, whether true or false; its value becomes
        // the item's isActive.
        settings.reassignmentIsActive?.let {
            add(getReassignmentSettingsItem(settings))
            add(SeparatorItem())
        }
        // A non-null delegation flag brings in three items, the delegation row and the two reset
        // rows, each followed by a separator.
        settings.delegationIsActive?.let {
            add(getDelegationToEmployeeItem(settings))
            add(SeparatorItem())
            add(
                ResetSettingsItem(
                    id = SettingsType.RESET_EMPLOYEES.id,
                    isActive = settings.isResetEmployees,
                    title = resetSettingsEmployeesTitle,
                    description = resetSettingsEmployeesDescription,
                    isOnlyRead = isOnlyRead
                )
            )
            add(SeparatorItem())
            add(
                ResetSettingsItem(
                    id = SettingsType.RESET_DEPARTMENTS.id,
                    isActive = settings.isResetDepartments,
                    title = resetSettingsDepartmentsTitle,
                    description = resetSettingsDepartmentsDescription,
                    isOnlyRead = isOnlyRead
                )
            )
            add(SeparatorItem())
        }
        // Added in every case, so Settings with both flags null yields a list holding only this
        // version line.
        add(
            TextAdapterItem(
                message = getAppVersionString(),
                styleRes = R.style.BaseTextMain2,
                gravity = Gravity.CENTER,
                margins = Margins(bottom = appVersionBottomMargin)
            )
        )
    }

    /**
     * The !! holds because createList calls this only inside the delegationIsActive null check;
     * the reassignment builder below relies on its own check the same way.
     */
    private fun getDelegationToEmployeeItem(settings: Settings) = DelegationToEmployeeItem(
        id = SettingsType.DELEGATION.id,
        isActive = settings.delegationIsActive!!,
        employeeName = settings.delegationEmployeeName,
        employeePosition = settings.delegationEmployeePosition,
        employeePhotoUrl = settings.delegationEmployeePhotoUrl,
        isOnlyRead = isOnlyRead
    )

    private fun getReassignmentSettingsItem(settings: Settings) = SelectSettingsItem(
        id = SettingsType.REASSIGNMENT.id,
        title = reassignmentSettingsTitle,
        description = reassignmentSettingsDescription,
        isActive = settings.reassignmentIsActive!!,
        isOnlyRead = isOnlyRead,
        radioItems = ReassignmentSettingsType.entries.map {
            // One radio item per ReassignmentSettingsType entry, active when it equals
            // reassignmentType. If reassignmentType is null, no radio item is active.
            CheckableSettingItem(
                id = it.id,
                title = resourceDelegate.getString(it.title),
                isActive = settings.reassignmentType == it
            )
        }
    )

    private fun getFooterData(
        isDirector: Boolean,
        isEnabled: Boolean = false
    ): FooterData? = if (isDirector) {
        // Copies the disabled template so saveBtn itself never changes; each call gets a fresh
        // list with that single button.
        FooterData(arrayListOf(saveBtn.copy(isEnabled = isEnabled)))
    } else null
}
