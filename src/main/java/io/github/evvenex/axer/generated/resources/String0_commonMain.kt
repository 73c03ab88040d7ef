/*
 * Declares one lazily built StringResource per text key as an extension property on Res.string,
 * plus a function that copies all of them into a caller-supplied map keyed by plain name. Every
 * resource carries an id of the form "string:<name>", the same name, and a single ResourceItem
 * with no qualifiers. That item points into one shared .cvr file under the MD prefix and gives an
 * offset and a size inside that file. No file is read here: the objects only record where the text
 * sits, and reading it is left to the resource library's lookup calls. The properties and the map
 * function list the same names, and both lists have to stay in step.
 */
package io.github.evvenex.axer.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared prefix for every ResourceItem path below. The full path is this prefix plus
 * "values/string.commonMain.cvr", so every entry reads from the same file. The constant is
 * private, so only the properties in this file use it. If the resource folder or the package
 * segment changes, this constant and the file's location must change together, or every item
 * points at a path that does not exist.
 */
private const val MD: String = "composeResources/io.github.evvenex.axer.generated.resources/"

/**
 * Pattern used by every property in this file. by lazy builds the StringResource on first access
 * and returns the same instance afterwards. Kotlin's default lazy is synchronized, so concurrent
 * first reads still build it only once. The empty qualifier set means this single item has no
 * locale, theme or density variant, so it is the only candidate the library can choose. The two
 * numbers are the ResourceItem offset and size in the .cvr file. Here they are 10 and 22, so the
 * entry covers positions 10 through 31, and the next entry in the file starts at 33.
 */
internal val Res.string.action: StringResource by lazy {
      StringResource("string:action", "action", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 10, 22),
      ))
    }

/**
 * Offsets are absolute positions in the shared file, not steps from the previous property. 33 plus
 * 35 gives 68, and the entry starting at 69 in the file is app_name_device, not the app_name
 * declared next.
 */
internal val Res.string.all_queries: StringResource by lazy {
      StringResource("string:all_queries", "all_queries", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 33, 35),
      ))
    }

/**
 * app_name's bytes sit after app_name_device's in the file: app_name_device spans 69 to 103, and
 * app_name begins at 105. Offsets therefore do not follow the order of the properties. When
 * editing an entry by hand, find its neighbours by offset, not by its place in this list.
 */
internal val Res.string.app_name: StringResource by lazy {
      StringResource("string:app_name", "app_name", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 105, 24),
      ))
    }

/**
 * 69 plus 35 gives 104, and app_name starts one position later at 105. The same one-position step
 * appears between the other neighbouring entries checked here.
 */
internal val Res.string.app_name_device: StringResource by lazy {
      StringResource("string:app_name_device", "app_name_device", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 69, 35),
      ))
    }

internal val Res.string.axer_already_running: StringResource by lazy {
      StringResource("string:axer_already_running", "axer_already_running", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 130, 84),
      ))
    }

/**
 * At 316 this is the largest size in the file, spanning 215 to 530, and axer_port_in_use starts at
 * 532. Changing this text changes its size and shifts the start of every later entry. The offsets
 * below are therefore valid only together with the matching .cvr contents.
 */
internal val Res.string.axer_description: StringResource by lazy {
      StringResource("string:axer_description", "axer_description", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 215, 316),
      ))
    }

internal val Res.string.axer_port_in_use: StringResource by lazy {
      StringResource("string:axer_port_in_use", "axer_port_in_use", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 532, 52),
      ))
    }

internal val Res.string.axer_server: StringResource by lazy {
      StringResource("string:axer_server", "axer_server", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 585, 35),
      ))
    }

internal val Res.string.back: StringResource by lazy {
      StringResource("string:back", "back", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 621, 20),
      ))
    }

internal val Res.string.body: StringResource by lazy {
      StringResource("string:body", "body", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 642, 20),
      ))
    }

internal val Res.string.bytes: StringResource by lazy {
      StringResource("string:bytes", "bytes", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 663, 21),
      ))
    }

