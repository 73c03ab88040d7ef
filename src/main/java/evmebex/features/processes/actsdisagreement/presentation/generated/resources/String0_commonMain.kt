/*
 * Supplies one hundred StringResource values from the Compose Multiplatform resources library.
 * Their keys begin with features_acts_disagreement or features_processes_acts_disagreement, and
 * each one points at its own byte range of a single values/strings.commonMain.cvr path under the
 * MD prefix. A private object holds one lazy delegate per string, an internal extension property
 * on Res.string hands out that delegate's value, and a private init function builds the
 * StringResource on first read, after which the same instance is returned.
 * _collectCommonMainString0Resources puts all hundred into a caller's map by key, building any
 * value not yet built. Accessors and collector may be called in any order.
 */
package evmebex.features.processes.actsdisagreement.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix that every ResourceItem here joins with values/strings.commonMain.cvr, so all
 * hundred entries share one path. As a private const it is fixed at compile time and unseen
 * outside this source. Changing it points every entry at another path at once, while the offsets
 * and sizes stay as written, so those numbers would then have to describe the layout of whatever
 * sits at the new path.
 */
private const val MD: String = "composeResources/evmebex.features.processes.actsdisagreement.presentation.generated.resources/"

/**
 * Keeps the cached values behind the Res.string accessors. An extension property cannot have a
 * backing field or an initializer, so the cache has to live in another holder, and this object is
 * that holder. Its single instance comes into being on first use of any member. That creates all
 * hundred Lazy delegates but none of the StringResource values, and each value waits for its own
 * first read. Being private, it is reachable only through the accessors and the collector below,
 * so each key maps to one instance.
 */
private object CommonMainString0 {
  /**
   * lazy without a mode argument is synchronized, so when several threads read this property at
   * once the initializer runs a single time and all of them receive the same StringResource. The
   * value is then held for as long as the object lives. If the initializer threw, lazy would keep
   * no failed result and would run the initializer again on the next read.
   */
  val features_acts_disagreement__acts_disagreement_sub_title: StringResource by 
      lazy { init_features_acts_disagreement__acts_disagreement_sub_title() }

  /**
   * Each delegate calls exactly one private init function whose name is the property name with
   * init_ in front, here init_features_acts_disagreement__balance_value. Pointing a delegate at
   * the wrong init function would still compile, since all of them return StringResource, yet the
   * accessor would then return another key's resource. The pairing is kept by matching names only,
   * so check it whenever a line here is copied to add a string.
   */
  val features_acts_disagreement__balance_value: StringResource by 
      lazy { init_features_acts_disagreement__balance_value() }

  /**
   * Declarations follow sorted key order, compared character by character, which is why by_doc
   * sits between balance_value and comment. Placement inside the object has no effect on lookup or
   * on which bytes are read. Only the name pairing with the accessor, the init function and the
   * map.put line matters.
   */
  val features_acts_disagreement__by_doc: StringResource by 
      lazy { init_features_acts_disagreement__by_doc() }

  val features_acts_disagreement__comment: StringResource by 
      lazy { init_features_acts_disagreement__comment() }

  val features_acts_disagreement__correction: StringResource by 
      lazy { init_features_acts_disagreement__correction() }

  val features_acts_disagreement__counted: StringResource by 
      lazy { init_features_acts_disagreement__counted() }

  /**
   * These properties only declare delegates, so creating the object costs a hundred small Lazy
   * objects. The work of building a StringResource, with its id, key and item set, happens only
   * for strings that are actually read or collected.
   */
  val features_acts_disagreement__create_defect_requirements_title: StringResource by 
      lazy { init_features_acts_disagreement__create_defect_requirements_title() }

  val features_acts_disagreement__day: StringResource by 
      lazy { init_features_acts_disagreement__day() }

  val features_acts_disagreement__defect_list_volume: StringResource by 
      lazy { init_features_acts_disagreement__defect_list_volume() }

  val features_acts_disagreement__dialog_choose: StringResource by 
      lazy { init_features_acts_disagreement__dialog_choose() }

  val features_acts_disagreement__discrepancy: StringResource by 
      lazy { init_features_acts_disagreement__discrepancy() }

  val features_acts_disagreement__enter_at_least_two_characters: StringResource by 
      lazy { init_features_acts_disagreement__enter_at_least_two_characters() }

  val features_acts_disagreement__expiration_date: StringResource by 
      lazy { init_features_acts_disagreement__expiration_date() }

  val features_acts_disagreement__for_accounting_scan_datamatrix: StringResource by 
      lazy { init_features_acts_disagreement__for_accounting_scan_datamatrix() }

  val features_acts_disagreement__for_this_product_only_cis_scanning_allowed: StringResource by 
      lazy { init_features_acts_disagreement__for_this_product_only_cis_scanning_allowed() }

  val features_acts_disagreement__found: StringResource by 
      lazy { init_features_acts_disagreement__found() }

  val features_acts_disagreement__hour: StringResource by 
      lazy { init_features_acts_disagreement__hour() }

  val features_acts_disagreement__marker: StringResource by 
      lazy { init_features_acts_disagreement__marker() }

  val features_acts_disagreement__month: StringResource by 
      lazy { init_features_acts_disagreement__month() }

  val features_acts_disagreement__need_to_specify: StringResource by 
      lazy { init_features_acts_disagreement__need_to_specify() }

  val features_acts_disagreement__not_in_doc: StringResource by 
      lazy { init_features_acts_disagreement__not_in_doc() }

  val features_acts_disagreement__not_indicated: StringResource by 
      lazy { init_features_acts_disagreement__not_indicated() }

  val features_acts_disagreement__nothing_found: StringResource by 
      lazy { init_features_acts_disagreement__nothing_found() }

  /**
   * At eighty characters this is the longest key in the object. Long names are kept whole in every
   * place they occur: delegate, accessor, init function, id, key and map.put. In the id, key and
   * map strings they are plain text that the compiler does not compare with the property name, so
   * a copy shortened or altered in one place loses its link to the others without any build error.
   */
  val features_acts_disagreement__package_accounting_is_restricted_scan_position_by_st: StringResource by 
      lazy { init_features_acts_disagreement__package_accounting_is_restricted_scan_position_by_st() }

  val features_acts_disagreement__palette: StringResource by 
      lazy { init_features_acts_disagreement__palette() }

  val features_acts_disagreement__pallet_number_short: StringResource by 
      lazy { init_features_acts_disagreement__pallet_number_short() }

  val features_acts_disagreement__position_counting: StringResource by 
      lazy { init_features_acts_disagreement__position_counting() }

  val features_acts_disagreement__position_saved: StringResource by 
      lazy { init_features_acts_disagreement__position_saved() }

  val features_acts_disagreement__produced: StringResource by 
      lazy { init_features_acts_disagreement__produced() }

  val features_acts_disagreement__product_not_found_gk: StringResource by 
      lazy { init_features_acts_disagreement__product_not_found_gk() }

  val features_acts_disagreement__production_date: StringResource by 
      lazy { init_features_acts_disagreement__production_date() }

  val features_acts_disagreement__production_time: StringResource by 
      lazy { init_features_acts_disagreement__production_time() }

  val features_acts_disagreement__quantity_positions_counters: StringResource by 
      lazy { init_features_acts_disagreement__quantity_positions_counters() }

  /**
   * The two blank lines between by and lazy do not end the statement, because Kotlin keeps reading
   * the delegate expression after a trailing by. This property is built by
   * init_features_acts_disagreement__quantity_short exactly like its neighbours.
   */
  val features_acts_disagreement__quantity_short: StringResource by 


    lazy { init_features_acts_disagreement__quantity_short() }

  val features_acts_disagreement__quantity_sort_type_discrepancy: StringResource by 
      lazy { init_features_acts_disagreement__quantity_sort_type_discrepancy() }

  val features_acts_disagreement__quantity_sort_type_product_unit: StringResource by 
      lazy { init_features_acts_disagreement__quantity_sort_type_product_unit() }

  val features_acts_disagreement__ready: StringResource by 
      lazy { init_features_acts_disagreement__ready() }

  val features_acts_disagreement__scan_position_or_box: StringResource by 
      lazy { init_features_acts_disagreement__scan_position_or_box() }

  val features_acts_disagreement__sorting: StringResource by 
      lazy { init_features_acts_disagreement__sorting() }

  /**
   * Like every delegate here, this one runs only when the property is read. The object never reads
   * its own members, so merely loading the object leaves this string unbuilt until its accessor or
   * the collector touches it.
   */
  val features_acts_disagreement__this_cis_has_already_been_scanned: StringResource by 
      lazy { init_features_acts_disagreement__this_cis_has_already_been_scanned() }

