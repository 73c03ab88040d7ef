/*
 * Root resource accessor for the shell module. It has the same shape as the
 * return-to-distribution-center Res but is rooted at this module's own composeResources directory.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.fivepost.shell.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import kotlin.jvm.Throws

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

object Res {
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/aura.features.fivepost.shell.presentation.generated.resources/$path")

  @Throws(IOException::class, URISyntaxException::class)
  fun getUri(path: String): String = getResourceUri("composeResources/aura.features.fivepost.shell.presentation.generated.resources/$path")

  object array

  object drawable

  object font

  object plurals

  object string
}
