/*
 * Immutable profile values for the UI; every field, including shift begin and end, may be null.
 */
package ru.x5.mrm.home.ui.bar.model

data class UiProfile(
    val photoUrl: String?,
    val username: String?,
    val firstName: String?,
    val lastName: String?,
    val shiftTimeBegin: String?,
    val shiftTimeEnd: String?
)