  val features_acts_disagreement__this_product_in_doc_is_not_on_pallet: StringResource by 
      lazy { init_features_acts_disagreement__this_product_in_doc_is_not_on_pallet() }

  val features_acts_disagreement__title_defect_type_list: StringResource by 
      lazy { init_features_acts_disagreement__title_defect_type_list() }

  val features_acts_disagreement__title_expiration_date_unit_list: StringResource by 
      lazy { init_features_acts_disagreement__title_expiration_date_unit_list() }

  val features_acts_disagreement__valid_until: StringResource by 
      lazy { init_features_acts_disagreement__valid_until() }

  val features_acts_disagreement__valid_until_value: StringResource by 
      lazy { init_features_acts_disagreement__valid_until_value() }

  val features_acts_disagreement__year: StringResource by 
      lazy { init_features_acts_disagreement__year() }

  /**
   * From here the names use a single underscore after disagreement, as in defect_fact_hint,
   * instead of the double underscore above. The key text in the init function and in map.put
   * copies each name exactly, so features_acts_disagreement_defect_fact_hint and a
   * double-underscore spelling are two different keys, and a lookup with the wrong one finds
   * nothing in the collected map.
   */
  val features_acts_disagreement_defect_fact_hint: StringResource by 
      lazy { init_features_acts_disagreement_defect_fact_hint() }

  val features_acts_disagreement_defect_quantity_hint: StringResource by 
      lazy { init_features_acts_disagreement_defect_quantity_hint() }

  val features_acts_disagreement_defect_types_title: StringResource by 
      lazy { init_features_acts_disagreement_defect_types_title() }

  /**
   * The details group starts here and runs to ttn_number. Several of its names reappear under
   * details_edit, for example car_number in both. They are separate resources with separate keys
   * and separate byte ranges: 6565 to 6646 for this group's car_number and 8406 to 8508 for the
   * edit one. Changing one leaves the other as it was.
   */
  val features_acts_disagreement_details__acceptor: StringResource by 
      lazy { init_features_acts_disagreement_details__acceptor() }

  val features_acts_disagreement_details__act_creator: StringResource by 
      lazy { init_features_acts_disagreement_details__act_creator() }

  val features_acts_disagreement_details__car_condition: StringResource by 
      lazy { init_features_acts_disagreement_details__car_condition() }

  val features_acts_disagreement_details__car_number: StringResource by 
      lazy { init_features_acts_disagreement_details__car_number() }

  val features_acts_disagreement_details__car_type: StringResource by 
      lazy { init_features_acts_disagreement_details__car_type() }

  val features_acts_disagreement_details__commission_decision: StringResource by 
      lazy { init_features_acts_disagreement_details__commission_decision() }

  val features_acts_disagreement_details__date_receiving: StringResource by 
      lazy { init_features_acts_disagreement_details__date_receiving() }

  val features_acts_disagreement_details__defects: StringResource by 
      lazy { init_features_acts_disagreement_details__defects() }

  val features_acts_disagreement_details__director: StringResource by 
      lazy { init_features_acts_disagreement_details__director() }

  val features_acts_disagreement_details__driver: StringResource by 
      lazy { init_features_acts_disagreement_details__driver() }

  val features_acts_disagreement_details__error_title: StringResource by 
      lazy { init_features_acts_disagreement_details__error_title() }

  val features_acts_disagreement_details__number_defects: StringResource by 
      lazy { init_features_acts_disagreement_details__number_defects() }

  val features_acts_disagreement_details__pallet_act: StringResource by 
      lazy { init_features_acts_disagreement_details__pallet_act() }

  val features_acts_disagreement_details__pallet_doc: StringResource by 
      lazy { init_features_acts_disagreement_details__pallet_doc() }

  val features_acts_disagreement_details__security_employee: StringResource by 
      lazy { init_features_acts_disagreement_details__security_employee() }

  val features_acts_disagreement_details__status: StringResource by 
      lazy { init_features_acts_disagreement_details__status() }

  val features_acts_disagreement_details__subtitle_frov: StringResource by 
      lazy { init_features_acts_disagreement_details__subtitle_frov() }

  val features_acts_disagreement_details__subtitle_non_frov: StringResource by 
      lazy { init_features_acts_disagreement_details__subtitle_non_frov() }

  val features_acts_disagreement_details__supplier: StringResource by 
      lazy { init_features_acts_disagreement_details__supplier() }

  val features_acts_disagreement_details__time_receiving: StringResource by 
      lazy { init_features_acts_disagreement_details__time_receiving() }

  val features_acts_disagreement_details__ttn_number: StringResource by 
      lazy { init_features_acts_disagreement_details__ttn_number() }

  /**
   * The details_edit group sorts after the details group because, after details_, one name
   * continues with e and the other with an underscore, and the underscore has the lower character
   * code. Sorting affects only the order of these lines, not any behaviour.
   */
  val features_acts_disagreement_details_edit__acceptor: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__acceptor() }

  /**
   * The closing brace of the lazy block sits on its own line only for width. The lambda still just
   * calls init_features_acts_disagreement_details_edit__acts_disagreement_in_process_error and
   * does nothing else.
   */
  val features_acts_disagreement_details_edit__acts_disagreement_in_process_error: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__acts_disagreement_in_process_error()
          }

  val features_acts_disagreement_details_edit__car_condition: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__car_condition() }

  val features_acts_disagreement_details_edit__car_number: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__car_number() }

  /**
   * This uses the same blank-line layout as quantity_short above. The by at the end of the line
   * carries the statement on to lazy, so this delegate behaves like every other one.
   */
  val features_acts_disagreement_details_edit__car_type: StringResource by 


    lazy { init_features_acts_disagreement_details_edit__car_type() }

  val features_acts_disagreement_details_edit__commission_decision: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__commission_decision() }

  val features_acts_disagreement_details_edit__confirm_exit_cancel: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__confirm_exit_cancel() }

  val features_acts_disagreement_details_edit__confirm_exit_message: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__confirm_exit_message() }

  val features_acts_disagreement_details_edit__confirm_exit_ok: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__confirm_exit_ok() }

  val features_acts_disagreement_details_edit__confirm_exit_title: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__confirm_exit_title() }

  val features_acts_disagreement_details_edit__defect_description: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__defect_description() }

  val features_acts_disagreement_details_edit__director: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__director() }

  val features_acts_disagreement_details_edit__driver: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__driver() }

  val features_acts_disagreement_details_edit__error_title: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__error_title() }

  val features_acts_disagreement_details_edit__fields_filling_error_message: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__fields_filling_error_message() }

  val features_acts_disagreement_details_edit__products_in_supply: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__products_in_supply() }

  val features_acts_disagreement_details_edit__save: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__save() }

  val features_acts_disagreement_details_edit__save_success: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__save_success() }

  val features_acts_disagreement_details_edit__security_employee: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__security_employee() }

  val features_acts_disagreement_details_edit__send: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__send() }

  val features_acts_disagreement_details_edit__send_error_no_defects: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__send_error_no_defects() }

  val features_acts_disagreement_details_edit__send_success: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__send_success() }

  val features_acts_disagreement_details_edit__type_frov: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__type_frov() }

  val features_acts_disagreement_details_edit__type_non_frov: StringResource by 
      lazy { init_features_acts_disagreement_details_edit__type_non_frov() }

  val features_acts_disagreement_expiration_date_unit: StringResource by 
      lazy { init_features_acts_disagreement_expiration_date_unit() }

  val features_acts_disagreement_pallet_number: StringResource by 
      lazy { init_features_acts_disagreement_pallet_number() }

  val features_acts_disagreement_percent_defect: StringResource by 
      lazy { init_features_acts_disagreement_percent_defect() }

  val features_acts_disagreement_photo_defect_title: StringResource by 
      lazy { init_features_acts_disagreement_photo_defect_title() }

  val features_acts_disagreement_supplier_hint: StringResource by 
      lazy { init_features_acts_disagreement_supplier_hint() }

  /**
   * This is the last delegate, and the only name starting with
   * features_processes_acts_disagreement, so a search for the features_acts_disagreement prefix
   * alone misses it. Adding a string takes four matching pieces: a delegate here, an accessor, an
   * init function with its own byte range, and a map.put line in the collector. Without the
   * map.put line the accessor still works, but the collected map lacks that key.
   */
  val features_processes_acts_disagreement__act_defects: StringResource by 
      lazy { init_features_processes_acts_disagreement__act_defects() }
}

