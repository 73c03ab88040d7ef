/*
 * Turns a path relative to this package's composeResources folder into a full resource path, then
 * either reads its bytes or gets its URI through the Compose resources library. The nested objects
 * are empty namespaces for resource accessors.
 */
package evnetra.features.supportrequests.details.presentation.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@Suppress("UnusedReceiverParameter", "ObjectPropertyName", "UnusedPrivateProperty")
public object Res {
  /**
   * For example, readBytes("files/a.txt") reads
   * "composeResources/evnetra.features.supportrequests.details.presentation.generated.resources/files/a.txt".
   * The path is joined as given, with no checks.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evnetra.features.supportrequests.details.presentation.generated.resources/$path")

  public fun getUri(path: String): String =
      getResourceUri("composeResources/evnetra.features.supportrequests.details.presentation.generated.resources/$path")

  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
