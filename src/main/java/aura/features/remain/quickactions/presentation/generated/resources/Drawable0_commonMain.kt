/*
 * Declares four XML drawables (camera, orange_referral, printer and scanner) as internal, lazily
 * built DrawableResource values on Res.drawable, so only this module can reach them. Each has one
 * unqualified item that points at a file in the drawable folder under MD. An offset and size of -1
 * mean the whole file is read rather than a slice.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.remain.quickactions.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/aura.features.remain.quickactions.presentation.generated.resources/"

internal val Res.drawable.camera: DrawableResource by lazy {
  DrawableResource("drawable:camera", setOf(
    ResourceItem(setOf(), "${MD}drawable/camera.xml", -1, -1),
  ))
}

internal val Res.drawable.orange_referral: DrawableResource by lazy {
  DrawableResource("drawable:orange_referral", setOf(
    ResourceItem(setOf(), "${MD}drawable/orange_referral.xml", -1, -1),
  ))
}

internal val Res.drawable.printer: DrawableResource by lazy {
  DrawableResource("drawable:printer", setOf(
    ResourceItem(setOf(), "${MD}drawable/printer.xml", -1, -1),
  ))
}

internal val Res.drawable.scanner: DrawableResource by lazy {
  DrawableResource("drawable:scanner", setOf(
    ResourceItem(setOf(), "${MD}drawable/scanner.xml", -1, -1),
  ))
}
