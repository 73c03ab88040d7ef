/*
 * Declares lazily built string resource handles for one Compose resources package and exposes each
 * one as a read-only extension property on Res.string, plus a function that registers them by key.
 * Each private delegate builds a StringResource on first read, pairing an id of "string:" plus the
 * key with one ResourceItem that has an empty qualifier set and names a byte region of the same
 * strings.commonMain.cvr file by offset and size. The public getters only read the delegate's
 * value, so every read after the first returns the same instance.
 * _collectCommonMainString0Resources reads every getter and stores the result under its plain key
 * in a map the caller supplies, which forces all delegates to initialize.
 */
package evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Holds the directory prefix that begins every path literal below; each ResourceItem spells out
 * the full path itself rather than building it from this constant, so editing the constant alone
 * leaves the paths as they are.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/"

/**
 * Built by Kotlin's lazy, which by default synchronizes the first read, so concurrent first reads
 * still construct one StringResource. The id is the key with a "string:" prefix, and the single
 * ResourceItem locates the text at offset 376 with size 66; 376 + 66 = 442, and the next region
 * used in this file starts at 443, one byte later.
 */
private val features_task_expiration_dates__accept_delegate: Lazy<StringResource> = lazy { StringResource(
  "string:features_task_expiration_dates__accept", 
    "features_task_expiration_dates__accept",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        376,
        66))) }

/**
 * Offset 443 plus size 51 gives 494, and the region named next in the file, cancel_action's,
 * begins at 495, so the one-byte spacing seen after accept holds here too.
 */
private val features_task_expiration_dates__all_delegate: Lazy<StringResource> = lazy { StringResource(
  "string:features_task_expiration_dates__all", 
    "features_task_expiration_dates__all",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        443,
        51))) }

/**
 * Offset 573 lies after cancel_action's region (495 + 77 = 572), so the regions in the file do not
 * follow the order in which the delegates are declared; each entry is found only through its own
 * offset and size.
 */
private val features_task_expiration_dates__cancel_delegate: Lazy<StringResource> = lazy { StringResource(
  "string:features_task_expiration_dates__cancel", 
    "features_task_expiration_dates__cancel",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        573,
        62))) }

/**
 * Region 495 to 571 inclusive, since 495 + 77 = 572; the next region starts at 573, which belongs
 * to the plain cancel key declared just above.
 */
private val features_task_expiration_dates__cancel_action_delegate: Lazy<StringResource> = lazy { StringResource(
  "string:features_task_expiration_dates__cancel_action", 
    "features_task_expiration_dates__cancel_action",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        495,
        77))) }

/**
 * At 460 bytes this is the largest region in the file; 636 + 460 = 1096, and completed's region
 * starts at 1097. The qualifier set is empty and the item is the only one in its set, so it is the
 * only candidate this resource can resolve to.
 */
private val features_task_expiration_dates__check_expiration_warning_delegate: Lazy<StringResource> =
    lazy { StringResource(
  "string:features_task_expiration_dates__check_expiration_warning", 
    "features_task_expiration_dates__check_expiration_warning",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        636,
        460))) }

/**
 * Offset 1171 follows completed's region (1097 + 73 = 1170), so complete sits after completed in
 * the file even though it is declared first here.
 */
private val features_task_expiration_dates__complete_delegate: Lazy<StringResource> = lazy { StringResource(
  "string:features_task_expiration_dates__complete", 
    "features_task_expiration_dates__complete",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        1171,
        72))) }

/**
 * Region 1097 with size 73, ending just before 1171 where complete starts; swapping the offsets of
 * these two neighbours would silently show each key the other's text.
 */
private val features_task_expiration_dates__completed_delegate: Lazy<StringResource> = lazy { StringResource(
  "string:features_task_expiration_dates__completed", 
    "features_task_expiration_dates__completed",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        1097,
        73))) }

/**
 * 1244 + 80 = 1324, and expiration_date's region starts at 1325. Nothing in this code checks that
 * an offset and size fall inside the file, so both numbers must match the file exactly.
 */
private val features_task_expiration_dates__everything_is_normal_delegate: Lazy<StringResource> =
    lazy { StringResource(
  "string:features_task_expiration_dates__everything_is_normal", 
    "features_task_expiration_dates__everything_is_normal",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        1244,
        80))) }

/**
 * 1325 + 91 = 1416; instruction's region begins at 1417, keeping the one-byte spacing between
 * consecutive regions.
 */
private val features_task_expiration_dates__expiration_date_delegate: Lazy<StringResource> = lazy { StringResource(
  "string:features_task_expiration_dates__expiration_date", 
    "features_task_expiration_dates__expiration_date",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        1325,
        91))) }

/**
 * Region from 1417 with size 79, ending at 1496, so manual_enter's region at 1497 follows directly
 * after the spacing byte.
 */
