/*
 * Pairs a write-off type with an optional name; equality compares both fields.
 */
package ru.x5.mrm.writeOffGk.domain.model

private const val USUAL_WRITE_OFF_CODE = "0"

private const val ALCOHOL_WITH_SCAN_WRITE_OFF_CODE = "1"

private const val ALCOHOL_WITHOUT_SCAN_WRITE_OFF_CODE = "2"

data class WriteOffDocumentType(
    val type: WriteOffType,
    val name: String?
)
