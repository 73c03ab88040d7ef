/*
 * Converts one act position list entry into a pallet position in a single stateless call.
 * Identity, name, quantity (incoming, counted, discrepancy), expiry policy, entrustment flag and
 * both photo links are copied across field for field. Only the unit gets a fallback, while the
 * type and box fields take fixed values.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.actPositionList.ActPositionListPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.PalletPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.UnaMigrationPalletPositionType

/** Маппит позицию из <see cref="ActPositionListPosition"/> в позицию с палетты <see cref="PalletPosition"/>. */
internal object ActPositionListPositionToPalletPositionMapper {
    /**
     * Being an operator invoke on an object, it is called as
     * ActPositionListPositionToPalletPositionMapper(position). Each call builds a new
     * PalletPosition, and the type and box fields never depend on the input: boxIsVirtual is
     * always true even though boxId and boxNumber are null.
     */
    operator fun invoke(position: ActPositionListPosition): PalletPosition {
        // A missing unit falls back to ProductUnit.ST. Every mapped position is SIMPLE, without a
        // box (the source position carries none).
        return PalletPosition(
            id = position.id,
            plu = position.plu,
            itemName = position.name,
            unit = position.unit ?: ProductUnit.ST,
            incomingQuantity = position.incomingQuantity,
            expirationDateTimePolicy = position.expirationDateTimePolicy,
            countedQuantity = position.countedQuantity,
            discrepancyQuantity = position.discrepancyQuantity,
            isEntrusted = position.isEntrusted,

            photoUrl = position.photoUrl,
            fullSizePhotoUrl = position.fullSizePhotoUrl,
            type = UnaMigrationPalletPositionType.SIMPLE,
            boxId = null,
            boxNumber = null,
            boxCheckStatus = null,
            boxIsVirtual = true,
        )
    }
}
