/*
 * Employee identity and name parts; photo and middle name may be null.
 */
package ru.x5.mrm.task.common.ui.model

data class UiTaskEmployee(
    val id: Int,
    val username: String,
    val photoUrl: String?,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
)
