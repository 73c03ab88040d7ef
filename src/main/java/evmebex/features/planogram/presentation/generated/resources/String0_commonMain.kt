/*
 * Declares string resource handles for the planogram and product-placement screens, each exposed
 * as a read-only extension property on Res.string. Every getter reads a private Lazy delegate, so
 * each StringResource is built on first access and the same instance is returned after that. Each
 * handle points at one byte range of a single shared values/strings.commonMain.cvr file and
 * carries no qualifiers. The collect function at the end puts all 32 handles into a map supplied
 * by the caller, keyed by resource key, which forces every delegate to initialize.
 */
package evmebex.features.planogram.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below; each one appends values/strings.commonMain.cvr,
 * so all 32 strings come from the same file. Because it is a const, the prefix is fixed at compile
 * time, and the template is evaluated inside each lazy block when that block first runs.
 */
private const val MD: String = "composeResources/evmebex.features.planogram.presentation.generated.resources/"

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__empty_button: org.jetbrains.compose.resources.StringResource
  get() {
      // Returns the delegate's value, so the first read builds the resource and every later read
      // returns that same cached object instead of a new one.
      return features_planogram__empty_buttonDelegate.value
  }

/**
 * Kotlin's default lazy mode is synchronized, so this initializer runs at most once even if
 * several threads read the property at the same moment. On a failing initializer, the next access
 * simply tries again.
 */
private val features_planogram__empty_buttonDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      // The first argument is the id, which is the key with a "string:" prefix. The second is the
      // plain key, the same text the collect function uses as its map key. The set holds the items
      // the string can be read from.
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__empty_button", "features_planogram__empty_button",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 60),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__empty_title: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__empty_titleDelegate.value
  }

/**
 * Offsets are spaced from the entry before: 10 + 60 = 70, and this entry starts at 71. So each
 * slice is followed by one byte that none of the offset and size pairs here include.
 */
private val features_planogram__empty_titleDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__empty_title", "features_planogram__empty_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71, 179),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__error_button: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__error_buttonDelegate.value
  }

/**
 * Starts at 251 = 250 + 1 and runs 64 bytes, ending just before 315. If the .cvr file is rebuilt
 * with different content, every pair in this file has to change with it, or the getter will read
 * the wrong bytes.
 */
private val features_planogram__error_buttonDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__error_button", "features_planogram__error_button",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 251, 64),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__error_description: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__error_descriptionDelegate.value
  }

/**
 * Range 316 to 408 (316 + 93 = 409). It follows the error button slice, which ends at 315.
 */
private val features_planogram__error_descriptionDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__error_description", "features_planogram__error_description",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 316, 93),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__error_title: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__error_titleDelegate.value
  }

/**
 * Starts at 410, one past 409 where the description slice ends, and spans 123 bytes up to 532.
 */
private val features_planogram__error_titleDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__error_title", "features_planogram__error_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 410, 123),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__movements_error_title: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__movements_error_titleDelegate.value
  }

/**
 * Runs 145 bytes from 534, ending at 678. The movements title at 680 follows it after the usual
 * one-byte spacing.
 */
private val features_planogram__movements_error_titleDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__movements_error_title", "features_planogram__movements_error_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 534, 145),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__movements_title: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__movements_titleDelegate.value
  }

/**
 * Spans bytes 680 through 766 (680 + 87 = 767). The chooser title at 768 comes next in the file.
 */
private val features_planogram__movements_titleDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__movements_title", "features_planogram__movements_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 680, 87),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__planogram_chooser_title: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__planogram_chooser_titleDelegate.value
  }

/**
 * Starts at 768 and covers 107 bytes, so it ends at 874. The PLU entry follows at 876.
 */
private val features_planogram__planogram_chooser_titleDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__planogram_chooser_title", "features_planogram__planogram_chooser_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 768, 107),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__plu: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__pluDelegate.value
  }

/**
 * At 43 bytes, one of the smallest slices: 876 + 43 = 919, and the product count starts at 920.
 * Sizes count bytes, not characters, so text with multibyte characters takes more bytes than it
 * has letters.
 */
private val features_planogram__pluDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__plu", "features_planogram__plu",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 876, 43),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__product_count: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__product_countDelegate.value
  }

