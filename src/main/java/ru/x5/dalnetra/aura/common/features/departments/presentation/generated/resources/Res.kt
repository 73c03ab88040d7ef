/*
 * Resolves resource paths under one fixed composeResources directory, either reading a file's
 * bytes or producing its URI, and holds five empty nested objects named after resource kinds.
 */
package ru.x5.dalnetra.aura.common.features.departments.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
    /**
     * Both functions prepend the same directory and a slash, so "drawable/a.png" resolves to
     * <directory>/drawable/a.png; readBytes suspends while reading.
     */
    @OptIn(InternalResourceApi::class)
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.departments.presentation.generated.resources/$path")

    @OptIn(InternalResourceApi::class)
    public fun getUri(path: String): String =
        getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.departments.presentation.generated.resources/$path")

    public object drawable
    public object string
    public object array
    public object plurals
    public object font
}
