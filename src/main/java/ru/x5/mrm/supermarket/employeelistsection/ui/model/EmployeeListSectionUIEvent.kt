/*
 * UI events for the employee list section; ShowScreen is a singleton without data.
 */
package ru.x5.mrm.supermarket.employeelistsection.ui.model

sealed class EmployeeListSectionUIEvent {

    object ShowScreen : EmployeeListSectionUIEvent()
}