/**
 * This extension getter has no backing field. Every read goes through CommonMainString0 and
 * returns the cached instance, so two reads compared with === give true. The getter never uses the
 * Res.string receiver value; the receiver only scopes the name, so callers write
 * Res.string.features_acts_disagreement__acts_disagreement_sub_title. internal limits it to this
 * module, while the object and init function behind it stay private.
 */
internal val Res.string.features_acts_disagreement__acts_disagreement_sub_title: StringResource
    get() = CommonMainString0.features_acts_disagreement__acts_disagreement_sub_title

/**
 * Builds the value the delegate caches. id is the key with string: in front, here
 * string:features_acts_disagreement__acts_disagreement_sub_title, and key repeats the property
 * name so lookups by name match. The one ResourceItem has an empty qualifier set, so no locale or
 * other qualifier narrows it, and as the only item it leaves nothing else to choose. Its offset
 * 1501 and size 99 select bytes 1501 to 1599 of values/strings.commonMain.cvr.
 */
private fun init_features_acts_disagreement__acts_disagreement_sub_title(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__acts_disagreement_sub_title",
  key = "features_acts_disagreement__acts_disagreement_sub_title", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1501, 99),
    ),
)

/**
 * This accessor forwards to the matching delegate and does no work itself. After the first read,
 * the lazy returns its stored value without calling init_features_acts_disagreement__balance_value
 * again.
 */
internal val Res.string.features_acts_disagreement__balance_value: StringResource
    get() = CommonMainString0.features_acts_disagreement__balance_value

/**
 * Offset 1601 and size 77 cover bytes 1601 to 1677. The range before ends at 1599, leaving byte
 * 1600 outside both, and every neighbouring pair of ranges in this source leaves exactly one such
 * byte. That gives a check when a number is edited: next offset = offset + size + 1. Here 1601 +
 * 77 + 1 = 1679, the offset by_doc uses.
 */
private fun init_features_acts_disagreement__balance_value(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__balance_value",
  key = "features_acts_disagreement__balance_value", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1601, 77),
    ),
)

internal val Res.string.features_acts_disagreement__by_doc: StringResource
    get() = CommonMainString0.features_acts_disagreement__by_doc

/**
 * For by_doc, 1679 + 74 = 1753 is one past its last byte, 1752, and comment begins at 1754 after
 * the single-byte gap. Size counts bytes of the file, in the same unit as offset, which is why the
 * two can be added this way.
 */
private fun init_features_acts_disagreement__by_doc(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__by_doc",
  key = "features_acts_disagreement__by_doc", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1679, 74),
    ),
)

internal val Res.string.features_acts_disagreement__comment: StringResource
    get() = CommonMainString0.features_acts_disagreement__comment

private fun init_features_acts_disagreement__comment(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__comment",
  key = "features_acts_disagreement__comment", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1754, 75),
    ),
)

internal val Res.string.features_acts_disagreement__correction: StringResource
    get() = CommonMainString0.features_acts_disagreement__correction

private fun init_features_acts_disagreement__correction(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__correction",
  key = "features_acts_disagreement__correction", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1830, 62),
    ),
)

internal val Res.string.features_acts_disagreement__counted: StringResource
    get() = CommonMainString0.features_acts_disagreement__counted

private fun init_features_acts_disagreement__counted(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__counted",
  key = "features_acts_disagreement__counted", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1893, 67),
    ),
)

internal val Res.string.features_acts_disagreement__create_defect_requirements_title: StringResource
    get() = CommonMainString0.features_acts_disagreement__create_defect_requirements_title

/**
 * At 172 bytes, from 1961 to 2132, this range is much wider than the entries on either side, which
 * have 67 and 51 bytes. A wider range needs no special handling, only correct numbers. day follows
 * at 1961 + 172 + 1 = 2134.
 */
private fun init_features_acts_disagreement__create_defect_requirements_title(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__create_defect_requirements_title",
  key = "features_acts_disagreement__create_defect_requirements_title", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1961, 172),
    ),
)

internal val Res.string.features_acts_disagreement__day: StringResource
    get() = CommonMainString0.features_acts_disagreement__day

/**
 * day holds one of the smaller ranges, 51 bytes from 2134 to 2184. The smallest in this source are
 * hour and year, at 48 bytes each. Small or large, every entry is located the same way, by its own
 * offset and size alone.
 */
private fun init_features_acts_disagreement__day(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__day",
  key = "features_acts_disagreement__day", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2134, 51),
    ),
)

internal val Res.string.features_acts_disagreement__defect_list_volume: StringResource
    get() = CommonMainString0.features_acts_disagreement__defect_list_volume

private fun init_features_acts_disagreement__defect_list_volume(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__defect_list_volume",
  key = "features_acts_disagreement__defect_list_volume", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2186, 94),
    ),
)

internal val Res.string.features_acts_disagreement__dialog_choose: StringResource
    get() = CommonMainString0.features_acts_disagreement__dialog_choose

private fun init_features_acts_disagreement__dialog_choose(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__dialog_choose",
  key = "features_acts_disagreement__dialog_choose", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2281, 73),
    ),
)

internal val Res.string.features_acts_disagreement__discrepancy: StringResource
    get() = CommonMainString0.features_acts_disagreement__discrepancy

private fun init_features_acts_disagreement__discrepancy(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__discrepancy",
  key = "features_acts_disagreement__discrepancy", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2355, 79),
    ),
)

internal val Res.string.features_acts_disagreement__enter_at_least_two_characters: StringResource
    get() = CommonMainString0.features_acts_disagreement__enter_at_least_two_characters

/**
 * Range 2435 to 2563, 129 bytes, then expiration_date at 2565. Sizes must be exact in both
 * directions: one too small cuts off the end of this entry's bytes, and one too large runs into
 * the gap byte and the start of the next entry.
 */
private fun init_features_acts_disagreement__enter_at_least_two_characters(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__enter_at_least_two_characters",
  key = "features_acts_disagreement__enter_at_least_two_characters", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2435, 129),
    ),
)

internal val Res.string.features_acts_disagreement__expiration_date: StringResource
    get() = CommonMainString0.features_acts_disagreement__expiration_date

private fun init_features_acts_disagreement__expiration_date(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__expiration_date",
  key = "features_acts_disagreement__expiration_date", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2565, 87),
    ),
)

internal val Res.string.features_acts_disagreement__for_accounting_scan_datamatrix: StringResource
    get() = CommonMainString0.features_acts_disagreement__for_accounting_scan_datamatrix

private fun init_features_acts_disagreement__for_accounting_scan_datamatrix(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__for_accounting_scan_datamatrix",
  key = "features_acts_disagreement__for_accounting_scan_datamatrix", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2653, 214),
    ),
)

internal val Res.string.features_acts_disagreement__for_this_product_only_cis_scanning_allowed: StringResource
    get() = CommonMainString0.features_acts_disagreement__for_this_product_only_cis_scanning_allowed

/**
 * private alone on this line still applies to the function below, because Kotlin joins the
 * modifier and the declaration across the break, so this init function is file-private like the
 * rest. Its range, 2868 to 3081, has the same size, 214, as the entry just before it at 2653 to
 * 2866. Equal sizes here are separate ranges, not shared bytes.
 */
private
    fun init_features_acts_disagreement__for_this_product_only_cis_scanning_allowed(): StringResource
    = StringResource(
  id =
      "string:features_acts_disagreement__for_this_product_only_cis_scanning_allowed", key =
      "features_acts_disagreement__for_this_product_only_cis_scanning_allowed", items =
      setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2868, 214),
    ),
)

internal val Res.string.features_acts_disagreement__found: StringResource
    get() = CommonMainString0.features_acts_disagreement__found

private fun init_features_acts_disagreement__found(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__found",
  key = "features_acts_disagreement__found", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3083, 61),
    ),
)

internal val Res.string.features_acts_disagreement__hour: StringResource
    get() = CommonMainString0.features_acts_disagreement__hour

/**
 * 48 bytes from 3145 to 3192, tied with year for the smallest range here. marker then starts at
 * 3145 + 48 + 1 = 3194.
 */
private fun init_features_acts_disagreement__hour(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__hour",
  key = "features_acts_disagreement__hour", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3145, 48),
    ),
)

internal val Res.string.features_acts_disagreement__marker: StringResource
    get() = CommonMainString0.features_acts_disagreement__marker

