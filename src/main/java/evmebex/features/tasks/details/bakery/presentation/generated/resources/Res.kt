/*
 * Turns relative paths into reads or URIs under this package's own composeResources directory.
 */
package evmebex.features.tasks.details.bakery.presentation.generated.resources

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal object Res {
  
  /**
   * The path is joined after a fixed trailing slash, so "img/a.png" becomes
   * "composeResources/evmebex.features.tasks.details.bakery.presentation.generated.resources/img/a.png".
   */
  suspend fun readBytes(path: String): ByteArray = org.jetbrains.compose.resources.readResourceBytes(
    "composeResources/evmebex.features.tasks.details.bakery.presentation.generated.resources/" + path
  )
    

  @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
  fun getUri(path: String): String = org.jetbrains.compose.resources.getResourceUri(
    "composeResources/evmebex.features.tasks.details.bakery.presentation.generated.resources/" + path
  )
  
  /**
   * These five objects have no members here and act only as named scopes under Res.
   */
  object drawable
  
  object font
  
  object string
  
  object plurals
  
  object array
}
