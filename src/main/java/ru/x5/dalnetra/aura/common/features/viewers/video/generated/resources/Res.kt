/*
 * Roots the video module's resources. The nested objects are empty receivers for resource
 * extension properties. readBytes and getUri put this module's own composeResources directory in
 * front of the given relative path, so photo and video paths never collide.
 */
package ru.x5.dalnetra.aura.common.features.viewers.video.generated.resources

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
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.viewers.video.generated.resources/" + path)

  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.viewers.video.generated.resources/" + path)
}