private fun init_features_acts_disagreement__marker(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__marker",
  key = "features_acts_disagreement__marker", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3194, 58),
    ),
)

internal val Res.string.features_acts_disagreement__month: StringResource
    get() = CommonMainString0.features_acts_disagreement__month

private fun init_features_acts_disagreement__month(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__month",
  key = "features_acts_disagreement__month", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3253, 57),
    ),
)

internal val Res.string.features_acts_disagreement__need_to_specify: StringResource
    get() = CommonMainString0.features_acts_disagreement__need_to_specify

private fun init_features_acts_disagreement__need_to_specify(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__need_to_specify",
  key = "features_acts_disagreement__need_to_specify", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3311, 87),
    ),
)

internal val Res.string.features_acts_disagreement__not_in_doc: StringResource
    get() = CommonMainString0.features_acts_disagreement__not_in_doc

private fun init_features_acts_disagreement__not_in_doc(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__not_in_doc",
  key = "features_acts_disagreement__not_in_doc", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3399, 86),
    ),
)

internal val Res.string.features_acts_disagreement__not_indicated: StringResource
    get() = CommonMainString0.features_acts_disagreement__not_indicated

private fun init_features_acts_disagreement__not_indicated(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__not_indicated",
  key = "features_acts_disagreement__not_indicated", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3486, 77),
    ),
)

internal val Res.string.features_acts_disagreement__nothing_found: StringResource
    get() = CommonMainString0.features_acts_disagreement__nothing_found

private fun init_features_acts_disagreement__nothing_found(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__nothing_found",
  key = "features_acts_disagreement__nothing_found", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3564, 93),
    ),
)

/**
 * internal, the receiver type and the getter body are wrapped across lines for width only; this is
 * one internal extension property like the others. Its eighty-character key has to be spelled
 * identically in the delegate, this getter, the init function, the id, the key and the map.put
 * line.
 */
internal
    val Res.string.features_acts_disagreement__package_accounting_is_restricted_scan_position_by_st:
    StringResource
    get() =
    CommonMainString0.features_acts_disagreement__package_accounting_is_restricted_scan_position_by_st

private
    /**
     * The widest range in this source: 220 bytes from 3658 to 3877, so palette starts at 3879. The
     * id and key strings are wrapped over several lines, but each is still one unbroken string
     * literal, so the text used for lookup is unchanged by the layout.
     */
    fun init_features_acts_disagreement__package_accounting_is_restricted_scan_position_by_st():
    StringResource = StringResource(
  id =
      "string:features_acts_disagreement__package_accounting_is_restricted_scan_position_by_st",
      key =
      "features_acts_disagreement__package_accounting_is_restricted_scan_position_by_st",
      items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3658, 220),
    ),
)

internal val Res.string.features_acts_disagreement__palette: StringResource
    get() = CommonMainString0.features_acts_disagreement__palette

private fun init_features_acts_disagreement__palette(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__palette",
  key = "features_acts_disagreement__palette", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3879, 63),
    ),
)

internal val Res.string.features_acts_disagreement__pallet_number_short: StringResource
    get() = CommonMainString0.features_acts_disagreement__pallet_number_short

private fun init_features_acts_disagreement__pallet_number_short(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__pallet_number_short",
  key = "features_acts_disagreement__pallet_number_short", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3943, 75),
    ),
)

internal val Res.string.features_acts_disagreement__position_counting: StringResource
    get() = CommonMainString0.features_acts_disagreement__position_counting

private fun init_features_acts_disagreement__position_counting(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__position_counting",
  key = "features_acts_disagreement__position_counting", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4019, 93),
    ),
)

internal val Res.string.features_acts_disagreement__position_saved: StringResource
    get() = CommonMainString0.features_acts_disagreement__position_saved

private fun init_features_acts_disagreement__position_saved(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__position_saved",
  key = "features_acts_disagreement__position_saved", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4113, 94),
    ),
)

internal val Res.string.features_acts_disagreement__produced: StringResource
    get() = CommonMainString0.features_acts_disagreement__produced

private fun init_features_acts_disagreement__produced(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__produced",
  key = "features_acts_disagreement__produced", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4208, 72),
    ),
)

internal val Res.string.features_acts_disagreement__product_not_found_gk: StringResource
    get() = CommonMainString0.features_acts_disagreement__product_not_found_gk

private fun init_features_acts_disagreement__product_not_found_gk(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__product_not_found_gk",
  key = "features_acts_disagreement__product_not_found_gk", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4281, 124),
    ),
)

internal val Res.string.features_acts_disagreement__production_date: StringResource
    get() = CommonMainString0.features_acts_disagreement__production_date

private fun init_features_acts_disagreement__production_date(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__production_date",
  key = "features_acts_disagreement__production_date", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4406, 95),
    ),
)

internal val Res.string.features_acts_disagreement__production_time: StringResource
    get() = CommonMainString0.features_acts_disagreement__production_time

private fun init_features_acts_disagreement__production_time(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__production_time",
  key = "features_acts_disagreement__production_time", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4502, 99),
    ),
)

/**
 * The get() and its target on separate lines still form a single-expression getter. Nothing is
 * stored on Res.string, and each read returns CommonMainString0's cached value for
 * quantity_positions_counters.
 */
internal
    val Res.string.features_acts_disagreement__quantity_positions_counters: StringResource
    get() =
    CommonMainString0.features_acts_disagreement__quantity_positions_counters

/**
 * Bytes 4602 to 4724, 123 of them, then quantity_short at 4726. In every init function here the id
 * is string: followed by the key, so a changed key needs the matching id change in the same
 * function.
 */
private fun init_features_acts_disagreement__quantity_positions_counters(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__quantity_positions_counters",
  key = "features_acts_disagreement__quantity_positions_counters", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4602, 123),
    ),
)

internal val Res.string.features_acts_disagreement__quantity_short: StringResource
    get() = CommonMainString0.features_acts_disagreement__quantity_short

private fun init_features_acts_disagreement__quantity_short(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__quantity_short",
  key = "features_acts_disagreement__quantity_short", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4726, 66),
    ),
)

internal
    val Res.string.features_acts_disagreement__quantity_sort_type_discrepancy: StringResource
    get() =
    CommonMainString0.features_acts_disagreement__quantity_sort_type_discrepancy

/**
 * 102 bytes from 4793 to 4894. The two sort_type entries sit next to each other both in
 * declaration order and in byte order, with product_unit starting at 4793 + 102 + 1 = 4896.
 */
private fun init_features_acts_disagreement__quantity_sort_type_discrepancy(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__quantity_sort_type_discrepancy",
  key = "features_acts_disagreement__quantity_sort_type_discrepancy", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4793, 102),
    ),
)

internal
    val Res.string.features_acts_disagreement__quantity_sort_type_product_unit: StringResource
    get() =
    CommonMainString0.features_acts_disagreement__quantity_sort_type_product_unit

private fun init_features_acts_disagreement__quantity_sort_type_product_unit(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__quantity_sort_type_product_unit",
  key = "features_acts_disagreement__quantity_sort_type_product_unit", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4896, 107),
    ),
)

internal val Res.string.features_acts_disagreement__ready: StringResource
    get() = CommonMainString0.features_acts_disagreement__ready

private fun init_features_acts_disagreement__ready(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__ready",
  key = "features_acts_disagreement__ready", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5004, 57),
    ),
)

internal val Res.string.features_acts_disagreement__scan_position_or_box: StringResource
    get() = CommonMainString0.features_acts_disagreement__scan_position_or_box

private fun init_features_acts_disagreement__scan_position_or_box(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__scan_position_or_box",
  key = "features_acts_disagreement__scan_position_or_box", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5062, 128),
    ),
)

internal val Res.string.features_acts_disagreement__sorting: StringResource
    get() = CommonMainString0.features_acts_disagreement__sorting

private fun init_features_acts_disagreement__sorting(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__sorting",
  key = "features_acts_disagreement__sorting", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5191, 71),
    ),
)

internal val Res.string.features_acts_disagreement__this_cis_has_already_been_scanned:
    StringResource
    get() =
    CommonMainString0.features_acts_disagreement__this_cis_has_already_been_scanned

private
    /**
     * 149 bytes from 5263 to 5411. The next range, this_product_in_doc_is_not_on_pallet, starts at
     * 5413, which matches the plus-one rule.
     */
    fun init_features_acts_disagreement__this_cis_has_already_been_scanned():
    StringResource = StringResource(
  id =
      "string:features_acts_disagreement__this_cis_has_already_been_scanned", key =
      "features_acts_disagreement__this_cis_has_already_been_scanned", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5263, 149),
    ),
)

