/*
 * Carries the PLU and name of a scan result matching no task product.
 */
package ru.x5.mrm.shopEquipmentTask.domain

class NotRelevantProduct(
    val plu: String?,
    val name: String?
)
