/*
 * Res resolves files under the composeResources folder of the expiration-dates presentation
 * module; readBytes suspends while it loads the bytes, and getUri returns the URI. Both append the
 * given relative path to that fixed prefix. The empty nested objects anchor extensions such as
 * Res.plurals.days_count.
 */
package taltavel.una_kmp.features.expirationdates.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
    @OptIn(InternalResourceApi::class)
    public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/taltavel.una_kmp.features.expirationdates.presentation.generated.resources/$path")

    @OptIn(InternalResourceApi::class)
    public fun getUri(path: String): String = getResourceUri("composeResources/taltavel.una_kmp.features.expirationdates.presentation.generated.resources/$path")

    public object array

    public object drawable

    public object font

    public object plurals

    public object string
}
