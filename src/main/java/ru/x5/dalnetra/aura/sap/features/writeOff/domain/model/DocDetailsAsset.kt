/*
 * One asset line within a document's details, with its quantity, class and write-off reason.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.domain.model

class DocDetailsAsset(
    val inventoryNum: String,
    val name: String,
    val quantity: Int,
    val classType: String,
    val className: String,
    val writeOffReason: String,
    val defect: String,
)
