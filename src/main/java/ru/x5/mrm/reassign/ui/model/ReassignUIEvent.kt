/*
 * UI events as a sealed class: Reassign carries nothing, and each of the other three carries one
 * value, with only CheckEmployee's Int being non-null.
 */
package ru.x5.mrm.reassign.ui.model

sealed class ReassignUIEvent {

    class Init(val taskId: String?) : ReassignUIEvent()

    object Reassign : ReassignUIEvent()

    class CheckEmployee(val employeeId: Int) : ReassignUIEvent()

    class Search(val searchQuery: String?) : ReassignUIEvent()
}
