/*
 * Entry point for this package's resources. readBytes, which suspends, and getUri append the given
 * relative path to the package's composeResources directory and delegate to the library; they add
 * or check no separator. The empty nested objects serve as receivers for the Res.string and
 * Res.plurals extensions declared in the sibling files.
 */
@file:OptIn(InternalResourceApi::class, ExperimentalResourceApi::class)

package evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/" + path)

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
