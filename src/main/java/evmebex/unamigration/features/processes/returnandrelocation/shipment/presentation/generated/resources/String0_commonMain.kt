/*
 * Declares every string resource of the shipment presentation package as a lazily created
 * StringResource extension on Res.string, and lists them all for Res.allStringResources. Each
 * property builds its resource on first access. Its id is the key with a "string:" prefix, and its
 * only item has no qualifiers and names a slice of values/strings.commonMain.cvr by offset and
 * size. The public block at the top and the internal block after MD index the same file: the
 * internal slices run from 10 to 8897, and the public ones continue from 8899 to 9585.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * This property is public, unlike the internal ones after MD, so code outside the module can reach
 * it through the public Res object. Its slice runs from 8899 to 8921 (8899 + 23 - 1), which leaves
 * position 8898 between it and features_shipment__write_off_product_added, ending at 8897.
 */
public val Res.string.common__add: StringResource by lazy {
  // The first argument is the resource id and the second is the key used for lookups. The set
  // holds the candidate items; with a single item that has no qualifiers, that item is the only
  // one the library can choose, whatever the locale.
  StringResource("string:common__add", "common__add", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 8899, 23),
  ))
}

/**
 * This slice runs from 8923 to 8952, a size of 30. The full path literal here is the same string
 * that MD spells out further down, so moving the resource directory means updating both forms.
 */
public val Res.string.common__cancel: StringResource by lazy {
  StringResource("string:common__cancel", "common__cancel", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 8923, 30),
  ))
}

/**
 * This key is separate from features_shipment__add_action, whose slice starts at 165. This one is
 * public and covers 8954 to 8987 (8954 + 34 - 1).
 */
public val Res.string.features_shipment__add: StringResource by lazy {
  StringResource("string:features_shipment__add", "features_shipment__add", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 8954, 34),
  ))
}

/**
 * Offset 8989 plus size 62 gives an end of 9050, one position short of the next slice at 9052.
 */
public val Res.string.features_shipment__expiration_date: StringResource by lazy {
  StringResource("string:features_shipment__expiration_date", "features_shipment__expiration_date", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 8989, 62),
  ))
}

/**
 * Covers 9052 through 9105. The gap of one position after each slice repeats throughout this
 * block.
 */
public val Res.string.features_shipment__in_document: StringResource by lazy {
  StringResource("string:features_shipment__in_document", "features_shipment__in_document", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9052, 54),
  ))
}

/**
 * Offset 9107 and size 47 put the end at 9153.
 */
public val Res.string.features_shipment__in_stock: StringResource by lazy {
  StringResource("string:features_shipment__in_stock", "features_shipment__in_stock", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9107, 47),
  ))
}

/**
 * This slice runs from 9155 to 9216. The lazy delegate uses Kotlin's default synchronized mode, so
 * concurrent first reads still produce a single instance.
 */
public val Res.string.features_shipment__production_date: StringResource by lazy {
  StringResource("string:features_shipment__production_date", "features_shipment__production_date", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9155, 62),
  ))
}

/**
 * Covers 9218 to 9257. It is a different key from features_shipment__ready_state, whose slice is
 * at 4437; the collector registers the two separately.
 */
public val Res.string.features_shipment__ready: StringResource by lazy {
  StringResource("string:features_shipment__ready", "features_shipment__ready", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9218, 40),
  ))
}

/**
 * Offset 9259 and size 55 give positions 9259 to 9313.
 */
public val Res.string.features_shipment__select_marks: StringResource by lazy {
  StringResource("string:features_shipment__select_marks", "features_shipment__select_marks", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9259, 55),
  ))
}

/**
 * Covers 9315 to 9354, a size of 40.
 */
public val Res.string.features_shipment__stock: StringResource by lazy {
  StringResource("string:features_shipment__stock", "features_shipment__stock", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9315, 40),
  ))
}

/**
 * Offset 9356 and size 62 end at 9417.
 */
public val Res.string.features_shipment__target_quantity: StringResource by lazy {
  StringResource("string:features_shipment__target_quantity", "features_shipment__target_quantity", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9356, 62),
  ))
}

/**
 * This slice runs from 9419 to 9501 (9419 + 83 - 1).
 */
public val Res.string.features_shipment__veterinary_risk_quantity: StringResource by lazy {
  StringResource("string:features_shipment__veterinary_risk_quantity", "features_shipment__veterinary_risk_quantity", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9419, 83),
  ))
}

/**
 * This is the last slice in the file, from 9503 to 9585. Its key has a single underscore after
 * "shipment", and the collector stores it under exactly that spelling.
 */
public val Res.string.features_shipment_editing_apply: StringResource by lazy {
  StringResource("string:features_shipment_editing_apply", "features_shipment_editing_apply", setOf(
    ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/values/strings.commonMain.cvr", 9503, 83),
  ))
}

/**
 * This private top-level constant is declared after the public entries that write the path out in
 * full, yet the properties below can still use it, because Kotlin does not require top-level
 * declarations to appear before use. Being private, it does not clash with the MD constants in the
 * other files.
 */
private const val MD = "composeResources/evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources/"

/**
 * First slice of the internal block: offset 10 and size 83 give positions 10 to 92. The collector
 * must store it under this exact key string for lookups by name to find it.
 */
internal val Res.string.features_shipmen_requests__errors__source_gk_system: StringResource by lazy {
      StringResource("string:features_shipmen_requests__errors__source_gk_system", "features_shipmen_requests__errors__source_gk_system", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 83),
      ))
    }

/**
 * Covers 94 to 163, starting two positions after the previous slice ends at 92.
 */
internal val Res.string.features_shipment__accepted_DC: StringResource by lazy {
      StringResource("string:features_shipment__accepted_DC", "features_shipment__accepted_DC", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 94, 70),
      ))
    }