internal
    val Res.string.features_acts_disagreement__this_product_in_doc_is_not_on_pallet: StringResource
    get() =
    CommonMainString0.features_acts_disagreement__this_product_in_doc_is_not_on_pallet

private
    /**
     * 192 bytes from 5413 to 5604. title_defect_type_list follows at 5606, keeping declaration
     * order and byte order in step up to this point.
     */
    fun init_features_acts_disagreement__this_product_in_doc_is_not_on_pallet():
    StringResource = StringResource(
  id =
      "string:features_acts_disagreement__this_product_in_doc_is_not_on_pallet", key =
      "features_acts_disagreement__this_product_in_doc_is_not_on_pallet", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5413, 192),
    ),
)

internal val Res.string.features_acts_disagreement__title_defect_type_list: StringResource
    get() = CommonMainString0.features_acts_disagreement__title_defect_type_list

private fun init_features_acts_disagreement__title_defect_type_list(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__title_defect_type_list",
  key = "features_acts_disagreement__title_defect_type_list", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5606, 110),
    ),
)

internal
    val Res.string.features_acts_disagreement__title_expiration_date_unit_list: StringResource
    get() =
    CommonMainString0.features_acts_disagreement__title_expiration_date_unit_list

/**
 * 119 bytes from 5717 to 5835. The next byte range, at 5837, belongs not to valid_until, which is
 * declared next, but to valid_until_value, which is declared after it.
 */
private fun init_features_acts_disagreement__title_expiration_date_unit_list(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__title_expiration_date_unit_list",
  key = "features_acts_disagreement__title_expiration_date_unit_list", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5717, 119),
    ),
)

internal val Res.string.features_acts_disagreement__valid_until: StringResource
    get() = CommonMainString0.features_acts_disagreement__valid_until

/**
 * Here byte order and declaration order part. valid_until_value, declared after this entry, holds
 * 5837 to 5917, and this one follows at 5919 to 5985, with year at 5987. Lookup uses only each
 * entry's own offset and size, never its neighbours', so the swap has no effect at run time. The
 * plus-one rule, though, must be checked in byte order, not line order.
 */
private fun init_features_acts_disagreement__valid_until(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__valid_until",
  key = "features_acts_disagreement__valid_until", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5919, 67),
    ),
)

internal val Res.string.features_acts_disagreement__valid_until_value: StringResource
    get() = CommonMainString0.features_acts_disagreement__valid_until_value

/**
 * This entry comes first in the byte layout of the pair: offset 5837 is exactly 5717 + 119 + 1,
 * right after title_expiration_date_unit_list. Moving this function closer to or further from
 * valid_until changes nothing at run time.
 */
private fun init_features_acts_disagreement__valid_until_value(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__valid_until_value",
  key = "features_acts_disagreement__valid_until_value", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5837, 81),
    ),
)

internal val Res.string.features_acts_disagreement__year: StringResource
    get() = CommonMainString0.features_acts_disagreement__year

/**
 * 48 bytes from 5987 to 6034. After it, the single-underscore names take over in both declaration
 * and byte order, starting with defect_fact_hint at 6036.
 */
private fun init_features_acts_disagreement__year(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement__year",
  key = "features_acts_disagreement__year", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5987, 48),
    ),
)

internal val Res.string.features_acts_disagreement_defect_fact_hint: StringResource
    get() = CommonMainString0.features_acts_disagreement_defect_fact_hint

private fun init_features_acts_disagreement_defect_fact_hint(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_defect_fact_hint",
  key = "features_acts_disagreement_defect_fact_hint", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6036, 95),
    ),
)

internal val Res.string.features_acts_disagreement_defect_quantity_hint: StringResource
    get() = CommonMainString0.features_acts_disagreement_defect_quantity_hint

private fun init_features_acts_disagreement_defect_quantity_hint(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_defect_quantity_hint",
  key = "features_acts_disagreement_defect_quantity_hint", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6132, 87),
    ),
)

internal val Res.string.features_acts_disagreement_defect_types_title: StringResource
    get() = CommonMainString0.features_acts_disagreement_defect_types_title

private fun init_features_acts_disagreement_defect_types_title(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_defect_types_title",
  key = "features_acts_disagreement_defect_types_title", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6220, 81),
    ),
)

internal val Res.string.features_acts_disagreement_details__acceptor: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__acceptor

private fun init_features_acts_disagreement_details__acceptor(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__acceptor",
  key = "features_acts_disagreement_details__acceptor", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6302, 76),
    ),
)

internal val Res.string.features_acts_disagreement_details__act_creator: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__act_creator

private fun init_features_acts_disagreement_details__act_creator(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__act_creator",
  key = "features_acts_disagreement_details__act_creator", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6379, 91),
    ),
)

internal val Res.string.features_acts_disagreement_details__car_condition: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__car_condition

private fun init_features_acts_disagreement_details__car_condition(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__car_condition",
  key = "features_acts_disagreement_details__car_condition", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6471, 93),
    ),
)

internal val Res.string.features_acts_disagreement_details__car_number: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__car_number

private fun init_features_acts_disagreement_details__car_number(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__car_number",
  key = "features_acts_disagreement_details__car_number", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6565, 82),
    ),
)

internal val Res.string.features_acts_disagreement_details__car_type: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__car_type

private fun init_features_acts_disagreement_details__car_type(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__car_type",
  key = "features_acts_disagreement_details__car_type", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6648, 72),
    ),
)

internal
    val Res.string.features_acts_disagreement_details__commission_decision: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details__commission_decision

/**
 * 107 bytes from 6721 to 6827. This is a different range from the details_edit commission_decision
 * at 8604 to 8715, even though the two names differ only in the group part.
 */
private fun init_features_acts_disagreement_details__commission_decision(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__commission_decision",
  key = "features_acts_disagreement_details__commission_decision", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6721, 107),
    ),
)

internal val Res.string.features_acts_disagreement_details__date_receiving: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__date_receiving

private fun init_features_acts_disagreement_details__date_receiving(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__date_receiving",
  key = "features_acts_disagreement_details__date_receiving", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6829, 94),
    ),
)

internal val Res.string.features_acts_disagreement_details__defects: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__defects

private fun init_features_acts_disagreement_details__defects(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__defects",
  key = "features_acts_disagreement_details__defects", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6924, 71),
    ),
)

internal val Res.string.features_acts_disagreement_details__director: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__director

private fun init_features_acts_disagreement_details__director(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__director",
  key = "features_acts_disagreement_details__director", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6996, 76),
    ),
)

internal val Res.string.features_acts_disagreement_details__driver: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__driver

private fun init_features_acts_disagreement_details__driver(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__driver",
  key = "features_acts_disagreement_details__driver", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7073, 74),
    ),
)

internal val Res.string.features_acts_disagreement_details__error_title: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__error_title

private fun init_features_acts_disagreement_details__error_title(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__error_title",
  key = "features_acts_disagreement_details__error_title", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7148, 71),
    ),
)

internal val Res.string.features_acts_disagreement_details__number_defects: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__number_defects

private fun init_features_acts_disagreement_details__number_defects(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__number_defects",
  key = "features_acts_disagreement_details__number_defects", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7220, 86),
    ),
)

internal val Res.string.features_acts_disagreement_details__pallet_act: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__pallet_act

/**
 * pallet_act covers 7307 to 7404, and pallet_doc follows at 7406 to 7507. These are two keys with
 * no shared bytes, so editing one size shifts nothing in the other.
 */
private fun init_features_acts_disagreement_details__pallet_act(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__pallet_act",
  key = "features_acts_disagreement_details__pallet_act", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7307, 98),
    ),
)

internal val Res.string.features_acts_disagreement_details__pallet_doc: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__pallet_doc

private fun init_features_acts_disagreement_details__pallet_doc(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__pallet_doc",
  key = "features_acts_disagreement_details__pallet_doc", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7406, 102),
    ),
)

internal
    val Res.string.features_acts_disagreement_details__security_employee: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details__security_employee

private fun init_features_acts_disagreement_details__security_employee(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__security_employee",
  key = "features_acts_disagreement_details__security_employee", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7509, 93),
    ),
)

internal val Res.string.features_acts_disagreement_details__status: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__status

private fun init_features_acts_disagreement_details__status(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__status",
  key = "features_acts_disagreement_details__status", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7603, 66),
    ),
)

internal val Res.string.features_acts_disagreement_details__subtitle_frov: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__subtitle_frov

