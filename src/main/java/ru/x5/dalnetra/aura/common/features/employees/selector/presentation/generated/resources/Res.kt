/*
 * Resolves paths against this module's compose resources folder. It either reads a file's bytes in
 * a coroutine or returns the file's URI. The nested objects are empty receivers that typed
 * resource properties attach to.
 */
package ru.x5.dalnetra.aura.common.features.employees.selector.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.employees.selector.presentation.generated.resources/$path")

    @Throws(IOException::class, URISyntaxException::class)
    public fun getUri(path: String): String =
        getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.employees.selector.presentation.generated.resources/$path")

    public object string

    public object drawable

    public object font

    public object plurals

    public object array
}
