/*
 * Holds a vacation's begin and end dates as display strings.
 */
package ru.x5.mrm.employee.domain

data class Vacation(
        val begin: String,
        val end: String
)
