/*
 * Supplies a fixed department list state for previews, with two hard-coded department lists and no
 * error. The loading flag is false and the message is null. None of its methods change any of
 * these values, so the screen always sees the same data.
 */
package ru.x5.mrm.qualityHour.departmentList.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.DepartmentType
import ru.x5.mrm.qualityHour.departmentList.ui.model.DepartmentListUIEvent
import ru.x5.mrm.qualityHour.departmentList.ui.model.DepartmentListUIState
import ru.x5.mrm.qualityHour.departmentList.ui.model.UiDepartment

class DepartmentListPreviewViewModel: BaseScreenViewModelInterface<DepartmentListUIEvent, DepartmentListUIState> {
    /**
     * UiDepartment arguments follow the order mapToUiDepartment passes them: id, name, type,
     * total, markdown, write-off. The milk row, for example, has total 600, markdown 0 and
     * write-off 2435. Ids restart at 1 in each list, and the trailing false fills the same slot as
     * in the state manager's initial state.
     */
    override var uiState: State<DepartmentListUIState> = mutableStateOf(
        DepartmentListUIState(
            listOf(
                UiDepartment(1, "Алкоголь", DepartmentType.ALCOHOL, 600, 345, 0),
                UiDepartment(2, "Молочная гастрономия", DepartmentType.MILK, 600, 0, 2435),
                UiDepartment(3, "Соки и воды", DepartmentType.JUICE_WATER, 600, 2, 3),
            ),
            listOf(
                UiDepartment(1, "Замороженные продукты", DepartmentType.FREEZING, 600, 423, 3),
                UiDepartment(2, "Алкоголь", DepartmentType.ALCOHOL, 600, 345, 0),
                UiDepartment(3, "Соки и воды", DepartmentType.JUICE_WATER, 600, 2, 3),
            ),
            false
        )
    )
    /**
     * Set once here; nothing in this class writes to this flag or to the message state below.
     */
    override var uiLoadingState: State<Boolean> = mutableStateOf(false)
    override var uiMessageState: MutableState<UiMessage?> = mutableStateOf(null)

    /**
     * Left empty, so events posted from a preview are dropped.
     */
    override fun postEvent(event: DepartmentListUIEvent) {

    }

    override fun postMessage(message: UiMessage) {
        //no operation
    }

    override fun postError(error: Throwable) {
        //no operation
    }

}
