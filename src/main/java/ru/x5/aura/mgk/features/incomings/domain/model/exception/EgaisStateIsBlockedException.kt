package ru.x5.aura.mgk.features.incomings.domain.model.exception

import ru.x5.aura.mgk.common.domain.exception.MgkException
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisBlockReason

/**
 * Chooses the user message from the block reason when the exception is built.
 */
class EgaisStateIsBlockedException(reason: EgaisBlockReason) :
    MgkException.MessageMgkException(
        when (reason) {
            /**
             * The exhaustive `when` expression means a new EgaisBlockReason value will not compile
             * until it gets a message here.
             */
            EgaisBlockReason.BLOCK_BY_SHELF_LIFE -> MESSAGE_BY_SHELF_LIFE
            EgaisBlockReason.BLOCK_BY_OKU -> MESSAGE_BY_OKU
        }
    )

private const val MESSAGE_BY_OKU = "Товар заблокирован. Приемка запрещена."

private const val MESSAGE_BY_SHELF_LIFE =
    "Приемка запрещена. Истек срок годности по документам ЕГАИС. Верните товар поставщику."
