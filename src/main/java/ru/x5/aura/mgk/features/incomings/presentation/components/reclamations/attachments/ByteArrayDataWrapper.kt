/*
 * Wraps a byte array so equality and hashing compare its contents, letting data classes holding it
 * compare by value.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

class ByteArrayDataWrapper(val bytes: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ByteArrayDataWrapper) return false

        return bytes.contentEquals(other.bytes)
    }

    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }
}