/**
 * Bytes 920 through 984 (920 + 65 = 985). The product error title follows at 986.
 */
private val features_planogram__product_countDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__product_count", "features_planogram__product_count",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 920, 65),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__product_error_title: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__product_error_titleDelegate.value
  }

/**
 * Covers 986 to 1100 (986 + 115 = 1101). The schemogram download description starts at 1102.
 */
private val features_planogram__product_error_titleDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__product_error_title", "features_planogram__product_error_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 986, 115),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__schemogram_download_error_description: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__schemogram_download_error_descriptionDelegate.value
  }

/**
 * Runs 125 bytes from 1102, ending at 1226. The schemogram download title entry follows at 1228.
 */
private val features_planogram__schemogram_download_error_descriptionDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__schemogram_download_error_description", "features_planogram__schemogram_download_error_description",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1102, 125),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__schemogram_download_error_title: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__schemogram_download_error_titleDelegate.value
  }

/**
 * Starts at 1228 and covers 115 bytes, so it ends at 1342. The undefined schemogram entry follows
 * at 1344.
 */
private val features_planogram__schemogram_download_error_titleDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__schemogram_download_error_title", "features_planogram__schemogram_download_error_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1228, 115),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__undefined_schemogram_error_title: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__undefined_schemogram_error_titleDelegate.value
  }

/**
 * A 208-byte slice from 1344 to 1551 (1344 + 208 = 1552). The action button entry begins at 1553.
 */
private val features_planogram__undefined_schemogram_error_titleDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__undefined_schemogram_error_title", "features_planogram__undefined_schemogram_error_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1344, 208),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__without_planogram_error_action_button: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__without_planogram_error_action_buttonDelegate.value
  }

/**
 * Starts at 1553 = 1552 + 1 and runs 89 bytes, ending at 1641.
 */
private val features_planogram__without_planogram_error_action_buttonDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__without_planogram_error_action_button", "features_planogram__without_planogram_error_action_button",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1553, 89),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__without_planogram_error_description: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__without_planogram_error_descriptionDelegate.value
  }

/**
 * Covers bytes 1643 through 1793 (1643 + 151 = 1794). It follows the action button slice, which
 * ends at 1641.
 */
private val features_planogram__without_planogram_error_descriptionDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__without_planogram_error_description", "features_planogram__without_planogram_error_description",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1643, 151),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__without_planogram_error_title: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__without_planogram_error_titleDelegate.value
  }

/**
 * Spans 117 bytes from 1795, ending at 1911. The shemogram description entry follows at 1913.
 */
private val features_planogram__without_planogram_error_titleDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__without_planogram_error_title", "features_planogram__without_planogram_error_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1795, 117),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__without_planogram_shemogram_error_description: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__without_planogram_shemogram_error_descriptionDelegate.value
  }

/**
 * The longest slice in this file at 229 bytes: 1913 + 229 = 2142, and the balance entry starts at
 * 2143. The key keeps the spelling "shemogram", and the map key in the collect function must match
 * it exactly.
 */
private val features_planogram__without_planogram_shemogram_error_descriptionDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__without_planogram_shemogram_error_description", "features_planogram__without_planogram_shemogram_error_description",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1913, 229),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_products_placement__balance: org.jetbrains.compose.resources.StringResource
  get() {
      return features_products_placement__balanceDelegate.value
  }

/**
 * Covers 2143 to 2206 (2143 + 64 = 2207). The last sale entry follows at 2208.
 */
private val features_products_placement__balanceDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_products_placement__balance", "features_products_placement__balance",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2143, 64),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_products_placement__last_sale: org.jetbrains.compose.resources.StringResource
  get() {
      return features_products_placement__last_saleDelegate.value
  }

/**
 * Bytes 2208 through 2273 (2208 + 66 = 2274). The ok entry starts at 2275.
 */
private val features_products_placement__last_saleDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_products_placement__last_sale", "features_products_placement__last_sale",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2208, 66),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_products_placement__ok: org.jetbrains.compose.resources.StringResource
  get() {
      return features_products_placement__okDelegate.value
  }

/**
 * A 47-byte slice from 2275 to 2321. The open planogram entry follows at 2323.
 */
