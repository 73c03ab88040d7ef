/*
 * Declares lazily built StringResource handles for the acts-disagreement strings, plus a function
 * that registers all of them in a map keyed by resource key. Each handle points into one
 * values/strings.commonMain.cvr file through a byte offset and a byte length. The offsets rise in
 * declaration order, and each entry starts one byte after the previous one ends. No text is read
 * here: a handle only records where its text lives. _collectCommonMainString2Resources reads every
 * property, so calling it builds each lazy handle and stores it under the same key string that the
 * handle carries.
 */
package evmebex.features.processes.actsdisagreement.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by every ResourceItem path below. It ends in a slash, so
 * "${MD}values/strings.commonMain.cvr" forms one path, and changing it moves every handle in this
 * file at once.
 */
private const val MD = "composeResources/evmebex.features.processes.actsdisagreement.presentation.generated.resources/"

/**
 * First handle. Its item covers bytes 23176 through 23276 of the cvr file, because the offset is
 * 23176, the length is 101, and 23176 + 101 - 1 = 23276. The first StringResource argument is the
 * id, which is the key with "string:" in front. The second argument is the bare key, which the
 * collector below uses as the map key. The lazy delegate builds the object on the first read and
 * returns that same instance on every later read.
 */
val Res.string.features_processes_acts_disagreement__ttn_number_short_format: StringResource
    by lazy {
      StringResource("string:features_processes_acts_disagreement__ttn_number_short_format",
          "features_processes_acts_disagreement__ttn_number_short_format",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23176L, 101L)))
    }

/**
 * Offset 23278 = 23176 + 101 + 1, so each entry starts one byte after the previous one ends. If
 * one length changes without every later offset shifting, neighbouring reads would overlap or skip
 * bytes.
 */
val Res.string.features_processes_acts_disagreement__volume_error_message: StringResource
    by lazy {
      StringResource("string:features_processes_acts_disagreement__volume_error_message",
          "features_processes_acts_disagreement__volume_error_message",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23278L, 174L)))
    }

/**
 * 23278 + 174 + 1 = 23453. The spacing holds even after the 174-byte entry, the longest in this
 * file.
 */
val Res.string.features_processes_acts_disagreement__was_deleted: StringResource
    by lazy {
      StringResource("string:features_processes_acts_disagreement__was_deleted",
          "features_processes_acts_disagreement__was_deleted",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23453L, 77L)))
    }

/**
 * The receiver wraps onto two lines, but the shape is the same as the others. The offset is 23531
 * = 23453 + 77 + 1.
 */
val Res.string.features_processes_acts_disagreement__what_quantity_you_want_to_delete:
        StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__what_quantity_you_want_to_delete",
          "features_processes_acts_disagreement__what_quantity_you_want_to_delete",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23531L, 166L)))
    }

val Res.string.features_processes_acts_disagreement__write_off_product_added: StringResource
    by lazy {
      StringResource("string:features_processes_acts_disagreement__write_off_product_added",
          "features_processes_acts_disagreement__write_off_product_added",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23698L, 113L)))
    }

/**
 * lazy with no mode argument is synchronized, so concurrent first reads from several threads still
 * build only one StringResource for this key.
 */
val Res.string.features_processes_acts_disagreement__yes: StringResource by
        lazy {
      StringResource("string:features_processes_acts_disagreement__yes",
          "features_processes_acts_disagreement__yes",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23812L, 57L)))
    }

/**
 * The key prefix changes here from features_processes_acts_disagreement to
 * features_acts_disagreement, yet the offsets keep climbing (23812 + 57 + 1 = 23870). Declaration
 * order therefore follows byte position in the cvr file, not alphabetical key order.
 */
val Res.string.features_acts_disagreement__add: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement__add",
          "features_acts_disagreement__add",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23870L, 43L)))
    }

val Res.string.features_acts_disagreement__by_document: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement__by_document",
          "features_acts_disagreement__by_document",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23914L, 63L)))
    }

