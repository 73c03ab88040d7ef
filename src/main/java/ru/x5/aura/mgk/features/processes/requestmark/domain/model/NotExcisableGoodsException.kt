/*
 * Exception for an article whose mark code cannot be requested; the Russian user message embeds
 * the article, which also stays readable as a property.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.model

import ru.x5.aura.mgk.common.domain.exception.MgkException

class NotExcisableGoodsException(val article: String) : MgkException.MessageMgkException(
    "Запрос кода марки недоступен для товара $article"
)
