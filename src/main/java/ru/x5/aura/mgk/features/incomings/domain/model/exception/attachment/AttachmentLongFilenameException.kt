/*
 * Exception built from a filename and a character limit; both are interpolated into a message
 * saying the name exceeds the limit and the file will not be added.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.exception.attachment

import ru.x5.aura.mgk.common.domain.exception.MgkException

class AttachmentLongFilenameException(val filename: String, val maxFileNameLength: Int) :
    MgkException(
        "Имя файла $filename " +
                "превышает допустимый размер $maxFileNameLength символов. " +
                "Файл не будет добавлен."
    )
