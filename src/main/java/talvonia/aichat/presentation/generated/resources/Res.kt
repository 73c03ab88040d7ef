/*
 * Res is the root that the resource accessors hang from. Its empty nested objects serve only as
 * receivers for extension properties like Res.string.grade_next, and its two functions resolve a
 * path relative to the module's resource directory.
 */
package talvonia.aichat.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  public object drawable

  public object plurals

  public object string

  public object array

  public object font

  /**
   * The path is appended after the prefix's trailing slash with no check, so pass it like
   * "drawable/ai_chat_onboarding_screen_logo.png".
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/talvonia.aichat.presentation.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/talvonia.aichat.presentation.generated.resources/" + path)
}
