/*
 * Holds one private delay value for the employee and department selector bottom sheet.
 */
package ru.x5.mrm.createTask.ui.main

private const val EMPLOYEE_DEPARTMENT_SELECTOR_BOTTOM_SHEET_DELAY = 100L