/**
 * Offset 165 and size 61 end at 225.
 */
internal val Res.string.features_shipment__add_action: StringResource by lazy {
      StringResource("string:features_shipment__add_action", "features_shipment__add_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 165, 61),
      ))
    }

/**
 * This property is declared before features_shipment__alcohol_sets_to_be_shipped but stored after
 * it: this slice is 329 to 410, and that one is 227 to 327. Declarations follow key order, not
 * file order.
 */
internal val Res.string.features_shipment__alcohol_set: StringResource by lazy {
      StringResource("string:features_shipment__alcohol_set", "features_shipment__alcohol_set", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 329, 82),
      ))
    }

/**
 * Covers 227 to 327 (227 + 101 - 1). It fills the space between features_shipment__add_action,
 * which ends at 225, and features_shipment__alcohol_set, which starts at 329.
 */
internal val Res.string.features_shipment__alcohol_sets_to_be_shipped: StringResource by lazy {
      StringResource("string:features_shipment__alcohol_sets_to_be_shipped", "features_shipment__alcohol_sets_to_be_shipped", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 227, 101),
      ))
    }

/**
 * Offset 412 plus size 67 gives an end of 478, leaving 479 free before the next slice at 480.
 */
internal val Res.string.features_shipment__are_you_sure: StringResource by lazy {
      StringResource("string:features_shipment__are_you_sure", "features_shipment__are_you_sure", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 412, 67),
      ))
    }

/**
 * This slice runs from 480 to 533.
 */
internal val Res.string.features_shipment__balance: StringResource by lazy {
      StringResource("string:features_shipment__balance", "features_shipment__balance", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 480, 54),
      ))
    }

/**
 * Covers 535 to 591, a size of 57.
 */
internal val Res.string.features_shipment__booked: StringResource by lazy {
      StringResource("string:features_shipment__booked", "features_shipment__booked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 535, 57),
      ))
    }

/**
 * Offset 593 and size 72 end at 664.
 */
internal val Res.string.features_shipment__bottling_date: StringResource by lazy {
      StringResource("string:features_shipment__bottling_date", "features_shipment__bottling_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 593, 72),
      ))
    }

/**
 * Covers 666 to 714. It is separate from the public common__cancel at 8923; each key resolves to
 * its own slice.
 */
internal val Res.string.features_shipment__cancel: StringResource by lazy {
      StringResource("string:features_shipment__cancel", "features_shipment__cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 666, 49),
      ))
    }

/**
 * Offset 716 and size 52 give 716 to 767.
 */
internal val Res.string.features_shipment__close: StringResource by lazy {
      StringResource("string:features_shipment__close", "features_shipment__close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 716, 52),
      ))
    }

/**
 * This slice runs from 769 to 827.
 */
internal val Res.string.features_shipment__collapse: StringResource by lazy {
      StringResource("string:features_shipment__collapse", "features_shipment__collapse", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 769, 59),
      ))
    }

/**
 * Covers 829 to 887 (829 + 59 - 1).
 */
internal val Res.string.features_shipment__complete: StringResource by lazy {
      StringResource("string:features_shipment__complete", "features_shipment__complete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 829, 59),
      ))
    }

/**
 * Offset 889 and size 78 end at 966.
 */
internal val Res.string.features_shipment__completion_date: StringResource by lazy {
      StringResource("string:features_shipment__completion_date", "features_shipment__completion_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 889, 78),
      ))
    }

/**
 * Offset 1055 and size 66 give 1055 to 1120. In the file this slice comes after
 * features_shipment__confirm_marking (968 to 1053), even though it is declared first.
 */
internal val Res.string.features_shipment__confirm: StringResource by lazy {
      StringResource("string:features_shipment__confirm", "features_shipment__confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1055, 66),
      ))
    }

/**
 * Covers 968 to 1053 and directly follows features_shipment__completion_date, which ends at 966.
 */
internal val Res.string.features_shipment__confirm_marking: StringResource by lazy {
      StringResource("string:features_shipment__confirm_marking", "features_shipment__confirm_marking", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 968, 86),
      ))
    }

/**
 * Offset 1122 and size 54 end at 1175.
 */
internal val Res.string.features_shipment__consignment: StringResource by lazy {
      StringResource("string:features_shipment__consignment", "features_shipment__consignment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1122, 54),
      ))
    }

/**
 * This slice runs from 1177 to 1229.
 */
internal val Res.string.features_shipment__correction: StringResource by lazy {
      StringResource("string:features_shipment__correction", "features_shipment__correction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1177, 53),
      ))
    }

/**
 * Covers 1231 to 1291 (1231 + 61 - 1).
 */
internal val Res.string.features_shipment__count_by_vsd_short: StringResource by lazy {
      StringResource("string:features_shipment__count_by_vsd_short", "features_shipment__count_by_vsd_short", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1231, 61),
      ))
    }

/**
 * Offset 1293 and size 58 give 1293 to 1350.
 */
internal val Res.string.features_shipment__counted: StringResource by lazy {
      StringResource("string:features_shipment__counted", "features_shipment__counted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1293, 58),
      ))
    }

/**
 * This slice runs from 1352 to 1401, a size of 50.
 */
internal val Res.string.features_shipment__created: StringResource by lazy {
      StringResource("string:features_shipment__created", "features_shipment__created", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1352, 50),
      ))
    }

/**
 * Covers 1403 to 1476.
 */
internal val Res.string.features_shipment__current_set: StringResource by lazy {
      StringResource("string:features_shipment__current_set", "features_shipment__current_set", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1403, 74),
      ))
    }

/**
 * Offset 1478 and size 65 end at 1542.
 */
