/*
 * Exception whose message embeds the filename, saying a file with that name is already uploaded.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.exception.attachment

import ru.x5.aura.mgk.common.domain.exception.MgkException

class AttachmentDuplicateException(val filename: String) :
    MgkException("Файл с наименованием $filename уже загружен.")
