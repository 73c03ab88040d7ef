/*
 * Keeps the current UI state of the digital marking task and the localized strings used to build
 * messages and dialogs. Domain CIS statuses are mapped to UI rows through update, which also
 * stores the result as the new state.
 */
package ru.x5.mrm.digitalMarking.ui.task

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.digitalMarking.domain.model.StatusCis
import ru.x5.mrm.digitalMarking.ui.task.mapper.UiStatusCisMapper
import ru.x5.mrm.digitalMarking.ui.task.model.DigitalMarkingUiState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class DigitalMarkingStateManager(
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<DigitalMarkingUiState>() {

    /**
     * Starts with default values until the first update replaces the status list.
     */
    override var state: DigitalMarkingUiState = DigitalMarkingUiState()

    /**
     * These strings are resolved eagerly when the manager is constructed. The ones declared with
     * lazyString below are resolved on first access instead.
     */
    val taskDone = resourceDelegate.getString(R.string.task_done)

    val taskNotComplete = resourceDelegate.getString(R.string.task_not_complete)

    val allMarksFromTaskBeenScanned = resourceDelegate.getString(R.string.all_marks_from_task_been_scanned)

    val ok = resourceDelegate.getString(R.string.ok)

    val notAllMarksFromTaskBeenScanned = resourceDelegate.getString(R.string.not_all_marks_from_task_been_scanned)

    val youSureWantCompleteTask = resourceDelegate.getString(R.string.you_sure_want_complete_task)

    val complete = resourceDelegate.getString(R.string.complete)

    val cancel = resourceDelegate.getString(R.string.cancel)

    val gkSystem by resourceDelegate.lazyString(R.string.gk_system)

    val markNotInTask by resourceDelegate.lazyString(R.string.mark_not_in_task)

    val scanNextMark by resourceDelegate.lazyString(R.string.scan_next_mark)

    val writeOffDocumentBeenGeneratedSpendInMrmOrGk by resourceDelegate.lazyString(
        R.string.write_off_document_been_generated_spend_in_MRM_or_GK
    )

    val switchToWriteOff by resourceDelegate.lazyString(R.string.switch_to_writeOff)

    /**
     * Each domain status is mapped one-to-one with UiStatusCisMapper, keeping its order. The list
     * is passed positionally as the first property of the state copy, so all other state fields
     * stay unchanged. The result is stored and returned, and an empty input gives an empty list of
     * rows.
     */
    fun update(statusCises: List<StatusCis>): DigitalMarkingUiState {
        return state.copy(
            statusCises.map(UiStatusCisMapper::invoke)
        ).also { state = it }
    }
}
