package evnetra.features.common.ui.generated.resources

import java.io.IOException
import java.net.URISyntaxException

/**
 * An api to access resources from multiplatform compose dependencies
 */
public object Res {
  /**
   * A function to access resource files from dependencies by path relative
   * to commonMain/composeResources/ and provide a ByteArray of the requested file.
   * An example for accessing commonMain/composeResources/files/yourfile.txt:
   * `val bytes = Res.readBytes("files/yourfile.txt")`
   *
   * @param path the relative path from commonMain/composeResources/
   * @return ByteArray of the requested file
   */
  public suspend fun readBytes(path: kotlin.String): kotlin.ByteArray =
      org.jetbrains.compose.resources.readResourceBytes("composeResources/evnetra.features.common.ui.generated.resources/$path")

  /**
   * A function to access resource files from dependencies by path relative
   * to commonMain/composeResources/ and provide a platform path String of the requested file.
   * An example for accessing commonMain/composeResources/files/yourfile.txt:
   * `val path = Res.getUri("files/yourfile.txt")`
   *
   * @param path the relative path from commonMain/composeResources/
   * @return a platform path String of the requested file
   */
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: kotlin.String): kotlin.String =
      org.jetbrains.compose.resources.getResourceUri("composeResources/evnetra.features.common.ui.generated.resources/$path")

  /**
   * These empty objects have no members and serve only as receivers, so accessors declared as
   * extensions read as Res.string.name. The package name is part of the readBytes and getUri path
   * prefix, so renaming the package changes where files are looked up.
   */
  public object drawable

  public object font

  public object string

  public object array

  public object plurals
}
