/*
 * Declares another message-only subclass of MgkException.MessageMgkException, separate from the
 * datamatrix variant so callers can tell them apart.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments

import ru.x5.aura.mgk.common.domain.exception.MgkException

class IncorrectScanException(message: String) : MgkException.MessageMgkException(message)
