/*
 * Holds equipment print data with LocalDate dates; categoryName is its only nullable field.
 */
package ru.x5.mrm.print.dtopassport.domain.model

import java.time.LocalDate

class EquipmentPrint(
    val id: String,
    val categoryName: String?,
    val supplierName: String,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val name: String,
    val type: String,
    val postAction: String,
)