internal val Res.string.cancel: StringResource by lazy {
      StringResource("string:cancel", "cancel", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 685, 22),
      ))
    }

internal val Res.string.choose_theme: StringResource by lazy {
      StringResource("string:choose_theme", "choose_theme", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 708, 36),
      ))
    }

internal val Res.string.clear: StringResource by lazy {
      StringResource("string:clear", "clear", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 745, 21),
      ))
    }

internal val Res.string.close: StringResource by lazy {
      StringResource("string:close", "close", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 767, 21),
      ))
    }

internal val Res.string.dark: StringResource by lazy {
      StringResource("string:dark", "dark", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 789, 20),
      ))
    }

internal val Res.string.database: StringResource by lazy {
      StringResource("string:database", "database", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 810, 28),
      ))
    }

internal val Res.string.details: StringResource by lazy {
      StringResource("string:details", "details", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 839, 27),
      ))
    }

/**
 * Same shape as the other entries; only the argument list is wrapped because the name is long. The
 * id is still "string:" plus the name, and the key passed to map.put at the bottom must match the
 * name exactly.
 */
internal val Res.string.developer_mark_this_as_important: StringResource by lazy {
      StringResource("string:developer_mark_this_as_important", "developer_mark_this_as_important",
          setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 867, 84),
      ))
    }

/**
 * 867 plus 84 gives 951, and this entry begins at 952, the next slot after the entry above.
 */
internal val Res.string.driver_not_connected: StringResource by lazy {
      StringResource("string:driver_not_connected", "driver_not_connected", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 952, 76),
      ))
    }

internal val Res.string.duration: StringResource by lazy {
      StringResource("string:duration", "duration", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1029, 28),
      ))
    }

internal val Res.string.error: StringResource by lazy {
      StringResource("string:error", "error", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1058, 29),
      ))
    }

internal val Res.string.exception_details_title: StringResource by lazy {
      StringResource("string:exception_details_title", "exception_details_title", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1088, 47),
      ))
    }

internal val Res.string.exceptions: StringResource by lazy {
      StringResource("string:exceptions", "exceptions", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1136, 34),
      ))
    }

internal val Res.string.execute_query: StringResource by lazy {
      StringResource("string:execute_query", "execute_query", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1171, 41),
      ))
    }

internal val Res.string.exit: StringResource by lazy {
      StringResource("string:exit", "exit", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1213, 20),
      ))
    }

/**
 * Size 138 spans 1234 to 1371. The json counterpart below starts at 1373, so the two similarly
 * named messages are separate entries and can change independently.
 */
internal val Res.string.failed_decode_as_image: StringResource by lazy {
      StringResource("string:failed_decode_as_image", "failed_decode_as_image", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1234, 138),
      ))
    }

internal val Res.string.failed_decode_as_json: StringResource by lazy {
      StringResource("string:failed_decode_as_json", "failed_decode_as_json", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1373, 137),
      ))
    }

internal val Res.string.file: StringResource by lazy {
      StringResource("string:file", "file", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1511, 20),
      ))
    }

internal val Res.string.found: StringResource by lazy {
      StringResource("string:found", "found", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1532, 29),
      ))
    }

/**
 * github begins at 1602, after github_icon_description, which spans 1562 to 1600. The shorter name
 * is stored second, as in the pairs app_name, logs, oops, stop and time.
 */
internal val Res.string.github: StringResource by lazy {
      StringResource("string:github", "github", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1602, 22),
      ))
    }

internal val Res.string.github_icon_description: StringResource by lazy {
      StringResource("string:github_icon_description", "github_icon_description", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1562, 39),
      ))
    }

internal val Res.string.har: StringResource by lazy {
      StringResource("string:har", "har", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1625, 19),
      ))
    }

internal val Res.string.headers: StringResource by lazy {
      StringResource("string:headers", "headers", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1645, 27),
      ))
    }

internal val Res.string.important: StringResource by lazy {
      StringResource("string:important", "important", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1673, 29),
      ))
    }

