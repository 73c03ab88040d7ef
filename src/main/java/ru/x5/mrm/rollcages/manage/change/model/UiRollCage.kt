/*
 * Display model for a roll cage, with a required id and optional number and department.
 */
package ru.x5.mrm.rollcages.manage.change.model

class UiRollCage(
    val id: String,
    val number: String?,
    val department: String?
)