private val features_task_expiration_dates__instruction_delegate: Lazy<StringResource> = lazy { StringResource(
  "string:features_task_expiration_dates__instruction", 
    "features_task_expiration_dates__instruction",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        1417,
        79))) }

/**
 * 1497 + 88 = 1585, and markdown_action's region starts at 1586.
 */
private val features_task_expiration_dates__manual_enter_delegate: Lazy<StringResource> = lazy { StringResource(
  "string:features_task_expiration_dates__manual_enter", 
    "features_task_expiration_dates__manual_enter",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        1497,
        88))) }

/**
 * Only the line break differs from the other delegates; the StringResource is still built inside
 * the lazy block on first read, not when the file is loaded.
 */
private val features_task_expiration_dates__markdown_action_delegate: Lazy<StringResource> = lazy {
    // The id and key repeat the same name, one with the "string:" prefix; the key also appears as
    // the map key in the collector, so a rename has to touch all three spots.
    StringResource(
  "string:features_task_expiration_dates__markdown_action", 
    "features_task_expiration_dates__markdown_action",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        1586,
        75))) }

/**
 * This region at 1769 comes after markdown_created_in_gk's region (1662 + 106 = 1768), another
 * spot where file order and declaration order differ.
 */
private val features_task_expiration_dates__markdown_created_delegate: Lazy<StringResource> = lazy {
    // Size 92 from 1769 ends at 1861, and markdown_until_before_date starts at 1862.
    StringResource(
  "string:features_task_expiration_dates__markdown_created", 
    "features_task_expiration_dates__markdown_created",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        1769,
        92))) }

/**
 * Offset 1662 lies directly after markdown_action's region, which ends at 1661 (1586 + 75), so in
 * the file this key precedes markdown_created.
 */
private val features_task_expiration_dates__markdown_created_in_gk_delegate: Lazy<StringResource> =
    lazy { StringResource(
  "string:features_task_expiration_dates__markdown_created_in_gk", 
    "features_task_expiration_dates__markdown_created_in_gk",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        1662,
        106))) }

/**
 * 1862 + 122 = 1984, leaving byte 1984 before needs_to_be_done's region at 1985.
 */
private val features_task_expiration_dates__markdown_until_before_date_delegate: Lazy<StringResource> =
    lazy { StringResource(
  "string:features_task_expiration_dates__markdown_until_before_date", 
    "features_task_expiration_dates__markdown_until_before_date",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        1862,
        122))) }

/**
 * As with every other delegate, the object is built once and then cached; reading the property
 * again never reopens or rereads the file.
 */
private val features_task_expiration_dates__needs_to_be_done_delegate: Lazy<StringResource> = lazy {
    // Region 1985 with size 96 ends at 2081, and no_completed_products starts at 2082.
    StringResource(
  "string:features_task_expiration_dates__needs_to_be_done", 
    "features_task_expiration_dates__needs_to_be_done",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        1985,
        96))) }

/**
 * 2082 + 125 = 2207, and no_problem_stacks begins at 2208.
 */
private val features_task_expiration_dates__no_completed_products_delegate: Lazy<StringResource> =
    lazy { StringResource(
  "string:features_task_expiration_dates__no_completed_products", 
    "features_task_expiration_dates__no_completed_products",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        2082,
        125))) }

/**
 * The type annotation Lazy<StringResource> is what lets the matching getter read .value; this
 * property stores the delegate itself, not the resource.
 */
private val features_task_expiration_dates__no_problem_stacks_delegate: Lazy<StringResource> = lazy {
    // Region from 2208 of size 113 ends at 2321, so the next key's region starts at 2322.
    StringResource(
  "string:features_task_expiration_dates__no_problem_stacks", 
    "features_task_expiration_dates__no_problem_stacks",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        2208,
        113))) }

/**
 * The declared type is split across two lines only for width; it is still Lazy<StringResource>.
 */
private val features_task_expiration_dates__no_products_to_work_out_complete_task_delegate: Lazy<
        StringResource> = lazy {
    // Size 185 from 2322 ends at 2507, and not_all_products_are_processed starts at 2508.
    StringResource(
  "string:features_task_expiration_dates__no_products_to_work_out_complete_task", 
    "features_task_expiration_dates__no_products_to_work_out_complete_task",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        2322,
        185))) }

/**
 * 2508 + 130 = 2638, and ok's region starts at 2639.
 */
private val features_task_expiration_dates__not_all_products_are_processed_delegate: Lazy<StringResource> =
    lazy { StringResource(
  "string:features_task_expiration_dates__not_all_products_are_processed", 
    "features_task_expiration_dates__not_all_products_are_processed",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        2508,
        130))) }

/**
 * At 50 bytes this is the smallest region in the file; 2639 + 50 = 2689, and overdue_short begins
 * at 2690.
 */
