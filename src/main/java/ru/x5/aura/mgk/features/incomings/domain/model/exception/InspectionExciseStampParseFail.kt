package ru.x5.aura.mgk.features.incomings.domain.model.exception

import ru.x5.aura.mgk.common.domain.exception.MgkException

/**
 * Takes no arguments and always carries the fixed message saying that the scanned barcode is not a
 * stamp barcode.
 */
class InspectionExciseStampParseFail : MgkException.MessageMgkException(MESSAGE_PARSE_FAIL)

private const val MESSAGE_PARSE_FAIL = "Отсканированный штрих-код не является штрих-кодом марки"
