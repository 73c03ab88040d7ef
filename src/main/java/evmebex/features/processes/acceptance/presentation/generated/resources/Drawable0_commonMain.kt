/*
 * Declares four public XML drawables on Res.drawable. Each is a lazy property: the
 * DrawableResource is built on first read, and the same instance is returned afterwards. Every
 * item has an empty qualifier set, so it is used whatever the device configuration. Every item
 * also has an offset and size of -1, so the reader loads the whole file.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.processes.acceptance.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.features.processes.acceptance.presentation.generated.resources/"

/**
 * The id and the file name keep this long prefixed name exactly as it stands; they must match the
 * file on disk.
 */
public val Res.drawable.evmebex_features_processes_acceptance_img_supplier_placeholder: DrawableResource by lazy {
  DrawableResource("drawable:evmebex_features_processes_acceptance_img_supplier_placeholder", setOf(
    ResourceItem(setOf(), "${MD}drawable/evmebex_features_processes_acceptance_img_supplier_placeholder.xml", -1, -1),
  ))
}

public val Res.drawable.halo_ic_arrow_left: DrawableResource by lazy {
  DrawableResource("drawable:halo_ic_arrow_left", setOf(
    ResourceItem(setOf(), "${MD}drawable/halo_ic_arrow_left.xml", -1, -1),
  ))
}

public val Res.drawable.halo_ic_check: DrawableResource by lazy {
  DrawableResource("drawable:halo_ic_check", setOf(
    ResourceItem(setOf(), "${MD}drawable/halo_ic_check.xml", -1, -1),
  ))
}

public val Res.drawable.ic_search: DrawableResource by lazy {
  DrawableResource("drawable:ic_search", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_search.xml", -1, -1),
  ))
}
