/*
 * Defines the pdf viewer's single string resource and the collector that registers it under its
 * key. The resource is read from the common strings file under the package's composeResources
 * directory.
 */
package ru.x5.dalnetra.aura.common.features.viewers.pdf.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.viewers.pdf.generated.resources/"

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_viewers_pdf__file", Res.string.features_viewers_pdf__file)
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_viewers_pdf__file: StringResource by lazy {
      StringResource("string:features_viewers_pdf__file", "features_viewers_pdf__file",
      setOf(
        ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    10, 46),
      ))
}
