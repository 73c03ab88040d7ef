/*
 * Exception with a fixed message, thrown when a goods lookup returns nothing.
 */
package ru.x5.aura.mgk.features.goods.domain.model.exception

import ru.x5.aura.mgk.common.domain.exception.MgkException

class GoodsNotFound : MgkException.MessageMgkException("Товар не найден")