private val features_task_expiration_dates__ok_delegate: Lazy<StringResource> = lazy { StringResource(
  "string:features_task_expiration_dates__ok", 
    "features_task_expiration_dates__ok",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        2639,
        50))) }

/**
 * Region 2690 with size 73 runs to 2763, and pay_attention starts at 2764.
 */
private val features_task_expiration_dates__overdue_short_delegate: Lazy<StringResource> = lazy {
    StringResource(
  "string:features_task_expiration_dates__overdue_short", 
    "features_task_expiration_dates__overdue_short",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        2690,
        73))) }

/**
 * Laid out like the rest; only the formatting of the lazy call differs.
 */
private val features_task_expiration_dates__pay_attention_delegate: Lazy<StringResource> = lazy {
    // 2764 + 97 = 2861, and price's region starts at 2862.
    StringResource(
  "string:features_task_expiration_dates__pay_attention", 
    "features_task_expiration_dates__pay_attention",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        2764,
        97))) }

/**
 * Region 2862 with size 57 ends at 2919, and problem_stacks follows at 2920.
 */
private val features_task_expiration_dates__price_delegate: Lazy<StringResource> = lazy { StringResource(
  "string:features_task_expiration_dates__price", 
    "features_task_expiration_dates__price",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        2862,
        57))) }

/**
 * Problem_stacks and no_problem_stacks are separate keys with separate regions (2920 here, 2208
 * there), so choosing between them is left to the caller.
 */
private val features_task_expiration_dates__problem_stacks_delegate: Lazy<StringResource> = lazy {
    // 2920 + 98 = 3018, and the next region, which belongs to the basket variant, starts at 3019.
    StringResource(
  "string:features_task_expiration_dates__problem_stacks", 
    "features_task_expiration_dates__problem_stacks",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        2920,
        98))) }

/**
 * The val keyword stands alone on its line because the name is long; the declaration is otherwise
 * the same as the others.
 */
private val
        /**
         * Offset 3177 comes after the basket variant's region (3019 + 157 = 3176), so the longer
         * key precedes this one in the file.
         */
        features_task_expiration_dates__product_added_to_write_off_delegate: Lazy<StringResource> = lazy {
    // Size 174 from 3177 ends at 3351, and product_checked starts at 3352.
    StringResource(
  "string:features_task_expiration_dates__product_added_to_write_off", 
    "features_task_expiration_dates__product_added_to_write_off",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        3177,
        174))) }

/**
 * Although its key extends the previous one, this is an independent resource with its own region;
 * neither is derived from the other.
 */
private val
        /**
         * Region 3019 with size 157 sits between problem_stacks (ending at 3018) and
         * product_added_to_write_off (starting at 3177).
         */
        features_task_expiration_dates__product_added_to_write_off_basket_delegate: Lazy<StringResource> =
    lazy { StringResource(
  "string:features_task_expiration_dates__product_added_to_write_off_basket", 
    "features_task_expiration_dates__product_added_to_write_off_basket",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        3019,
        157))) }

/**
 * 3352 + 91 = 3443, and product_info begins at 3444.
 */
private val features_task_expiration_dates__product_checked_delegate: Lazy<StringResource> = lazy {
    // The path is the same literal as in every other delegate; only the offset and size single out
    // this entry.
    StringResource(
  "string:features_task_expiration_dates__product_checked", 
    "features_task_expiration_dates__product_checked",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        3352,
        91))) }

/**
 * Region 3444 with size 100 ends at 3544, and product_not_allowed_for_markdown starts at 3545.
 */
private val features_task_expiration_dates__product_info_delegate: Lazy<StringResource> = lazy {
    // The StringResource is only built when
    // Res.string.features_task_expiration_dates__product_info is first read, or when the collector
    // runs.
    StringResource(
  "string:features_task_expiration_dates__product_info", 
    "features_task_expiration_dates__product_info",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        3444,
        100))) }

/**
 * 3545 + 140 = 3685, and the next region, at 3686, belongs to the
 * not_found_gk_not_allowed_for_markdown key rather than to plain not_found_gk.
 */
private val
        features_task_expiration_dates__product_not_allowed_for_markdown_delegate: Lazy<StringResource> =
    lazy { StringResource(
  "string:features_task_expiration_dates__product_not_allowed_for_markdown", 
    "features_task_expiration_dates__product_not_allowed_for_markdown",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        3545,
        140))) }

/**
 * Offset 3916 lies after the longer not_found_gk_not_allowed_for_markdown region (3686 + 229 =
 * 3915), so the two keys appear in the file in the reverse of their declaration order.
 */
private val features_task_expiration_dates__product_not_found_gk_delegate: Lazy<StringResource> =
    lazy { StringResource(
  "string:features_task_expiration_dates__product_not_found_gk", 
    "features_task_expiration_dates__product_not_found_gk",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        3916,
        128))) }