/**
 * subtitle_frov and subtitle_non_frov are separate keys with ranges 7670 to 7738 and 7740 to 7820.
 * The suffix is part of the text key, and nothing in this source ties the two together.
 */
private fun init_features_acts_disagreement_details__subtitle_frov(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__subtitle_frov",
  key = "features_acts_disagreement_details__subtitle_frov", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7670, 69),
    ),
)

internal val Res.string.features_acts_disagreement_details__subtitle_non_frov: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__subtitle_non_frov

private fun init_features_acts_disagreement_details__subtitle_non_frov(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__subtitle_non_frov",
  key = "features_acts_disagreement_details__subtitle_non_frov", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7740, 81),
    ),
)

internal val Res.string.features_acts_disagreement_details__supplier: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__supplier

private fun init_features_acts_disagreement_details__supplier(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__supplier",
  key = "features_acts_disagreement_details__supplier", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7822, 76),
    ),
)

internal val Res.string.features_acts_disagreement_details__time_receiving: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__time_receiving

private fun init_features_acts_disagreement_details__time_receiving(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__time_receiving",
  key = "features_acts_disagreement_details__time_receiving", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7899, 98),
    ),
)

internal val Res.string.features_acts_disagreement_details__ttn_number: StringResource
    get() = CommonMainString0.features_acts_disagreement_details__ttn_number

/**
 * 78 bytes from 7998 to 8075. This closes the details group, and the details_edit group starts at
 * 8077 with its acceptor entry.
 */
private fun init_features_acts_disagreement_details__ttn_number(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details__ttn_number",
  key = "features_acts_disagreement_details__ttn_number", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7998, 78),
    ),
)

internal val Res.string.features_acts_disagreement_details_edit__acceptor: StringResource
    get() = CommonMainString0.features_acts_disagreement_details_edit__acceptor

private fun init_features_acts_disagreement_details_edit__acceptor(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__acceptor",
  key = "features_acts_disagreement_details_edit__acceptor", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8077, 81),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__acts_disagreement_in_process_error:
    StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__acts_disagreement_in_process_error

private
    /**
     * 131 bytes from 8159 to 8289. The id and key each end up on their own wrapped line, but both
     * are single literals, and the key still equals the property name character for character.
     */
    fun init_features_acts_disagreement_details_edit__acts_disagreement_in_process_error():
    StringResource = StringResource(
  id =
      "string:features_acts_disagreement_details_edit__acts_disagreement_in_process_error", key =
      "features_acts_disagreement_details_edit__acts_disagreement_in_process_error", items =
      setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8159, 131),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__car_condition: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__car_condition

/**
 * 114 bytes from 8291 to 8404, wider than the details group's car_condition at 6471 to 6563. The
 * two are separate entries even though their names differ only in the group part.
 */
private fun init_features_acts_disagreement_details_edit__car_condition(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__car_condition",
  key = "features_acts_disagreement_details_edit__car_condition", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8291, 114),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__car_number: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__car_number

private fun init_features_acts_disagreement_details_edit__car_number(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__car_number",
  key = "features_acts_disagreement_details_edit__car_number", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8406, 103),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__car_type: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__car_type

private fun init_features_acts_disagreement_details_edit__car_type(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__car_type",
  key = "features_acts_disagreement_details_edit__car_type", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8510, 93),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__commission_decision: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__commission_decision

private
    fun init_features_acts_disagreement_details_edit__commission_decision():
    StringResource = StringResource(
  id =
      "string:features_acts_disagreement_details_edit__commission_decision", key =
      "features_acts_disagreement_details_edit__commission_decision", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8604, 112),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__confirm_exit_cancel: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__confirm_exit_cancel

/**
 * The four confirm_exit entries sit back to back from 8717 to 9143: cancel 8717 to 8808, message
 * 8810 to 8942, ok 8944 to 9023 and title 9025 to 9143. Each starts one byte after the previous
 * one ends.
 */
private fun init_features_acts_disagreement_details_edit__confirm_exit_cancel(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__confirm_exit_cancel",
  key = "features_acts_disagreement_details_edit__confirm_exit_cancel", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8717, 92),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__confirm_exit_message: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__confirm_exit_message

private
    fun init_features_acts_disagreement_details_edit__confirm_exit_message():
    StringResource = StringResource(
  id =
      "string:features_acts_disagreement_details_edit__confirm_exit_message", key =
      "features_acts_disagreement_details_edit__confirm_exit_message", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8810, 133),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__confirm_exit_ok: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__confirm_exit_ok

private fun init_features_acts_disagreement_details_edit__confirm_exit_ok(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__confirm_exit_ok",
  key = "features_acts_disagreement_details_edit__confirm_exit_ok", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8944, 80),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__confirm_exit_title: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__confirm_exit_title

private
    fun init_features_acts_disagreement_details_edit__confirm_exit_title():
    StringResource = StringResource(
  id =
      "string:features_acts_disagreement_details_edit__confirm_exit_title", key =
      "features_acts_disagreement_details_edit__confirm_exit_title", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9025, 119),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__defect_description: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__defect_description

private
    fun init_features_acts_disagreement_details_edit__defect_description():
    StringResource = StringResource(
  id =
      "string:features_acts_disagreement_details_edit__defect_description", key =
      "features_acts_disagreement_details_edit__defect_description", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9145, 111),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__director: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__director

private fun init_features_acts_disagreement_details_edit__director(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__director",
  key = "features_acts_disagreement_details_edit__director", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9257, 101),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__driver: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__driver

private fun init_features_acts_disagreement_details_edit__driver(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__driver",
  key = "features_acts_disagreement_details_edit__driver", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9359, 79),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__error_title: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__error_title

private fun init_features_acts_disagreement_details_edit__error_title(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__error_title",
  key = "features_acts_disagreement_details_edit__error_title", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9439, 76),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__fields_filling_error_message:
    StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__fields_filling_error_message

private
    /**
     * 149 bytes from 9516 to 9664. products_in_supply follows at 9666, and after it the layout
     * departs from declaration order.
     */
    fun init_features_acts_disagreement_details_edit__fields_filling_error_message():
    StringResource = StringResource(
  id =
      "string:features_acts_disagreement_details_edit__fields_filling_error_message", key =
      "features_acts_disagreement_details_edit__fields_filling_error_message", items =
      setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9516, 149),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__products_in_supply: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__products_in_supply

private fun init_features_acts_disagreement_details_edit__products_in_supply(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__products_in_supply",
  key = "features_acts_disagreement_details_edit__products_in_supply", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9666, 111),
    ),
)

internal val Res.string.features_acts_disagreement_details_edit__save: StringResource
    get() = CommonMainString0.features_acts_disagreement_details_edit__save

/**
 * save is declared before save_success but stored after it: save_success holds 9778 to 9862, and
 * save holds 9864 to 9940. From here to type_frov the byte order is save_success, save,
 * security_employee 9942, send_error_no_defects 10041, send_success 10196, send 10286, type_frov
 * 10364. Each offset equals offset + size + 1 of the range before it in byte order.
 */
private fun init_features_acts_disagreement_details_edit__save(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__save",
  key = "features_acts_disagreement_details_edit__save", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9864, 77),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__save_success: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__save_success

/**
 * 9666 + 111 + 1 = 9778 places this range right after products_in_supply, ahead of save in the
 * byte layout, although it is declared after save.
 */
private fun init_features_acts_disagreement_details_edit__save_success(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__save_success",
  key = "features_acts_disagreement_details_edit__save_success", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9778, 85),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__security_employee: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__security_employee

private
    fun init_features_acts_disagreement_details_edit__security_employee():
    StringResource = StringResource(
  id =
      "string:features_acts_disagreement_details_edit__security_employee", key =
      "features_acts_disagreement_details_edit__security_employee", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9942, 98),
    ),
)

internal val Res.string.features_acts_disagreement_details_edit__send: StringResource
    get() = CommonMainString0.features_acts_disagreement_details_edit__send

/**
 * Bytes 10286 to 10362. These are placed after both send_error_no_defects and send_success, even
 * though send is declared before them, and type_frov then starts at 10364.
 */
private fun init_features_acts_disagreement_details_edit__send(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__send",
  key = "features_acts_disagreement_details_edit__send", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10286, 77),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__send_error_no_defects: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__send_error_no_defects

private
    /**
     * 154 bytes from 10041 to 10194, the widest entry in the details_edit group. send_success
     * follows at 10196.
     */
    fun init_features_acts_disagreement_details_edit__send_error_no_defects():
    StringResource = StringResource(
  id =
      "string:features_acts_disagreement_details_edit__send_error_no_defects", key =
      "features_acts_disagreement_details_edit__send_error_no_defects", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10041, 154),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__send_success: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__send_success

