/*
 * Turns path strings into attachments, reading each file's current byte size from disk.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.domain

import java.nio.file.Files
import java.nio.file.Paths

object AttachmentMapper : (List<String>) -> List<Attachment> {
    override fun invoke(paths: List<String>): List<Attachment> {
        return paths.map {
            val path = Paths.get(it)
            // Id stays null here, and Files.size throws an IOException when the path does not
            // exist.
            Attachment(null, path.toString(), Files.size(path))
        }
    }
}
