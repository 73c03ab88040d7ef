/*
 * Builds a document type from the server response, turning its code into a write-off kind and
 * keeping the name.
 */
package ru.x5.mrm.writeOffGk.domain.model.mapper

import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentTypeResponse
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentType
import ru.x5.mrm.writeOffGk.domain.model.WriteOffType

object WriteOffDocumentTypeMapper : (WriteOffDocumentTypeResponse) -> WriteOffDocumentType {
    override fun invoke(response: WriteOffDocumentTypeResponse): WriteOffDocumentType {
        // WriteOffType.of turns unknown or null codes into USUAL.
        return WriteOffDocumentType(
            type = WriteOffType.of(response.code),
            name = response.name
        )
    }
}
