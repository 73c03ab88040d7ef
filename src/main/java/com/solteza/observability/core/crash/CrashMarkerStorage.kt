/*
 * Abstracts where serialized crash marker text is kept, read back and cleared.
 */
package com.solteza.observability.core.crash

interface CrashMarkerStorage {
    fun write(content: String)

    fun read(): String?

    fun clear()
}
