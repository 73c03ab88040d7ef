/*
 * Exception holding a reclamation goods item and a data matrix string under a fixed message that,
 * per the documents, the goods are absent from this pallet.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.exception.reclamation

import ru.x5.aura.mgk.common.domain.exception.MgkException
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem

private const val MESSAGE = "По документам товар отсутствует в данной паллете"

class ReclamationCheckDataMatrixException(
    val item: ReclamationGoodsItem,
    val dataMatrix: String
) : MgkException.MessageMgkException(
    MESSAGE
)
