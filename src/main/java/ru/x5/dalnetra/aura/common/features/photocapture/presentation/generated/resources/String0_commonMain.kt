/*
 * Declares the four photo-capture strings, covering the always-off, always-on and auto options and
 * an unknown-error message, as lazily created StringResource values. Each value refers to an
 * offset and length within the shared values/strings.commonMain.cvr file.
 * _collectCommonMainString0Resources copies all four into a caller's map under their plain names.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.photocapture.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix joined to each item's relative path. It equals the directory used by Res.readBytes and
 * Res.getUri.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.photocapture.presentation.generated.resources/"
/**
 * Offset 10 with length 71 covers bytes 10 to 80, and the next entry starts at 82. Reading any of
 * these ranges out of order is harmless because each one is located by its own offset.
 */
internal val Res.string.features_take_photo__always_off: StringResource by lazy {
      StringResource("string:features_take_photo__always_off", "features_take_photo__always_off", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 71),
    ))
}

internal val Res.string.features_take_photo__always_on: StringResource by lazy {
      StringResource("string:features_take_photo__always_on", "features_take_photo__always_on", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82, 66),
    ))
}

internal val Res.string.features_take_photo__auto: StringResource by lazy {
      StringResource("string:features_take_photo__auto", "features_take_photo__auto", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 149, 45),
    ))
}

internal val Res.string.features_take_photo__unknown_error: StringResource by lazy {
      StringResource("string:features_take_photo__unknown_error", "features_take_photo__unknown_error", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 195, 90),
    ))
}

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading the property here creates the resource once, and later reads reuse the same instance.
  map.put("features_take_photo__always_off", Res.string.features_take_photo__always_off)
  map.put("features_take_photo__always_on", Res.string.features_take_photo__always_on)
  map.put("features_take_photo__auto", Res.string.features_take_photo__auto)
  map.put("features_take_photo__unknown_error", Res.string.features_take_photo__unknown_error)
}
