/*
 * Holds the departments behind the selection screen and turns them into adapter rows and a footer
 * with a Save button. init marks the departments whose ids are in the given array, keeps copies as
 * a starting snapshot and chooses checkbox or radio rows; checked then changes the selection in
 * place. Each change rebuilds items and footer, stores them in state and returns them in
 * ResultWrapper.Data. Save is enabled only while isEqualLists reports that the current list
 * differs from the snapshot.
 */
package ru.x5.mrm.createTask.ui.department

import android.content.Context

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.CheckableDepartmentItem
import ru.x5.mrm.core.adapter.model.RadioDepartmentItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.ktx.isEqualLists
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.createTask.domain.model.Department
import ru.x5.mrm.createTask.ui.department.model.DepartmentSelectionUIState
import ru.x5.mrm.createTask.ui.department.model.FooterButtonType
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy

/**
 * Manager for [DepartmentSelectionUIState]
 */
class DepartmentSelectionStateManager(
    private val context: Context,
    private val departmentIconProvider: IconProvider,
    resourceDelegate: ResourceDelegate
) : BaseStateManager<DepartmentSelectionUIState>() {
    private val departmentSelected by resourceDelegate.lazyString(R.string.department_selected)
    private val anotherDepartments by resourceDelegate.lazyString(R.string.another_departments)

    private val marginStartEnd by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    private val marginTopBottom by resourceDelegate.lazyDimension(R.dimen.default_item_offset)

    private val saveButton by mainLazy {
        ButtonData(
            FooterButtonType.SAVE.id,
            context.getString(R.string.save),
            R.drawable.ic_save
        )
    }

    /**
     * Holds copies taken in init, so the initial selection flags survive later edits; it is read
     * only by the footer's changed check.
     */
    private val originalDepartments = mutableListOf<Department>()
    /**
     * Holds the same Department objects passed to init, so checked mutates the caller's instances.
     */
    private val currentDepartments = mutableListOf<Department>()
    private var isMultiChoice = false

    /**
     * Must stay below the fields it reads, because the initializer calls createItems and
     * getFooterData during construction, while both lists are still empty and no rows are
     * produced.
     */
    override var state = DepartmentSelectionUIState(createItems(), getFooterData())

    private fun getFooterData(): FooterData {
        val isAnythingChanged = originalDepartments.isEqualLists(currentDepartments).not()
        return FooterData(
            listOf(
                saveButton.copy(isEnabled = isAnythingChanged)
            )
        )
    }

    /**
     * Selected departments come first under a title, and a separator plus a second title follow
     * only when both groups are non-empty. Example: with A selected and B and C not, the rows are
     * title, A, separator, title, B, C. With nothing selected, only the department rows appear,
     * with no titles.
     */
    private fun createItems(): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        val selectedDepartments = currentDepartments.filter { it.isSelected }
        val nonSelectedDepartments = currentDepartments.filter { it.isSelected.not() }
        if (selectedDepartments.isNotEmpty()) {
            items.add(
                TitleItem(
                    title = departmentSelected,
                    margins = Margins(marginStartEnd, 0, marginStartEnd, marginTopBottom)
                )
            )
            selectedDepartments.forEach { department ->
                items.add(getDepartmentItem(department))
            }
            if (nonSelectedDepartments.isNotEmpty()) {
                items.add(SeparatorItem(marginTopBottom))
                items.add(
                    TitleItem(
                        anotherDepartments,
                        Margins(marginStartEnd, marginStartEnd, marginStartEnd, marginTopBottom)
                    )
                )
            }
        }

        nonSelectedDepartments.forEach {
            items.add(getDepartmentItem(it))
        }

        return items
    }

    fun init(
        departments: List<Department>,
        selectedDepartmentIds: IntArray,
        isMultiChoice: Boolean
    ): ResultWrapper.Data<DepartmentSelectionUIState> {

        // Mutates the passed objects; ids in the array that match no department have no effect.
        departments.forEach {
            it.isSelected = selectedDepartmentIds.contains(it.id)
        }
        originalDepartments.apply {
            clear()
            // copy gives separate instances, so flipping isSelected on currentDepartments later
            // leaves this snapshot unchanged.
            addAll(departments.toList().map { department -> department.copy() })
        }
        currentDepartments.apply {
            clear()
            addAll(departments)
        }
        // Must be set before createItems runs, because getDepartmentItem reads it to choose the
        // row type.
        this.isMultiChoice = isMultiChoice

        val items = createItems()
        val footerData = getFooterData()
        // The stored state and the returned state carry the same items and footer.
        state = state.copy(items = items, footerData = footerData)
        return ResultWrapper.Data(
            DepartmentSelectionUIState(items, footerData)
        )
    }

    private fun getDepartmentItem(department: Department): AdapterItem {
        // Both branches pass the same fields; only the row type differs, which routes the row to
        // the checkable or the radio delegate.
        return if (isMultiChoice) {
            CheckableDepartmentItem(
                department.id, department.name,
                departmentIconProvider.getDepartmentIcon(department.id),
                department.isSelected,
                margins = Margins(
                    start = marginStartEnd,
                    end = marginStartEnd
                )
            )
        } else {
            RadioDepartmentItem(
                department.id, department.name,
                departmentIconProvider.getDepartmentIcon(department.id),
                department.isSelected,
                margins = Margins(
                    start = marginStartEnd,
                    end = marginStartEnd
                )
            )
        }
    }

    fun checked(departmentId: Int, isChecked: Boolean): ResultWrapper<DepartmentSelectionUIState> {
        // If no department has this id, nothing gets selected, but in single-choice mode the loop
        // below still clears every selection.
        val department = currentDepartments.firstOrNull { it.id == departmentId }
        if (isMultiChoice.not()) {
            // Clearing everything first keeps at most one department selected: choosing 5 while 3
            // is selected leaves only 5. In multi-choice mode the other departments keep their
            // flags.
            currentDepartments.forEach { it.isSelected = false }
        }
        department?.isSelected = isChecked

        val items = createItems()
        val footerData = getFooterData()
        state = state.copy(items = items, footerData = footerData)
        return ResultWrapper.Data(
            DepartmentSelectionUIState(items, footerData)
        )
    }

    fun selectedDepartments(): List<Int> {
        // Ids come back in list order, which is the order given to init.
        return currentDepartments.filter { it.isSelected }.map { it.id }
    }
}
