/*
 * Prefixes a relative path with this module's composeResources folder, then reads its bytes or
 * builds its URI. The empty objects string, drawable, plurals, array and font exist only to
 * receive resource properties; for example, readBytes("values/strings.commonMain.cvr") reads
 * composeResources/aura.features.debugmenu.presentation.generated.resources/values/strings.commonMain.cvr.
 */
package aura.features.debugmenu.presentation.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
    /**
     * readBytes is suspend, so it can only be called from a coroutine or another suspend function.
     */
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/aura.features.debugmenu.presentation.generated.resources/$path")

    public fun getUri(path: String): String =
        getResourceUri("composeResources/aura.features.debugmenu.presentation.generated.resources/$path")

    public object string
    public object drawable
    public object plurals
    public object array
    public object font
}
