/*
 * Domain error for a rejected scan, passing its message to MessageMgkException.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

import ru.x5.aura.mgk.common.domain.exception.MgkException

class IncorrectScanException(
    message: String,
) : MgkException.MessageMgkException(message)
