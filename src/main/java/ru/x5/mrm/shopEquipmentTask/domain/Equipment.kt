/*
 * Plain holder for one piece of equipment's identity, supplier, validity dates and display fields.
 */
package ru.x5.mrm.shopEquipmentTask.domain

class Equipment(
    val id : String,
    val categoryName: String,
    val supplierName : String,
    val startDate: String,
    val endDate: String,
    val name : String,
    val type : String,
    val postAction: String
)
