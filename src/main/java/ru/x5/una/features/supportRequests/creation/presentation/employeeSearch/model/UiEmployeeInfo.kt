/*
 * An employee row ready for display: a required person number and a full name that may be empty.
 */
package ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.model

data class UiEmployeeInfo(
    val personNumber: String,
    val fullName: String,
)
