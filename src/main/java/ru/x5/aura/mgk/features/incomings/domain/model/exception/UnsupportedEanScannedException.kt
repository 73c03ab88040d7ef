package ru.x5.aura.mgk.features.incomings.domain.model.exception

import ru.x5.aura.mgk.common.domain.exception.MgkException

/**
 * Exception of scanning unsupported bar code
 */
class UnsupportedEanScannedException : MgkException.MessageMgkException(
    "Нельзя принимать весовой товар по"
            + " штрих-коду транспортировочной упаковки"
)
