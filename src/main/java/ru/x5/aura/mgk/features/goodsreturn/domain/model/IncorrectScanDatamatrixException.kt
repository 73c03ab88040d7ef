/*
 * Domain error for a rejected datamatrix scan, passing its message to MessageMgkException.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

import ru.x5.aura.mgk.common.domain.exception.MgkException

class IncorrectScanDatamatrixException(
    message: String,
) : MgkException.MessageMgkException(message)
