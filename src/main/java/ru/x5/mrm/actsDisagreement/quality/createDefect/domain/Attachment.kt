/*
 * Describes one attached file: nullable id, path text and byte size.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.domain

data class Attachment(
        val id: Long?,
        val photoPath: String,
        val size: Long
)
