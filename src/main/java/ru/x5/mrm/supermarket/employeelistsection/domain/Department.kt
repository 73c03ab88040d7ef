package ru.x5.mrm.supermarket.employeelistsection.domain

/**
 * A department of the store as the staff lists show it: its id and name.
 */
data class Department(
    val id: Int,
    val name: String,
)