internal val Res.string.features_shipment__delete_all: StringResource by lazy {
      StringResource("string:features_shipment__delete_all", "features_shipment__delete_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1478, 65),
      ))
    }

/**
 * This slice runs from 1544 to 1625 (1544 + 82 - 1).
 */
internal val Res.string.features_shipment__delete_some: StringResource by lazy {
      StringResource("string:features_shipment__delete_some", "features_shipment__delete_some", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1544, 82),
      ))
    }

/**
 * Another pair stored out of declaration order: this slice is 1716 to 1774, placed after
 * features_shipment__document_position at 1627 to 1714.
 */
internal val Res.string.features_shipment__document: StringResource by lazy {
      StringResource("string:features_shipment__document", "features_shipment__document", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1716, 59),
      ))
    }

/**
 * Offset 1627 and size 88 end at 1714, two positions before features_shipment__document begins.
 */
internal val Res.string.features_shipment__document_position: StringResource by lazy {
      StringResource("string:features_shipment__document_position", "features_shipment__document_position", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1627, 88),
      ))
    }

/**
 * Covers 1776 to 1882, a size of 107.
 */
internal val Res.string.features_shipment__enter_barcode_or_plu: StringResource by lazy {
      StringResource("string:features_shipment__enter_barcode_or_plu", "features_shipment__enter_barcode_or_plu", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1776, 107),
      ))
    }

/**
 * Offset 1884 and size 48 give 1884 to 1931.
 */
internal val Res.string.features_shipment__error: StringResource by lazy {
      StringResource("string:features_shipment__error", "features_shipment__error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1884, 48),
      ))
    }

/**
 * This slice runs from 1933 to 2037 (1933 + 105 - 1).
 */
internal val Res.string.features_shipment__five_post_return_to_distribution_bag_item_created_date: StringResource by lazy {
      StringResource("string:features_shipment__five_post_return_to_distribution_bag_item_created_date", "features_shipment__five_post_return_to_distribution_bag_item_created_date", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1933, 105),
      ))
    }

/**
 * One of the largest slices in the file: 2039 to 2286, a size of 248.
 */
internal val Res.string.features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed: StringResource by lazy {
      StringResource("string:features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed", "features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2039, 248),
      ))
    }

/**
 * Offset 2288 and size 205 end at 2492.
 */
internal val Res.string.features_shipment__for_this_product_only_cis_scanning_allowed: StringResource by lazy {
      StringResource("string:features_shipment__for_this_product_only_cis_scanning_allowed", "features_shipment__for_this_product_only_cis_scanning_allowed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2288, 205),
      ))
    }

/**
 * Covers 2494 to 2554.
 */
internal val Res.string.features_shipment__in_application: StringResource by lazy {
      StringResource("string:features_shipment__in_application", "features_shipment__in_application", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2494, 61),
      ))
    }

/**
 * This slice runs from 2556 to 2701 (2556 + 146 - 1).
 */
internal val Res.string.features_shipment__invalid_barcode: StringResource by lazy {
      StringResource("string:features_shipment__invalid_barcode", "features_shipment__invalid_barcode", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2556, 146),
      ))
    }

/**
 * Offset 2703 and size 63 give 2703 to 2765.
 */
internal val Res.string.features_shipment__more_details: StringResource by lazy {
      StringResource("string:features_shipment__more_details", "features_shipment__more_details", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2703, 63),
      ))
    }

/**
 * Covers 2767 to 2834, a size of 68.
 */
internal val Res.string.features_shipment__new_stack: StringResource by lazy {
      StringResource("string:features_shipment__new_stack", "features_shipment__new_stack", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2767, 68),
      ))
    }

/**
 * Offset 2836 and size 106 end at 2941.
 */
internal val Res.string.features_shipment__no_position_in_document: StringResource by lazy {
      StringResource("string:features_shipment__no_position_in_document", "features_shipment__no_position_in_document", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2836, 106),
      ))
    }

/**
 * This slice runs from 2943 to 3058.
 */
internal val Res.string.features_shipment__no_shipment_documents: StringResource by lazy {
      StringResource("string:features_shipment__no_shipment_documents", "features_shipment__no_shipment_documents", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2943, 116),
      ))
    }

/**
 * Covers 3060 to 3160 (3060 + 101 - 1).
 */
internal val Res.string.features_shipment__no_stacks_for_this_product: StringResource by lazy {
      StringResource("string:features_shipment__no_stacks_for_this_product", "features_shipment__no_stacks_for_this_product", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3060, 101),
      ))
    }

/**
 * Offset 3162 and size 184 end at 3345.
 */
internal val Res.string.features_shipment__not_scanned_all_stamps_in_current_set: StringResource by lazy {
      StringResource("string:features_shipment__not_scanned_all_stamps_in_current_set", "features_shipment__not_scanned_all_stamps_in_current_set", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3162, 184),
      ))
    }

/**
 * The smallest slice in the internal block: 3347 to 3383, a size of 37.
 */
internal val Res.string.features_shipment__ok: StringResource by lazy {
      StringResource("string:features_shipment__ok", "features_shipment__ok", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3347, 37),
      ))
    }

/**
 * Covers 3385 to 3468.
 */
internal val Res.string.features_shipment__pay_attention: StringResource by lazy {
      StringResource("string:features_shipment__pay_attention", "features_shipment__pay_attention", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3385, 84),
      ))
    }

/**
 * Offset 3470 and size 42 give 3470 to 3511.
 */
internal val Res.string.features_shipment__plu: StringResource by lazy {
      StringResource("string:features_shipment__plu", "features_shipment__plu", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3470, 42),
      ))
    }

/**
 * This slice runs from 3513 to 3638 (3513 + 126 - 1).
 */
internal val Res.string.features_shipment__positions_total_counted: StringResource by lazy {
      StringResource("string:features_shipment__positions_total_counted", "features_shipment__positions_total_counted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3513, 126),
      ))
    }

