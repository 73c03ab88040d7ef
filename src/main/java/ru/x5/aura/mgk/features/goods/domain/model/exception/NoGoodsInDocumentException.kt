/*
 * Exception whose message embeds plu; as a data class, two instances with equal plu are equal.
 */
package ru.x5.aura.mgk.features.goods.domain.model.exception

import ru.x5.aura.mgk.common.domain.exception.MgkException

data class NoGoodsInDocumentException(
    val plu: String,
) : MgkException.MessageMgkException("Товар $plu отсутствует в документе")