internal val Res.string.info: StringResource by lazy {
      StringResource("string:info", "info", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1703, 28),
      ))
    }

internal val Res.string.json: StringResource by lazy {
      StringResource("string:json", "json", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1732, 20),
      ))
    }

/**
 * kb, mb and ms each have size 14, the smallest in the file. Each still has its own item and its
 * own offset: 1753, 1917 and 2004.
 */
internal val Res.string.kb: StringResource by lazy {
      StringResource("string:kb", "kb", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1753, 14),
      ))
    }

internal val Res.string.less: StringResource by lazy {
      StringResource("string:less", "less", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1768, 20),
      ))
    }

internal val Res.string.light: StringResource by lazy {
      StringResource("string:light", "light", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1789, 21),
      ))
    }

internal val Res.string.logo_description: StringResource by lazy {
      StringResource("string:logo_description", "logo_description", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1811, 32),
      ))
    }

internal val Res.string.logs: StringResource by lazy {
      StringResource("string:logs", "logs", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1896, 20),
      ))
    }

/**
 * logs_copied at 1844 comes before logs at 1896 in the file, although the properties are declared
 * the other way round. 1844 plus 51 gives 1895, one short of where logs starts.
 */
internal val Res.string.logs_copied: StringResource by lazy {
      StringResource("string:logs_copied", "logs_copied", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1844, 51),
      ))
    }

internal val Res.string.mb: StringResource by lazy {
      StringResource("string:mb", "mb", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1917, 14),
      ))
    }

internal val Res.string.message: StringResource by lazy {
      StringResource("string:message", "message", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1932, 27),
      ))
    }

internal val Res.string.method: StringResource by lazy {
      StringResource("string:method", "method", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1960, 22),
      ))
    }

internal val Res.string.more: StringResource by lazy {
      StringResource("string:more", "more", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 1983, 20),
      ))
    }

internal val Res.string.ms: StringResource by lazy {
      StringResource("string:ms", "ms", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2004, 14),
      ))
    }

internal val Res.string.name: StringResource by lazy {
      StringResource("string:name", "name", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2019, 20),
      ))
    }

internal val Res.string.no_available_options: StringResource by lazy {
      StringResource("string:no_available_options", "no_available_options", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2040, 56),
      ))
    }

/**
 * At 181 this is the second largest entry after axer_description. Starting at 2097, it ends where
 * no_exception_found_with_id begins one slot later, at 2279.
 */
internal val Res.string.no_databases_desc: StringResource by lazy {
      StringResource("string:no_databases_desc", "no_databases_desc", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2097, 181),
      ))
    }

internal val Res.string.no_exception_found_with_id: StringResource by lazy {
      StringResource("string:no_exception_found_with_id", "no_exception_found_with_id", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2279, 78),
      ))
    }

internal val Res.string.no_exceptions_desc: StringResource by lazy {
      StringResource("string:no_exceptions_desc", "no_exceptions_desc", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2358, 158),
      ))
    }

internal val Res.string.no_logs_desc: StringResource by lazy {
      StringResource("string:no_logs_desc", "no_logs_desc", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2517, 48),
      ))
    }

internal val Res.string.no_request_found_with_id: StringResource by lazy {
      StringResource("string:no_request_found_with_id", "no_request_found_with_id", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2566, 72),
      ))
    }

internal val Res.string.no_requests_desc: StringResource by lazy {
      StringResource("string:no_requests_desc", "no_requests_desc", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2639, 160),
      ))
    }

/**
 * Each property is internal, so only code in this module can reference Res.string.no_tables_found
 * or its siblings directly.
 */
internal val Res.string.no_tables_found: StringResource by lazy {
      StringResource("string:no_tables_found", "no_tables_found", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2800, 43),
      ))
    }

internal val Res.string.non_formated: StringResource by lazy {
      StringResource("string:non_formated", "non_formated", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2844, 40),
      ))
    }

internal val Res.string.nothing_found: StringResource by lazy {
      StringResource("string:nothing_found", "nothing_found", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2885, 41),
      ))
    }

