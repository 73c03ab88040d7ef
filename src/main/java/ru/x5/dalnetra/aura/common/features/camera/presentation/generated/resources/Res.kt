/*
 * Anchors this module's resources. The nested objects are empty namespaces for typed resource
 * accessors. Both functions prefix a relative path with this module's composeResources folder
 * before calling the library.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
    object array
    object drawable
    object font
    object plurals
    object string

    /**
     * Suspends while the file is read; for example, "files/a.png" is read from
     * "composeResources/<this package>/files/a.png".
     */
    @OptIn(ExperimentalResourceApi::class)
    suspend fun readBytes(path: String): ByteArray =
        readResourceBytes(
            "composeResources/ru.x5.dalnetra.aura.common.features.camera.presentation.generated.resources/$path")

    @OptIn(ExperimentalResourceApi::class)
    fun getUri(path: String): String =
        getResourceUri(
            "composeResources/ru.x5.dalnetra.aura.common.features.camera.presentation.generated.resources/$path")
}
