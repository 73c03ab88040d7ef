/*
 * Holds an employee's person number and full name; first and last names may be null.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model

data class UiEmployeeInfo(
    val personNumber: String,
    val fullName: String,
    val firstName: String?,
    val lastName: String?
)
