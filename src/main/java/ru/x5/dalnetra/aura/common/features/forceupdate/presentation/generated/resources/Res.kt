/*
 * Res is the anchor for generated resource accessors: its nested objects are receivers for
 * per-kind extension properties. readBytes and getUri resolve a path relative to this module's
 * composeResources folder.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources

public object Res {
  public object drawable
  public object string
  public object plurals
  public object array
  public object font
  /**
   * Suspends while the library reads the file; for example, path
   * "drawable-hdpi/img_force_update.png" reads that PNG.
   */
  public suspend fun readBytes(path: String): ByteArray =
      org.jetbrains.compose.resources.readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources/$path")

  public fun getUri(path: String): String =
      org.jetbrains.compose.resources.getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.forceupdate.presentation.generated.resources/$path")
}
