/*
 * Carries a list of department ids as plain Int values, not entities.
 */
package ru.x5.mrm.database.entities.wrapper

class DepartmentsWrapper(
    val departments: List<Int>
)
