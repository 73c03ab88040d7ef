/*
 * Declares one public drawable that is created lazily on first read and then cached. Its only item
 * points at the whole ic_scan.xml file under this package's MD prefix.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/"

public val Res.drawable.ic_scan: DrawableResource by lazy {
  DrawableResource("drawable:ic_scan", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_scan.xml", -1, -1),
  ))
}
