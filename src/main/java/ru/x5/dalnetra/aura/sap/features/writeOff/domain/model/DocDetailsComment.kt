/*
 * A document comment whose text is always present but whose author may be null.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.domain.model

class DocDetailsComment(
    val authorName: String?,
    val text: String,
)
