/*
 * Enumerates adding or deleting an alcohol stamp on a document position.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

enum class WriteOffDocumentPositionAlcoholAction {
    ADD_ALCOHOL_STAMP,
    DELETE_ALCOHOL_STAMP
}
