/*
 * Maps a domain write-off document type to its UI form, keeping the type value as is.
 */
package ru.x5.mrm.writeOffGk.ui.model.mapper

import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentType
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentType

object UiWriteOffDocumentTypeMapper : (WriteOffDocumentType) -> UiWriteOffDocumentType {
    override fun invoke(writeOffDocumentType: WriteOffDocumentType): UiWriteOffDocumentType {
        // A null name becomes an empty string, so the UI name is never null.
        return UiWriteOffDocumentType(
            type = writeOffDocumentType.type,
            name = writeOffDocumentType.name.orEmpty()
        )
    }
}