/**
 * Region 3686 with size 229 ends at 3914, leaving byte 3915 before product_not_found_gk at 3916.
 */
private val
        features_task_expiration_dates__product_not_found_gk_not_allowed_for_markdown_delegate: Lazy<StringResource>
        = lazy { StringResource(
  "string:features_task_expiration_dates__product_not_found_gk_not_allowed_for_markdown", 
    "features_task_expiration_dates__product_not_found_gk_not_allowed_for_markdown",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        3686,
        229))) }

/**
 * 4045 + 228 = 4273, and product_without_min_retail_price_not_allowed_for_markdown starts at 4274.
 */
private val
        features_task_expiration_dates__product_with_zero_price_not_allowed_for_markdown_delegate: Lazy<StringResource>
        = lazy { StringResource(
  "string:features_task_expiration_dates__product_with_zero_price_not_allowed_for_markdown", 
    "features_task_expiration_dates__product_with_zero_price_not_allowed_for_markdown",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        4045,
        228))) }

/**
 * At 257 bytes this is among the largest regions; it ends at 4530, and the next region starts at
 * 4532.
 */
private val
        features_task_expiration_dates__product_without_min_retail_price_not_allowed_for_markdown_delegate: Lazy<StringResource>
        = lazy { StringResource(
  "string:features_task_expiration_dates__product_without_min_retail_price_not_allowed_for_markdown", 
    "features_task_expiration_dates__product_without_min_retail_price_not_allowed_for_markdown",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        4274,
        257))) }

/**
 * The key contains a character that looks like a Latin c but is a different letter, and the same
 * character appears in the id, the getter name and the collector key; typing the name by hand with
 * a Latin c will not match any of them. Region 4532 with size 122 ends at 4653.
 */
private val features_task_expiration_dates__product_сan_not_be_discounted_delegate: Lazy<StringResource>
        = lazy { StringResource(
  "string:features_task_expiration_dates__product_сan_not_be_discounted", 
    "features_task_expiration_dates__product_сan_not_be_discounted",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        4532,
        122))) }

/**
 * 4655 + 64 = 4719, and quantity's region starts at 4720.
 */
private val features_task_expiration_dates__products_delegate: Lazy<StringResource> = lazy {
    StringResource(
  "string:features_task_expiration_dates__products", 
    "features_task_expiration_dates__products",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        4655,
        64))) }

/**
 * Region 4720 with size 76 ends at 4795, and reassign begins at 4797.
 */
private val features_task_expiration_dates__quantity_delegate: Lazy<StringResource> = lazy {
    StringResource(
  "string:features_task_expiration_dates__quantity", 
    "features_task_expiration_dates__quantity",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        4720,
        76))) }

/**
 * 4797 + 84 = 4881, and recommend_to_markdown_short starts at 4882.
 */
private val features_task_expiration_dates__reassign_delegate: Lazy<StringResource> = lazy {
    StringResource(
  "string:features_task_expiration_dates__reassign", 
    "features_task_expiration_dates__reassign",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        4797,
        84))) }

/**
 * Region 4882 with size 111 ends at 4992, and recommend_to_write_off_short begins at 4994.
 */
private val features_task_expiration_dates__recommend_to_markdown_short_delegate: Lazy<StringResource> =
    lazy { StringResource(
  "string:features_task_expiration_dates__recommend_to_markdown_short", 
    "features_task_expiration_dates__recommend_to_markdown_short",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        4882,
        111))) }

/**
 * 4994 + 112 = 5106, and scanned_product_not_in_list starts at 5107.
 */
private val features_task_expiration_dates__recommend_to_write_off_short_delegate: Lazy<StringResource> =
    lazy { StringResource(
  "string:features_task_expiration_dates__recommend_to_write_off_short", 
    "features_task_expiration_dates__recommend_to_write_off_short",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        4994,
        112))) }

/**
 * Size 255 from 5107 ends at 5361; show_all follows at 5363.
 */
private val features_task_expiration_dates__scanned_product_not_in_list_delegate: Lazy<StringResource> =
    lazy { StringResource(
  "string:features_task_expiration_dates__scanned_product_not_in_list", 
    "features_task_expiration_dates__scanned_product_not_in_list",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        5107,
        255))) }

/**
 * 5363 + 80 = 5443, and there_are_no_products_to_be_worked_out starts at 5444.
 */
private val features_task_expiration_dates__show_all_delegate: Lazy<StringResource> = lazy {
    StringResource(
  "string:features_task_expiration_dates__show_all", 
    "features_task_expiration_dates__show_all",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        5363,
        80))) }

/**
 * Region 5444 with size 158 ends at 5601, and the next key's region begins at 5603.
 */
