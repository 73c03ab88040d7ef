/*
 * Declares a message-only exception that extends MgkException.MessageMgkException and adds no
 * state.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments

import ru.x5.aura.mgk.common.domain.exception.MgkException

class IncorrectScanDatamatrixException(message: String) : MgkException.MessageMgkException(message)
