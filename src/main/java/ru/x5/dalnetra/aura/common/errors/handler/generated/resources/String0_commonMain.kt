/*
 * Defines one lazily built StringResource per error-message key as an extension property on
 * Res.string, plus a function that copies all of them into a caller-supplied map keyed by the bare
 * key name. Each property records only an id, a key and a byte range inside the single
 * strings.commonMain.cvr file under the MD prefix. No text is read here; it is loaded later, when
 * the Compose resources library resolves the resource. The ranges sit back to back in key order,
 * so the cvr file's contents and these offsets must stay in step.
 */
package ru.x5.dalnetra.aura.common.errors.handler.generated.resources

import kotlin.collections.setOf
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below. Joined with values/strings.commonMain.cvr, it
 * names the one file that every entry reads from. Editing it moves every lookup at once, so it
 * must match where that file is packaged.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.errors.handler.generated.resources/"

/**
 * The lazy delegate builds the StringResource once, on first access, and returns that same
 * instance afterwards. In Kotlin's default lazy mode the first build is synchronized, so
 * concurrent first reads still get one object. The id is the key with a "string:" prefix and the
 * second argument is the bare key. Both must stay in step with the property name and with the key
 * used in the map registration at the bottom.
 */
public val Res.string.errors_handler__aura_client: StringResource by lazy {
      // A single ResourceItem with an empty qualifier set is the default and only variant, so it
      // is chosen whatever the locale or other environment qualifiers. The last two numbers are
      // the byte offset and length within the cvr file, so this entry covers bytes 10 through 44.
      StringResource("string:errors_handler__aura_client",
    "errors_handler__aura_client", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 35),
    ))
}

/**
 * The offsets follow one rule: each entry starts one byte past the end of the previous one. For
 * example, 10 + 35 = 45 and this entry starts at 46; then 46 + 167 = 213, so the next starts at
 * 214. Changing the length of one stored string therefore shifts the offset of every later entry.
 */
public val Res.string.errors_handler__client_check_connection_description: StringResource by lazy {
      StringResource("string:errors_handler__client_check_connection_description",
    "errors_handler__client_check_connection_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46, 167),
    ))
}

public val Res.string.errors_handler__client_http_bad_request_description: StringResource by lazy {
      StringResource("string:errors_handler__client_http_bad_request_description",
    "errors_handler__client_http_bad_request_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 214, 111),
    ))
}

public val Res.string.errors_handler__client_http_contact_director_to_solve_problem_description: StringResource by lazy {
      StringResource("string:errors_handler__client_http_contact_director_to_solve_problem_description",
    "errors_handler__client_http_contact_director_to_solve_problem_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 326, 173),
    ))
}

public val Res.string.errors_handler__client_http_forbidden_description: StringResource by lazy {
      StringResource("string:errors_handler__client_http_forbidden_description",
    "errors_handler__client_http_forbidden_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 500, 97),
    ))
}

public val Res.string.errors_handler__client_http_not_found_description: StringResource by lazy {
      StringResource("string:errors_handler__client_http_not_found_description",
    "errors_handler__client_http_not_found_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 598, 133),
    ))
}

public val Res.string.errors_handler__client_http_title: StringResource by lazy {
      StringResource("string:errors_handler__client_http_title",
    "errors_handler__client_http_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 732, 93),
    ))
}

public val Res.string.errors_handler__client_http_unauthorized_description: StringResource by lazy {
      StringResource("string:errors_handler__client_http_unauthorized_description",
    "errors_handler__client_http_unauthorized_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 826, 200),
    ))
}

public val Res.string.errors_handler__client_http_unknown_business_process_description: StringResource by lazy {
      StringResource("string:errors_handler__client_http_unknown_business_process_description",
    "errors_handler__client_http_unknown_business_process_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1027, 160),
    ))
}

/**
 * Keys appear in alphabetical order and the offsets rise in that same order, so the layout can be
 * checked by walking the list from top to bottom. Here 1027 + 160 + 1 = 1188.
 */
public val Res.string.errors_handler__client_no_connection_title: StringResource by lazy {
      StringResource("string:errors_handler__client_no_connection_title",
    "errors_handler__client_no_connection_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1188, 118),
    ))
}

public val Res.string.errors_handler__client_request_timeout_title: StringResource by lazy {
      StringResource("string:errors_handler__client_request_timeout_title",
    "errors_handler__client_request_timeout_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1307, 156),
    ))
}

public val Res.string.errors_handler__client_serialization_title: StringResource by lazy {
      StringResource("string:errors_handler__client_serialization_title",
    "errors_handler__client_serialization_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1464, 114),
    ))
}

public val Res.string.errors_handler__client_unknown_description: StringResource by lazy {
      StringResource("string:errors_handler__client_unknown_description",
    "errors_handler__client_unknown_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1579, 98),
    ))
}

public val Res.string.errors_handler__client_unknown_title: StringResource by lazy {
      StringResource("string:errors_handler__client_unknown_title",
    "errors_handler__client_unknown_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1678, 116),
    ))
}

/**
 * The previous entry ends at 1678 + 116 = 1794, so this one begins at 1795. At 48 bytes it is one
 * of the shortest, and the next entry starting at 1844 again shows the one-byte gap.
 */
