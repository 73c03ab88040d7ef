package ru.x5.mrm.assignStuff.domain

/**
 * A department that an employee of the assign-staff screen works in.
 */
data class Department(
    val id: Int,
    val name: String
)
