/*
 * Roots the create-task module's resource accessors. The five nested objects serve as receivers
 * for resource extension properties. readBytes and getUri prefix a relative path with this
 * module's composeResources directory before calling the library.
 */
package evmebex.unamigration.features.tasks.createtask.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal object Res {
  internal object drawable

  internal object string

  internal object array

  internal object plurals

  internal object font

  /**
   * readBytes suspends while the library reads the file, so it can only be called from a coroutine
   * or another suspend function.
   */
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.unamigration.features.tasks.createtask.presentation.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.unamigration.features.tasks.createtask.presentation.generated.resources/" + path)
}
