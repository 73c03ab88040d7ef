package ru.x5.mrm.reassign.domain

/**
 * A department of an employee on the reassignment screens.
 */
data class Department(
    val id: Int,
    val name: String
)
