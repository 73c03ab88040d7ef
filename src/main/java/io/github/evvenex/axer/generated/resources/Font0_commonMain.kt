/*
 * Declares the one courier font as a lazily built FontResource pointing at courier.ttf under the
 * MD prefix, and registers it under "courier" for the font map.
 */
@file:OptIn(InternalResourceApi::class)

package io.github.evvenex.axer.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/io.github.evvenex.axer.generated.resources/"

@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("courier", Res.font.courier)
}

public val Res.font.courier: FontResource by lazy {
      FontResource("font:courier", setOf(
        ResourceItem(setOf(), "${MD}font/courier.ttf", -1, -1),
      ))
    }
