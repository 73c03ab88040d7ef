/*
 * Roots resource access at Res, whose nested objects serve as receivers for extension properties
 * such as Res.string entries.
 */
package ru.x5.dalnetra.platform.core.ui.viewers.pdf.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
    public object drawable

    public object font

    public object string

    public object plurals

    public object array

    /**
     * Suspends while reading; the path is relative to this module's composeResources directory.
     */
    @OptIn(InternalResourceApi::class)
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/ru.x5.dalnetra.platform.core.ui.viewers.pdf.generated.resources/" + path)

    /**
     * Resolves a URI under the same directory that readBytes uses.
     */
    @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
    public fun getUri(path: String): String =
        getResourceUri("composeResources/ru.x5.dalnetra.platform.core.ui.viewers.pdf.generated.resources/" + path)
}
