/*
 * Res has one empty nested object per resource kind, plus two helpers. Both helpers put this
 * module's composeResources directory in front of a relative path before reading the file's bytes
 * or resolving its URI.
 */
package ru.x5.dalnetra.platform.auth.keycloak.core.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
    object drawable
    object string
    object array
    object plurals
    object font

    /**
     * The prefix already ends in '/', so pass a path without a leading slash; for example,
     * "files/a.txt" resolves inside this module's directory.
     */
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/ru.x5.dalnetra.platform.auth.keycloak.core.generated.resources/" + path)

    @Throws(IOException::class, URISyntaxException::class)
    public fun getUri(path: String): String =
        getResourceUri("composeResources/ru.x5.dalnetra.platform.auth.keycloak.core.generated.resources/" + path)
}