private fun init_features_acts_disagreement_details_edit__send_success(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__send_success",
  key = "features_acts_disagreement_details_edit__send_success", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10196, 89),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__type_frov: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__type_frov

private fun init_features_acts_disagreement_details_edit__type_frov(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__type_frov",
  key = "features_acts_disagreement_details_edit__type_frov", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10364, 70),
    ),
)

internal
    val Res.string.features_acts_disagreement_details_edit__type_non_frov: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_details_edit__type_non_frov

private fun init_features_acts_disagreement_details_edit__type_non_frov(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_details_edit__type_non_frov",
  key = "features_acts_disagreement_details_edit__type_non_frov", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10435, 82),
    ),
)

internal
    val Res.string.features_acts_disagreement_expiration_date_unit: StringResource
    get() =
    CommonMainString0.features_acts_disagreement_expiration_date_unit

private fun init_features_acts_disagreement_expiration_date_unit(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_expiration_date_unit",
  key = "features_acts_disagreement_expiration_date_unit", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10518, 79),
    ),
)

internal val Res.string.features_acts_disagreement_pallet_number: StringResource
    get() = CommonMainString0.features_acts_disagreement_pallet_number

/**
 * 72 bytes from 10598 to 10669. This is a different key and a different range from
 * features_acts_disagreement__pallet_number_short at 3943 to 4017, although the names are close.
 */
private fun init_features_acts_disagreement_pallet_number(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_pallet_number",
  key = "features_acts_disagreement_pallet_number", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10598, 72),
    ),
)

internal val Res.string.features_acts_disagreement_percent_defect: StringResource
    get() = CommonMainString0.features_acts_disagreement_percent_defect

private fun init_features_acts_disagreement_percent_defect(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_percent_defect",
  key = "features_acts_disagreement_percent_defect", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10671, 93),
    ),
)

internal val Res.string.features_acts_disagreement_photo_defect_title: StringResource
    get() = CommonMainString0.features_acts_disagreement_photo_defect_title

private fun init_features_acts_disagreement_photo_defect_title(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_photo_defect_title",
  key = "features_acts_disagreement_photo_defect_title", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10765, 85),
    ),
)

internal val Res.string.features_acts_disagreement_supplier_hint: StringResource
    get() = CommonMainString0.features_acts_disagreement_supplier_hint

private fun init_features_acts_disagreement_supplier_hint(): StringResource =
    StringResource(
  id = "string:features_acts_disagreement_supplier_hint",
  key = "features_acts_disagreement_supplier_hint", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10851, 100),
    ),
)

internal val Res.string.features_processes_acts_disagreement__act_defects: StringResource
    get() = CommonMainString0.features_processes_acts_disagreement__act_defects

/**
 * Final range, 10952 to 11028. Across all hundred entries the ranges run from 1501 to 11028, a
 * span of 9528 bytes made of 9429 bytes of entries and 99 single-byte gaps, and no two ranges
 * overlap.
 */