private val features_products_placement__okDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_products_placement__ok", "features_products_placement__ok",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2275, 47),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_products_placement__open_planogram: org.jetbrains.compose.resources.StringResource
  get() {
      return features_products_placement__open_planogramDelegate.value
  }

/**
 * Runs from 2323 for 103 bytes, ending at 2425. The slice at 2427 that follows it in the file
 * belongs to planogram_not_found_for_this_product, which is declared two entries later.
 */
private val features_products_placement__open_planogramDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_products_placement__open_planogram", "features_products_placement__open_planogram",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2323, 103),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_products_placement__planogram: org.jetbrains.compose.resources.StringResource
  get() {
      return features_products_placement__planogramDelegate.value
  }

/**
 * Declared before two of its neighbours but stored after them: planograms_with_selected_product
 * ends at 2581 + 149 = 2730, and this entry starts at 2731. Declaration order here does not follow
 * file order, so neighbouring offsets cannot be worked out from where an entry sits in this file.
 */
private val features_products_placement__planogramDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_products_placement__planogram", "features_products_placement__planogram",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2731, 98),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_products_placement__planogram_not_found_for_this_product: org.jetbrains.compose.resources.StringResource
  get() {
      return features_products_placement__planogram_not_found_for_this_productDelegate.value
  }

/**
 * Starts at 2427, right after the open planogram slice that ends at 2425 + 1 = 2426, and covers
 * 153 bytes up to 2579.
 */
private val features_products_placement__planogram_not_found_for_this_productDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_products_placement__planogram_not_found_for_this_product", "features_products_placement__planogram_not_found_for_this_product",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2427, 153),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_products_placement__planograms_with_selected_product: org.jetbrains.compose.resources.StringResource
  get() {
      return features_products_placement__planograms_with_selected_productDelegate.value
  }

/**
 * Covers 2581 through 2729. The planogram entry declared above starts at 2731, right after it.
 */
private val features_products_placement__planograms_with_selected_productDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_products_placement__planograms_with_selected_product", "features_products_placement__planograms_with_selected_product",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2581, 149),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_products_placement__price: org.jetbrains.compose.resources.StringResource
  get() {
      return features_products_placement__priceDelegate.value
  }

/**
 * Starts at 2830 = 2731 + 98 + 1 and runs 54 bytes, ending at 2883. The _gk entry follows it in
 * the file.
 */
private val features_products_placement__priceDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_products_placement__price", "features_products_placement__price",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2830, 54),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_products_placement__product_not_found: org.jetbrains.compose.resources.StringResource
  get() {
      return features_products_placement__product_not_foundDelegate.value
  }

/**
 * Starts at 3011, one past the _gk slice that ends at 2885 + 125 = 3010. So this entry is stored
 * after _gk even though it is declared first.
 */
private val features_products_placement__product_not_foundDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_products_placement__product_not_found", "features_products_placement__product_not_found",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3011, 94),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_products_placement__product_not_found_gk: org.jetbrains.compose.resources.StringResource
  get() {
      return features_products_placement__product_not_found_gkDelegate.value
  }

/**
 * Covers 2885 through 3009, so in the file it comes before the product_not_found entry declared
 * above.
 */
private val features_products_placement__product_not_found_gkDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_products_placement__product_not_found_gk", "features_products_placement__product_not_found_gk",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2885, 125),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_products_placement__receipt: org.jetbrains.compose.resources.StringResource
  get() {
      return features_products_placement__receiptDelegate.value
  }

/**
 * Bytes 3106 through 3181 (3106 + 76 = 3182). It follows product_not_found, which ends at 3011 +
 * 94 = 3105.
 */
private val features_products_placement__receiptDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_products_placement__receipt", "features_products_placement__receipt",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3106, 76),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_products_placement__segment_number_value_of: org.jetbrains.compose.resources.StringResource
  get() {
      return features_products_placement__segment_number_value_ofDelegate.value
  }

/**
 * A 96-byte slice from 3183 to 3278. The shelf entry follows at 3280.
 */
private val features_products_placement__segment_number_value_ofDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_products_placement__segment_number_value_of", "features_products_placement__segment_number_value_of",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3183, 96),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_products_placement__shelf: org.jetbrains.compose.resources.StringResource
  get() {
      return features_products_placement__shelfDelegate.value
  }