public val Res.string.errors_handler__five_post_client: StringResource by lazy {
      StringResource("string:errors_handler__five_post_client",
    "errors_handler__five_post_client", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1795, 48),
    ))
}

public val Res.string.errors_handler__gk_client: StringResource by lazy {
      StringResource("string:errors_handler__gk_client", "errors_handler__gk_client",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1844, 37),
    ))
}

public val Res.string.errors_handler__keycloak_client: StringResource by lazy {
      StringResource("string:errors_handler__keycloak_client",
    "errors_handler__keycloak_client", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1882, 75),
    ))
}

public val Res.string.errors_handler__scan_error_init_failed: StringResource by lazy {
      StringResource("string:errors_handler__scan_error_init_failed",
    "errors_handler__scan_error_init_failed", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1958, 118),
    ))
}

public val Res.string.errors_handler__scan_error_low_battery: StringResource by lazy {
      StringResource("string:errors_handler__scan_error_low_battery",
    "errors_handler__scan_error_low_battery", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2077, 98),
    ))
}

public val Res.string.errors_handler__scan_error_timeout: StringResource by lazy {
      StringResource("string:errors_handler__scan_error_timeout",
    "errors_handler__scan_error_timeout", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2176, 94),
    ))
}

public val Res.string.errors_handler__scan_error_title: StringResource by lazy {
      StringResource("string:errors_handler__scan_error_title",
    "errors_handler__scan_error_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2271, 92),
    ))
}

public val Res.string.errors_handler__scan_error_unsupported_format: StringResource by lazy {
      StringResource("string:errors_handler__scan_error_unsupported_format",
    "errors_handler__scan_error_unsupported_format", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2364, 129),
    ))
}

public val Res.string.errors_handler__try_again_or_go_to_support_description: StringResource by lazy {
      StringResource("string:errors_handler__try_again_or_go_to_support_description",
    "errors_handler__try_again_or_go_to_support_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2494, 174),
    ))
}

/**
 * This is the last entry and spans bytes 2669 to 2729, so the cvr file must hold at least 2730
 * bytes for this range to be read in full.
 */
public val Res.string.errors_handler__unknown_title: StringResource by lazy {
      StringResource("string:errors_handler__unknown_title",
    "errors_handler__unknown_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2669, 61),
    ))
}

/**
 * Callers must opt in to InternalResourceApi, and internal visibility limits use to this module.
 * Each put reads its property, so one call forces every lazy StringResource in this file to be
 * built. If the map already holds one of these keys, put replaces the stored value.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The map keys are the bare key names, without the "string:" prefix used in the resource ids, so
  // a lookup by plain name finds these entries.
  map.put("errors_handler__aura_client", Res.string.errors_handler__aura_client)
  map.put("errors_handler__client_check_connection_description", Res.string.errors_handler__client_check_connection_description)
  map.put("errors_handler__client_http_bad_request_description", Res.string.errors_handler__client_http_bad_request_description)
  map.put("errors_handler__client_http_contact_director_to_solve_problem_description", Res.string.errors_handler__client_http_contact_director_to_solve_problem_description)
  map.put("errors_handler__client_http_forbidden_description", Res.string.errors_handler__client_http_forbidden_description)
  map.put("errors_handler__client_http_not_found_description", Res.string.errors_handler__client_http_not_found_description)
  map.put("errors_handler__client_http_title", Res.string.errors_handler__client_http_title)
  map.put("errors_handler__client_http_unauthorized_description", Res.string.errors_handler__client_http_unauthorized_description)
  map.put("errors_handler__client_http_unknown_business_process_description", Res.string.errors_handler__client_http_unknown_business_process_description)
  map.put("errors_handler__client_no_connection_title", Res.string.errors_handler__client_no_connection_title)
  map.put("errors_handler__client_request_timeout_title", Res.string.errors_handler__client_request_timeout_title)
  map.put("errors_handler__client_serialization_title", Res.string.errors_handler__client_serialization_title)
  map.put("errors_handler__client_unknown_description", Res.string.errors_handler__client_unknown_description)
  map.put("errors_handler__client_unknown_title", Res.string.errors_handler__client_unknown_title)
  map.put("errors_handler__five_post_client", Res.string.errors_handler__five_post_client)
  map.put("errors_handler__gk_client", Res.string.errors_handler__gk_client)
  map.put("errors_handler__keycloak_client", Res.string.errors_handler__keycloak_client)
  map.put("errors_handler__scan_error_init_failed", Res.string.errors_handler__scan_error_init_failed)
  map.put("errors_handler__scan_error_low_battery", Res.string.errors_handler__scan_error_low_battery)
  map.put("errors_handler__scan_error_timeout", Res.string.errors_handler__scan_error_timeout)
  map.put("errors_handler__scan_error_title", Res.string.errors_handler__scan_error_title)
  map.put("errors_handler__scan_error_unsupported_format", Res.string.errors_handler__scan_error_unsupported_format)
  map.put("errors_handler__try_again_or_go_to_support_description", Res.string.errors_handler__try_again_or_go_to_support_description)
  // All 24 properties declared above are registered here. A new property that is not added to this
  // list is absent from the map, even though direct access to it still works.
  map.put("errors_handler__unknown_title", Res.string.errors_handler__unknown_title)
}
