/*
 * Domain model of a department with its id, name and category names.
 */
package ru.x5.mrm.supermarket.departamentlist.domain

data class Department(
    val id: Int,
    val name: String,
    val categoryList: List<String>
)
