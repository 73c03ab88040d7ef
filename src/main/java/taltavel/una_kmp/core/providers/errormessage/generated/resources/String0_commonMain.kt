/*
 * Declares one lazily built StringResource for each error-message key, each pointing at a byte
 * range inside a single strings file under the MD prefix, plus a function that loads all of them
 * into a map the caller supplies. Each property passes an id, a key and exactly one ResourceItem
 * with an empty qualifier set, so every message has a single default variant. Reading a property
 * builds its StringResource once and reuses it afterwards. The collector reads every property in
 * turn, so one call initializes them all, and it files each under the same key string that the
 * property passes as its second constructor argument.
 */
package taltavel.una_kmp.core.providers.errormessage.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by every ResourceItem path in this file. It ends in a slash so that
 * appending "values/strings.commonMain.cvr" forms the full path. No entry spells out its path
 * separately, so changing this value moves the lookup for every message at once.
 */
private const val MD: String = "composeResources/taltavel.una_kmp.core.providers.errormessage.generated.resources/"

/**
 * Opts in to the library's experimental resource API that the constructors below use. The same
 * opt-in sits on every property, because each declaration uses those constructors itself.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__access_denied: StringResource by lazy {
      // The id is "string:" followed by the key, and the key repeats the property name; the
      // collector below files the entry under that exact key. The two numbers are the byte offset
      // and the byte length within the strings file, so this entry covers bytes 10 up to 79,
      // exclusive (10 + 69).
      StringResource("string:errors__access_denied", "errors__access_denied", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 69),
      ))
    }

/**
 * This range starts at 80, one byte after the previous entry ends at 79, and spans 188 bytes,
 * ending before 268. The next entry starts at 269, so entries lie in key order with a single byte
 * between consecutive ranges.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__access_time_expired_log_in_again: StringResource by lazy {
      StringResource("string:errors__access_time_expired_log_in_again", "errors__access_time_expired_log_in_again", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80, 188),
      ))
    }

/**
 * 269 + 79 = 348, and the next range starts at 349. Because the ranges are packed in sequence,
 * changing the length of one message's bytes in the file shifts the correct offset of every later
 * entry, and each of those numbers must then agree with the file again.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__bad_request: StringResource by lazy {
      StringResource("string:errors__bad_request", "errors__bad_request", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 269, 79),
      ))
    }

/**
 * The declaration wraps before `lazy` only because of the key's length; it behaves like every
 * other property here.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__camera_could_not_be_opened_by_do_not_disturb: StringResource by
    lazy {
      // Covers bytes 349 to 568 (349 + 220 = 569, exclusive); the next entry starts at 570, which
      // keeps the one-byte spacing.
      StringResource("string:errors__camera_could_not_be_opened_by_do_not_disturb", "errors__camera_could_not_be_opened_by_do_not_disturb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 349, 220),
      ))
    }

/**
 * The empty qualifier set means this item is tied to no locale or other qualifier. As the only
 * item for this key, it is the sole candidate whenever the key is resolved.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__camera_disabled_by_device_policy: StringResource by lazy {
      StringResource("string:errors__camera_disabled_by_device_policy", "errors__camera_disabled_by_device_policy", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 570, 176),
      ))
    }

/**
 * Building the StringResource only records the id, key and item. The bytes at offset 747, 146
 * bytes long, are read later by whatever resolves the resource, so a wrong offset shows up only
 * then, not here.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__camera_fatal_error: StringResource by lazy {
      StringResource("string:errors__camera_fatal_error", "errors__camera_fatal_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 747, 146),
      ))
    }

/**
 * The set holds a single item, so picking among variants for this key always lands on the same
 * range, 894 to 993 inclusive.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__camera_is_already_in_use: StringResource by lazy {
      StringResource("string:errors__camera_is_already_in_use", "errors__camera_is_already_in_use", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 894, 100),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__camera_recovery_error: StringResource by lazy {
      StringResource("string:errors__camera_recovery_error", "errors__camera_recovery_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 995, 157),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__configuring_camera_has_failed: StringResource by lazy {
      StringResource("string:errors__configuring_camera_has_failed", "errors__configuring_camera_has_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1153, 113),
      ))
    }

/**
 * The four connection_error keys differ only in their suffix and each has its own range: 1267 +
 * 220 = 1487, 1488 + 230 = 1718, 1719 + 219 = 1938, and 1939 + 257 = 2196. The text therefore
 * varies by suffix, not just the key.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__connection_error_backend: StringResource by lazy {
      StringResource("string:errors__connection_error_backend", "errors__connection_error_backend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1267, 220),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__connection_error_five_post: StringResource by lazy {
      StringResource("string:errors__connection_error_five_post", "errors__connection_error_five_post", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1488, 230),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__connection_error_gk: StringResource by lazy {
      StringResource("string:errors__connection_error_gk", "errors__connection_error_gk", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1719, 219),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__connection_error_keycloak: StringResource by lazy {
      StringResource("string:errors__connection_error_keycloak", "errors__connection_error_keycloak", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1939, 257),
      ))
    }

/**
 * Spans 2197 to 2337 inclusive; the next range starts at 2339, one byte past 2338.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__contact_director_to_solve_problem: StringResource by lazy {
      StringResource("string:errors__contact_director_to_solve_problem", "errors__contact_director_to_solve_problem", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2197, 141),
      ))
    }

/**
 * The four internal_server_error entries follow the same suffix pattern: 2339 + 109 = 2448, 2449 +
 * 119 = 2568, 2569 + 108 = 2677, and 2678 + 146 = 2824.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__internal_server_error_backend: StringResource by lazy {
      StringResource("string:errors__internal_server_error_backend", "errors__internal_server_error_backend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2339, 109),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__internal_server_error_five_post: StringResource by lazy {
      StringResource("string:errors__internal_server_error_five_post", "errors__internal_server_error_five_post", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2449, 119),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__internal_server_error_gk: StringResource by lazy {
      StringResource("string:errors__internal_server_error_gk", "errors__internal_server_error_gk", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2569, 108),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__internal_server_error_keycloak: StringResource by lazy {
      StringResource("string:errors__internal_server_error_keycloak", "errors__internal_server_error_keycloak", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2678, 146),
      ))
    }

/**
 * Among these properties, invalid_configuration appears only with the five_post suffix. The other
 * suffixes have no matching key here, so a lookup of such a key in the collected map finds
 * nothing.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__invalid_configuration_five_post: StringResource by lazy {
      StringResource("string:errors__invalid_configuration_five_post", "errors__invalid_configuration_five_post", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2825, 131),
      ))
    }

/**
 * The invalid_format group again uses one range per suffix, with the usual one-byte spacing: 2957
 * to 3070, 3072 to 3195, 3197 to 3309, and 3311 to 3461.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__invalid_format_backend: StringResource by lazy {
      StringResource("string:errors__invalid_format_backend", "errors__invalid_format_backend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2957, 114),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__invalid_format_five_post: StringResource by lazy {
      StringResource("string:errors__invalid_format_five_post", "errors__invalid_format_five_post", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3072, 124),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__invalid_format_gk: StringResource by lazy {
      StringResource("string:errors__invalid_format_gk", "errors__invalid_format_gk", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3197, 113),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__invalid_format_keycloak: StringResource by lazy {
      StringResource("string:errors__invalid_format_keycloak", "errors__invalid_format_keycloak", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3311, 151),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__keycloak_auth_screen_error: StringResource by lazy {
      StringResource("string:errors__keycloak_auth_screen_error", "errors__keycloak_auth_screen_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3463, 134),
      ))
    }

/**
 * The range is 3598 to 3804 inclusive (3598 + 207 = 3805). The next entry starts at 3806, in line
 * with the packing.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__network_no_connection_error: StringResource by lazy {
      StringResource("string:errors__network_no_connection_error", "errors__network_no_connection_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3598, 207),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__new_app_version_is_released: StringResource by lazy {
      StringResource("string:errors__new_app_version_is_released", "errors__new_app_version_is_released", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3806, 119),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__open_cameras_limit_reached: StringResource by lazy {
      StringResource("string:errors__open_cameras_limit_reached", "errors__open_cameras_limit_reached", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3926, 118),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__resource_not_found: StringResource by lazy {
      StringResource("string:errors__resource_not_found", "errors__resource_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4045, 110),
      ))
    }

/**
 * Each server_*_unavailable key has its own range: 4156 + 158 = 4314, 4315 + 168 = 4483, 4484 +
 * 157 = 4641, and 4642 + 195 = 4837.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__server_backend_unavailable: StringResource by lazy {
      StringResource("string:errors__server_backend_unavailable", "errors__server_backend_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4156, 158),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__server_five_post_unavailable: StringResource by lazy {
      StringResource("string:errors__server_five_post_unavailable", "errors__server_five_post_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4315, 168),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__server_gk_unavailable: StringResource by lazy {
      StringResource("string:errors__server_gk_unavailable", "errors__server_gk_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4484, 157),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__server_keycloak_unavailable: StringResource by lazy {
      StringResource("string:errors__server_keycloak_unavailable", "errors__server_keycloak_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4642, 195),
      ))
    }

/**
 * The four server_no_connection_error entries are among the longest ranges in the file, 221 to 259
 * bytes. They follow the same suffix split as the connection_error group.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__server_no_connection_error_backend: StringResource by lazy {
      StringResource("string:errors__server_no_connection_error_backend", "errors__server_no_connection_error_backend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4838, 222),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__server_no_connection_error_five_post: StringResource by lazy {
      StringResource("string:errors__server_no_connection_error_five_post", "errors__server_no_connection_error_five_post", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5061, 232),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__server_no_connection_error_gk: StringResource by lazy {
      StringResource("string:errors__server_no_connection_error_gk", "errors__server_no_connection_error_gk", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5294, 221),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__server_no_connection_error_keycloak: StringResource by lazy {
      StringResource("string:errors__server_no_connection_error_keycloak", "errors__server_no_connection_error_keycloak", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5516, 259),
      ))
    }

/**
 * The source_ entries are the shortest ranges, 46 to 79 bytes. This one covers 5776 to 5821, and
 * the next begins at 5823.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__source_backend: StringResource by lazy {
      StringResource("string:errors__source_backend", "errors__source_backend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5776, 46),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__source_camera: StringResource by lazy {
      StringResource("string:errors__source_camera", "errors__source_camera", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5823, 65),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__source_five_post_system: StringResource by lazy {
      StringResource("string:errors__source_five_post_system", "errors__source_five_post_system", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5889, 67),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__source_gk_system: StringResource by lazy {
      StringResource("string:errors__source_gk_system", "errors__source_gk_system", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5957, 56),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__source_scan: StringResource by lazy {
      StringResource("string:errors__source_scan", "errors__source_scan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6014, 79),
      ))
    }

/**
 * Spans 6094 to 6163 (6094 + 70 = 6164). The last source_ key is followed directly by the timeout
 * group at 6165.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__source_x5_keycloak: StringResource by lazy {
      StringResource("string:errors__source_x5_keycloak", "errors__source_x5_keycloak", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6094, 70),
      ))
    }

/**
 * The timeout group: 6165 + 139 = 6304, 6305 + 149 = 6454, 6455 + 138 = 6593, and 6594 + 172 =
 * 6766. Each starts one byte after the previous end.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__timeout_backend: StringResource by lazy {
      StringResource("string:errors__timeout_backend", "errors__timeout_backend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6165, 139),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__timeout_five_post: StringResource by lazy {
      StringResource("string:errors__timeout_five_post", "errors__timeout_five_post", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6305, 149),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__timeout_gk: StringResource by lazy {
      StringResource("string:errors__timeout_gk", "errors__timeout_gk", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6455, 138),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__timeout_keycloak: StringResource by lazy {
      StringResource("string:errors__timeout_keycloak", "errors__timeout_keycloak", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6594, 172),
      ))
    }

/**
 * The key contains uppercase "2D". Map lookups compare strings exactly, so callers must use this
 * casing, and the key stays distinct from any lowercase spelling.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__unknown_2D_scanner_error: StringResource by lazy {
      StringResource("string:errors__unknown_2D_scanner_error", "errors__unknown_2D_scanner_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6767, 112),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__unknown_business_process_error: StringResource by lazy {
      StringResource("string:errors__unknown_business_process_error", "errors__unknown_business_process_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6880, 134),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__unknown_camera_error: StringResource by lazy {
      StringResource("string:errors__unknown_camera_error", "errors__unknown_camera_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7015, 100),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__unknown_camera_scanning_error: StringResource by lazy {
      StringResource("string:errors__unknown_camera_scanning_error", "errors__unknown_camera_scanning_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7116, 185),
      ))
    }

/**
 * The unknown_client_error group: 7302 + 112 = 7414, 7415 + 142 = 7557, 7558 + 131 = 7689, and
 * 7690 + 169 = 7859.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__unknown_client_error_backend: StringResource by lazy {
      StringResource("string:errors__unknown_client_error_backend", "errors__unknown_client_error_backend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7302, 112),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__unknown_client_error_five_post: StringResource by lazy {
      StringResource("string:errors__unknown_client_error_five_post", "errors__unknown_client_error_five_post", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7415, 142),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__unknown_client_error_gk: StringResource by lazy {
      StringResource("string:errors__unknown_client_error_gk", "errors__unknown_client_error_gk", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7558, 131),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__unknown_client_error_keycloak: StringResource by lazy {
      StringResource("string:errors__unknown_client_error_keycloak", "errors__unknown_client_error_keycloak", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7690, 169),
      ))
    }

/**
 * This key has no suffix. It covers 7860 to 7944, and the next range starts at 7946.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__unknown_error_message: StringResource by lazy {
      StringResource("string:errors__unknown_error_message", "errors__unknown_error_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7860, 85),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__unknown_server_error_backend: StringResource by lazy {
      StringResource("string:errors__unknown_server_error_backend", "errors__unknown_server_error_backend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7946, 112),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__unknown_server_error_five_post: StringResource by lazy {
      StringResource("string:errors__unknown_server_error_five_post", "errors__unknown_server_error_five_post", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8059, 122),
      ))
    }

@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__unknown_server_error_gk: StringResource by lazy {
      StringResource("string:errors__unknown_server_error_gk", "errors__unknown_server_error_gk", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8182, 111),
      ))
    }

/**
 * The last range in key order runs from 8294 to 8442, since 8294 + 149 = 8443 is the exclusive end
 * and the highest byte reached by any entry here.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.string.errors__unknown_server_error_keycloak: StringResource by lazy {
      StringResource("string:errors__unknown_server_error_keycloak", "errors__unknown_server_error_keycloak", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8294, 149),
      ))
    }

/**
 * Marked with the library's internal-API annotation, so any caller must opt in to it as well. The
 * function adds to the given map and clears nothing, so entries already present under other keys
 * remain.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads the lazy property, so this call constructs every StringResource that has not
  // been read yet. put replaces any value already stored under the same key; within this function
  // every key is distinct, so no entry here overwrites another.
  map.put("errors__access_denied", Res.string.errors__access_denied)
  // The map key is written out by hand next to the property. It has to stay equal to the key the
  // property passes to its constructor, or a lookup by that key would miss.
  map.put("errors__access_time_expired_log_in_again",
      Res.string.errors__access_time_expired_log_in_again)
  map.put("errors__bad_request", Res.string.errors__bad_request)
  map.put("errors__camera_could_not_be_opened_by_do_not_disturb",
      Res.string.errors__camera_could_not_be_opened_by_do_not_disturb)
  map.put("errors__camera_disabled_by_device_policy",
      Res.string.errors__camera_disabled_by_device_policy)
  map.put("errors__camera_fatal_error", Res.string.errors__camera_fatal_error)
  map.put("errors__camera_is_already_in_use", Res.string.errors__camera_is_already_in_use)
  map.put("errors__camera_recovery_error", Res.string.errors__camera_recovery_error)
  map.put("errors__configuring_camera_has_failed", Res.string.errors__configuring_camera_has_failed)
  map.put("errors__connection_error_backend", Res.string.errors__connection_error_backend)
  map.put("errors__connection_error_five_post", Res.string.errors__connection_error_five_post)
  map.put("errors__connection_error_gk", Res.string.errors__connection_error_gk)
  map.put("errors__connection_error_keycloak", Res.string.errors__connection_error_keycloak)
  map.put("errors__contact_director_to_solve_problem",
      Res.string.errors__contact_director_to_solve_problem)
  // Puts run in the same ascending key order as the declarations. The order has no effect on the
  // result, because each key is written only once.
  map.put("errors__internal_server_error_backend", Res.string.errors__internal_server_error_backend)
  map.put("errors__internal_server_error_five_post",
      Res.string.errors__internal_server_error_five_post)
  map.put("errors__internal_server_error_gk", Res.string.errors__internal_server_error_gk)
  map.put("errors__internal_server_error_keycloak",
      Res.string.errors__internal_server_error_keycloak)
  map.put("errors__invalid_configuration_five_post",
      Res.string.errors__invalid_configuration_five_post)
  map.put("errors__invalid_format_backend", Res.string.errors__invalid_format_backend)
  map.put("errors__invalid_format_five_post", Res.string.errors__invalid_format_five_post)
  map.put("errors__invalid_format_gk", Res.string.errors__invalid_format_gk)
  map.put("errors__invalid_format_keycloak", Res.string.errors__invalid_format_keycloak)
  map.put("errors__keycloak_auth_screen_error", Res.string.errors__keycloak_auth_screen_error)
  // Reading a property here only builds its object. A wrong offset or length in its ResourceItem
  // is not detected at this point.
  map.put("errors__network_no_connection_error", Res.string.errors__network_no_connection_error)
  map.put("errors__new_app_version_is_released", Res.string.errors__new_app_version_is_released)
  map.put("errors__open_cameras_limit_reached", Res.string.errors__open_cameras_limit_reached)
  map.put("errors__resource_not_found", Res.string.errors__resource_not_found)
  map.put("errors__server_backend_unavailable", Res.string.errors__server_backend_unavailable)
  map.put("errors__server_five_post_unavailable", Res.string.errors__server_five_post_unavailable)
  map.put("errors__server_gk_unavailable", Res.string.errors__server_gk_unavailable)
  map.put("errors__server_keycloak_unavailable", Res.string.errors__server_keycloak_unavailable)
  map.put("errors__server_no_connection_error_backend",
      Res.string.errors__server_no_connection_error_backend)
  map.put("errors__server_no_connection_error_five_post",
      Res.string.errors__server_no_connection_error_five_post)
  map.put("errors__server_no_connection_error_gk", Res.string.errors__server_no_connection_error_gk)
  map.put("errors__server_no_connection_error_keycloak",
      Res.string.errors__server_no_connection_error_keycloak)
  // The source_ keys go in one after another, like the properties above.
  map.put("errors__source_backend", Res.string.errors__source_backend)
  map.put("errors__source_camera", Res.string.errors__source_camera)
  map.put("errors__source_five_post_system", Res.string.errors__source_five_post_system)
  map.put("errors__source_gk_system", Res.string.errors__source_gk_system)
  map.put("errors__source_scan", Res.string.errors__source_scan)
  map.put("errors__source_x5_keycloak", Res.string.errors__source_x5_keycloak)
  // Each timeout key maps to its own property, so the four suffixes resolve to four separate
  // ranges in the strings file.
  map.put("errors__timeout_backend", Res.string.errors__timeout_backend)
  map.put("errors__timeout_five_post", Res.string.errors__timeout_five_post)
  map.put("errors__timeout_gk", Res.string.errors__timeout_gk)
  map.put("errors__timeout_keycloak", Res.string.errors__timeout_keycloak)
  map.put("errors__unknown_2D_scanner_error", Res.string.errors__unknown_2D_scanner_error)
  map.put("errors__unknown_business_process_error",
      Res.string.errors__unknown_business_process_error)
  map.put("errors__unknown_camera_error", Res.string.errors__unknown_camera_error)
  map.put("errors__unknown_camera_scanning_error",
      Res.string.errors__unknown_camera_scanning_error)
  map.put("errors__unknown_client_error_backend", Res.string.errors__unknown_client_error_backend)
  map.put("errors__unknown_client_error_five_post",
      Res.string.errors__unknown_client_error_five_post)
  map.put("errors__unknown_client_error_gk", Res.string.errors__unknown_client_error_gk)
  map.put("errors__unknown_client_error_keycloak",
      Res.string.errors__unknown_client_error_keycloak)
  // The unsuffixed unknown-error key is stored the same way as the suffixed ones.
  map.put("errors__unknown_error_message", Res.string.errors__unknown_error_message)
  map.put("errors__unknown_server_error_backend", Res.string.errors__unknown_server_error_backend)
  map.put("errors__unknown_server_error_five_post",
      Res.string.errors__unknown_server_error_five_post)
  map.put("errors__unknown_server_error_gk", Res.string.errors__unknown_server_error_gk)
  // The last put. After it the map holds one entry for every property declared in this file,
  // alongside whatever it held before the call.
  map.put("errors__unknown_server_error_keycloak",
      Res.string.errors__unknown_server_error_keycloak)
}