/**
 * oops at 3005 follows oops_something_went_wrong, which spans 2927 to 3003. The property for oops
 * is still declared first.
 */
internal val Res.string.oops: StringResource by lazy {
      StringResource("string:oops", "oops", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3005, 48),
      ))
    }

internal val Res.string.oops_something_went_wrong: StringResource by lazy {
      StringResource("string:oops_something_went_wrong", "oops_something_went_wrong", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 2927, 77),
      ))
    }

internal val Res.string.open_axer: StringResource by lazy {
      StringResource("string:open_axer", "open_axer", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3054, 29),
      ))
    }

internal val Res.string.processing_your_request: StringResource by lazy {
      StringResource("string:processing_your_request", "processing_your_request", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3084, 67),
      ))
    }

internal val Res.string.report_bug: StringResource by lazy {
      StringResource("string:report_bug", "report_bug", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3152, 34),
      ))
    }

internal val Res.string.request_failed: StringResource by lazy {
      StringResource("string:request_failed", "request_failed", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3187, 42),
      ))
    }

internal val Res.string.request_size: StringResource by lazy {
      StringResource("string:request_size", "request_size", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3230, 36),
      ))
    }

internal val Res.string.request_tab: StringResource by lazy {
      StringResource("string:request_tab", "request_tab", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3267, 31),
      ))
    }

internal val Res.string.requests: StringResource by lazy {
      StringResource("string:requests", "requests", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3299, 28),
      ))
    }

internal val Res.string.response_image: StringResource by lazy {
      StringResource("string:response_image", "response_image", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3328, 42),
      ))
    }

internal val Res.string.response_size: StringResource by lazy {
      StringResource("string:response_size", "response_size", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3371, 41),
      ))
    }

internal val Res.string.response_tab: StringResource by lazy {
      StringResource("string:response_tab", "response_tab", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3413, 32),
      ))
    }

internal val Res.string.rows_columns: StringResource by lazy {
      StringResource("string:rows_columns", "rows_columns", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3446, 56),
      ))
    }

internal val Res.string.run_server_on: StringResource by lazy {
      StringResource("string:run_server_on", "run_server_on", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3503, 53),
      ))
    }

/**
 * An extension property cannot have a backing field. The lazy delegate, held once at file level,
 * is what keeps the single instance, so every caller shares it regardless of the Res.string
 * receiver.
 */
internal val Res.string.search: StringResource by lazy {
      StringResource("string:search", "search", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3557, 22),
      ))
    }

internal val Res.string.see_docs: StringResource by lazy {
      StringResource("string:see_docs", "see_docs", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3580, 24),
      ))
    }

internal val Res.string.server_failed: StringResource by lazy {
      StringResource("string:server_failed", "server_failed", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3605, 53),
      ))
    }

/**
 * server_started_on, spanning 3659 to 3719, comes before server_started, spanning 3721 to 3778, in
 * the file, and server_starting follows at 3780. The stopped group repeats this pattern, with
 * server_stopped_on, server_stopped and server_stop running from 3848 to 4007.
 */
internal val Res.string.server_started: StringResource by lazy {
      StringResource("string:server_started", "server_started", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3721, 58),
      ))
    }

internal val Res.string.server_started_on: StringResource by lazy {
      StringResource("string:server_started_on", "server_started_on", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3659, 61),
      ))
    }

internal val Res.string.server_starting: StringResource by lazy {
      StringResource("string:server_starting", "server_starting", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3780, 67),
      ))
    }

/**
 * server_stop is the last of its group in the file, spanning 3961 to 4007, even though it is
 * declared before server_stopped and server_stopped_on. share resumes at 4009.
 */
internal val Res.string.server_stop: StringResource by lazy {
      StringResource("string:server_stop", "server_stop", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3961, 47),
      ))
    }

internal val Res.string.server_stopped: StringResource by lazy {
      StringResource("string:server_stopped", "server_stopped", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3910, 50),
      ))
    }

