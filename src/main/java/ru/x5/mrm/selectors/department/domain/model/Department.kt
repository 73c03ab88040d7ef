/*
 * Domain department with a numeric id and a name; equality compares both.
 */
package ru.x5.mrm.selectors.department.domain.model

data class Department(val id: Int, val name: String)
