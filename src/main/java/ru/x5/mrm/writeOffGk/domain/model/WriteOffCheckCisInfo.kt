package ru.x5.mrm.writeOffGk.domain.model

/**
 * allowed defaults to null, meaning scanning mode; markingAction has no default and must be
 * passed.
 */
data class WriteOffCheckCisInfo(
    val allowed: Allowed? = null,
    val markingAction: WriteOffDocumentPositionMarkingAction?
) {
    enum class Allowed { // режим проверки кизов. если 'null' - режим работы сканирования
        IN_DOCUMENT, // строго в документе
        SOLD, // продан или в статусе не наш
        IN_DOCUMENT_CAN_ADD, // в документе, но можем добавить
        SOLD_CAN_ADD // продан или в статусе не наш, но можем добавить
    }
}