/**
 * Starts at 3280 and covers 62 bytes, ending at 3341.
 */
private val features_products_placement__shelfDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_products_placement__shelf", "features_products_placement__shelf",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3280, 62),
    )
  )
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_planogram__close: org.jetbrains.compose.resources.StringResource
  get() {
      return features_planogram__closeDelegate.value
  }

/**
 * The last slice in the file: it starts at 3343 = 3280 + 62 + 1 and ends at 3343 + 41 - 1 = 3383.
 */
private val features_planogram__closeDelegate: Lazy<org.jetbrains.compose.resources.StringResource> = lazy {
      org.jetbrains.compose.resources.StringResource(
    "string:features_planogram__close", "features_planogram__close",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3343, 41),
    )
  )
}

/**
 * Unlike the properties, this function carries the InternalResourceApi marker itself, so any
 * caller must opt in to that API too.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key is the same text as the key given to the matching StringResource, so a lookup by
  // key returns that property's handle. Map.put overwrites an existing value under the same key,
  // so a second call leaves the same 32 entries.
  map.put("features_planogram__empty_button", Res.string.features_planogram__empty_button)
  map.put("features_planogram__empty_title", Res.string.features_planogram__empty_title)
  map.put("features_planogram__error_button", Res.string.features_planogram__error_button)
  map.put("features_planogram__error_description", Res.string.features_planogram__error_description)
  map.put("features_planogram__error_title", Res.string.features_planogram__error_title)
  map.put("features_planogram__movements_error_title", Res.string.features_planogram__movements_error_title)
  map.put("features_planogram__movements_title", Res.string.features_planogram__movements_title)
  map.put("features_planogram__planogram_chooser_title", Res.string.features_planogram__planogram_chooser_title)
  map.put("features_planogram__plu", Res.string.features_planogram__plu)
  map.put("features_planogram__product_count", Res.string.features_planogram__product_count)
  map.put("features_planogram__product_error_title", Res.string.features_planogram__product_error_title)
  map.put("features_planogram__schemogram_download_error_description", Res.string.features_planogram__schemogram_download_error_description)
  map.put("features_planogram__schemogram_download_error_title", Res.string.features_planogram__schemogram_download_error_title)
  map.put("features_planogram__undefined_schemogram_error_title", Res.string.features_planogram__undefined_schemogram_error_title)
  map.put("features_planogram__without_planogram_error_action_button", Res.string.features_planogram__without_planogram_error_action_button)
  map.put("features_planogram__without_planogram_error_description", Res.string.features_planogram__without_planogram_error_description)
  map.put("features_planogram__without_planogram_error_title", Res.string.features_planogram__without_planogram_error_title)
  // The key literal keeps the "shemogram" spelling used by the property and its StringResource, so
  // all three stay identical.
  map.put("features_planogram__without_planogram_shemogram_error_description", Res.string.features_planogram__without_planogram_shemogram_error_description)
  map.put("features_products_placement__balance", Res.string.features_products_placement__balance)
  map.put("features_products_placement__last_sale", Res.string.features_products_placement__last_sale)
  map.put("features_products_placement__ok", Res.string.features_products_placement__ok)
  map.put("features_products_placement__open_planogram", Res.string.features_products_placement__open_planogram)
  map.put("features_products_placement__planogram", Res.string.features_products_placement__planogram)
  map.put("features_products_placement__planogram_not_found_for_this_product", Res.string.features_products_placement__planogram_not_found_for_this_product)
  map.put("features_products_placement__planograms_with_selected_product", Res.string.features_products_placement__planograms_with_selected_product)
  map.put("features_products_placement__price", Res.string.features_products_placement__price)
  map.put("features_products_placement__product_not_found", Res.string.features_products_placement__product_not_found)
  map.put("features_products_placement__product_not_found_gk", Res.string.features_products_placement__product_not_found_gk)
  map.put("features_products_placement__receipt", Res.string.features_products_placement__receipt)
  map.put("features_products_placement__segment_number_value_of", Res.string.features_products_placement__segment_number_value_of)
  map.put("features_products_placement__shelf", Res.string.features_products_placement__shelf)
  // The 32nd and final put. A property added above only becomes reachable by key once it also has
  // a line here.
  map.put("features_planogram__close", Res.string.features_planogram__close)
}
