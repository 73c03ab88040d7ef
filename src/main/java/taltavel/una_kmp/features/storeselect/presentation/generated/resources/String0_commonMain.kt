/*
 * Declares four string resources for this module and registers them in the name-keyed string map.
 * Each accessor is a lazy extension property on Res.string that builds one StringResource pointing
 * to a slice of the shared strings.commonMain.cvr file. The collector function reads each accessor
 * and stores it under its name. The lazy map in ActualResourceCollectors.kt calls the collector.
 */
@file:OptIn(InternalResourceApi::class)

package taltavel.una_kmp.features.storeselect.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * MD is the same directory prefix that Res.readBytes and Res.getUri add, so the item paths resolve
 * within this module's resource files.
 */
private const val MD = "composeResources/taltavel.una_kmp.features.storeselect.presentation.generated.resources/"

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_store_select__retry", Res.string.features_store_select__retry)
  map.put("features_store_select__select_object",
      Res.string.features_store_select__select_object)
  map.put("features_store_select__select_this", Res.string.features_store_select__select_this)
  map.put("features_store_select__selected", Res.string.features_store_select__selected)
}

/**
 * The StringResource arguments are an id ("string:" plus the key), the key, and one ResourceItem
 * with an empty qualifier set, the file path, an offset and a size. The items lie in sequence in
 * one file: 10+60=70, so the next item starts at 71; 71+84=155, so the next starts at 156;
 * 156+74=230, so the last starts at 231.
 */
internal val Res.string.features_store_select__retry: StringResource by lazy {
      StringResource("string:features_store_select__retry", "features_store_select__retry",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 60),
      ))
    }

internal val Res.string.features_store_select__select_object: StringResource by lazy {
      StringResource("string:features_store_select__select_object",
      "features_store_select__select_object", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71, 84),
      ))
    }

internal val Res.string.features_store_select__select_this: StringResource by lazy {
      StringResource("string:features_store_select__select_this",
      "features_store_select__select_this", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 156, 74),
      ))
    }

/**
 * This last item runs from offset 231 for 55 bytes, so it ends at 286.
 */
internal val Res.string.features_store_select__selected: StringResource by lazy {
      StringResource("string:features_store_select__selected", "features_store_select__selected",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 231, 55),
      ))
    }
