/*
 * Lists the six kinds of position a write-off product's positionType can take.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

enum class WriteOffDocumentPositionType {
    MANUAL_COUNT,
    ALCOHOL,
    ALCOHOL_SET,
    MARKING_READY_FOOD,
    MARKING_INTERNAL_CAVIAR,
    MARKING_EXTERNAL;

}
