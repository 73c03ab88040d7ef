/*
 * Enumerates the screen's actions as a sealed hierarchy; Load, CheckEmployee and Search carry
 * data, the others are singleton objects.
 */
package ru.x5.mrm.assignStuff.ui.model

sealed class AssignStuffUIEvent {
    object BackPressed : AssignStuffUIEvent()
    class Load(val taskId: String) : AssignStuffUIEvent()
    object Assign : AssignStuffUIEvent()
    object ReopenTask : AssignStuffUIEvent()
    object Finish : AssignStuffUIEvent()
    /**
     * Pairs the new checked flag with the id of the employee it applies to.
     */
    class CheckEmployee(val isCheck: Boolean, val employeeId: Int) : AssignStuffUIEvent()

    class Search(val searchQuery: String?) : AssignStuffUIEvent()
}
