/*
 * Lists the two alcohol-stamp operations on a position: adding or deleting a stamp.
 */
package ru.x5.mrm.writeOffGk.domain.model

enum class WriteOffDocumentPositionAlcoholAction {
    ADD_ALCOHOL_STAMP,
    DELETE_ALCOHOL_STAMP
}