/**
 * 23914 + 63 + 1 = 23978. Each handle's offset can be checked against the one before it this way.
 */
val Res.string.features_acts_disagreement__correct: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement__correct",
          "features_acts_disagreement__correct",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23978L, 55L)))
    }

val Res.string.features_acts_disagreement__quantity_by_doc: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement__quantity_by_doc",
          "features_acts_disagreement__quantity_by_doc",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24034L, 71L)))
    }

val Res.string.features_acts_disagreement__save: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement__save",
          "features_acts_disagreement__save",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24106L, 48L)))
    }

val Res.string.features_acts_disagreement__sum: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement__sum",
          "features_acts_disagreement__sum",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24155L, 43L)))
    }

/**
 * Keys with the features_acts_disagreement_details prefix start here, at 24155 + 43 + 1 = 24199.
 */
val Res.string.features_acts_disagreement_details__acceptor_name: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement_details__acceptor_name",
          "features_acts_disagreement_details__acceptor_name",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24199L, 77L)))
    }

val Res.string.features_acts_disagreement_details__button_haloprimarysmall: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement_details__button_haloprimarysmall",
          "features_acts_disagreement_details__button_haloprimarysmall",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24277L, 99L)))
    }

/**
 * 24277 + 99 + 1 = 24377, and this entry then ends at byte 24377 + 98 - 1 = 24474.
 */
val Res.string.features_acts_disagreement_details__description_of_defects: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement_details__description_of_defects",
          "features_acts_disagreement_details__description_of_defects",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24377L, 98L)))
    }

val Res.string.features_acts_disagreement_details__director_name: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement_details__director_name",
          "features_acts_disagreement_details__director_name",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24476L, 77L)))
    }

val Res.string.features_acts_disagreement_details__driver_name: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement_details__driver_name",
          "features_acts_disagreement_details__driver_name",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24554L, 71L)))
    }

val Res.string.features_acts_disagreement_details__security_name: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement_details__security_name",
          "features_acts_disagreement_details__security_name",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24626L, 77L)))
    }

val Res.string.features_acts_disagreement_details__text_palettes_plan: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement_details__text_palettes_plan",
          "features_acts_disagreement_details__text_palettes_plan",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24704L, 86L)))
    }

val Res.string.features_acts_disagreement_details__textbutton_save: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement_details__textbutton_save",
          "features_acts_disagreement_details__textbutton_save",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24791L, 79L)))
    }

val Res.string.features_acts_disagreement_details__vehicle_status: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement_details__vehicle_status",
          "features_acts_disagreement_details__vehicle_status",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24871L, 78L)))
    }

/**
 * Keys with the details_edit prefix begin at 24871 + 78 + 1 = 24950.
 */
val Res.string.features_acts_disagreement_details_edit__required_field: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement_details_edit__required_field",
          "features_acts_disagreement_details_edit__required_field",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24950L, 83L)))
    }

val Res.string.features_acts_disagreement_details_edit__text_palettes_fact: StringResource by
        lazy {
      StringResource("string:features_acts_disagreement_details_edit__text_palettes_fact",
          "features_acts_disagreement_details_edit__text_palettes_fact",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25034L, 91L)))
    }

/**
 * The features_processes_acts_disagreement prefix returns at offset 25126 = 25034 + 91 + 1. These
 * keys are again out of alphabetical order but still in byte order.
 */
val Res.string.features_processes_acts_disagreement__add_pallet: StringResource by
        lazy {
      StringResource("string:features_processes_acts_disagreement__add_pallet",
          "features_processes_acts_disagreement__add_pallet",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25126L, 72L)))
    }

val Res.string.features_processes_acts_disagreement__cancel_button: StringResource by
        lazy {
      StringResource("string:features_processes_acts_disagreement__cancel_button",
          "features_processes_acts_disagreement__cancel_button",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25199L, 79L)))
    }

