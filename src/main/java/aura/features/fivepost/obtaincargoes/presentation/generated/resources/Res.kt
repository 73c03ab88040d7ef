/*
 * Entry point for this module's resources. It offers path-based byte and URI access, plus empty
 * namespace objects that the resource declarations extend.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package aura.features.fivepost.obtaincargoes.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  /**
   * Prepends the module root, so "files/a.bin" is read from composeResources/<this
   * package>/files/a.bin. The call suspends while the bytes are loaded.
   */
  public suspend fun readBytes(path: String): ByteArray = 
      readResourceBytes("composeResources/aura.features.fivepost.obtaincargoes.presentation.generated.resources/" + path)

  /**
   * Function to get Url to a resource from the MPP Library.
   *
   * Common main resource: Res.getUri("files/file.res") -> composeResources/<packageName>/files/file.res
   */
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String = 
      getResourceUri("composeResources/aura.features.fivepost.obtaincargoes.presentation.generated.resources/" + path)

  public object array

  public object drawable

  public object font

  /**
   * Receiver for the Res.plurals extension properties. It declares no members of its own.
   */
  public object plurals

  public object string
}
