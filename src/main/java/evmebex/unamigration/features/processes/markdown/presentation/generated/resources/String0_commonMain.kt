/*
 * Defines lazily built StringResource handles for the markdown screens' text. Each one is an
 * extension property on Res.string that names one byte slice of a single strings.commonMain.cvr
 * file by its offset and length. On first read, a property builds a StringResource with an id, a
 * key and one unqualified ResourceItem. The Compose resources runtime then uses that item's path,
 * offset and size to fetch the text. _collectCommonMainString0Resources reads every listed
 * property and stores it under its key in a map the caller supplies, so the map and the properties
 * hold the same cached instances.
 */
package evmebex.unamigration.features.processes.markdown.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * MD holds the same directory prefix that every ResourceItem path below spells out in full.
 * Because the paths are written out literally rather than built from MD, changing MD alone leaves
 * every item reading from the old location.
 */
private const val MD: String =
    "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/"

/**
 * The OptIn lets this property call the StringResource and ResourceItem constructors, which need
 * InternalResourceApi, without passing that requirement on to code that reads Res.string.markdown.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown: StringResource by lazy {
      // lazy runs this block once, in Kotlin's default synchronized mode, and returns that same
      // object on every later read. This resource spans bytes 15470 through 15509 (offset 15470
      // plus size 40, minus one). That is the highest slice in the file, even though the property
      // is declared first.
      StringResource(
  id = "string:markdown", 
  key = "markdown",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 15470, 40),
    ),
)
}

/**
 * The id carries a "string:" prefix while key is the bare name. The collector at the end of the
 * file uses that bare name as its map key, so id, key and map key have to stay in step when a name
 * changes.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__accept: StringResource by lazy {
      // accept starts at offset 10 with size 44, so it covers bytes 10 through 53. The next slice
      // by offset starts at 55, leaving one byte between them. Most neighbouring pairs in this
      // file keep that same one-byte spacing.
      StringResource(
  id = "string:markdown__accept", 
  key = "markdown__accept",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 10, 44),
    ),
)
}

/**
 * The empty setOf() gives the item no qualifiers. Since it is the only item in the set, the
 * runtime has nothing to choose between and resolves this resource to the 73 bytes at offset 564
 * in every environment.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__alcohol_set: StringResource by lazy {
      // alcohol_set is declared before the two longer alcohol_set_with keys, but its bytes at 564
      // come after theirs at 55 and 307. Offsets follow the file's own layout, not the order of
      // declarations here.
      StringResource(
  id = "string:markdown__alcohol_set", 
  key = "markdown__alcohol_set",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 564, 73),
    ),
)
}

/**
 * The name wraps across two lines but is one identifier. The same text appears in id (after the
 * prefix), in key, and in the collector's map.put, so a rename has to reach all of them.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__alcohol_set_with_this_alcohol_stamp_has_not_been_added_before:
      StringResource by lazy {
      // This slice begins at 55, right after accept's last byte at 53 plus the one-byte spacing.
      // Its size of 251 carries it to byte 305.
      StringResource(
  id = "string:markdown__alcohol_set_with_this_alcohol_stamp_has_not_been_added_before", 
  key = "markdown__alcohol_set_with_this_alcohol_stamp_has_not_been_added_before",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 55, 251),
    ),
)
}

/**
 * Like the property above, this name breaks before its type, which only changes the layout; the
 * declaration is still a lazily initialised StringResource property.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__alcohol_set_with_this_alcohol_stamp_is_already_marked_for_deletion:
      StringResource by lazy {
      // Offset 307 plus size 256 ends at byte 562, and alcohol_set starts at 564. Text that grows
      // in the file therefore shifts every later offset, and each of these numbers must move with
      // it, or the read returns part of the neighbouring entry.
      StringResource(
  id = "string:markdown__alcohol_set_with_this_alcohol_stamp_is_already_marked_for_deletion", 
  key = "markdown__alcohol_set_with_this_alcohol_stamp_is_already_marked_for_deletion",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 307, 256),
    ),
)
}

/**
 * alcohol_stamp_kind reads 52 bytes from 638, through 689, which sits right after alcohol_set's
 * last byte at 636 plus one spacing byte.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__alcohol_stamp_kind: StringResource by lazy {
      // Only one ResourceItem is given, so offset 638 and size 52 are the only location this
      // resource can be read from.
      StringResource(
  id = "string:markdown__alcohol_stamp_kind", 
  key = "markdown__alcohol_stamp_kind",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 638, 52),
    ),
)
}

/**
 * alcohol_stamp_number spans 691 through 748 (691 + 58 − 1), following alcohol_stamp_kind's end at
 * 689.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__alcohol_stamp_number: StringResource by lazy {
      // The path string is repeated in every item, so the runtime opens the same .cvr file for
      // each resource and seeks to that resource's own offset.
      StringResource(
  id = "string:markdown__alcohol_stamp_number", 
  key = "markdown__alcohol_stamp_number",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 691, 58),
    ),
)
}

/**
 * alcohol_stamp_sent_for_restore is one of the longer entries: 168 bytes from 750, ending at 917.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__alcohol_stamp_sent_for_restore: StringResource by lazy {
      // id and key share the suffix alcohol_stamp_sent_for_restore; only id adds the prefix,
      // matching the pattern used throughout the file.
      StringResource(
  id = "string:markdown__alcohol_stamp_sent_for_restore", 
  key = "markdown__alcohol_stamp_sent_for_restore",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 750, 168),
    ),
)
}

/**
 * alcohol_stamp_series reads from 919 through 976, immediately before apply_new_female's slice at
 * 978.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__alcohol_stamp_series: StringResource by lazy {
      // A size of 58 equals alcohol_stamp_number's size; sizes repeat freely, since each item's
      // offset alone decides where its text is taken from.
      StringResource(
  id = "string:markdown__alcohol_stamp_series", 
  key = "markdown__alcohol_stamp_series",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 919, 58),
    ),
)
}

/**
 * apply_new sits at 1053 through 1119, after apply_new_female at 978 through 1051, even though
 * apply_new is declared first. The same pattern appears for delete_all versus delete_all_cises and
 * for price versus price_before_markdown.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__apply_new: StringResource by lazy {
      // Because lazy caches the result, building this StringResource happens at most once per
      // process, whether it is first reached here or through the collector.
      StringResource(
  id = "string:markdown__apply_new", 
  key = "markdown__apply_new",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 1053, 67),
    ),
)
}

/**
 * apply_new_female spans 74 bytes from 978, so it ends at 1051, one spacing byte before apply_new
 * at 1053.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__apply_new_female: StringResource by lazy {
      // The StringResource built here holds no text itself; it only names where to read it, so the
      // file is touched when the text is requested, not when this block runs.
      StringResource(
  id = "string:markdown__apply_new_female", 
  key = "markdown__apply_new_female",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 978, 74),
    ),
)
}

/**
 * at_least covers 1121 through 1166 (1121 + 46 − 1). It follows apply_new's end at 1119.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__at_least: StringResource by lazy {
      // The key passed here is the lookup name the collector registers; it is the property name
      // without the Res.string receiver.
      StringResource(
  id = "string:markdown__at_least", 
  key = "markdown__at_least",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 1121, 46),
    ),
)
}

/**
 * balance spans 1168 through 1212, ending one spacing byte before cancel at 1214.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__balance: StringResource by lazy {
      // With setOf() as qualifiers and a single item, the 45 bytes at 1168 serve every locale and
      // configuration for this key.
      StringResource(
  id = "string:markdown__balance", 
  key = "markdown__balance",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 1168, 45),
    ),
)
}

/**
 * cancel reads 40 bytes from 1214, through 1253.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__cancel: StringResource by lazy {
      // The path is the same as for every other property here; only the offset and size change
      // between items.
      StringResource(
  id = "string:markdown__cancel", 
  key = "markdown__cancel",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 1214, 40),
    ),
)
}

/**
 * This long key breaks before StringResource purely for line length; the property behaves like the
 * one-line declarations.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__cis_has_already_been_scanned_for_this_product_apply_new:
      StringResource by lazy {
      // This slice runs 249 bytes from 1255, ending at 1503. cis_not_scanned then starts at 1505.
      StringResource(
  id = "string:markdown__cis_has_already_been_scanned_for_this_product_apply_new", 
  key = "markdown__cis_has_already_been_scanned_for_this_product_apply_new",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 1255, 249),
    ),
)
}

/**
 * cis_no is declared before cis_not_scanned, but its bytes come after: 1591 through 1638, versus
 * 1505 through 1589.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__cis_no: StringResource by lazy {
      // The id "string:markdown__cis_no" differs from key only by its prefix; the collector uses
      // the key.
      StringResource(
  id = "string:markdown__cis_no", 
  key = "markdown__cis_no",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 1591, 48),
    ),
)
}

/**
 * cis_not_scanned covers 85 bytes from 1505, through 1589.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__cis_not_scanned: StringResource by lazy {
      // One unqualified item means no fallback search is needed: the runtime reads offset 1505 and
      // size 85 directly.
      StringResource(
  id = "string:markdown__cis_not_scanned", 
  key = "markdown__cis_not_scanned",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 1505, 85),
    ),
)
}

/**
 * cis_scanned spans 1640 through 1720 (1640 + 81 − 1), after cis_no ends at 1638.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__cis_scanned: StringResource by lazy {
      // As with every property here, the StringResource is built on first read and reused after
      // that.
      StringResource(
  id = "string:markdown__cis_scanned", 
  key = "markdown__cis_scanned",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 1640, 81),
    ),
)
}

/**
 * close covers 1722 through 1764.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__close: StringResource by lazy {
      // Offset 1722 is 1720 + 2, keeping the one-byte gap after cis_scanned.
      StringResource(
  id = "string:markdown__close", 
  key = "markdown__close",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 1722, 43),
    ),
)
}

/**
 * complete reads 50 bytes from 1766, ending at 1815.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__complete: StringResource by lazy {
      StringResource(
  id = "string:markdown__complete", 
  key = "markdown__complete",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 1766, 50),
    ),
)
}

/**
 * create_in_gk spans 1817 through 1874; create_markdown then starts at 1876.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__create_in_gk: StringResource by lazy {
      // The key markdown__create_in_gk is the exact string registered in the collector, so lookups
      // by that name return this cached instance.
      StringResource(
  id = "string:markdown__create_in_gk", 
  key = "markdown__create_in_gk",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 1817, 58),
    ),
)
}

/**
 * create_markdown covers 69 bytes from 1876, through 1944.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__create_markdown: StringResource by lazy {
      StringResource(
  id = "string:markdown__create_markdown", 
  key = "markdown__create_markdown",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 1876, 69),
    ),
)
}

/**
 * current_set spans 1946 through 2010, ending right before delete_alcohol_set at 2012.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__current_set: StringResource by lazy {
      StringResource(
  id = "string:markdown__current_set", 
  key = "markdown__current_set",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 1946, 65),
    ),
)
}

/**
 * delete is declared first among the delete keys, yet its bytes, 2841 through 2884, come after
 * every other delete slice, starting at 2012.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__delete: StringResource by lazy {
      // A size of 44 from 2841 stops at 2884, and deletion begins at 2886.
      StringResource(
  id = "string:markdown__delete", 
  key = "markdown__delete",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 2841, 44),
    ),
)
}

/**
 * delete_alcohol_set reads exactly 100 bytes, 2012 through 2111.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__delete_alcohol_set: StringResource by lazy {
      StringResource(
  id = "string:markdown__delete_alcohol_set", 
  key = "markdown__delete_alcohol_set",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 2012, 100),
    ),
)
}

/**
 * delete_alcohol_stamp spans 2113 through 2214 (2113 + 102 − 1).
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__delete_alcohol_stamp: StringResource by lazy {
      StringResource(
  id = "string:markdown__delete_alcohol_stamp", 
  key = "markdown__delete_alcohol_stamp",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 2113, 102),
    ),
)
}

/**
 * delete_all at 2295 through 2350 follows delete_all_cises at 2216 through 2293, even though
 * delete_all is declared first.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__delete_all: StringResource by lazy {
      StringResource(
  id = "string:markdown__delete_all", 
  key = "markdown__delete_all",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 2295, 56),
    ),
)
}

/**
 * delete_all_cises covers 78 bytes from 2216.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__delete_all_cises: StringResource by lazy {
      // Its end at 2293 plus the spacing byte gives delete_all's offset of 2295.
      StringResource(
  id = "string:markdown__delete_all_cises", 
  key = "markdown__delete_all_cises",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 2216, 78),
    ),
)
}

/**
 * delete_cis spans 2352 through 2415, right after delete_all ends at 2350.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__delete_cis: StringResource by lazy {
      StringResource(
  id = "string:markdown__delete_cis", 
  key = "markdown__delete_cis",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 2352, 64),
    ),
)
}

/**
 * delete_markdown, 2697 through 2765, comes after both delete_markdowns_question entries, which
 * start at 2417 and 2589.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__delete_markdown: StringResource by lazy {
      StringResource(
  id = "string:markdown__delete_markdown", 
  key = "markdown__delete_markdown",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 2697, 69),
    ),
)
}

/**
 * delete_markdowns_question covers 107 bytes from 2589, ending at 2695.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__delete_markdowns_question: StringResource by lazy {
      StringResource(
  id = "string:markdown__delete_markdowns_question", 
  key = "markdown__delete_markdowns_question",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 2589, 107),
    ),
)
}

/**
 * The name wraps before lazy; the delegate is still the same lazy builder used everywhere else in
 * the file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__delete_markdowns_question_description: StringResource by
    lazy {
      // This description slice is 171 bytes from 2417, ending at 2587, and it precedes the shorter
      // question key's bytes.
      StringResource(
  id = "string:markdown__delete_markdowns_question_description", 
  key = "markdown__delete_markdowns_question_description",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 2417, 171),
    ),
)
}

/**
 * delete_some covers 2767 through 2839, just before delete at 2841.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__delete_some: StringResource by lazy {
      StringResource(
  id = "string:markdown__delete_some", 
  key = "markdown__delete_some",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 2767, 73),
    ),
)
}

/**
 * deletion spans 50 bytes from 2886, through 2935.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__deletion: StringResource by lazy {
      StringResource(
  id = "string:markdown__deletion", 
  key = "markdown__deletion",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 2886, 50),
    ),
)
}

/**
 * empty_markdowns_in_gk covers 2937 through 3027 (2937 + 91 − 1).
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__empty_markdowns_in_gk: StringResource by lazy {
      StringResource(
  id = "string:markdown__empty_markdowns_in_gk", 
  key = "markdown__empty_markdowns_in_gk",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 2937, 91),
    ),
)
}

/**
 * enter_plu reads 51 bytes from 3029, ending at 3079.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__enter_plu: StringResource by lazy {
      StringResource(
  id = "string:markdown__enter_plu", 
  key = "markdown__enter_plu",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 3029, 51),
    ),
)
}

/**
 * error at 3206 through 3244 comes after error_load_markdowns_in_gk at 3081 through 3204.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__error: StringResource by lazy {
      StringResource(
  id = "string:markdown__error", 
  key = "markdown__error",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 3206, 39),
    ),
)
}

/**
 * error_load_markdowns_in_gk spans 124 bytes from 3081.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__error_load_markdowns_in_gk: StringResource by lazy {
      StringResource(
  id = "string:markdown__error_load_markdowns_in_gk", 
  key = "markdown__error_load_markdowns_in_gk",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 3081, 124),
    ),
)
}

/**
 * expiration_date_error_text reads exactly 100 bytes, 3246 through 3345.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__expiration_date_error_text: StringResource by lazy {
      StringResource(
  id = "string:markdown__expiration_date_error_text", 
  key = "markdown__expiration_date_error_text",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 3246, 100),
    ),
)
}

/**
 * expiration_date_label covers 3347 through 3429.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__expiration_date_label: StringResource by lazy {
      StringResource(
  id = "string:markdown__expiration_date_label", 
  key = "markdown__expiration_date_label",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 3347, 83),
    ),
)
}

/**
 * The name breaks before lazy for length only; access, caching and opt-in work as in the shorter
 * declarations.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__failed_add_alcohol_stamp_to_markdown: StringResource by
    lazy {
      // failed_add_alcohol_stamp_to_markdown spans 170 bytes from 3431, through 3600.
      StringResource(
  id = "string:markdown__failed_add_alcohol_stamp_to_markdown", 
  key = "markdown__failed_add_alcohol_stamp_to_markdown",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 3431, 170),
    ),
)
}

/**
 * failed_add_cis_to_markdown covers 3602 through 3729.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__failed_add_cis_to_markdown: StringResource by lazy {
      StringResource(
  id = "string:markdown__failed_add_cis_to_markdown", 
  key = "markdown__failed_add_cis_to_markdown",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 3602, 128),
    ),
)
}

/**
 * failed_create_markdown reads 104 bytes from 3731, ending at 3834.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__failed_create_markdown: StringResource by lazy {
      StringResource(
  id = "string:markdown__failed_create_markdown", 
  key = "markdown__failed_create_markdown",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 3731, 104),
    ),
)
}

/**
 * filter covers 3836 through 3875 (3836 + 40 − 1).
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__filter: StringResource by lazy {
      StringResource(
  id = "string:markdown__filter", 
  key = "markdown__filter",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 3836, 40),
    ),
)
}

/**
 * find_category spans 3877 through 3947.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__find_category: StringResource by lazy {
      StringResource(
  id = "string:markdown__find_category", 
  key = "markdown__find_category",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 3877, 71),
    ),
)
}

/**
 * This is among the longest keys. Its id, key and collector entry must all carry it unchanged.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__for_markdown_creation_need_to_scan_product_or_cis_or_alcohol_stamp:
      StringResource by lazy {
      // This is the largest slice shown, 308 bytes from 3949, ending at 4256.
      StringResource(
  id = "string:markdown__for_markdown_creation_need_to_scan_product_or_cis_or_alcohol_stamp", 
  key = "markdown__for_markdown_creation_need_to_scan_product_or_cis_or_alcohol_stamp",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 3949, 308),
    ),
)
}

/**
 * for_remove_markdown_scan_cis covers 142 bytes from 4258, through 4399.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__for_remove_markdown_scan_cis: StringResource by lazy {
      StringResource(
  id = "string:markdown__for_remove_markdown_scan_cis", 
  key = "markdown__for_remove_markdown_scan_cis",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 4258, 142),
    ),
)
}

/**
 * The declaration wraps before StringResource; nothing differs in how it is built or cached.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__for_this_product_only_alcohol_stamps_scanning_allowed:
      StringResource by lazy {
      // This covers 239 bytes from 4401, through 4639, and is followed by the only_cis slice at
      // 4641.
      StringResource(
  id = "string:markdown__for_this_product_only_alcohol_stamps_scanning_allowed", 
  key = "markdown__for_this_product_only_alcohol_stamps_scanning_allowed",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 4401, 239),
    ),
)
}

/**
 * only_cis_scanning_allowed spans 196 bytes from 4641, through 4836.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__for_this_product_only_cis_scanning_allowed: StringResource by
    lazy {
      StringResource(
  id = "string:markdown__for_this_product_only_cis_scanning_allowed", 
  key = "markdown__for_this_product_only_cis_scanning_allowed",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 4641, 196),
    ),
)
}

/**
 * Here the break falls before by; the type is still StringResource and the delegate is still lazy.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__for_this_product_only_datamatrix_scanning_allowed: StringResource
    by lazy {
      // only_datamatrix_scanning_allowed reads 4838 through 5040 (4838 + 203 − 1).
      StringResource(
  id = "string:markdown__for_this_product_only_datamatrix_scanning_allowed", 
  key = "markdown__for_this_product_only_datamatrix_scanning_allowed",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 4838, 203),
    ),
)
}

/**
 * how_many_alcohol_sets spans 169 bytes from 5042, ending at 5210.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__how_many_alcohol_sets_do_you_want_to_delete: StringResource by
    lazy {
      StringResource(
  id = "string:markdown__how_many_alcohol_sets_do_you_want_to_delete", 
  key = "markdown__how_many_alcohol_sets_do_you_want_to_delete",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 5042, 169),
    ),
)
}

/**
 * how_many_alcohol_stamps covers 5212 through 5378.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__how_many_alcohol_stamps_do_you_want_to_delete: StringResource
    by lazy {
      StringResource(
  id = "string:markdown__how_many_alcohol_stamps_do_you_want_to_delete", 
  key = "markdown__how_many_alcohol_stamps_do_you_want_to_delete",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 5212, 167),
    ),
)
}

/**
 * how_many_cises reads 126 bytes from 5380, through 5505.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__how_many_cises_do_you_want_to_delete: StringResource by lazy {
      StringResource(
  id = "string:markdown__how_many_cises_do_you_want_to_delete", 
  key = "markdown__how_many_cises_do_you_want_to_delete",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 5380, 126),
    ),
)
}

/**
 * if_alcohol_stamp_not_read_info covers 5507 through 5742 (5507 + 236 − 1).
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__if_alcohol_stamp_not_read_info: StringResource by lazy {
      StringResource(
  id = "string:markdown__if_alcohol_stamp_not_read_info", 
  key = "markdown__if_alcohol_stamp_not_read_info",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 5507, 236),
    ),
)
}

/**
 * if_cis_not_scanned_this_product_need_write_off spans 192 bytes from 5744, through 5935.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__if_cis_not_scanned_this_product_need_write_off: StringResource
    by lazy {
      StringResource(
  id = "string:markdown__if_cis_not_scanned_this_product_need_write_off", 
  key = "markdown__if_cis_not_scanned_this_product_need_write_off",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 5744, 192),
    ),
)
}

/**
 * invalid_cis covers 5937 through 6013.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__invalid_cis: StringResource by lazy {
      StringResource(
  id = "string:markdown__invalid_cis", 
  key = "markdown__invalid_cis",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 5937, 77),
    ),
)
}

/**
 * less reads 38 bytes from 6015, ending at 6052.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__less: StringResource by lazy {
      StringResource(
  id = "string:markdown__less", 
  key = "markdown__less",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 6015, 38),
    ),
)
}

/**
 * logout spans 6054 through 6093.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__logout: StringResource by lazy {
      StringResource(
  id = "string:markdown__logout", 
  key = "markdown__logout",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 6054, 40),
    ),
)
}

/**
 * manual_enter covers 66 bytes from 6095, through 6160.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__manual_enter: StringResource by lazy {
      StringResource(
  id = "string:markdown__manual_enter", 
  key = "markdown__manual_enter",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 6095, 66),
    ),
)
}

/**
 * markdown_created at 6447 through 6516 follows markdown_created_error at 6162 through 6445, in
 * the opposite order to these declarations.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__markdown_created: StringResource by lazy {
      StringResource(
  id = "string:markdown__markdown_created", 
  key = "markdown__markdown_created",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 6447, 70),
    ),
)
}

/**
 * markdown_created_error is a long entry: 284 bytes from 6162.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__markdown_created_error: StringResource by lazy {
      StringResource(
  id = "string:markdown__markdown_created_error", 
  key = "markdown__markdown_created_error",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 6162, 284),
    ),
)
}

/**
 * markdown_date spans 6518 through 6576.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__markdown_date: StringResource by lazy {
      StringResource(
  id = "string:markdown__markdown_date", 
  key = "markdown__markdown_date",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 6518, 59),
    ),
)
}

/**
 * markdown_deleted covers 70 bytes from 6578, through 6647.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__markdown_deleted: StringResource by lazy {
      StringResource(
  id = "string:markdown__markdown_deleted", 
  key = "markdown__markdown_deleted",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 6578, 70),
    ),
)
}

/**
 * markdown_more reads 6649 through 6707.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__markdown_more: StringResource by lazy {
      StringResource(
  id = "string:markdown__markdown_more", 
  key = "markdown__markdown_more",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 6649, 59),
    ),
)
}

/**
 * markdown_stock spans 84 bytes from 6709, ending at 6792.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__markdown_stock: StringResource by lazy {
      StringResource(
  id = "string:markdown__markdown_stock", 
  key = "markdown__markdown_stock",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 6709, 84),
    ),
)
}

/**
 * markdowns_deleted covers 6794 through 6864. It is a separate key from markdown_deleted, with its
 * own slice.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__markdowns_deleted: StringResource by lazy {
      StringResource(
  id = "string:markdown__markdowns_deleted", 
  key = "markdown__markdowns_deleted",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 6794, 71),
    ),
)
}

/**
 * markdowns_gk reads 54 bytes from 6866, through 6919.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__markdowns_gk: StringResource by lazy {
      StringResource(
  id = "string:markdown__markdowns_gk", 
  key = "markdown__markdowns_gk",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 6866, 54),
    ),
)
}

/**
 * minimal_retail_price spans 6921 through 6966.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__minimal_retail_price: StringResource by lazy {
      StringResource(
  id = "string:markdown__minimal_retail_price", 
  key = "markdown__minimal_retail_price",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 6921, 46),
    ),
)
}

/**
 * must_be covers 53 bytes from 6968, through 7020.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__must_be: StringResource by lazy {
      StringResource(
  id = "string:markdown__must_be", 
  key = "markdown__must_be",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 6968, 53),
    ),
)
}

/**
 * my_categories reads 7022 through 7088.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__my_categories: StringResource by lazy {
      StringResource(
  id = "string:markdown__my_categories", 
  key = "markdown__my_categories",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 7022, 67),
    ),
)
}

/**
 * not_read spans 54 bytes from 7090, ending at 7143.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__not_read: StringResource by lazy {
      StringResource(
  id = "string:markdown__not_read", 
  key = "markdown__not_read",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 7090, 54),
    ),
)
}

/**
 * not_scanned covers 7145 through 7209. It is distinct from cis_not_scanned at 1505.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__not_scanned: StringResource by lazy {
      StringResource(
  id = "string:markdown__not_scanned", 
  key = "markdown__not_scanned",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 7145, 65),
    ),
)
}

/**
 * other_categories reads 86 bytes from 7211, through 7296.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__other_categories: StringResource by lazy {
      StringResource(
  id = "string:markdown__other_categories", 
  key = "markdown__other_categories",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 7211, 86),
    ),
)
}

/**
 * price, 7448 through 7482, is the shortest slice here at 35 bytes. It comes after both
 * price_before_markdown and price_with_markdown.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__price: StringResource by lazy {
      StringResource(
  id = "string:markdown__price", 
  key = "markdown__price",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 7448, 35),
    ),
)
}

/**
 * price_before_markdown spans 7298 through 7372.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__price_before_markdown: StringResource by lazy {
      StringResource(
  id = "string:markdown__price_before_markdown", 
  key = "markdown__price_before_markdown",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 7298, 75),
    ),
)
}

/**
 * price_with_markdown covers 73 bytes from 7374, ending at 7446, right before price at 7448.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__price_with_markdown: StringResource by lazy {
      StringResource(
  id = "string:markdown__price_with_markdown", 
  key = "markdown__price_with_markdown",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 7374, 73),
    ),
)
}

/**
 * product_not_allowed_for_markdown reads 7484 through 7601 (7484 + 118 − 1).
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__product_not_allowed_for_markdown: StringResource by lazy {
      StringResource(
  id = "string:markdown__product_not_allowed_for_markdown", 
  key = "markdown__product_not_allowed_for_markdown",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 7484, 118),
    ),
)
}

/**
 * product_not_found_gk, 7811 through 7916, follows the longer
 * product_not_found_gk_not_allowed_for_markdown slice, which ends at 7809.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__product_not_found_gk: StringResource by lazy {
      StringResource(
  id = "string:markdown__product_not_found_gk", 
  key = "markdown__product_not_found_gk",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 7811, 106),
    ),
)
}

/**
 * The break before by does not change the declaration; it is built lazily like the rest.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__product_not_found_gk_not_allowed_for_markdown: StringResource
    by lazy {
      // This slice is 207 bytes from 7603, through 7809.
      StringResource(
  id = "string:markdown__product_not_found_gk_not_allowed_for_markdown", 
  key = "markdown__product_not_found_gk_not_allowed_for_markdown",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 7603, 207),
    ),
)
}

/**
 * The doubled product in this name is part of the identifier; id, key and map.put repeat it
 * exactly.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__product_product_with_zero_price_not_allowed_for_markdown:
      StringResource by lazy {
      // This reads 214 bytes from 7918, ending at 8131.
      StringResource(
  id = "string:markdown__product_product_with_zero_price_not_allowed_for_markdown", 
  key = "markdown__product_product_with_zero_price_not_allowed_for_markdown",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 7918, 214),
    ),
)
}

/**
 * product_quantity_without_cises spans 8133 through 8248.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__product_quantity_without_cises: StringResource by lazy {
      StringResource(
  id = "string:markdown__product_quantity_without_cises", 
  key = "markdown__product_quantity_without_cises",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 8133, 116),
    ),
)
}

/**
 * This name also wraps before StringResource; behaviour is the same as for single-line properties.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__product_without_min_retail_price_not_allowed_for_markdown:
      StringResource by lazy {
      // This covers 235 bytes from 8250, through 8484.
      StringResource(
  id = "string:markdown__product_without_min_retail_price_not_allowed_for_markdown", 
  key = "markdown__product_without_min_retail_price_not_allowed_for_markdown",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 8250, 235),
    ),
)
}

/**
 * The identifier, id, key and the collector's map key must match character for character; a name
 * that looks the same but uses a different character would not match this key.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__product_сan_not_be_discounted: StringResource by lazy {
      // This slice is 100 bytes from 8486, ending at 8585.
      StringResource(
  id = "string:markdown__product_сan_not_be_discounted", 
  key = "markdown__product_сan_not_be_discounted",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 8486, 100),
    ),
)
}

/**
 * The declaration wraps before lazy; it still yields one cached StringResource.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__put_product_in_dark_room_and_continue_markdown: StringResource by
    lazy {
      // put_product_in_dark_room_and_continue_markdown spans 196 bytes from 8587, through 8782.
      StringResource(
  id = "string:markdown__put_product_in_dark_room_and_continue_markdown", 
  key = "markdown__put_product_in_dark_room_and_continue_markdown",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 8587, 196),
    ),
)
}

/**
 * quantity, 8864 through 8917, comes after quantity_sets at 8784 through 8862.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__quantity: StringResource by lazy {
      StringResource(
  id = "string:markdown__quantity", 
  key = "markdown__quantity",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 8864, 54),
    ),
)
}

/**
 * quantity_sets reads 79 bytes from 8784.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__quantity_sets: StringResource by lazy {
      StringResource(
  id = "string:markdown__quantity_sets", 
  key = "markdown__quantity_sets",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 8784, 79),
    ),
)
}

/**
 * quit_from_markdown_description covers exactly 200 bytes, 8919 through 9118.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__quit_from_markdown_description: StringResource by lazy {
      StringResource(
  id = "string:markdown__quit_from_markdown_description", 
  key = "markdown__quit_from_markdown_description",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 8919, 200),
    ),
)
}

/**
 * quit_without_save, 9250 through 9336, follows quit_without_save_changes_title, which ends at
 * 9248.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__quit_without_save: StringResource by lazy {
      StringResource(
  id = "string:markdown__quit_without_save", 
  key = "markdown__quit_without_save",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 9250, 87),
    ),
)
}

/**
 * quit_without_save_changes_title spans 129 bytes from 9120.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__quit_without_save_changes_title: StringResource by lazy {
      StringResource(
  id = "string:markdown__quit_without_save_changes_title", 
  key = "markdown__quit_without_save_changes_title",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 9120, 129),
    ),
)
}

/**
 * ready_state reads 9338 through 9382.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__ready_state: StringResource by lazy {
      StringResource(
  id = "string:markdown__ready_state", 
  key = "markdown__ready_state",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 9338, 45),
    ),
)
}

/**
 * refresh covers 49 bytes from 9384, ending at 9432.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__refresh: StringResource by lazy {
      StringResource(
  id = "string:markdown__refresh", 
  key = "markdown__refresh",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 9384, 49),
    ),
)
}

/**
 * regular_price spans 9434 through 9504.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__regular_price: StringResource by lazy {
      StringResource(
  id = "string:markdown__regular_price", 
  key = "markdown__regular_price",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 9434, 71),
    ),
)
}

/**
 * This is the longest key in the file; it wraps before StringResource, and every copy of it must
 * stay identical.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__remaining_shelf_life_not_allow_product_to_be_markdown_by_expiration_date:
      StringResource by lazy {
      // This slice is 218 bytes from 9506, through 9723.
      StringResource(
  id = "string:markdown__remaining_shelf_life_not_allow_product_to_be_markdown_by_expiration_date", 
  key = "markdown__remaining_shelf_life_not_allow_product_to_be_markdown_by_expiration_date",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 9506, 218),
    ),
)
}

/**
 * remove_it_from_list reads 89 bytes from 9725, ending at 9813.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__remove_it_from_list: StringResource by lazy {
      StringResource(
  id = "string:markdown__remove_it_from_list", 
  key = "markdown__remove_it_from_list",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 9725, 89),
    ),
)
}

/**
 * repeat spans 9815 through 9862.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__repeat: StringResource by lazy {
      StringResource(
  id = "string:markdown__repeat", 
  key = "markdown__repeat",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 9815, 48),
    ),
)
}

/**
 * reset covers 47 bytes from 9864, through 9910.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__reset: StringResource by lazy {
      StringResource(
  id = "string:markdown__reset", 
  key = "markdown__reset",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 9864, 47),
    ),
)
}

/**
 * scan_alcohol_stamps_from_alcohol_set reads 146 bytes from 9912, ending at 10057.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__scan_alcohol_stamps_from_alcohol_set: StringResource by lazy {
      StringResource(
  id = "string:markdown__scan_alcohol_stamps_from_alcohol_set", 
  key = "markdown__scan_alcohol_stamps_from_alcohol_set",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 9912, 146),
    ),
)
}

/**
 * scan_product is declared before scan_product_alcohol_stamps, but its bytes sit much later: 11110
 * through 11187.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__scan_product: StringResource by lazy {
      StringResource(
  id = "string:markdown__scan_product", 
  key = "markdown__scan_product",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 11110, 78),
    ),
)
}

/**
 * scan_product_alcohol_stamps spans 97 bytes from 10059, through 10155.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__scan_product_alcohol_stamps: StringResource by lazy {
      StringResource(
  id = "string:markdown__scan_product_alcohol_stamps", 
  key = "markdown__scan_product_alcohol_stamps",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 10059, 97),
    ),
)
}

/**
 * scan_product_barcode reads 114 bytes from 10600, through 10713. The runtime seeks straight to
 * the offset, so the distance from the previous slice does not matter.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.markdown__scan_product_barcode: StringResource by lazy {
      StringResource(
  id = "string:markdown__scan_product_barcode", 
  key = "markdown__scan_product_barcode",
    items = setOf(
      ResourceItem(setOf(), "composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/values/strings.commonMain.cvr", 10600, 114),
    ),
)
}

/**
 * Unlike the properties, which only opt in, this function carries InternalResourceApi itself, so
 * every caller must opt in as well.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading Res.string.markdown here runs its lazy block if nothing has read it yet. One call to
  // this function therefore builds every StringResource it lists, and later property reads return
  // those same objects.
  map.put("markdown", Res.string.markdown)
  // MutableMap.put replaces any existing value under the same key. Calling this twice, or on a map
  // that already holds these keys, leaves one entry per key, each pointing at the cached instance.
  map.put("markdown__accept", Res.string.markdown__accept)
  map.put("markdown__alcohol_set", Res.string.markdown__alcohol_set)
  // The literal key is typed separately from the property's key field. If the two ever differ, the
  // map would hold the resource under a name its own key does not report.
  map.put("markdown__alcohol_set_with_this_alcohol_stamp_has_not_been_added_before", Res.string.markdown__alcohol_set_with_this_alcohol_stamp_has_not_been_added_before)
  map.put("markdown__alcohol_set_with_this_alcohol_stamp_is_already_marked_for_deletion", Res.string.markdown__alcohol_set_with_this_alcohol_stamp_is_already_marked_for_deletion)
  map.put("markdown__alcohol_stamp_kind", Res.string.markdown__alcohol_stamp_kind)
  map.put("markdown__alcohol_stamp_number", Res.string.markdown__alcohol_stamp_number)
  map.put("markdown__alcohol_stamp_sent_for_restore", Res.string.markdown__alcohol_stamp_sent_for_restore)
  map.put("markdown__alcohol_stamp_series", Res.string.markdown__alcohol_stamp_series)
  map.put("markdown__apply_new", Res.string.markdown__apply_new)
  map.put("markdown__apply_new_female", Res.string.markdown__apply_new_female)
  map.put("markdown__at_least", Res.string.markdown__at_least)
  map.put("markdown__balance", Res.string.markdown__balance)
  map.put("markdown__cancel", Res.string.markdown__cancel)
  // The entries run in declaration order, not byte order, so this map is unaffected by where each
  // text sits in the .cvr file.
  map.put("markdown__cis_has_already_been_scanned_for_this_product_apply_new", Res.string.markdown__cis_has_already_been_scanned_for_this_product_apply_new)
  map.put("markdown__cis_no", Res.string.markdown__cis_no)
  map.put("markdown__cis_not_scanned", Res.string.markdown__cis_not_scanned)
  map.put("markdown__cis_scanned", Res.string.markdown__cis_scanned)
  map.put("markdown__close", Res.string.markdown__close)
  map.put("markdown__complete", Res.string.markdown__complete)
  map.put("markdown__create_in_gk", Res.string.markdown__create_in_gk)
  map.put("markdown__create_markdown", Res.string.markdown__create_markdown)
  map.put("markdown__current_set", Res.string.markdown__current_set)
  map.put("markdown__delete", Res.string.markdown__delete)
  map.put("markdown__delete_alcohol_set", Res.string.markdown__delete_alcohol_set)
  map.put("markdown__delete_alcohol_stamp", Res.string.markdown__delete_alcohol_stamp)
  map.put("markdown__delete_all", Res.string.markdown__delete_all)
  map.put("markdown__delete_all_cises", Res.string.markdown__delete_all_cises)
  map.put("markdown__delete_cis", Res.string.markdown__delete_cis)
  map.put("markdown__delete_markdown", Res.string.markdown__delete_markdown)
  map.put("markdown__delete_markdowns_question", Res.string.markdown__delete_markdowns_question)
  map.put("markdown__delete_markdowns_question_description", Res.string.markdown__delete_markdowns_question_description)
  map.put("markdown__delete_some", Res.string.markdown__delete_some)
  map.put("markdown__deletion", Res.string.markdown__deletion)
  map.put("markdown__empty_markdowns_in_gk", Res.string.markdown__empty_markdowns_in_gk)
  map.put("markdown__enter_plu", Res.string.markdown__enter_plu)
  // error and error_load_markdowns_in_gk are separate keys; registering one does not replace the
  // other, because put matches whole keys only.
  map.put("markdown__error", Res.string.markdown__error)
  map.put("markdown__error_load_markdowns_in_gk", Res.string.markdown__error_load_markdowns_in_gk)
  map.put("markdown__expiration_date_error_text", Res.string.markdown__expiration_date_error_text)
  map.put("markdown__expiration_date_label", Res.string.markdown__expiration_date_label)
  map.put("markdown__failed_add_alcohol_stamp_to_markdown", Res.string.markdown__failed_add_alcohol_stamp_to_markdown)
  map.put("markdown__failed_add_cis_to_markdown", Res.string.markdown__failed_add_cis_to_markdown)
  map.put("markdown__failed_create_markdown", Res.string.markdown__failed_create_markdown)
  map.put("markdown__filter", Res.string.markdown__filter)
  map.put("markdown__find_category", Res.string.markdown__find_category)
  map.put("markdown__for_markdown_creation_need_to_scan_product_or_cis_or_alcohol_stamp", Res.string.markdown__for_markdown_creation_need_to_scan_product_or_cis_or_alcohol_stamp)
  map.put("markdown__for_remove_markdown_scan_cis", Res.string.markdown__for_remove_markdown_scan_cis)
  map.put("markdown__for_this_product_only_alcohol_stamps_scanning_allowed", Res.string.markdown__for_this_product_only_alcohol_stamps_scanning_allowed)
  map.put("markdown__for_this_product_only_cis_scanning_allowed", Res.string.markdown__for_this_product_only_cis_scanning_allowed)
  map.put("markdown__for_this_product_only_datamatrix_scanning_allowed", Res.string.markdown__for_this_product_only_datamatrix_scanning_allowed)
  map.put("markdown__how_many_alcohol_sets_do_you_want_to_delete", Res.string.markdown__how_many_alcohol_sets_do_you_want_to_delete)
  map.put("markdown__how_many_alcohol_stamps_do_you_want_to_delete", Res.string.markdown__how_many_alcohol_stamps_do_you_want_to_delete)
  map.put("markdown__how_many_cises_do_you_want_to_delete", Res.string.markdown__how_many_cises_do_you_want_to_delete)
  map.put("markdown__if_alcohol_stamp_not_read_info", Res.string.markdown__if_alcohol_stamp_not_read_info)
  map.put("markdown__if_cis_not_scanned_this_product_need_write_off", Res.string.markdown__if_cis_not_scanned_this_product_need_write_off)
  map.put("markdown__invalid_cis", Res.string.markdown__invalid_cis)
  map.put("markdown__less", Res.string.markdown__less)
  map.put("markdown__logout", Res.string.markdown__logout)
  map.put("markdown__manual_enter", Res.string.markdown__manual_enter)
  // markdown_created is added before markdown_created_error, opposite to their byte order (6447
  // versus 6162); insertion order here has no tie to file layout.
  map.put("markdown__markdown_created", Res.string.markdown__markdown_created)
  map.put("markdown__markdown_created_error", Res.string.markdown__markdown_created_error)
  map.put("markdown__markdown_date", Res.string.markdown__markdown_date)
  map.put("markdown__markdown_deleted", Res.string.markdown__markdown_deleted)
  map.put("markdown__markdown_more", Res.string.markdown__markdown_more)
  map.put("markdown__markdown_stock", Res.string.markdown__markdown_stock)
  map.put("markdown__markdowns_deleted", Res.string.markdown__markdowns_deleted)
  map.put("markdown__markdowns_gk", Res.string.markdown__markdowns_gk)
  map.put("markdown__minimal_retail_price", Res.string.markdown__minimal_retail_price)
  map.put("markdown__must_be", Res.string.markdown__must_be)
  map.put("markdown__my_categories", Res.string.markdown__my_categories)
  map.put("markdown__not_read", Res.string.markdown__not_read)
  map.put("markdown__not_scanned", Res.string.markdown__not_scanned)
  map.put("markdown__other_categories", Res.string.markdown__other_categories)
  map.put("markdown__price", Res.string.markdown__price)
  map.put("markdown__price_before_markdown", Res.string.markdown__price_before_markdown)
  map.put("markdown__price_with_markdown", Res.string.markdown__price_with_markdown)
  map.put("markdown__product_not_allowed_for_markdown", Res.string.markdown__product_not_allowed_for_markdown)
  map.put("markdown__product_not_found_gk", Res.string.markdown__product_not_found_gk)
  map.put("markdown__product_not_found_gk_not_allowed_for_markdown", Res.string.markdown__product_not_found_gk_not_allowed_for_markdown)
  map.put("markdown__product_product_with_zero_price_not_allowed_for_markdown", Res.string.markdown__product_product_with_zero_price_not_allowed_for_markdown)
  map.put("markdown__product_quantity_without_cises", Res.string.markdown__product_quantity_without_cises)
  map.put("markdown__product_without_min_retail_price_not_allowed_for_markdown", Res.string.markdown__product_without_min_retail_price_not_allowed_for_markdown)
  // This key must be copied exactly as the property declares it; a look-alike character would add
  // a second key instead of matching this one.
  map.put("markdown__product_сan_not_be_discounted", Res.string.markdown__product_сan_not_be_discounted)
  map.put("markdown__put_product_in_dark_room_and_continue_markdown", Res.string.markdown__put_product_in_dark_room_and_continue_markdown)
  map.put("markdown__quantity", Res.string.markdown__quantity)
  map.put("markdown__quantity_sets", Res.string.markdown__quantity_sets)
  map.put("markdown__quit_from_markdown_description", Res.string.markdown__quit_from_markdown_description)
  map.put("markdown__quit_without_save", Res.string.markdown__quit_without_save)
  map.put("markdown__quit_without_save_changes_title", Res.string.markdown__quit_without_save_changes_title)
  map.put("markdown__ready_state", Res.string.markdown__ready_state)
  map.put("markdown__refresh", Res.string.markdown__refresh)
  map.put("markdown__regular_price", Res.string.markdown__regular_price)
  // The longest key is still stored as a plain string; map lookups compare it in full.
  map.put("markdown__remaining_shelf_life_not_allow_product_to_be_markdown_by_expiration_date", Res.string.markdown__remaining_shelf_life_not_allow_product_to_be_markdown_by_expiration_date)
  map.put("markdown__remove_it_from_list", Res.string.markdown__remove_it_from_list)
  map.put("markdown__repeat", Res.string.markdown__repeat)
  map.put("markdown__reset", Res.string.markdown__reset)
  map.put("markdown__scan_alcohol_stamps_from_alcohol_set", Res.string.markdown__scan_alcohol_stamps_from_alcohol_set)
  map.put("markdown__scan_product", Res.string.markdown__scan_product)
  map.put("markdown__scan_product_alcohol_stamps", Res.string.markdown__scan_product_alcohol_stamps)
  // This is the final put. The map gains entries only for the keys listed here, and get on any
  // other key is unaffected by this call.
  map.put("markdown__scan_product_barcode", Res.string.markdown__scan_product_barcode)
}