val Res.string.features_processes_acts_disagreement__confirm_button: StringResource by
        lazy {
      StringResource("string:features_processes_acts_disagreement__confirm_button",
          "features_processes_acts_disagreement__confirm_button",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25279L, 80L)))
    }

/**
 * The 128-byte length here matches the pallets title at 25598, and the spacing still holds: 25360
 * + 128 + 1 = 25489.
 */
val Res.string.features_processes_acts_disagreement__invoice_product_list_defects_title: StringResource by
        lazy {
      StringResource("string:features_processes_acts_disagreement__invoice_product_list_defects_title",
          "features_processes_acts_disagreement__invoice_product_list_defects_title",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25360L, 128L)))
    }

val Res.string.features_processes_acts_disagreement__invoice_product_list_empty: StringResource by
        lazy {
      StringResource("string:features_processes_acts_disagreement__invoice_product_list_empty",
          "features_processes_acts_disagreement__invoice_product_list_empty",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25489L, 108L)))
    }

val Res.string.features_processes_acts_disagreement__invoice_product_list_pallets_title: StringResource by
        lazy {
      StringResource("string:features_processes_acts_disagreement__invoice_product_list_pallets_title",
          "features_processes_acts_disagreement__invoice_product_list_pallets_title",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25598L, 128L)))
    }

val Res.string.features_processes_acts_disagreement__quantity_label: StringResource by
        lazy {
      StringResource("string:features_processes_acts_disagreement__quantity_label",
          "features_processes_acts_disagreement__quantity_label",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25727L, 80L)))
    }

val Res.string.features_processes_acts_disagreement__quantity_placeholder: StringResource by
        lazy {
      StringResource("string:features_processes_acts_disagreement__quantity_placeholder",
          "features_processes_acts_disagreement__quantity_placeholder",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25808L, 94L)))
    }

/**
 * The closed-tab and opened-tab entries are both 93 bytes long, and the opened one starts at 25903
 * + 93 + 1 = 25997.
 */
val Res.string.features_processes_acts_disagreement__quantity_tab_closed: StringResource by
        lazy {
      StringResource("string:features_processes_acts_disagreement__quantity_tab_closed",
          "features_processes_acts_disagreement__quantity_tab_closed",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25903L, 93L)))
    }

val Res.string.features_processes_acts_disagreement__quantity_tab_opened: StringResource by
        lazy {
      StringResource("string:features_processes_acts_disagreement__quantity_tab_opened",
          "features_processes_acts_disagreement__quantity_tab_opened",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25997L, 93L)))
    }

/**
 * Last handle, covering bytes 26091 through 26148. Together, this file's entries span offsets
 * 23176 to 26148 of the cvr file.
 */
val Res.string.features_processes_acts_disagreement__scan: StringResource by
        lazy {
      StringResource("string:features_processes_acts_disagreement__scan",
          "features_processes_acts_disagreement__scan",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26091L, 58L)))
    }

