/*
 * Exception whose fixed message says the scanned barcode is not a tobacco code.
 */
package ru.x5.aura.mgk.features.markdown.domain.model

import ru.x5.aura.mgk.common.domain.exception.MgkException

internal class IncorrectCisException : MgkException.MessageMgkException(
    message = "Отсканированный штрихкод не является табачным КиЗ"
)
