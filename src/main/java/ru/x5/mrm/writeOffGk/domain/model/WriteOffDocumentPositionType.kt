/*
 * Lists the kinds of write-off document positions, from manual count to marking.
 */
package ru.x5.mrm.writeOffGk.domain.model

enum class WriteOffDocumentPositionType {
    MANUAL_COUNT,
    ALCOHOL,
    ALCOHOL_SET,
    MARKING_READY_FOOD,
    MARKING_INTERNAL_CAVIAR,
    MARKING_EXTERNAL
}