/**
 * Adds all 34 handles to map, each keyed by the bare key string the handle carries as its second
 * argument. Reading each property here runs its lazy initializer, so after this call every handle
 * in the file exists. MutableMap.put replaces any value already stored under the same key, so
 * repeated calls leave one handle per key. Callers must opt in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // Each key string here must match the property's own key argument exactly. Otherwise the handle
  // is stored under a name that a lookup by its real key cannot find.
  map.put("features_processes_acts_disagreement__ttn_number_short_format", Res.string.features_processes_acts_disagreement__ttn_number_short_format)
  map.put("features_processes_acts_disagreement__volume_error_message", Res.string.features_processes_acts_disagreement__volume_error_message)
  map.put("features_processes_acts_disagreement__was_deleted", Res.string.features_processes_acts_disagreement__was_deleted)
  map.put("features_processes_acts_disagreement__what_quantity_you_want_to_delete", Res.string.features_processes_acts_disagreement__what_quantity_you_want_to_delete)
  map.put("features_processes_acts_disagreement__write_off_product_added", Res.string.features_processes_acts_disagreement__write_off_product_added)
  map.put("features_processes_acts_disagreement__yes", Res.string.features_processes_acts_disagreement__yes)
  // The features_acts_disagreement keys are registered in the same sequence as their declarations,
  // between the two runs of features_processes keys.
  map.put("features_acts_disagreement__add", Res.string.features_acts_disagreement__add)
  map.put("features_acts_disagreement__by_document", Res.string.features_acts_disagreement__by_document)
  map.put("features_acts_disagreement__correct", Res.string.features_acts_disagreement__correct)
  map.put("features_acts_disagreement__quantity_by_doc", Res.string.features_acts_disagreement__quantity_by_doc)
  map.put("features_acts_disagreement__save", Res.string.features_acts_disagreement__save)
  map.put("features_acts_disagreement__sum", Res.string.features_acts_disagreement__sum)
  map.put("features_acts_disagreement_details__acceptor_name", Res.string.features_acts_disagreement_details__acceptor_name)
  map.put("features_acts_disagreement_details__button_haloprimarysmall", Res.string.features_acts_disagreement_details__button_haloprimarysmall)
  map.put("features_acts_disagreement_details__description_of_defects", Res.string.features_acts_disagreement_details__description_of_defects)
  map.put("features_acts_disagreement_details__director_name", Res.string.features_acts_disagreement_details__director_name)
  map.put("features_acts_disagreement_details__driver_name", Res.string.features_acts_disagreement_details__driver_name)
  map.put("features_acts_disagreement_details__security_name", Res.string.features_acts_disagreement_details__security_name)
  map.put("features_acts_disagreement_details__text_palettes_plan", Res.string.features_acts_disagreement_details__text_palettes_plan)
  map.put("features_acts_disagreement_details__textbutton_save", Res.string.features_acts_disagreement_details__textbutton_save)
  map.put("features_acts_disagreement_details__vehicle_status", Res.string.features_acts_disagreement_details__vehicle_status)
  map.put("features_acts_disagreement_details_edit__required_field", Res.string.features_acts_disagreement_details_edit__required_field)
  map.put("features_acts_disagreement_details_edit__text_palettes_fact", Res.string.features_acts_disagreement_details_edit__text_palettes_fact)
  map.put("features_processes_acts_disagreement__add_pallet", Res.string.features_processes_acts_disagreement__add_pallet)
  map.put("features_processes_acts_disagreement__cancel_button", Res.string.features_processes_acts_disagreement__cancel_button)
  map.put("features_processes_acts_disagreement__confirm_button", Res.string.features_processes_acts_disagreement__confirm_button)
  map.put("features_processes_acts_disagreement__invoice_product_list_defects_title", Res.string.features_processes_acts_disagreement__invoice_product_list_defects_title)
  map.put("features_processes_acts_disagreement__invoice_product_list_empty", Res.string.features_processes_acts_disagreement__invoice_product_list_empty)
  map.put("features_processes_acts_disagreement__invoice_product_list_pallets_title", Res.string.features_processes_acts_disagreement__invoice_product_list_pallets_title)
  map.put("features_processes_acts_disagreement__quantity_label", Res.string.features_processes_acts_disagreement__quantity_label)
  map.put("features_processes_acts_disagreement__quantity_placeholder", Res.string.features_processes_acts_disagreement__quantity_placeholder)
  map.put("features_processes_acts_disagreement__quantity_tab_closed", Res.string.features_processes_acts_disagreement__quantity_tab_closed)
  map.put("features_processes_acts_disagreement__quantity_tab_opened", Res.string.features_processes_acts_disagreement__quantity_tab_opened)
  // Last put. The 34 calls match the 34 properties above one to one.
  map.put("features_processes_acts_disagreement__scan", Res.string.features_processes_acts_disagreement__scan)
}
