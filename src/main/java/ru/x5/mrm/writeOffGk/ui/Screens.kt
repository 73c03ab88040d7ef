/*
 * Enumerates the screen identifiers of the write-off UI as plain enum constants.
 */
package ru.x5.mrm.writeOffGk.ui

enum class Screens {
    DOCUMENT_LIST,
    DOCUMENT_CREATION,
    DOCUMENT_DETAIL,
    DOCUMENT_POSITION,
    POSITION_SCAN_ADD,
    POSITION_SCAN_DELETE,
}
