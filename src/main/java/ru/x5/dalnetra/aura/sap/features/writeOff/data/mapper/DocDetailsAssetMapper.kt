/*
 * Converts an asset row from the server's document details into the domain asset model, copying
 * every field unchanged apart from renames such as inventoryNumber to inventoryNum and
 * writeoffReason to writeOffReason.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.data.mapper

import ru.x5.dalnetra.aura.sap.features.writeOff.data.model.DocDetailsAssetDto
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocDetailsAsset

internal object DocDetailsAssetMapper {

    operator fun invoke(dto: DocDetailsAssetDto): DocDetailsAsset {
        return DocDetailsAsset(
            inventoryNum = dto.inventoryNumber,
            name = dto.name,
            quantity = dto.quantity,
            classType = dto.classType,
            className = dto.className,
            writeOffReason = dto.writeoffReason,
            defect = dto.defect
        )
    }
}
