/*
 * Three screen identifiers whose names equal the Koin scope names SECTION, LIST and FILTER.
 */
package ru.x5.mrm.task.list

internal enum class Screens {
    SECTION, LIST, FILTER
}
