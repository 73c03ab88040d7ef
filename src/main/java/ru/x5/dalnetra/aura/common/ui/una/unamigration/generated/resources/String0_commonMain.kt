/*
 * Declares two string resources for an expandable text control, one for the expanded button label
 * and one for the folded one. Each is built lazily, exposed as a property on Res.string and
 * registered by name through the collector.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.ui.una.unamigration.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This prefix matches the path that Res uses, so every item path below resolves inside this
 * module's resource folder.
 */
private const val MD: String =
    "composeResources/ru.x5.dalnetra.aura.common.ui.una.unamigration.generated.resources/"

/**
 * The id is the key with a string: prefix. The one ResourceItem has no qualifiers, so it is the
 * only default variant. The two numbers are the ResourceItem offset and size, which pick this
 * entry out of the shared .cvr file.
 */
private val expandable_text_with_title__expanded_button_textDelegate: Lazy<StringResource> =
  lazy {
    StringResource(
      "string:expandable_text_with_title__expanded_button_text", "expandable_text_with_title__expanded_button_text",
        setOf(
          ResourceItem(setOf(), "${MD}values/strings_legacy_expandable_txt_with_title.commonMain.cvr", 10, 92)
        )
    )
  }

public val Res.string.expandable_text_with_title__expanded_button_text: StringResource by expandable_text_with_title__expanded_button_textDelegate

/**
 * It shares its file with the expanded label, and the file is told apart only by the offset and
 * size passed here.
 */
private val expandable_text_with_title__folded_button_textDelegate: Lazy<StringResource> =
  lazy {
    StringResource(
      "string:expandable_text_with_title__folded_button_text", "expandable_text_with_title__folded_button_text",
        setOf(
          ResourceItem(setOf(), "${MD}values/strings_legacy_expandable_txt_with_title.commonMain.cvr", 103, 90)
        )
    )
  }

public val Res.string.expandable_text_with_title__folded_button_text: StringResource by expandable_text_with_title__folded_button_textDelegate

/**
 * Each key matches its property's resource key, so a lookup by name in allStringResources finds
 * the same object as the property. put overwrites an existing entry with the same key.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("expandable_text_with_title__expanded_button_text",
      Res.string.expandable_text_with_title__expanded_button_text)
  map.put("expandable_text_with_title__folded_button_text",
      Res.string.expandable_text_with_title__folded_button_text)
}