private val features_task_expiration_dates__there_are_no_products_to_be_worked_out_delegate:
        Lazy<StringResource> = lazy { StringResource(
  "string:features_task_expiration_dates__there_are_no_products_to_be_worked_out", 
    "features_task_expiration_dates__there_are_no_products_to_be_worked_out",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        5444,
        158))) }

/**
 * 5603 + 194 = 5797, and to_complete_this_task_reassign_it starts at 5798.
 */
private val features_task_expiration_dates__to_complete_task_work_out_all_products_delegate:
        Lazy<StringResource> = lazy { StringResource(
  "string:features_task_expiration_dates__to_complete_task_work_out_all_products", 
    "features_task_expiration_dates__to_complete_task_work_out_all_products",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        5603,
        194))) }

/**
 * Size 261 is the largest in the file; the region runs from 5798 to 6058, and
 * wait_for_task_loading starts at 6060.
 */
private val features_task_expiration_dates__to_complete_this_task_reassign_it_delegate: Lazy<StringResource>
        = lazy { StringResource(
  "string:features_task_expiration_dates__to_complete_this_task_reassign_it", 
    "features_task_expiration_dates__to_complete_this_task_reassign_it",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        5798,
        261))) }

/**
 * 6060 + 125 = 6185, and work_out begins at 6186.
 */
private val features_task_expiration_dates__wait_for_task_loading_delegate: Lazy<StringResource> =
    lazy { StringResource(
  "string:features_task_expiration_dates__wait_for_task_loading", 
    "features_task_expiration_dates__wait_for_task_loading",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        6060,
        125))) }

/**
 * Region 6186 with size 76 ends at 6261, and write_off_action starts at 6263.
 */
private val features_task_expiration_dates__work_out_delegate: Lazy<StringResource> = lazy {
    StringResource(
  "string:features_task_expiration_dates__work_out", 
    "features_task_expiration_dates__work_out",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        6186,
        76))) }

/**
 * 6263 + 76 = 6339, and the region at 6340 belongs to the delegate declared after the getters.
 */
private val features_task_expiration_dates__write_off_action_delegate: Lazy<StringResource> = lazy {
    StringResource(
  "string:features_task_expiration_dates__write_off_action", 
    "features_task_expiration_dates__write_off_action",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        6263,
        76))) }

/**
 * Each getter only returns its delegate's value, so the first read builds the resource and every
 * later read returns that cached instance.
 */
public val Res.string.features_task_expiration_dates__accept: StringResource
  get() = features_task_expiration_dates__accept_delegate.value

public val Res.string.features_task_expiration_dates__all: StringResource
  get() = features_task_expiration_dates__all_delegate.value

public val Res.string.features_task_expiration_dates__cancel: StringResource
  get() = features_task_expiration_dates__cancel_delegate.value

public val Res.string.features_task_expiration_dates__cancel_action: StringResource
  get() = features_task_expiration_dates__cancel_action_delegate.value

/**
 * Reading this getter is the only way other code reaches the private delegate; the delegate itself
 * is private to this file.
 */
public val Res.string.features_task_expiration_dates__check_expiration_warning: StringResource
  get() = features_task_expiration_dates__check_expiration_warning_delegate.value

public val Res.string.features_task_expiration_dates__complete: StringResource
  get() = features_task_expiration_dates__complete_delegate.value

public val Res.string.features_task_expiration_dates__completed: StringResource
  get() = features_task_expiration_dates__completed_delegate.value

public val Res.string.features_task_expiration_dates__everything_is_normal: StringResource
  get() = features_task_expiration_dates__everything_is_normal_delegate.value

public val Res.string.features_task_expiration_dates__expiration_date: StringResource
  get() = features_task_expiration_dates__expiration_date_delegate.value

public val Res.string.features_task_expiration_dates__instruction: StringResource
  get() = features_task_expiration_dates__instruction_delegate.value

public val Res.string.features_task_expiration_dates__manual_enter: StringResource
  get() = features_task_expiration_dates__manual_enter_delegate.value

public val Res.string.features_task_expiration_dates__markdown_action: StringResource
  get() = features_task_expiration_dates__markdown_action_delegate.value

public val Res.string.features_task_expiration_dates__markdown_created: StringResource
  get() = features_task_expiration_dates__markdown_created_delegate.value

public val Res.string.features_task_expiration_dates__markdown_created_in_gk: StringResource
  get() = features_task_expiration_dates__markdown_created_in_gk_delegate.value

public val Res.string.features_task_expiration_dates__markdown_until_before_date: StringResource
  get() = features_task_expiration_dates__markdown_until_before_date_delegate.value

public val Res.string.features_task_expiration_dates__needs_to_be_done: StringResource
  get() = features_task_expiration_dates__needs_to_be_done_delegate.value

public val Res.string.features_task_expiration_dates__no_completed_products: StringResource
  get() = features_task_expiration_dates__no_completed_products_delegate.value