/**
 * Covers 3640 to 3702.
 */
internal val Res.string.features_shipment__produced: StringResource by lazy {
      StringResource("string:features_shipment__produced", "features_shipment__produced", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3640, 63),
      ))
    }

/**
 * Offset 3704 and size 115 end at 3818.
 */
internal val Res.string.features_shipment__product_not_found_gk: StringResource by lazy {
      StringResource("string:features_shipment__product_not_found_gk", "features_shipment__product_not_found_gk", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3704, 115),
      ))
    }

/**
 * Covers 3820 to 3902. It is a different key from features_return_and_relocation_product_shipment,
 * which belongs to the other package's Res object and reads its own strings file.
 */
internal val Res.string.features_shipment__product_shipment: StringResource by lazy {
      StringResource("string:features_shipment__product_shipment", "features_shipment__product_shipment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3820, 83),
      ))
    }

/**
 * Offset 3904 and size 178 end at 4081.
 */
internal val Res.string.features_shipment__production_can_not_be_later_than_expiration: StringResource by lazy {
      StringResource("string:features_shipment__production_can_not_be_later_than_expiration", "features_shipment__production_can_not_be_later_than_expiration", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3904, 178),
      ))
    }

/**
 * This property is declared first among the quantity keys but stored last: 4373 to 4435, after
 * features_shipment__quantity_in_stack ends at 4371.
 */
internal val Res.string.features_shipment__quantity: StringResource by lazy {
      StringResource("string:features_shipment__quantity", "features_shipment__quantity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4373, 63),
      ))
    }

/**
 * Covers 4083 to 4193 (4083 + 111 - 1); it is the first of the quantity slices in the file.
 */
internal val Res.string.features_shipment__quantity_editing: StringResource by lazy {
      StringResource("string:features_shipment__quantity_editing", "features_shipment__quantity_editing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4083, 111),
      ))
    }

/**
 * Offset 4195 and size 84 give 4195 to 4278.
 */
internal val Res.string.features_shipment__quantity_fact_doc: StringResource by lazy {
      StringResource("string:features_shipment__quantity_fact_doc", "features_shipment__quantity_fact_doc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4195, 84),
      ))
    }

/**
 * This slice runs from 4280 to 4371, a size of 92.
 */
internal val Res.string.features_shipment__quantity_in_stack: StringResource by lazy {
      StringResource("string:features_shipment__quantity_in_stack", "features_shipment__quantity_in_stack", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4280, 92),
      ))
    }

/**
 * Covers 4437 to 4490, just after features_shipment__quantity ends at 4435.
 */
internal val Res.string.features_shipment__ready_state: StringResource by lazy {
      StringResource("string:features_shipment__ready_state", "features_shipment__ready_state", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4437, 54),
      ))
    }

/**
 * Offset 4492 and size 74 end at 4565.
 */
internal val Res.string.features_shipment__rejected_DC: StringResource by lazy {
      StringResource("string:features_shipment__rejected_DC", "features_shipment__rejected_DC", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4492, 74),
      ))
    }

/**
 * This slice runs from 4567 to 4624.
 */
internal val Res.string.features_shipment__release: StringResource by lazy {
      StringResource("string:features_shipment__release", "features_shipment__release", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4567, 58),
      ))
    }

/**
 * Covers 4626 to 4728 (4626 + 103 - 1).
 */
internal val Res.string.features_shipment__request_certificates: StringResource by lazy {
      StringResource("string:features_shipment__request_certificates", "features_shipment__request_certificates", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4626, 103),
      ))
    }

/**
 * Offset 4730 and size 55 give 4730 to 4784.
 */
internal val Res.string.features_shipment__save: StringResource by lazy {
      StringResource("string:features_shipment__save", "features_shipment__save", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4730, 55),
      ))
    }

/**
 * This slice runs from 4786 to 4940, a size of 155.
 */
internal val Res.string.features_shipment__scan_alcohol_stamps_from_alcohol_set: StringResource by lazy {
      StringResource("string:features_shipment__scan_alcohol_stamps_from_alcohol_set", "features_shipment__scan_alcohol_stamps_from_alcohol_set", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4786, 155),
      ))
    }

/**
 * Stored after the three longer scan_product keys: this slice is 5284 to 5370, following
 * features_shipment__scan_product_datamatrix, which ends at 5282.
 */
internal val Res.string.features_shipment__scan_product: StringResource by lazy {
      StringResource("string:features_shipment__scan_product", "features_shipment__scan_product", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5284, 87),
      ))
    }

/**
 * Offset 4942 and size 106 end at 5047.
 */
internal val Res.string.features_shipment__scan_product_alcohol_stamps: StringResource by lazy {
      StringResource("string:features_shipment__scan_product_alcohol_stamps", "features_shipment__scan_product_alcohol_stamps", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4942, 106),
      ))
    }

/**
 * Covers 5049 to 5171.
 */
internal val Res.string.features_shipment__scan_product_barcode: StringResource by lazy {
      StringResource("string:features_shipment__scan_product_barcode", "features_shipment__scan_product_barcode", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5049, 123),
      ))
    }

/**
 * This slice runs from 5173 to 5282 (5173 + 110 - 1).
 */
internal val Res.string.features_shipment__scan_product_datamatrix: StringResource by lazy {
      StringResource("string:features_shipment__scan_product_datamatrix", "features_shipment__scan_product_datamatrix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5173, 110),
      ))
    }

/**
 * Offset 5372 and size 247 end at 5618, making it one of the longest slices here.
 */