internal val Res.string.server_stopped_on: StringResource by lazy {
      StringResource("string:server_stopped_on", "server_stopped_on", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 3848, 61),
      ))
    }

internal val Res.string.share: StringResource by lazy {
      StringResource("string:share", "share", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4009, 21),
      ))
    }

internal val Res.string.stack_trace: StringResource by lazy {
      StringResource("string:stack_trace", "stack_trace", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4031, 35),
      ))
    }

internal val Res.string.start_server: StringResource by lazy {
      StringResource("string:start_server", "start_server", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4067, 28),
      ))
    }

internal val Res.string.status: StringResource by lazy {
      StringResource("string:status", "status", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4096, 22),
      ))
    }

internal val Res.string.stop: StringResource by lazy {
      StringResource("string:stop", "stop", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4147, 20),
      ))
    }

/**
 * stop_server at 4119 precedes stop at 4147 in the file, while stop is declared first. 4119 plus
 * 27 gives 4146.
 */
internal val Res.string.stop_server: StringResource by lazy {
      StringResource("string:stop_server", "stop_server", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4119, 27),
      ))
    }

internal val Res.string.system: StringResource by lazy {
      StringResource("string:system", "system", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4168, 22),
      ))
    }

internal val Res.string.table: StringResource by lazy {
      StringResource("string:table", "table", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4191, 29),
      ))
    }

internal val Res.string.time: StringResource by lazy {
      StringResource("string:time", "time", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4250, 20),
      ))
    }

/**
 * timeline spans 4221 to 4248, and time starts at 4250 after it, so here too the longer name is
 * stored first.
 */
internal val Res.string.timeline: StringResource by lazy {
      StringResource("string:timeline", "timeline", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4221, 28),
      ))
    }

internal val Res.string.try_again: StringResource by lazy {
      StringResource("string:try_again", "try_again", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4271, 29),
      ))
    }

internal val Res.string.unknown: StringResource by lazy {
      StringResource("string:unknown", "unknown", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4301, 27),
      ))
    }

internal val Res.string.url: StringResource by lazy {
      StringResource("string:url", "url", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4329, 15),
      ))
    }

internal val Res.string.version_format: StringResource by lazy {
      StringResource("string:version_format", "version_format", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4345, 42),
      ))
    }

/**
 * Highest offset of any entry here: 4388 plus 57 gives 4445, the furthest end point any item in
 * this file records.
 */