public val Res.string.features_task_expiration_dates__no_problem_stacks: StringResource
  get() = features_task_expiration_dates__no_problem_stacks_delegate.value

/**
 * Nothing but its name ties this getter to its delegate; pointing it at a different delegate would
 * return another key's text without any error.
 */
public val Res.string.features_task_expiration_dates__no_products_to_work_out_complete_task: StringResource
  get() = features_task_expiration_dates__no_products_to_work_out_complete_task_delegate.value

public val Res.string.features_task_expiration_dates__not_all_products_are_processed: StringResource
  get() = features_task_expiration_dates__not_all_products_are_processed_delegate.value

public val Res.string.features_task_expiration_dates__ok: StringResource
  get() = features_task_expiration_dates__ok_delegate.value

public val Res.string.features_task_expiration_dates__overdue_short: StringResource
  get() = features_task_expiration_dates__overdue_short_delegate.value

public val Res.string.features_task_expiration_dates__pay_attention: StringResource
  get() = features_task_expiration_dates__pay_attention_delegate.value

public val Res.string.features_task_expiration_dates__price: StringResource
  get() = features_task_expiration_dates__price_delegate.value

public val Res.string.features_task_expiration_dates__problem_stacks: StringResource
  get() = features_task_expiration_dates__problem_stacks_delegate.value

public val Res.string.features_task_expiration_dates__product_added_to_write_off: StringResource
  get() = features_task_expiration_dates__product_added_to_write_off_delegate.value

public val Res.string.features_task_expiration_dates__product_added_to_write_off_basket: StringResource
  get() = features_task_expiration_dates__product_added_to_write_off_basket_delegate.value

public val Res.string.features_task_expiration_dates__product_checked: StringResource
  get() = features_task_expiration_dates__product_checked_delegate.value

public val Res.string.features_task_expiration_dates__product_info: StringResource
  get() = features_task_expiration_dates__product_info_delegate.value

public val Res.string.features_task_expiration_dates__product_not_allowed_for_markdown: StringResource
  get() = features_task_expiration_dates__product_not_allowed_for_markdown_delegate.value

public val Res.string.features_task_expiration_dates__product_not_found_gk: StringResource
  get() = features_task_expiration_dates__product_not_found_gk_delegate.value

public val Res.string.features_task_expiration_dates__product_not_found_gk_not_allowed_for_markdown: StringResource
  get() = features_task_expiration_dates__product_not_found_gk_not_allowed_for_markdown_delegate.value

/**
 * The body wraps onto its own line only for width; it still returns the delegate's cached value.
 */
public val Res.string.features_task_expiration_dates__product_with_zero_price_not_allowed_for_markdown: StringResource
  get() =
      features_task_expiration_dates__product_with_zero_price_not_allowed_for_markdown_delegate.value

/**
 * The receiver and type are split over several lines because of the name's length; the property is
 * the same kind as the others.
 */
public val
        Res.string.features_task_expiration_dates__product_without_min_retail_price_not_allowed_for_markdown:
        StringResource
  get() =
      features_task_expiration_dates__product_without_min_retail_price_not_allowed_for_markdown_delegate.value

/**
 * Uses the same non-Latin character as its delegate and key, so the names must be copied, not
 * retyped.
 */
public val Res.string.features_task_expiration_dates__product_сan_not_be_discounted: StringResource
  get() = features_task_expiration_dates__product_сan_not_be_discounted_delegate.value

public val Res.string.features_task_expiration_dates__products: StringResource
  get() = features_task_expiration_dates__products_delegate.value

public val Res.string.features_task_expiration_dates__quantity: StringResource
  get() = features_task_expiration_dates__quantity_delegate.value

public val Res.string.features_task_expiration_dates__reassign: StringResource
  get() = features_task_expiration_dates__reassign_delegate.value

public val Res.string.features_task_expiration_dates__recommend_to_markdown_short: StringResource
  get() = features_task_expiration_dates__recommend_to_markdown_short_delegate.value

public val Res.string.features_task_expiration_dates__recommend_to_write_off_short: StringResource
  get() = features_task_expiration_dates__recommend_to_write_off_short_delegate.value

public val Res.string.features_task_expiration_dates__scanned_product_not_in_list: StringResource
  get() = features_task_expiration_dates__scanned_product_not_in_list_delegate.value

public val Res.string.features_task_expiration_dates__show_all: StringResource
  get() = features_task_expiration_dates__show_all_delegate.value

public val Res.string.features_task_expiration_dates__there_are_no_products_to_be_worked_out: StringResource
  get() = features_task_expiration_dates__there_are_no_products_to_be_worked_out_delegate.value

public val Res.string.features_task_expiration_dates__to_complete_task_work_out_all_products: StringResource
  get() = features_task_expiration_dates__to_complete_task_work_out_all_products_delegate.value

