/*
 * State type for the employee list section, declared with no properties.
 */
package ru.x5.mrm.supermarket.employeelistsection.ui.model

class EmployeeListSectionUIState
