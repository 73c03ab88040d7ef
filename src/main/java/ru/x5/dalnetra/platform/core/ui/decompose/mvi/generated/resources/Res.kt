/*
 * Resolves resource paths under a fixed composeResources folder named after this package. The
 * nested objects are empty namespaces, one per resource kind.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@InternalResourceApi
internal object Res {
    /**
     * Appends path unchanged to the prefix, so callers pass a path relative to that folder; the
     * read suspends until the bytes are loaded.
     */
    suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.x5.dalnetra.platform.core.ui.decompose.mvi.generated.resources/$path")

    fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.dalnetra.platform.core.ui.decompose.mvi.generated.resources/$path")

    object drawable

    object string

    object array

    object plurals

    object font
}