public val Res.string.features_task_expiration_dates__to_complete_this_task_reassign_it: StringResource
  get() = features_task_expiration_dates__to_complete_this_task_reassign_it_delegate.value

public val Res.string.features_task_expiration_dates__wait_for_task_loading: StringResource
  get() = features_task_expiration_dates__wait_for_task_loading_delegate.value

public val Res.string.features_task_expiration_dates__work_out: StringResource
  get() = features_task_expiration_dates__work_out_delegate.value

public val Res.string.features_task_expiration_dates__write_off_action: StringResource
  get() = features_task_expiration_dates__write_off_action_delegate.value

/**
 * Declared after the getters but built the same way; its region at 6340 of size 152 ends at 6491,
 * and the next region starts at 6493.
 */
private val features_task_expiration_dates__product_not_found_in_gk_not_allowed_for_markdown_delegate: Lazy<StringResource> = lazy {
    StringResource(
  "string:features_task_expiration_dates__product_not_found_in_gk_not_allowed_for_markdown",
    "features_task_expiration_dates__product_not_found_in_gk_not_allowed_for_markdown",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        6340,
        152))) }

/**
 * Exposes the delegate above; this key differs from product_not_found_gk_not_allowed_for_markdown
 * by an added in, and the two point at different regions (6340 and 3686).
 */
public val Res.string.features_task_expiration_dates__product_not_found_in_gk_not_allowed_for_markdown: StringResource
  get() = features_task_expiration_dates__product_not_found_in_gk_not_allowed_for_markdown_delegate.value

/**
 * 6493 + 110 = 6603, the highest end offset used in this file.
 */
private val features_task_expiration_dates__start_task_to_process_products_delegate: Lazy<StringResource> = lazy {
    StringResource(
  "string:features_task_expiration_dates__start_task_to_process_products",
    "features_task_expiration_dates__start_task_to_process_products",
    setOf(ResourceItem(setOf(),
        "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/values/strings.commonMain.cvr",
        6493,
        110))) }

/**
 * Like the other getters, returns the shared cached instance from its delegate.
 */
public val Res.string.features_task_expiration_dates__start_task_to_process_products: StringResource
  get() = features_task_expiration_dates__start_task_to_process_products_delegate.value

