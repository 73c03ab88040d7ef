/*
 * Declares one typed accessor per text entry, each backed by a lazily built StringResource that
 * points at a byte range in a single strings.commonMain.cvr file. The first read of an accessor
 * builds its resource, and later reads return that same instance. The collector at the end
 * registers every accessor under its bare name, so the string lookup table can find each one by
 * key.
 */
@file:OptIn(InternalResourceApi::class)

package taltavel.una_kmp.features.products.movements.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Same prefix Res.readBytes uses, so each item path names the file that readBytes would open with
 * the relative path values/strings.commonMain.cvr.
 */
private const val MD: String =
    "composeResources/taltavel.una_kmp.features.products.movements.presentation.generated.resources/"

/**
 * The id has a "string:" prefix while the key argument is the bare name; the only item has an
 * empty qualifier set.
 */
private val features_products_movements__balance_delegate: StringResource by
    lazy {
      StringResource(
      id = "string:features_products_movements__balance",
    "features_products_movements__balance",
      items = setOf(
    ResourceItem(setOf(),
      "${MD}values/strings.commonMain.cvr", 10, 64),
      )
      )
    }

/**
 * The getter defers to the lazy delegate, so the resource object is only created on first read.
 */
public val Res.string.features_products_movements__balance: StringResource
  get() = features_products_movements__balance_delegate

private val features_products_movements__collapse_delegate: StringResource by
    lazy {
      StringResource(
      id = "string:features_products_movements__collapse",
    "features_products_movements__collapse",
      items = setOf(
    ResourceItem(setOf(),
      "${MD}values/strings.commonMain.cvr", 75, 69),
      )
      )
    }

public val Res.string.features_products_movements__collapse: StringResource
  get() = features_products_movements__collapse_delegate

private val features_products_movements__empty_list_delegate: StringResource by
    lazy {
      StringResource(
      id = "string:features_products_movements__empty_list",
    "features_products_movements__empty_list",
      items = setOf(
    ResourceItem(setOf(),
      "${MD}values/strings.commonMain.cvr", 145, 119),
      )
      )
    }

public val Res.string.features_products_movements__empty_list: StringResource
  get() = features_products_movements__empty_list_delegate

private val features_products_movements__list_title_delegate: StringResource by
    lazy {
      StringResource(
      id = "string:features_products_movements__list_title",
    "features_products_movements__list_title",
      items = setOf(
    ResourceItem(setOf(),
      "${MD}values/strings.commonMain.cvr", 265, 107),
      )
      )
    }

public val Res.string.features_products_movements__list_title: StringResource
  get() = features_products_movements__list_title_delegate

private val features_products_movements__more_delegate: StringResource by
    lazy {
      StringResource(
      id = "string:features_products_movements__more",
    "features_products_movements__more",
      items = setOf(
    ResourceItem(setOf(),
      "${MD}values/strings.commonMain.cvr", 373, 49),
      )
      )
    }

public val Res.string.features_products_movements__more: StringResource
  get() = features_products_movements__more_delegate

private val features_products_movements__note_delegate: StringResource by
    lazy {
      StringResource(
      id = "string:features_products_movements__note",
    "features_products_movements__note",
      items = setOf(
    ResourceItem(setOf(),
      "${MD}values/strings.commonMain.cvr", 423, 69),
      )
      )
    }

public val Res.string.features_products_movements__note: StringResource
  get() = features_products_movements__note_delegate

private val features_products_movements__price_delegate: StringResource by
    lazy {
      StringResource(
      id = "string:features_products_movements__price",
    "features_products_movements__price",
      items = setOf(
    ResourceItem(setOf(),
      "${MD}values/strings.commonMain.cvr", 493, 54),
      )
      )
    }

public val Res.string.features_products_movements__price: StringResource
  get() = features_products_movements__price_delegate

private val features_products_movements__retry_delegate: StringResource by
    lazy {
      StringResource(
      id = "string:features_products_movements__retry",
    "features_products_movements__retry",
      items = setOf(
    ResourceItem(setOf(),
      "${MD}values/strings.commonMain.cvr", 548, 86),
      )
      )
    }

public val Res.string.features_products_movements__retry: StringResource
  get() = features_products_movements__retry_delegate

/**
 * Puts each of the eight bare names into the caller's map, paired with its accessor. Reading each
 * accessor here forces its lazy resource to be built, and put overwrites any key already present.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_products_movements__balance",
      Res.string.features_products_movements__balance)
  map.put("features_products_movements__collapse",
      Res.string.features_products_movements__collapse)
  map.put("features_products_movements__empty_list",
      Res.string.features_products_movements__empty_list)
  map.put("features_products_movements__list_title",
      Res.string.features_products_movements__list_title)
  map.put("features_products_movements__more",
      Res.string.features_products_movements__more)
  map.put("features_products_movements__note",
      Res.string.features_products_movements__note)
  map.put("features_products_movements__price",
      Res.string.features_products_movements__price)
  // Keys match the name argument of each StringResource, so the two stay aligned only while they
  // are edited together.
  map.put("features_products_movements__retry",
      Res.string.features_products_movements__retry)
}