internal val Res.string.features_shipment__scanned_wrong_product_scan_product_on_screen: StringResource by lazy {
      StringResource("string:features_shipment__scanned_wrong_product_scan_product_on_screen", "features_shipment__scanned_wrong_product_scan_product_on_screen", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5372, 247),
      ))
    }

/**
 * Covers 5620 to 5701.
 */
internal val Res.string.features_shipment__shipment_approved_state: StringResource by lazy {
      StringResource("string:features_shipment__shipment_approved_state", "features_shipment__shipment_approved_state", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5620, 82),
      ))
    }

/**
 * First of nine doc-type keys (ate, ati, igk, rtc, rte, rti, tfc, tfr, vgk), which occupy one
 * unbroken run from 5703 to 6374 in declaration order. This one is 5703 to 5778.
 */
internal val Res.string.features_shipment__shipment_doc_type_ate: StringResource by lazy {
      StringResource("string:features_shipment__shipment_doc_type_ate", "features_shipment__shipment_doc_type_ate", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5703, 76),
      ))
    }

/**
 * Offset 5780 and size 80 end at 5859.
 */
internal val Res.string.features_shipment__shipment_doc_type_ati: StringResource by lazy {
      StringResource("string:features_shipment__shipment_doc_type_ati", "features_shipment__shipment_doc_type_ati", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5780, 80),
      ))
    }

/**
 * This slice runs from 5861 to 5932.
 */
internal val Res.string.features_shipment__shipment_doc_type_igk: StringResource by lazy {
      StringResource("string:features_shipment__shipment_doc_type_igk", "features_shipment__shipment_doc_type_igk", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5861, 72),
      ))
    }

/**
 * Covers 5934 to 6005 (5934 + 72 - 1).
 */
internal val Res.string.features_shipment__shipment_doc_type_rtc: StringResource by lazy {
      StringResource("string:features_shipment__shipment_doc_type_rtc", "features_shipment__shipment_doc_type_rtc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5934, 72),
      ))
    }

/**
 * Offset 6007 and size 72 give 6007 to 6078.
 */
internal val Res.string.features_shipment__shipment_doc_type_rte: StringResource by lazy {
      StringResource("string:features_shipment__shipment_doc_type_rte", "features_shipment__shipment_doc_type_rte", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6007, 72),
      ))
    }

/**
 * This slice runs from 6080 to 6151.
 */
internal val Res.string.features_shipment__shipment_doc_type_rti: StringResource by lazy {
      StringResource("string:features_shipment__shipment_doc_type_rti", "features_shipment__shipment_doc_type_rti", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6080, 72),
      ))
    }

/**
 * Covers 6153 to 6220, a size of 68.
 */
internal val Res.string.features_shipment__shipment_doc_type_tfc: StringResource by lazy {
      StringResource("string:features_shipment__shipment_doc_type_tfc", "features_shipment__shipment_doc_type_tfc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6153, 68),
      ))
    }

/**
 * Offset 6222 and size 72 end at 6293.
 */
internal val Res.string.features_shipment__shipment_doc_type_tfr: StringResource by lazy {
      StringResource("string:features_shipment__shipment_doc_type_tfr", "features_shipment__shipment_doc_type_tfr", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6222, 72),
      ))
    }

/**
 * Closes the doc-type run: 6295 to 6374 (6295 + 80 - 1).
 */
internal val Res.string.features_shipment__shipment_doc_type_vgk: StringResource by lazy {
      StringResource("string:features_shipment__shipment_doc_type_vgk", "features_shipment__shipment_doc_type_vgk", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6295, 80),
      ))
    }

/**
 * Covers 6376 to 6463, a size of 88.
 */
internal val Res.string.features_shipment__shipment_document: StringResource by lazy {
      StringResource("string:features_shipment__shipment_document", "features_shipment__shipment_document", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6376, 88),
      ))
    }

/**
 * Offset 6465 and size 105 end at 6569.
 */
internal val Res.string.features_shipment__shipment_rescan_required_state: StringResource by lazy {
      StringResource("string:features_shipment__shipment_rescan_required_state", "features_shipment__shipment_rescan_required_state", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6465, 105),
      ))
    }

/**
 * This slice runs from 6571 to 6642.
 */
internal val Res.string.features_shipment__shipment_type: StringResource by lazy {
      StringResource("string:features_shipment__shipment_type", "features_shipment__shipment_type", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6571, 72),
      ))
    }

/**
 * Covers 6644 to 6763 (6644 + 120 - 1).
 */
internal val Res.string.features_shipment__stacks_of_product_in_document: StringResource by lazy {
      StringResource("string:features_shipment__stacks_of_product_in_document", "features_shipment__stacks_of_product_in_document", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6644, 120),
      ))
    }

/**
 * Offset 6765 and size 46 give 6765 to 6810.
 */
internal val Res.string.features_shipment__sum: StringResource by lazy {
      StringResource("string:features_shipment__sum", "features_shipment__sum", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6765, 46),
      ))
    }

/**
 * This slice runs from 6812 to 6944, a size of 133.
 */
internal val Res.string.features_shipment__this_alcohol_set_will_not_be_saved: StringResource by lazy {
      StringResource("string:features_shipment__this_alcohol_set_will_not_be_saved", "features_shipment__this_alcohol_set_will_not_be_saved", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6812, 133),
      ))
    }

/**
 * Offset 6946 and size 182 end at 7127.
 */
internal val Res.string.features_shipment__this_alcohol_stamp_has_already_been_scanned: StringResource by lazy {
      StringResource("string:features_shipment__this_alcohol_stamp_has_already_been_scanned", "features_shipment__this_alcohol_stamp_has_already_been_scanned", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6946, 182),
      ))
    }

/**
 * Covers 7129 to 7252.
 */
internal val Res.string.features_shipment__this_position_will_be_cleared: StringResource by lazy {
      StringResource("string:features_shipment__this_position_will_be_cleared", "features_shipment__this_position_will_be_cleared", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7129, 124),
      ))
    }

