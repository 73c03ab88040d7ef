/*
 * Maps relative paths to bytes or URIs inside this package's own composeResources directory.
 */
package evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal object Res {
  
  /**
   * Suspends while reading; a path with a leading slash would produce a double slash after the
   * fixed prefix, since the prefix already ends in one.
   */
  suspend fun readBytes(path: String): ByteArray = org.jetbrains.compose.resources.readResourceBytes(
    "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/" + path
  )
    

  @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
  fun getUri(path: String): String = org.jetbrains.compose.resources.getResourceUri(
    "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/" + path
  )
  
  /**
   * These five objects are empty here and serve only as named scopes inside Res.
   */
  object drawable
  
  object font
  
  object string
  
  object plurals
  
  object array
}