private fun init_features_processes_acts_disagreement__act_defects(): StringResource =
    StringResource(
  id = "string:features_processes_acts_disagreement__act_defects",
  key = "features_processes_acts_disagreement__act_defects", items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10952, 77),
    ),
)

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The map key is the same text as the resource's own key field, so map[r.key] returns r for
  // every resource put here. For example, the key
  // features_acts_disagreement__acts_disagreement_sub_title maps to the instance whose id is
  // string:features_acts_disagreement__acts_disagreement_sub_title. put returns the value it
  // replaced, and that result is ignored here.
  map.put("features_acts_disagreement__acts_disagreement_sub_title", CommonMainString0.features_acts_disagreement__acts_disagreement_sub_title)
  map.put("features_acts_disagreement__balance_value", CommonMainString0.features_acts_disagreement__balance_value)
  map.put("features_acts_disagreement__by_doc", CommonMainString0.features_acts_disagreement__by_doc)
  map.put("features_acts_disagreement__comment", CommonMainString0.features_acts_disagreement__comment)
  map.put("features_acts_disagreement__correction", CommonMainString0.features_acts_disagreement__correction)
  map.put("features_acts_disagreement__counted", CommonMainString0.features_acts_disagreement__counted)
  map.put("features_acts_disagreement__create_defect_requirements_title", CommonMainString0.features_acts_disagreement__create_defect_requirements_title)
  map.put("features_acts_disagreement__day", CommonMainString0.features_acts_disagreement__day)
  map.put("features_acts_disagreement__defect_list_volume", CommonMainString0.features_acts_disagreement__defect_list_volume)
  map.put("features_acts_disagreement__dialog_choose", CommonMainString0.features_acts_disagreement__dialog_choose)
  map.put("features_acts_disagreement__discrepancy", CommonMainString0.features_acts_disagreement__discrepancy)
  map.put("features_acts_disagreement__enter_at_least_two_characters", CommonMainString0.features_acts_disagreement__enter_at_least_two_characters)
  map.put("features_acts_disagreement__expiration_date", CommonMainString0.features_acts_disagreement__expiration_date)
  map.put("features_acts_disagreement__for_accounting_scan_datamatrix", CommonMainString0.features_acts_disagreement__for_accounting_scan_datamatrix)
  map.put("features_acts_disagreement__for_this_product_only_cis_scanning_allowed", CommonMainString0.features_acts_disagreement__for_this_product_only_cis_scanning_allowed)
  map.put("features_acts_disagreement__found", CommonMainString0.features_acts_disagreement__found)
  map.put("features_acts_disagreement__hour", CommonMainString0.features_acts_disagreement__hour)
  map.put("features_acts_disagreement__marker", CommonMainString0.features_acts_disagreement__marker)
  map.put("features_acts_disagreement__month", CommonMainString0.features_acts_disagreement__month)
  map.put("features_acts_disagreement__need_to_specify", CommonMainString0.features_acts_disagreement__need_to_specify)
  map.put("features_acts_disagreement__not_in_doc", CommonMainString0.features_acts_disagreement__not_in_doc)
  map.put("features_acts_disagreement__not_indicated", CommonMainString0.features_acts_disagreement__not_indicated)
  map.put("features_acts_disagreement__nothing_found", CommonMainString0.features_acts_disagreement__nothing_found)
  // The key text here must match the one in the init function. The compiler checks the property
  // name on the right but not the string on the left, so a mismatch between the two strings would
  // only show as a lookup by the right name finding nothing.
  map.put("features_acts_disagreement__package_accounting_is_restricted_scan_position_by_st", CommonMainString0.features_acts_disagreement__package_accounting_is_restricted_scan_position_by_st)
  map.put("features_acts_disagreement__palette", CommonMainString0.features_acts_disagreement__palette)
  map.put("features_acts_disagreement__pallet_number_short", CommonMainString0.features_acts_disagreement__pallet_number_short)
  map.put("features_acts_disagreement__position_counting", CommonMainString0.features_acts_disagreement__position_counting)
  map.put("features_acts_disagreement__position_saved", CommonMainString0.features_acts_disagreement__position_saved)
  map.put("features_acts_disagreement__produced", CommonMainString0.features_acts_disagreement__produced)
  map.put("features_acts_disagreement__product_not_found_gk", CommonMainString0.features_acts_disagreement__product_not_found_gk)
  map.put("features_acts_disagreement__production_date", CommonMainString0.features_acts_disagreement__production_date)
  map.put("features_acts_disagreement__production_time", CommonMainString0.features_acts_disagreement__production_time)
  map.put("features_acts_disagreement__quantity_positions_counters", CommonMainString0.features_acts_disagreement__quantity_positions_counters)
  map.put("features_acts_disagreement__quantity_short", CommonMainString0.features_acts_disagreement__quantity_short)
  map.put("features_acts_disagreement__quantity_sort_type_discrepancy", CommonMainString0.features_acts_disagreement__quantity_sort_type_discrepancy)
  map.put("features_acts_disagreement__quantity_sort_type_product_unit", CommonMainString0.features_acts_disagreement__quantity_sort_type_product_unit)
  map.put("features_acts_disagreement__ready", CommonMainString0.features_acts_disagreement__ready)
  map.put("features_acts_disagreement__scan_position_or_box", CommonMainString0.features_acts_disagreement__scan_position_or_box)
  map.put("features_acts_disagreement__sorting", CommonMainString0.features_acts_disagreement__sorting)
  map.put("features_acts_disagreement__this_cis_has_already_been_scanned", CommonMainString0.features_acts_disagreement__this_cis_has_already_been_scanned)
  map.put("features_acts_disagreement__this_product_in_doc_is_not_on_pallet", CommonMainString0.features_acts_disagreement__this_product_in_doc_is_not_on_pallet)
  map.put("features_acts_disagreement__title_defect_type_list", CommonMainString0.features_acts_disagreement__title_defect_type_list)
  map.put("features_acts_disagreement__title_expiration_date_unit_list", CommonMainString0.features_acts_disagreement__title_expiration_date_unit_list)
  // Entries are put in declaration order, so valid_until goes in before valid_until_value even
  // though its bytes come later. A map keyed by text does not depend on insertion order for
  // lookup.
  map.put("features_acts_disagreement__valid_until", CommonMainString0.features_acts_disagreement__valid_until)
  map.put("features_acts_disagreement__valid_until_value", CommonMainString0.features_acts_disagreement__valid_until_value)
  map.put("features_acts_disagreement__year", CommonMainString0.features_acts_disagreement__year)
  map.put("features_acts_disagreement_defect_fact_hint", CommonMainString0.features_acts_disagreement_defect_fact_hint)
  map.put("features_acts_disagreement_defect_quantity_hint", CommonMainString0.features_acts_disagreement_defect_quantity_hint)
  map.put("features_acts_disagreement_defect_types_title", CommonMainString0.features_acts_disagreement_defect_types_title)
  map.put("features_acts_disagreement_details__acceptor", CommonMainString0.features_acts_disagreement_details__acceptor)
  map.put("features_acts_disagreement_details__act_creator", CommonMainString0.features_acts_disagreement_details__act_creator)
  map.put("features_acts_disagreement_details__car_condition", CommonMainString0.features_acts_disagreement_details__car_condition)
  map.put("features_acts_disagreement_details__car_number", CommonMainString0.features_acts_disagreement_details__car_number)
  map.put("features_acts_disagreement_details__car_type", CommonMainString0.features_acts_disagreement_details__car_type)
  map.put("features_acts_disagreement_details__commission_decision", CommonMainString0.features_acts_disagreement_details__commission_decision)
  map.put("features_acts_disagreement_details__date_receiving", CommonMainString0.features_acts_disagreement_details__date_receiving)
  map.put("features_acts_disagreement_details__defects", CommonMainString0.features_acts_disagreement_details__defects)
  map.put("features_acts_disagreement_details__director", CommonMainString0.features_acts_disagreement_details__director)
  map.put("features_acts_disagreement_details__driver", CommonMainString0.features_acts_disagreement_details__driver)
  map.put("features_acts_disagreement_details__error_title", CommonMainString0.features_acts_disagreement_details__error_title)
  map.put("features_acts_disagreement_details__number_defects", CommonMainString0.features_acts_disagreement_details__number_defects)
  map.put("features_acts_disagreement_details__pallet_act", CommonMainString0.features_acts_disagreement_details__pallet_act)
  map.put("features_acts_disagreement_details__pallet_doc", CommonMainString0.features_acts_disagreement_details__pallet_doc)
  map.put("features_acts_disagreement_details__security_employee", CommonMainString0.features_acts_disagreement_details__security_employee)
  map.put("features_acts_disagreement_details__status", CommonMainString0.features_acts_disagreement_details__status)
  map.put("features_acts_disagreement_details__subtitle_frov", CommonMainString0.features_acts_disagreement_details__subtitle_frov)
  map.put("features_acts_disagreement_details__subtitle_non_frov", CommonMainString0.features_acts_disagreement_details__subtitle_non_frov)
  map.put("features_acts_disagreement_details__supplier", CommonMainString0.features_acts_disagreement_details__supplier)
  map.put("features_acts_disagreement_details__time_receiving", CommonMainString0.features_acts_disagreement_details__time_receiving)
  map.put("features_acts_disagreement_details__ttn_number", CommonMainString0.features_acts_disagreement_details__ttn_number)
  map.put("features_acts_disagreement_details_edit__acceptor", CommonMainString0.features_acts_disagreement_details_edit__acceptor)
  // The details_edit entries run from here to type_non_frov. Each property read here is built on
  // the spot if no accessor reached it first, and otherwise the cached instance is reused.
  map.put("features_acts_disagreement_details_edit__acts_disagreement_in_process_error", CommonMainString0.features_acts_disagreement_details_edit__acts_disagreement_in_process_error)
  map.put("features_acts_disagreement_details_edit__car_condition", CommonMainString0.features_acts_disagreement_details_edit__car_condition)
  map.put("features_acts_disagreement_details_edit__car_number", CommonMainString0.features_acts_disagreement_details_edit__car_number)
  map.put("features_acts_disagreement_details_edit__car_type", CommonMainString0.features_acts_disagreement_details_edit__car_type)
  map.put("features_acts_disagreement_details_edit__commission_decision", CommonMainString0.features_acts_disagreement_details_edit__commission_decision)
  map.put("features_acts_disagreement_details_edit__confirm_exit_cancel", CommonMainString0.features_acts_disagreement_details_edit__confirm_exit_cancel)
  map.put("features_acts_disagreement_details_edit__confirm_exit_message", CommonMainString0.features_acts_disagreement_details_edit__confirm_exit_message)
  map.put("features_acts_disagreement_details_edit__confirm_exit_ok", CommonMainString0.features_acts_disagreement_details_edit__confirm_exit_ok)
  map.put("features_acts_disagreement_details_edit__confirm_exit_title", CommonMainString0.features_acts_disagreement_details_edit__confirm_exit_title)
  map.put("features_acts_disagreement_details_edit__defect_description", CommonMainString0.features_acts_disagreement_details_edit__defect_description)
  map.put("features_acts_disagreement_details_edit__director", CommonMainString0.features_acts_disagreement_details_edit__director)
  map.put("features_acts_disagreement_details_edit__driver", CommonMainString0.features_acts_disagreement_details_edit__driver)
  map.put("features_acts_disagreement_details_edit__error_title", CommonMainString0.features_acts_disagreement_details_edit__error_title)
  map.put("features_acts_disagreement_details_edit__fields_filling_error_message", CommonMainString0.features_acts_disagreement_details_edit__fields_filling_error_message)
  map.put("features_acts_disagreement_details_edit__products_in_supply", CommonMainString0.features_acts_disagreement_details_edit__products_in_supply)
  // save and save_success go in next to each other, following declaration order. Their byte order,
  // with save_success first at 9778, plays no part in the map.
  map.put("features_acts_disagreement_details_edit__save", CommonMainString0.features_acts_disagreement_details_edit__save)
  map.put("features_acts_disagreement_details_edit__save_success", CommonMainString0.features_acts_disagreement_details_edit__save_success)
  map.put("features_acts_disagreement_details_edit__security_employee", CommonMainString0.features_acts_disagreement_details_edit__security_employee)
  map.put("features_acts_disagreement_details_edit__send", CommonMainString0.features_acts_disagreement_details_edit__send)
  map.put("features_acts_disagreement_details_edit__send_error_no_defects", CommonMainString0.features_acts_disagreement_details_edit__send_error_no_defects)
  map.put("features_acts_disagreement_details_edit__send_success", CommonMainString0.features_acts_disagreement_details_edit__send_success)
  map.put("features_acts_disagreement_details_edit__type_frov", CommonMainString0.features_acts_disagreement_details_edit__type_frov)
  map.put("features_acts_disagreement_details_edit__type_non_frov", CommonMainString0.features_acts_disagreement_details_edit__type_non_frov)
  map.put("features_acts_disagreement_expiration_date_unit", CommonMainString0.features_acts_disagreement_expiration_date_unit)
  map.put("features_acts_disagreement_pallet_number", CommonMainString0.features_acts_disagreement_pallet_number)
  map.put("features_acts_disagreement_percent_defect", CommonMainString0.features_acts_disagreement_percent_defect)
  map.put("features_acts_disagreement_photo_defect_title", CommonMainString0.features_acts_disagreement_photo_defect_title)
  map.put("features_acts_disagreement_supplier_hint", CommonMainString0.features_acts_disagreement_supplier_hint)
  // Last pair. After this put, the map holds the hundred keys of this source in addition to
  // whatever it held before, and every delegate in CommonMainString0 has been initialized.
  map.put("features_processes_acts_disagreement__act_defects", CommonMainString0.features_processes_acts_disagreement__act_defects)
}
