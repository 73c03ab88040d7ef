/*
 * Places every resource path for this module under its own root folder: readBytes and getUri add
 * that folder before calling the resource library, and the empty nested objects are receivers for
 * per-kind properties.
 */
package aura.features.main.orange.common.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
internal object Res {
  suspend fun  readBytes(path: String): ByteArray = readResourceBytes("composeResources/aura.features.main.orange.common.presentation.generated.resources/" + path)

  fun  getUri(path: String): String = getResourceUri("composeResources/aura.features.main.orange.common.presentation.generated.resources/" + path)

  object drawable
  object string
  object plurals
  object array
  object font
}
