/*
 * Matches the data matrix variant but holds an EAN string with the goods item, under the same
 * fixed pallet-absence message.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.exception.reclamation

import ru.x5.aura.mgk.common.domain.exception.MgkException
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem

private const val MESSAGE = "По документам товар отсутствует в данной паллете"

class ReclamationCheckEanException(
    val item: ReclamationGoodsItem,
    val ean: String
) : MgkException.MessageMgkException(
    MESSAGE
)
