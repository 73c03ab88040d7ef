/*
 * Criteria for filtering the equipment list; every field is nullable, so any criterion can be left
 * unset, and categories can be given as ids or names.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model

import kotlinx.datetime.LocalDate

data class UnaMigrationEquipmentFilter(
    val chosenStatuses: List<Int>?,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val chosenCategoriesIds:  List<Int>?,
    val chosenCategoriesNames:  Set<String>?
)
