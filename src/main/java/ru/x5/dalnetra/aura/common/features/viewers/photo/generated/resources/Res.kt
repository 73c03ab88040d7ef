/*
 * Roots this module's resources. The nested objects are empty receivers that resource extension
 * properties attach to. Both helpers put this module's composeResources directory in front of a
 * relative path, then pass it to the resource library.
 */
package ru.x5.dalnetra.aura.common.features.viewers.photo.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public object Res {
  public object drawable

  public object string

  public object plurals

  public object array

  public object font

  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.viewers.photo.generated.resources/" + path)

  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.viewers.photo.generated.resources/" + path)
}
