/*
 * Defines this module's four string resources as lazily built StringResource handles, each
 * pointing at a byte range of values/strings.commonMain.cvr. The collector at the end registers
 * them by key into the map that Res.allStringResources builds.
 */
package ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix, matching the one that Res prepends in readBytes and getUri.
 */
@OptIn(InternalResourceApi::class)
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources/"

@OptIn(InternalResourceApi::class)
internal val Res.string.features_print_attachments__error_retry: StringResource by 
        lazy {
    // The empty qualifier set makes this the only, default variant. The two numbers are the offset
    // and size in the cvr file: 10 plus 71 ends at byte 81, and the next entry starts at 82, so
    // the ranges do not overlap.
    StringResource(
  id = "string:features_print_attachments__error_retry",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 71),
  ),
  key = "features_print_attachments__error_retry"
)
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_print_attachments__print: StringResource by 
        lazy {
    StringResource(
  id = "string:features_print_attachments__print",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82, 69),
  ),
  key = "features_print_attachments__print"
)
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_print_attachments__title: StringResource by 
        lazy {
    StringResource(
  id = "string:features_print_attachments__title",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 152, 81),
  ),
  key = "features_print_attachments__title"
)
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_print_attachments_unknown_error: StringResource by 
        lazy {
    StringResource(
  id = "string:features_print_attachments_unknown_error",
  items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 234, 96),
  ),
  key = "features_print_attachments_unknown_error"
)
}

/**
 * Each map key equals the resource's own key field. put overwrites an existing key, so calling
 * this again leaves the map unchanged.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_print_attachments__error_retry", Res.string.features_print_attachments__error_retry)
  map.put("features_print_attachments__print", Res.string.features_print_attachments__print)
  map.put("features_print_attachments__title", Res.string.features_print_attachments__title)
  map.put("features_print_attachments_unknown_error", Res.string.features_print_attachments_unknown_error)
}
