/*
 * Declares three public drawables, each created once on first access through lazy. Each is backed
 * by one unqualified item that names a whole XML file under this package's MD prefix.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.tasks.planogram.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.unamigration.features.tasks.planogram.presentation.generated.resources/"

public val Res.drawable.ic_price_tag_settings: DrawableResource by lazy {
  DrawableResource("drawable:ic_price_tag_settings", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_price_tag_settings.xml", -1, -1),
  ))
}

public val Res.drawable.ic_print: DrawableResource by lazy {
  DrawableResource("drawable:ic_print", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_print.xml", -1, -1),
  ))
}

/**
 * This ic_scan lives in its own package, so it does not clash with the shipment ic_scan; each
 * resolves under its own MD prefix.
 */
public val Res.drawable.ic_scan: DrawableResource by lazy {
  DrawableResource("drawable:ic_scan", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_scan.xml", -1, -1),
  ))
}
