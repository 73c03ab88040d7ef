/*
 * Identifiers shared by the create-task state manager for adapter items and requirement chips.
 */
package ru.x5.mrm.createTask.ui.main

internal const val TWIN_CLICKABLE_ITEM_ID = "twinClickableItemId"

internal const val EMPLOYEE_DEPARTMENT_ID = "employeeDepartmentId"
/**
 * The photo and agreement chip ids must differ so that a chip selection maps to one requirement.
 */
internal const val PHOTO_REQUIREMENT_ID = 163
internal const val AGREEMENT_REQUIREMENT_ID = 164