/**
 * Marked with the library's internal opt-in annotation, so callers outside this file must opt in
 * to call it. Each put reads a public getter, which builds that resource if it has not been built
 * yet, so calling this initializes every delegate.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key is the plain key without the "string:" prefix used in the ids; MutableMap.put
  // replaces any value already stored under the same key, so a key the map already holds is
  // overwritten rather than duplicated.
  map.put("features_task_expiration_dates__accept", Res.string.features_task_expiration_dates__accept)
  map.put("features_task_expiration_dates__all", Res.string.features_task_expiration_dates__all)
  map.put("features_task_expiration_dates__cancel", Res.string.features_task_expiration_dates__cancel)
  map.put("features_task_expiration_dates__cancel_action",
      Res.string.features_task_expiration_dates__cancel_action)
  map.put("features_task_expiration_dates__check_expiration_warning",
      Res.string.features_task_expiration_dates__check_expiration_warning)
  map.put("features_task_expiration_dates__complete", Res.string.features_task_expiration_dates__complete)
  map.put("features_task_expiration_dates__completed", Res.string.features_task_expiration_dates__completed)
  map.put("features_task_expiration_dates__everything_is_normal",
      Res.string.features_task_expiration_dates__everything_is_normal)
  map.put("features_task_expiration_dates__expiration_date",
      Res.string.features_task_expiration_dates__expiration_date)
  map.put("features_task_expiration_dates__instruction",
      Res.string.features_task_expiration_dates__instruction)
  map.put("features_task_expiration_dates__manual_enter",
      Res.string.features_task_expiration_dates__manual_enter)
  map.put("features_task_expiration_dates__markdown_action",
      Res.string.features_task_expiration_dates__markdown_action)
  map.put("features_task_expiration_dates__markdown_created",
      Res.string.features_task_expiration_dates__markdown_created)
  map.put("features_task_expiration_dates__markdown_created_in_gk",
      Res.string.features_task_expiration_dates__markdown_created_in_gk)
  map.put("features_task_expiration_dates__markdown_until_before_date",
      Res.string.features_task_expiration_dates__markdown_until_before_date)
  map.put("features_task_expiration_dates__needs_to_be_done",
      Res.string.features_task_expiration_dates__needs_to_be_done)
  map.put("features_task_expiration_dates__no_completed_products",
      Res.string.features_task_expiration_dates__no_completed_products)
  map.put("features_task_expiration_dates__no_problem_stacks",
      Res.string.features_task_expiration_dates__no_problem_stacks)
  map.put("features_task_expiration_dates__no_products_to_work_out_complete_task",
      Res.string.features_task_expiration_dates__no_products_to_work_out_complete_task)
  map.put("features_task_expiration_dates__not_all_products_are_processed",
      Res.string.features_task_expiration_dates__not_all_products_are_processed)
  // The order of puts does not affect the result, since every key here is distinct and each put
  // only adds or replaces one entry.
  map.put("features_task_expiration_dates__ok", Res.string.features_task_expiration_dates__ok)
  map.put("features_task_expiration_dates__overdue_short",
      Res.string.features_task_expiration_dates__overdue_short)
  map.put("features_task_expiration_dates__pay_attention",
      Res.string.features_task_expiration_dates__pay_attention)
  map.put("features_task_expiration_dates__price", Res.string.features_task_expiration_dates__price)
  map.put("features_task_expiration_dates__problem_stacks",
      Res.string.features_task_expiration_dates__problem_stacks)
  map.put("features_task_expiration_dates__product_added_to_write_off",
      Res.string.features_task_expiration_dates__product_added_to_write_off)
  map.put("features_task_expiration_dates__product_added_to_write_off_basket",
      Res.string.features_task_expiration_dates__product_added_to_write_off_basket)
  map.put("features_task_expiration_dates__product_checked",
      Res.string.features_task_expiration_dates__product_checked)
  map.put("features_task_expiration_dates__product_info",
      Res.string.features_task_expiration_dates__product_info)
  map.put("features_task_expiration_dates__product_not_allowed_for_markdown",
      Res.string.features_task_expiration_dates__product_not_allowed_for_markdown)
  map.put("features_task_expiration_dates__product_not_found_gk",
      Res.string.features_task_expiration_dates__product_not_found_gk)
  map.put("features_task_expiration_dates__product_not_found_gk_not_allowed_for_markdown",
      Res.string.features_task_expiration_dates__product_not_found_gk_not_allowed_for_markdown)
  map.put("features_task_expiration_dates__product_with_zero_price_not_allowed_for_markdown",
      Res.string.features_task_expiration_dates__product_with_zero_price_not_allowed_for_markdown)
  map.put("features_task_expiration_dates__product_without_min_retail_price_not_allowed_for_markdown",
      Res.string.features_task_expiration_dates__product_without_min_retail_price_not_allowed_for_markdown)
  // This map key carries the same non-Latin character as the getter, so a lookup by a retyped name
  // with a Latin c finds nothing.
  map.put("features_task_expiration_dates__product_сan_not_be_discounted",
      Res.string.features_task_expiration_dates__product_сan_not_be_discounted)
  map.put("features_task_expiration_dates__products", Res.string.features_task_expiration_dates__products)
  map.put("features_task_expiration_dates__quantity", Res.string.features_task_expiration_dates__quantity)
  map.put("features_task_expiration_dates__reassign", Res.string.features_task_expiration_dates__reassign)
  map.put("features_task_expiration_dates__recommend_to_markdown_short",
      Res.string.features_task_expiration_dates__recommend_to_markdown_short)
  map.put("features_task_expiration_dates__recommend_to_write_off_short",
      Res.string.features_task_expiration_dates__recommend_to_write_off_short)
  map.put("features_task_expiration_dates__scanned_product_not_in_list",
      Res.string.features_task_expiration_dates__scanned_product_not_in_list)
  map.put("features_task_expiration_dates__show_all", Res.string.features_task_expiration_dates__show_all)
  map.put("features_task_expiration_dates__there_are_no_products_to_be_worked_out",
      Res.string.features_task_expiration_dates__there_are_no_products_to_be_worked_out)
  map.put("features_task_expiration_dates__to_complete_task_work_out_all_products",
      Res.string.features_task_expiration_dates__to_complete_task_work_out_all_products)
  map.put("features_task_expiration_dates__to_complete_this_task_reassign_it",
      Res.string.features_task_expiration_dates__to_complete_this_task_reassign_it)
  map.put("features_task_expiration_dates__wait_for_task_loading",
      Res.string.features_task_expiration_dates__wait_for_task_loading)
  map.put("features_task_expiration_dates__work_out", Res.string.features_task_expiration_dates__work_out)
  map.put("features_task_expiration_dates__write_off_action",
      Res.string.features_task_expiration_dates__write_off_action)
  // The two entries appended last here match the two delegates declared after the getters, so
  // every resource declared in this file ends up in the map.
  map.put("features_task_expiration_dates__product_not_found_in_gk_not_allowed_for_markdown",
      Res.string.features_task_expiration_dates__product_not_found_in_gk_not_allowed_for_markdown)
  // Registers the last key; a new string added to this file needs a delegate, a getter and a put
  // here to be reachable by name through the map.
  map.put("features_task_expiration_dates__start_task_to_process_products",
      Res.string.features_task_expiration_dates__start_task_to_process_products)
}
