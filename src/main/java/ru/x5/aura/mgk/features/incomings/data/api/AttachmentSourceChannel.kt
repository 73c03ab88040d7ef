/*
 * Adapts a kotlinx-io Source into a no-argument function that returns a new ByteReadChannel over
 * it.
 */
package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.utils.io.ByteReadChannel
import kotlinx.io.Source

class AttachmentSourceChannel(private val source: Source) : () -> ByteReadChannel {
    override fun invoke(): ByteReadChannel {
        return ByteReadChannel(source)
    }

}