/**
 * Stored after features_shipment__to_be_shipped_total: this slice is 7341 to 7408, and that one is
 * 7254 to 7339.
 */
internal val Res.string.features_shipment__to_be_shipped: StringResource by lazy {
      StringResource("string:features_shipment__to_be_shipped", "features_shipment__to_be_shipped", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7341, 68),
      ))
    }

/**
 * Offset 7254 and size 86 end at 7339, directly after the slice that ends at 7252.
 */
internal val Res.string.features_shipment__to_be_shipped_total: StringResource by lazy {
      StringResource("string:features_shipment__to_be_shipped_total", "features_shipment__to_be_shipped_total", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7254, 86),
      ))
    }

/**
 * Covers 7410 to 7600 (7410 + 191 - 1).
 */
internal val Res.string.features_shipment__to_scan_alcohol_stamp_for_delete: StringResource by lazy {
      StringResource("string:features_shipment__to_scan_alcohol_stamp_for_delete", "features_shipment__to_scan_alcohol_stamp_for_delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7410, 191),
      ))
    }

/**
 * Offset 7602 and size 212 end at 7813.
 */
internal val Res.string.features_shipment__to_scan_alcohol_stamp_from_set_for_delete: StringResource by lazy {
      StringResource("string:features_shipment__to_scan_alcohol_stamp_from_set_for_delete", "features_shipment__to_scan_alcohol_stamp_from_set_for_delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7602, 212),
      ))
    }

/**
 * Covers 7934 to 8018. In the file it follows features_shipment__to_scan_alcohol_stamps_from_set
 * (7815 to 7932), although it is declared first.
 */
internal val Res.string.features_shipment__to_scan_alcohol_stamps: StringResource by lazy {
      StringResource("string:features_shipment__to_scan_alcohol_stamps", "features_shipment__to_scan_alcohol_stamps", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7934, 85),
      ))
    }

/**
 * This slice runs from 7815 to 7932, a size of 118.
 */
internal val Res.string.features_shipment__to_scan_alcohol_stamps_from_set: StringResource by lazy {
      StringResource("string:features_shipment__to_scan_alcohol_stamps_from_set", "features_shipment__to_scan_alcohol_stamps_from_set", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7815, 118),
      ))
    }

/**
 * Offset 8020 and size 89 end at 8108.
 */
internal val Res.string.features_shipment__to_scan_datamatrix: StringResource by lazy {
      StringResource("string:features_shipment__to_scan_datamatrix", "features_shipment__to_scan_datamatrix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8020, 89),
      ))
    }

/**
 * Covers 8110 to 8147, a size of 38.
 */
internal val Res.string.features_shipment__ttn: StringResource by lazy {
      StringResource("string:features_shipment__ttn", "features_shipment__ttn", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8110, 38),
      ))
    }

/**
 * First of three unit keys stored back to back, each of size 42: this one is 8149 to 8190, and the
 * next two start at 8192 and 8235.
 */
internal val Res.string.features_shipment__unit_kg: StringResource by lazy {
      StringResource("string:features_shipment__unit_kg", "features_shipment__unit_kg", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8149, 42),
      ))
    }

/**
 * This slice runs from 8192 to 8233.
 */
internal val Res.string.features_shipment__unit_st: StringResource by lazy {
      StringResource("string:features_shipment__unit_st", "features_shipment__unit_st", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8192, 42),
      ))
    }

/**
 * Covers 8235 to 8276.
 */
internal val Res.string.features_shipment__unit_up: StringResource by lazy {
      StringResource("string:features_shipment__unit_up", "features_shipment__unit_up", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8235, 42),
      ))
    }

/**
 * Offset 8278 and size 58 end at 8335.
 */
internal val Res.string.features_shipment__valid_until: StringResource by lazy {
      StringResource("string:features_shipment__valid_until", "features_shipment__valid_until", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8278, 58),
      ))
    }

/**
 * This slice runs from 8337 to 8394.
 */
internal val Res.string.features_shipment__was_deleted: StringResource by lazy {
      StringResource("string:features_shipment__was_deleted", "features_shipment__was_deleted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8337, 58),
      ))
    }

/**
 * Covers 8396 to 8542 (8396 + 147 - 1).
 */
internal val Res.string.features_shipment__what_quantity_you_want_to_delete: StringResource by lazy {
      StringResource("string:features_shipment__what_quantity_you_want_to_delete", "features_shipment__what_quantity_you_want_to_delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8396, 147),
      ))
    }

/**
 * The largest slice in the file: 8544 to 8802, a size of 259.
 */
internal val Res.string.features_shipment__when_counting_recyclables_you_must_indicate_quantity_in_packages: StringResource by lazy {
      StringResource("string:features_shipment__when_counting_recyclables_you_must_indicate_quantity_in_packages", "features_shipment__when_counting_recyclables_you_must_indicate_quantity_in_packages", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8544, 259),
      ))
    }

/**
 * The last internal slice: 8804 to 8897. The public common__add begins right after, at 8899.
 */
internal val Res.string.features_shipment__write_off_product_added: StringResource by lazy {
      StringResource("string:features_shipment__write_off_product_added", "features_shipment__write_off_product_added", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8804, 94),
      ))
    }

