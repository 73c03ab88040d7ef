/*
 * Holds one marking stack's dates (as unparsed strings), a flag and a counted quantity; every
 * field defaults to null.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

class WriteOffDocumentPositionMarkingStack(
    val productionDate: String? = null,
    val expirationDate: String? = null,
    val addedWithDM: Boolean? = null,
    val countedQuantity: Float? = null,
)
