/*
 * Declares a parameterless MgkException.MessageMgkException subclass that always passes the one
 * fixed message held in a file-private constant.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model.exception

import ru.x5.aura.mgk.common.domain.exception.MgkException

private const val MESSAGE_PARSE_FAIL = "Отсканированный штрих-код не является штрих-кодом марки"

class ShipmentExciseStampParseFail : MgkException.MessageMgkException(
    MESSAGE_PARSE_FAIL,
)
