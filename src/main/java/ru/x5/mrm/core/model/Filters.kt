/*
 * Contract for filter sets that report how many are selected and whether they are empty.
 */
package ru.x5.mrm.core.model

interface Filters {
    val selectedCount: Int
    fun isEmpty(): Boolean
}
