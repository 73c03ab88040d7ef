/*
 * Copies a signer's full name, job title, sign status and signed flag into the domain signer;
 * DocDetailsMapper applies it to every entry of the signers list.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.data.mapper

import ru.x5.dalnetra.aura.sap.features.writeOff.data.model.DocDetailsSignersDto
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocDetailsSigner

internal object DocDetailsSignerMapper {

    operator fun invoke(dto: DocDetailsSignersDto): DocDetailsSigner {
        return DocDetailsSigner(
            fullName = dto.fullName,
            jobTitle = dto.jobTitle,
            signStatus = dto.signStatus,
            isSigned = dto.isSigned
        )
    }
}
