/*
 * Serves as the root object for this module's Compose resources. readBytes and getUri put the
 * module's composeResources directory in front of a relative path and hand it to the library
 * loaders. The nested objects are empty namespaces that extension properties such as
 * Res.drawable.avatar_photo attach to.
 */
package ru.x5.dalnetra.aura.common.features.employees.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.employees.presentation.generated.resources/" + path)

  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.employees.presentation.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  public object drawable   

  public object string 

  public object plurals 

  public object array 

  public object font 
}
