/*
 * Resolves resource paths for this package by putting a fixed composeResources directory in front
 * of them, then hands the result to the resource library to read the bytes or to build a URI. The
 * nested objects have no members; they only act as receivers that can be extended with properties
 * for each resource kind.
 */
package taltavel.una_kmp.core.providers.errormessage.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * Example: readBytes("drawable/a.xml") reads
   * "composeResources/taltavel.una_kmp.core.providers.errormessage.generated.resources/drawable/a.xml".
   */
  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/taltavel.una_kmp.core.providers.errormessage.generated.resources/$path")

  @ExperimentalResourceApi
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String  = getResourceUri("composeResources/taltavel.una_kmp.core.providers.errormessage.generated.resources/$path")

  @Suppress("UNUSED_VARIABLE")
  @ExperimentalResourceApi
  public object array

  @Suppress("UNUSED_VARIABLE")
  @ExperimentalResourceApi
  public object drawable

  @Suppress("UNUSED_VARIABLE")
  @ExperimentalResourceApi
  public object font

  @Suppress("UNUSED_VARIABLE")
  @ExperimentalResourceApi
  public object plurals

  @Suppress("UNUSED_VARIABLE")
  @ExperimentalResourceApi
  public object string
}
