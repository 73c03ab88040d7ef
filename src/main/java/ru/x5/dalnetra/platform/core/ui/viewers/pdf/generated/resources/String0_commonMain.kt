/*
 * Declares two string resources as lazy extensions on Res.string and a collector that registers
 * them by name.
 */
package ru.x5.dalnetra.platform.core.ui.viewers.pdf.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared prefix, the same directory Res.readBytes and Res.getUri use.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.platform.core.ui.viewers.pdf.generated.resources/"

@get:OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.pdf_viewer_open_error_description: StringResource by lazy {
      // The empty qualifier set makes this the default variant; the two numbers locate the entry
      // inside the shared strings file.
      StringResource("string:pdf_viewer_open_error_description", "pdf_viewer_open_error_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings_pdf_viewer.commonMain.cvr", 10, 217),
      ))
    }

@get:OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public val Res.string.pdf_viewer_open_error_title: StringResource by lazy {
      // Same file as the description, at a later position (228 versus 10).
      StringResource("string:pdf_viewer_open_error_title", "pdf_viewer_open_error_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings_pdf_viewer.commonMain.cvr", 228, 103),
      ))
    }

/**
 * Keys omit the "string:" prefix used in the resource ids; put replaces an existing entry with the
 * same key.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("pdf_viewer_open_error_description", Res.string.pdf_viewer_open_error_description)
  map.put("pdf_viewer_open_error_title", Res.string.pdf_viewer_open_error_title)
}
