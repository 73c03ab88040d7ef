/*
 * Defines four lazily created string resources that share one strings file, each with its own
 * offset and length, and adds them to a caller-supplied map keyed by name.
 */
package aura.features.remain.quickactions.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Each put reads a lazy property, which creates that resource the first time; a name already in
 * the map is overwritten.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("camera", Res.string.camera)
  map.put("orange_referral", Res.string.orange_referral)
  map.put("printer", Res.string.printer)
  map.put("scanner", Res.string.scanner)
}

internal val Res.string.camera: StringResource by lazy {
  // An item with no qualifiers, covering 66 bytes from offset 10 (bytes 10 to 75); the next entry
  // starts at 77.
  StringResource("string:camera", "camera", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 66),
  ))
}

internal val Res.string.orange_referral: StringResource by lazy {
  StringResource("string:orange_referral", "orange_referral", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77, 87),
  ))
}

internal val Res.string.printer: StringResource by lazy {
  // This item spans bytes 165 to 215, and scanner begins at 217, one byte past its end.
  StringResource("string:printer", "printer", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 165, 51),
  ))
}

internal val Res.string.scanner: StringResource by lazy {
  StringResource("string:scanner", "scanner", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 217, 51),
  ))
}

/**
 * This is the same prefix that Res uses for readBytes and getUri.
 */
private const val MD: String = "composeResources/aura.features.remain.quickactions.presentation.generated.resources/"
