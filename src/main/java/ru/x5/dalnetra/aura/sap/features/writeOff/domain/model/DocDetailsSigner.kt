/*
 * One signer of a document, with a textual signStatus alongside the boolean isSigned.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.domain.model

class DocDetailsSigner(
    val fullName: String,
    val jobTitle: String,
    val signStatus: String,
    val isSigned: Boolean,
)
