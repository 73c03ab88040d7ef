/*
 * Marker base type for navigation events raised by the employee list section.
 */
package ru.x5.mrm.supermarket.employeelistsection.ui.model

sealed class EmployeeListSectionRouteEvent
