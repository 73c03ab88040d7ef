/*
 * Drives the department picker: Init reads a bundle with preselected ids and a multi-choice flag,
 * fetches every department through the interactor and hands both to the state manager to build
 * items. Checkbox events go to the state manager, which keeps the current selection. Save then
 * emits a Result route event carrying that selection.
 */
package ru.x5.mrm.createTask.ui.department

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.createTask.domain.CreateTaskInteractor
import ru.x5.mrm.createTask.ui.department.model.DepartmentSelectionRouteEvent
import ru.x5.mrm.createTask.ui.department.model.DepartmentSelectionUIEvent
import ru.x5.mrm.createTask.ui.department.model.DepartmentSelectionUIState

class DepartmentSelectionViewModel(
    stateManager: DepartmentSelectionStateManager,
    private val interactor: CreateTaskInteractor
) : BaseViewModel<DepartmentSelectionUIEvent, DepartmentSelectionUIState, DepartmentSelectionRouteEvent, DepartmentSelectionStateManager>(
    stateManager
) {

    override fun handleUIEvent(event: DepartmentSelectionUIEvent) {
        when (event) {
            is DepartmentSelectionUIEvent.Save -> handleSave()
            is DepartmentSelectionUIEvent.Init -> handleInit(event)
            is DepartmentSelectionUIEvent.DepartmentSelected -> handleDepartmentSelected(event)
        }
    }

    private fun handleDepartmentSelected(event: DepartmentSelectionUIEvent.DepartmentSelected) {
        postUIState(stateManager.checked(event.departmentId, event.isChecked))
    }

    private fun handleInit(event: DepartmentSelectionUIEvent.Init) {
        // A null bundle loads nothing; a missing id array becomes empty and a missing flag reads
        // as false, meaning single choice.
        event.bundle?.run {
            loadDepartments(
                getIntArray("selected_departments") ?: intArrayOf(),
                getBoolean("is_multi_choice")
            )
        }
    }

    private fun handleSave() {
        postRouteEvent(DepartmentSelectionRouteEvent.Result(stateManager.selectedDepartments()))
    }

    private fun loadDepartments(
        selectedDepartments: IntArray,
        isMultiChoice: Boolean
    ) {
        // On failure, the error is rethrown with a retry action that repeats this same load with
        // the same selection and mode.
        launchWithError(
            {
                // Attach a retry action to the error before rethrowing it
                throw it.addAction { loadDepartments(selectedDepartments, isMultiChoice) }
            },
            block = {
                val departments = try {
                    postUIState(stateManager.createLoadingState(true))
                    interactor.getAllDepartments()
                } catch (e: Throwable) {
                    // Clears the loading indicator before rethrowing, so a failed fetch doesn't
                    // leave the screen stuck loading.
                    postUIState(stateManager.createLoadingState(false))
                    throw e
                }
                postUIState(stateManager.createLoadingState(false))

                postUIState(
                    stateManager.init(
                        departments = departments,
                        selectedDepartmentIds = selectedDepartments,
                        isMultiChoice = isMultiChoice
                    )
                )
            })
    }
}