/**
 * Fills the map that Res.allStringResources passes in, keyed by each resource's plain key, which
 * is its id without the "string:" prefix. Reading each property here triggers its lazy, so one
 * call builds every StringResource in the file. The function does not clear the map first; an
 * entry already stored under the same key is replaced by put.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Entries are added in ascending key order, with public and internal properties mixed together.
  // mutableMapOf gives a LinkedHashMap, so iterating over allStringResources follows this order.
  map.put("common__add", Res.string.common__add)
  map.put("common__cancel", Res.string.common__cancel)
  // This key sorts ahead of every features_shipment key because, right after "features_shipmen",
  // '_' comes before 't'.
  map.put("features_shipmen_requests__errors__source_gk_system", Res.string.features_shipmen_requests__errors__source_gk_system)
  map.put("features_shipment__accepted_DC", Res.string.features_shipment__accepted_DC)
  // Key order places this entry between features_shipment__accepted_DC and
  // features_shipment__add_action, although its slice lies much later in the file, at 8954.
  map.put("features_shipment__add", Res.string.features_shipment__add)
  map.put("features_shipment__add_action", Res.string.features_shipment__add_action)
  map.put("features_shipment__alcohol_set", Res.string.features_shipment__alcohol_set)
  map.put("features_shipment__alcohol_sets_to_be_shipped", Res.string.features_shipment__alcohol_sets_to_be_shipped)
  map.put("features_shipment__are_you_sure", Res.string.features_shipment__are_you_sure)
  map.put("features_shipment__balance", Res.string.features_shipment__balance)
  map.put("features_shipment__booked", Res.string.features_shipment__booked)
  map.put("features_shipment__bottling_date", Res.string.features_shipment__bottling_date)
  map.put("features_shipment__cancel", Res.string.features_shipment__cancel)
  map.put("features_shipment__close", Res.string.features_shipment__close)
  map.put("features_shipment__collapse", Res.string.features_shipment__collapse)
  map.put("features_shipment__complete", Res.string.features_shipment__complete)
  map.put("features_shipment__completion_date", Res.string.features_shipment__completion_date)
  map.put("features_shipment__confirm", Res.string.features_shipment__confirm)
  map.put("features_shipment__confirm_marking", Res.string.features_shipment__confirm_marking)
  map.put("features_shipment__consignment", Res.string.features_shipment__consignment)
  map.put("features_shipment__correction", Res.string.features_shipment__correction)
  map.put("features_shipment__count_by_vsd_short", Res.string.features_shipment__count_by_vsd_short)
  map.put("features_shipment__counted", Res.string.features_shipment__counted)
  map.put("features_shipment__created", Res.string.features_shipment__created)
  map.put("features_shipment__current_set", Res.string.features_shipment__current_set)
  map.put("features_shipment__delete_all", Res.string.features_shipment__delete_all)
  map.put("features_shipment__delete_some", Res.string.features_shipment__delete_some)
  map.put("features_shipment__document", Res.string.features_shipment__document)
  map.put("features_shipment__document_position", Res.string.features_shipment__document_position)
  map.put("features_shipment__enter_barcode_or_plu", Res.string.features_shipment__enter_barcode_or_plu)
  map.put("features_shipment__error", Res.string.features_shipment__error)
  // A public entry interleaved by key: the expiration date key lands between
  // features_shipment__error and the five_post key.
  map.put("features_shipment__expiration_date", Res.string.features_shipment__expiration_date)
  map.put("features_shipment__five_post_return_to_distribution_bag_item_created_date", Res.string.features_shipment__five_post_return_to_distribution_bag_item_created_date)
  map.put("features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed", Res.string.features_shipment__for_this_product_only_alcohol_stamps_scanning_allowed)
  map.put("features_shipment__for_this_product_only_cis_scanning_allowed", Res.string.features_shipment__for_this_product_only_cis_scanning_allowed)
  map.put("features_shipment__in_application", Res.string.features_shipment__in_application)
  map.put("features_shipment__in_document", Res.string.features_shipment__in_document)
  map.put("features_shipment__in_stock", Res.string.features_shipment__in_stock)
  map.put("features_shipment__invalid_barcode", Res.string.features_shipment__invalid_barcode)
  map.put("features_shipment__more_details", Res.string.features_shipment__more_details)
  map.put("features_shipment__new_stack", Res.string.features_shipment__new_stack)
  map.put("features_shipment__no_position_in_document", Res.string.features_shipment__no_position_in_document)
  map.put("features_shipment__no_shipment_documents", Res.string.features_shipment__no_shipment_documents)
  map.put("features_shipment__no_stacks_for_this_product", Res.string.features_shipment__no_stacks_for_this_product)
  map.put("features_shipment__not_scanned_all_stamps_in_current_set", Res.string.features_shipment__not_scanned_all_stamps_in_current_set)
  map.put("features_shipment__ok", Res.string.features_shipment__ok)
  map.put("features_shipment__pay_attention", Res.string.features_shipment__pay_attention)
  map.put("features_shipment__plu", Res.string.features_shipment__plu)
  map.put("features_shipment__positions_total_counted", Res.string.features_shipment__positions_total_counted)
  map.put("features_shipment__produced", Res.string.features_shipment__produced)
  map.put("features_shipment__product_not_found_gk", Res.string.features_shipment__product_not_found_gk)
  map.put("features_shipment__product_shipment", Res.string.features_shipment__product_shipment)
  map.put("features_shipment__production_can_not_be_later_than_expiration", Res.string.features_shipment__production_can_not_be_later_than_expiration)
  map.put("features_shipment__production_date", Res.string.features_shipment__production_date)
  map.put("features_shipment__quantity", Res.string.features_shipment__quantity)
  map.put("features_shipment__quantity_editing", Res.string.features_shipment__quantity_editing)
  map.put("features_shipment__quantity_fact_doc", Res.string.features_shipment__quantity_fact_doc)
  map.put("features_shipment__quantity_in_stack", Res.string.features_shipment__quantity_in_stack)
  // features_shipment__ready and features_shipment__ready_state are separate entries backed by
  // separate slices, at 9218 and 4437.
  map.put("features_shipment__ready", Res.string.features_shipment__ready)
  map.put("features_shipment__ready_state", Res.string.features_shipment__ready_state)
  map.put("features_shipment__rejected_DC", Res.string.features_shipment__rejected_DC)
  map.put("features_shipment__release", Res.string.features_shipment__release)
  map.put("features_shipment__request_certificates", Res.string.features_shipment__request_certificates)
  map.put("features_shipment__save", Res.string.features_shipment__save)
  map.put("features_shipment__scan_alcohol_stamps_from_alcohol_set", Res.string.features_shipment__scan_alcohol_stamps_from_alcohol_set)
  map.put("features_shipment__scan_product", Res.string.features_shipment__scan_product)
  map.put("features_shipment__scan_product_alcohol_stamps", Res.string.features_shipment__scan_product_alcohol_stamps)
  map.put("features_shipment__scan_product_barcode", Res.string.features_shipment__scan_product_barcode)
  map.put("features_shipment__scan_product_datamatrix", Res.string.features_shipment__scan_product_datamatrix)
  map.put("features_shipment__scanned_wrong_product_scan_product_on_screen", Res.string.features_shipment__scanned_wrong_product_scan_product_on_screen)
  // Another public entry placed purely by key order, between the scanned_wrong and
  // shipment_approved keys.
  map.put("features_shipment__select_marks", Res.string.features_shipment__select_marks)
  map.put("features_shipment__shipment_approved_state", Res.string.features_shipment__shipment_approved_state)
  map.put("features_shipment__shipment_doc_type_ate", Res.string.features_shipment__shipment_doc_type_ate)
  map.put("features_shipment__shipment_doc_type_ati", Res.string.features_shipment__shipment_doc_type_ati)
  map.put("features_shipment__shipment_doc_type_igk", Res.string.features_shipment__shipment_doc_type_igk)
  map.put("features_shipment__shipment_doc_type_rtc", Res.string.features_shipment__shipment_doc_type_rtc)
  map.put("features_shipment__shipment_doc_type_rte", Res.string.features_shipment__shipment_doc_type_rte)
  map.put("features_shipment__shipment_doc_type_rti", Res.string.features_shipment__shipment_doc_type_rti)
  map.put("features_shipment__shipment_doc_type_tfc", Res.string.features_shipment__shipment_doc_type_tfc)
  map.put("features_shipment__shipment_doc_type_tfr", Res.string.features_shipment__shipment_doc_type_tfr)
  map.put("features_shipment__shipment_doc_type_vgk", Res.string.features_shipment__shipment_doc_type_vgk)
  map.put("features_shipment__shipment_document", Res.string.features_shipment__shipment_document)
  map.put("features_shipment__shipment_rescan_required_state", Res.string.features_shipment__shipment_rescan_required_state)
  map.put("features_shipment__shipment_type", Res.string.features_shipment__shipment_type)
  map.put("features_shipment__stacks_of_product_in_document", Res.string.features_shipment__stacks_of_product_in_document)
  map.put("features_shipment__stock", Res.string.features_shipment__stock)
  map.put("features_shipment__sum", Res.string.features_shipment__sum)
  map.put("features_shipment__target_quantity", Res.string.features_shipment__target_quantity)
  map.put("features_shipment__this_alcohol_set_will_not_be_saved", Res.string.features_shipment__this_alcohol_set_will_not_be_saved)
  map.put("features_shipment__this_alcohol_stamp_has_already_been_scanned", Res.string.features_shipment__this_alcohol_stamp_has_already_been_scanned)
  map.put("features_shipment__this_position_will_be_cleared", Res.string.features_shipment__this_position_will_be_cleared)
  map.put("features_shipment__to_be_shipped", Res.string.features_shipment__to_be_shipped)
  map.put("features_shipment__to_be_shipped_total", Res.string.features_shipment__to_be_shipped_total)
  map.put("features_shipment__to_scan_alcohol_stamp_for_delete", Res.string.features_shipment__to_scan_alcohol_stamp_for_delete)
  map.put("features_shipment__to_scan_alcohol_stamp_from_set_for_delete", Res.string.features_shipment__to_scan_alcohol_stamp_from_set_for_delete)
  map.put("features_shipment__to_scan_alcohol_stamps", Res.string.features_shipment__to_scan_alcohol_stamps)
  map.put("features_shipment__to_scan_alcohol_stamps_from_set", Res.string.features_shipment__to_scan_alcohol_stamps_from_set)
  map.put("features_shipment__to_scan_datamatrix", Res.string.features_shipment__to_scan_datamatrix)
  map.put("features_shipment__ttn", Res.string.features_shipment__ttn)
  map.put("features_shipment__unit_kg", Res.string.features_shipment__unit_kg)
  map.put("features_shipment__unit_st", Res.string.features_shipment__unit_st)
  map.put("features_shipment__unit_up", Res.string.features_shipment__unit_up)
  map.put("features_shipment__valid_until", Res.string.features_shipment__valid_until)
  map.put("features_shipment__veterinary_risk_quantity", Res.string.features_shipment__veterinary_risk_quantity)
  map.put("features_shipment__was_deleted", Res.string.features_shipment__was_deleted)
  map.put("features_shipment__what_quantity_you_want_to_delete", Res.string.features_shipment__what_quantity_you_want_to_delete)
  map.put("features_shipment__when_counting_recyclables_you_must_indicate_quantity_in_packages", Res.string.features_shipment__when_counting_recyclables_you_must_indicate_quantity_in_packages)
  map.put("features_shipment__write_off_product_added", Res.string.features_shipment__write_off_product_added)
  // Comes last because, after "features_shipment_", its next character 'e' sorts after the '_'
  // that begins every other features_shipment__ key.
  map.put("features_shipment_editing_apply", Res.string.features_shipment_editing_apply)
}
