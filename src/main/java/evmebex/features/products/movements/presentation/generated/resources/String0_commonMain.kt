/*
 * Declares one lazily created StringResource per string key on Res.string and a function that
 * registers all eight into a key-indexed map. Every resource points at a byte range inside the
 * same strings.commonMain.cvr file, and its id is its key prefixed with "string:". Each
 * ResourceItem has an empty qualifier set, so every string has a single variant used whatever the
 * locale or configuration.
 */
package evmebex.features.products.movements.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/evmebex.features.products.movements.presentation.generated.resources/"

/**
 * The two numbers are the byte offset and length inside the file: this entry covers bytes 10 to
 * 73, and the next starts at 75, leaving one byte between entries. That pattern holds down the
 * list, so changing one string's length shifts every later offset.
 */
public val Res.string.features_products_movements__balance: StringResource
  by lazy { StringResource(
  id = "string:features_products_movements__balance", 
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.products.movements.presentation.generated.resources/values/strings.commonMain.cvr", 10, 64),
    ),
  key = "features_products_movements__balance"
) }

public val Res.string.features_products_movements__collapse: StringResource
  by lazy { StringResource(
  id = "string:features_products_movements__collapse", 
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.products.movements.presentation.generated.resources/values/strings.commonMain.cvr", 75, 69),
    ),
  key = "features_products_movements__collapse"
) }

/**
 * Spans offsets 145 to 263; 145 comes from 75 plus 69 plus the one separating byte.
 */
public val Res.string.features_products_movements__empty_list: StringResource
  by lazy { StringResource(
  id = "string:features_products_movements__empty_list", 
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.products.movements.presentation.generated.resources/values/strings.commonMain.cvr", 145, 119),
    ),
  key = "features_products_movements__empty_list"
) }

public val Res.string.features_products_movements__list_title: StringResource
  by lazy { StringResource(
  id = "string:features_products_movements__list_title", 
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.products.movements.presentation.generated.resources/values/strings.commonMain.cvr", 265, 107),
    ),
  key = "features_products_movements__list_title"
) }

public val Res.string.features_products_movements__more: StringResource
  by lazy { StringResource(
  id = "string:features_products_movements__more", 
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.products.movements.presentation.generated.resources/values/strings.commonMain.cvr", 373, 49),
    ),
  key = "features_products_movements__more"
) }

public val Res.string.features_products_movements__note: StringResource
  by lazy { StringResource(
  id = "string:features_products_movements__note", 
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.products.movements.presentation.generated.resources/values/strings.commonMain.cvr", 423, 69),
    ),
  key = "features_products_movements__note"
) }

public val Res.string.features_products_movements__price: StringResource
  by lazy { StringResource(
  id = "string:features_products_movements__price", 
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.products.movements.presentation.generated.resources/values/strings.commonMain.cvr", 493, 54),
    ),
  key = "features_products_movements__price"
) }

/**
 * Last entry in the file, covering offsets 548 to 633.
 */
public val Res.string.features_products_movements__retry: StringResource
  by lazy { StringResource(
  id = "string:features_products_movements__retry", 
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.features.products.movements.presentation.generated.resources/values/strings.commonMain.cvr", 548, 86),
    ),
  key = "features_products_movements__retry"
) }

/**
 * Stores each accessor under the same key string its StringResource carries, and reading each
 * property here creates that resource. A repeated key would replace the earlier entry. It needs
 * the internal-API opt-in, which allStringResources declares.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_products_movements__balance", Res.string.features_products_movements__balance)
  map.put("features_products_movements__collapse", Res.string.features_products_movements__collapse)
  map.put("features_products_movements__empty_list", Res.string.features_products_movements__empty_list)
  map.put("features_products_movements__list_title", Res.string.features_products_movements__list_title)
  map.put("features_products_movements__more", Res.string.features_products_movements__more)
  map.put("features_products_movements__note", Res.string.features_products_movements__note)
  map.put("features_products_movements__price", Res.string.features_products_movements__price)
  map.put("features_products_movements__retry", Res.string.features_products_movements__retry)
}
