/*
 * Department id that DepartmentsRawQuery leaves out when night-shift departments are excluded.
 */
package ru.x5.mrm.core.constants

const val NIGHT_SHIFT_DEPARTMENT_ID = 16