internal val Res.string.what_is_important: StringResource by lazy {
      StringResource("string:what_is_important", "what_is_important", setOf(
        ResourceItem(setOf(), "${MD}values/string.commonMain.cvr", 4388, 57),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Keys are the bare names, without the "string:" prefix used in the ids, so a lookup by id
  // string finds nothing. A property added above but not listed here stays out of the map.
  map.put("action", Res.string.action)
  map.put("all_queries", Res.string.all_queries)
  map.put("app_name", Res.string.app_name)
  map.put("app_name_device", Res.string.app_name_device)
  map.put("axer_already_running", Res.string.axer_already_running)
  map.put("axer_description", Res.string.axer_description)
  map.put("axer_port_in_use", Res.string.axer_port_in_use)
  map.put("axer_server", Res.string.axer_server)
  map.put("back", Res.string.back)
  map.put("body", Res.string.body)
  map.put("bytes", Res.string.bytes)
  map.put("cancel", Res.string.cancel)
  map.put("choose_theme", Res.string.choose_theme)
  map.put("clear", Res.string.clear)
  map.put("close", Res.string.close)
  map.put("dark", Res.string.dark)
  map.put("database", Res.string.database)
  map.put("details", Res.string.details)
  // Each key string is written out by hand next to the property it reads. A typo in a key still
  // compiles and stores the resource under the wrong name.
  map.put("developer_mark_this_as_important", Res.string.developer_mark_this_as_important)
  map.put("driver_not_connected", Res.string.driver_not_connected)
  map.put("duration", Res.string.duration)
  map.put("error", Res.string.error)
  map.put("exception_details_title", Res.string.exception_details_title)
  map.put("exceptions", Res.string.exceptions)
  map.put("execute_query", Res.string.execute_query)
  map.put("exit", Res.string.exit)
  map.put("failed_decode_as_image", Res.string.failed_decode_as_image)
  map.put("failed_decode_as_json", Res.string.failed_decode_as_json)
  map.put("file", Res.string.file)
  map.put("found", Res.string.found)
  map.put("github", Res.string.github)
  map.put("github_icon_description", Res.string.github_icon_description)
  map.put("har", Res.string.har)
  map.put("headers", Res.string.headers)
  map.put("important", Res.string.important)
  map.put("info", Res.string.info)
  map.put("json", Res.string.json)
  map.put("kb", Res.string.kb)
  map.put("less", Res.string.less)
  map.put("light", Res.string.light)
  map.put("logo_description", Res.string.logo_description)
  map.put("logs", Res.string.logs)
  map.put("logs_copied", Res.string.logs_copied)
  map.put("mb", Res.string.mb)
  map.put("message", Res.string.message)
  map.put("method", Res.string.method)
  map.put("more", Res.string.more)
  map.put("ms", Res.string.ms)
  map.put("name", Res.string.name)
  map.put("no_available_options", Res.string.no_available_options)
  map.put("no_databases_desc", Res.string.no_databases_desc)
  map.put("no_exception_found_with_id", Res.string.no_exception_found_with_id)
  map.put("no_exceptions_desc", Res.string.no_exceptions_desc)
  map.put("no_logs_desc", Res.string.no_logs_desc)
  map.put("no_request_found_with_id", Res.string.no_request_found_with_id)
  map.put("no_requests_desc", Res.string.no_requests_desc)
  map.put("no_tables_found", Res.string.no_tables_found)
  map.put("non_formated", Res.string.non_formated)
  map.put("nothing_found", Res.string.nothing_found)
  map.put("oops", Res.string.oops)
  map.put("oops_something_went_wrong", Res.string.oops_something_went_wrong)
  map.put("open_axer", Res.string.open_axer)
  map.put("processing_your_request", Res.string.processing_your_request)
  map.put("report_bug", Res.string.report_bug)
  map.put("request_failed", Res.string.request_failed)
  map.put("request_size", Res.string.request_size)
  map.put("request_tab", Res.string.request_tab)
  map.put("requests", Res.string.requests)
  map.put("response_image", Res.string.response_image)
  map.put("response_size", Res.string.response_size)
  map.put("response_tab", Res.string.response_tab)
  map.put("rows_columns", Res.string.rows_columns)
  map.put("run_server_on", Res.string.run_server_on)
  map.put("search", Res.string.search)
  map.put("see_docs", Res.string.see_docs)
  map.put("server_failed", Res.string.server_failed)
  map.put("server_started", Res.string.server_started)
  map.put("server_started_on", Res.string.server_started_on)
  map.put("server_starting", Res.string.server_starting)
  map.put("server_stop", Res.string.server_stop)
  map.put("server_stopped", Res.string.server_stopped)
  map.put("server_stopped_on", Res.string.server_stopped_on)
  map.put("share", Res.string.share)
  map.put("stack_trace", Res.string.stack_trace)
  map.put("start_server", Res.string.start_server)
  map.put("status", Res.string.status)
  map.put("stop", Res.string.stop)
  map.put("stop_server", Res.string.stop_server)
  map.put("system", Res.string.system)
  map.put("table", Res.string.table)
  map.put("time", Res.string.time)
  map.put("timeline", Res.string.timeline)
  map.put("try_again", Res.string.try_again)
  map.put("unknown", Res.string.unknown)
  map.put("url", Res.string.url)
  map.put("version_format", Res.string.version_format)
  // The order of these calls has no effect on lookups by key. Keeping it the same as the property
  // order makes a missing or extra name easier to spot when the two lists are compared.
  map.put("what_is_important", Res.string.what_is_important)
}
