/*
 * Res is the root accessor for this module's resources. readBytes and getUri prefix a relative
 * path with the module's composeResources directory and delegate to the Compose resources library.
 * The nested empty objects act only as receivers for the typed resource extension properties.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.fivepost.returntodistributioncenter.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import kotlin.jvm.Throws

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

object Res {
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/aura.features.fivepost.returntodistributioncenter.presentation.generated.resources/$path")

  @Throws(IOException::class, URISyntaxException::class)
  fun getUri(path: String): String = getResourceUri("composeResources/aura.features.fivepost.returntodistributioncenter.presentation.generated.resources/$path")

  object array

  object drawable

  object font

  object plurals

  object string
}
