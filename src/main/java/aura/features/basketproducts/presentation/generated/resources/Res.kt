/*
 * Res resolves relative paths against
 * composeResources/aura.features.basketproducts.presentation.generated.resources/ and returns
 * either a file's bytes or its URI. It is public rather than internal, and its nested array,
 * drawable, font, plurals and string objects are empty.
 */
package aura.features.basketproducts.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * ExperimentalResourceApi is an opt-in marker, so code that uses Res has to opt in to it.
 */
@ExperimentalResourceApi
object Res {
  @InternalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/aura.features.basketproducts.presentation.generated.resources/$path")

  /**
   * Builds the same prefixed path as readBytes but returns a URI string instead of bytes and does
   * not suspend.
   */
  public fun getUri(path: String): String =
      getResourceUri("composeResources/aura.features.basketproducts.presentation.generated.resources/$path")

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
