/*
 * Declares one lazily built StringResource per text key as an extension property on Res.string,
 * each pointing at a byte range inside one packed commonStrings .cvr file, and offers a collector
 * that registers all of them in a map by key. Every resource has exactly one ResourceItem with an
 * empty qualifier set, so no per-locale or per-configuration variants are listed here. The
 * properties can be read on their own, while the collector at the end reads every one of them,
 * forcing each lazy value to be created, and files it under its plain key. Offsets and sizes must
 * match the .cvr file exactly, because the library reads the text from that range.
 */
package dorvelio.healthmetrics.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every ResourceItem below; changing it moves the lookup of all 35 strings
 * at once, so it must stay in step with where the packed resource directory is placed.
 */
private const val MD = "composeResources/dorvelio.healthmetrics.presentation.generated.resources/"

/**
 * The by lazy delegate builds the StringResource on first read and then returns that same
 * instance; Kotlin's default lazy mode is synchronized, so concurrent first reads still yield one
 * object. The id is the key prefixed with "string:", and the item says the text for this key
 * occupies 37 bytes starting at byte offset 10 of the .cvr file, i.e. bytes 10 through 46.
 */
val Res.string.apply: StringResource by lazy {
      StringResource("string:apply", "apply", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 10, 37)
      ))
    }

/**
 * The offset 520 is not next to the previous entry; ranges in the file follow the key order in the
 * collector, not always the order of declarations here.
 */
val Res.string.cluster_health: StringResource by lazy {
      StringResource("string:cluster_health", "cluster_health", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 520, 66)
      ))
    }

/**
 * Ranges sit back to back with a single byte between them: apply ends at 10 + 37 = 47, so this
 * entry starts at 48, and 48 + 76 + 1 gives the next offset 125. Editing one size without shifting
 * every later offset would make all following reads slice the wrong bytes.
 */
val Res.string.cluster_health_cluster_title: StringResource by lazy {
      StringResource("string:cluster_health_cluster_title", "cluster_health_cluster_title", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 48, 76)
      ))
    }

val Res.string.cluster_health_info_block_goods: StringResource by lazy {
      StringResource("string:cluster_health_info_block_goods", "cluster_health_info_block_goods", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 125, 55)
      ))
    }

val Res.string.cluster_health_info_block_revenue: StringResource by lazy {
      StringResource("string:cluster_health_info_block_revenue", "cluster_health_info_block_revenue", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 181, 61)
      ))
    }

val Res.string.cluster_health_store_detailisation: StringResource by lazy {
      StringResource("string:cluster_health_store_detailisation", "cluster_health_store_detailisation", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 243, 106)
      ))
    }

val Res.string.cluster_health_week_base: StringResource by lazy {
      StringResource("string:cluster_health_week_base", "cluster_health_week_base", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 350, 56)
      ))
    }

val Res.string.cluster_health_week_title: StringResource by lazy {
      StringResource("string:cluster_health_week_title", "cluster_health_week_title", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 407, 49)
      ))
    }

val Res.string.cluster_health_widget_metric_title: StringResource by lazy {
      StringResource("string:cluster_health_widget_metric_title", "cluster_health_widget_metric_title", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 457, 62)
      ))
    }

/**
 * Follows cluster_health in the file: 520 + 66 + 1 = 587.
 */
val Res.string.load_data_error: StringResource by lazy {
      StringResource("string:load_data_error", "load_data_error", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 587, 91)
      ))
    }

val Res.string.metric_chart_label_suffix: StringResource by lazy {
      StringResource("string:metric_chart_label_suffix", "metric_chart_label_suffix", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 679, 45)
      ))
    }

val Res.string.metric_chip_title: StringResource by lazy {
      StringResource("string:metric_chip_title", "metric_chip_title", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 725, 41)
      ))
    }

val Res.string.metric_header_analogue: StringResource by lazy {
      StringResource("string:metric_header_analogue", "metric_header_analogue", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 767, 90)
      ))
    }

val Res.string.metric_table_chip_analogue: StringResource by lazy {
      StringResource("string:metric_table_chip_analogue", "metric_table_chip_analogue", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 858, 58)
      ))
    }

val Res.string.metric_table_header_bench: StringResource by lazy {
      StringResource("string:metric_table_header_bench", "metric_table_header_bench", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 917, 57)
      ))
    }

val Res.string.metric_table_header_health: StringResource by lazy {
      StringResource("string:metric_table_header_health", "metric_table_header_health", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 975, 58)
      ))
    }

val Res.string.metric_table_header_standard: StringResource by lazy {
      StringResource("string:metric_table_header_standard", "metric_table_header_standard", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1034, 48)
      ))
    }

val Res.string.metric_table_header_title: StringResource by lazy {
      StringResource("string:metric_table_header_title", "metric_table_header_title", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1083, 61)
      ))
    }

val Res.string.metric_table_header_value: StringResource by lazy {
      StringResource("string:metric_table_header_value", "metric_table_header_value", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1145, 57)
      ))
    }

/**
 * The short sizes of these *_type entries (26, 25, 31 bytes) still include the whole stored record
 * for the key, not only the visible text.
 */
val Res.string.money_type: StringResource by lazy {
      StringResource("string:money_type", "money_type", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1203, 26)
      ))
    }

val Res.string.relative_type: StringResource by lazy {
      StringResource("string:relative_type", "relative_type", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1230, 25)
      ))
    }

val Res.string.second_type: StringResource by lazy {
      StringResource("string:second_type", "second_type", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1256, 31)
      ))
    }

/**
 * Declared before store_health_final but stored after the store_health_web_view_error range: 1583
 * + 207 + 1 = 1791, so its offset is larger than those of the three entries declared just after
 * it.
 */
val Res.string.store_health: StringResource by lazy {
      StringResource("string:store_health", "store_health", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1791, 64)
      ))
    }

/**
 * Continues the run from second_type: 1256 + 31 + 1 = 1288.
 */
val Res.string.store_health_final: StringResource by lazy {
      StringResource("string:store_health_final", "store_health_final", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1288, 70)
      ))
    }

val Res.string.store_health_tab_title_all: StringResource by lazy {
      StringResource("string:store_health_tab_title_all", "store_health_tab_title_all", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1359, 42)
      ))
    }

val Res.string.store_health_tab_title_operation: StringResource by lazy {
      StringResource("string:store_health_tab_title_operation", "store_health_tab_title_operation", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1402, 64)
      ))
    }

val Res.string.store_health_title: StringResource by lazy {
      StringResource("string:store_health_title", "store_health_title", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1467, 54)
      ))
    }

val Res.string.store_health_web_view_button: StringResource by lazy {
      StringResource("string:store_health_web_view_button", "store_health_web_view_button", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1522, 60)
      ))
    }

/**
 * The largest range in the file at 207 bytes; its end at 1789 plus the one-byte gap is where
 * store_health begins.
 */
val Res.string.store_health_web_view_error: StringResource by lazy {
      StringResource("string:store_health_web_view_error", "store_health_web_view_error", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1583, 207)
      ))
    }

val Res.string.stores_table_header_health: StringResource by lazy {
      StringResource("string:stores_table_header_health", "stores_table_header_health", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1856, 58)
      ))
    }

val Res.string.stores_table_header_stores: StringResource by lazy {
      StringResource("string:stores_table_header_stores", "stores_table_header_stores", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1915, 58)
      ))
    }

val Res.string.unit_type: StringResource by lazy {
      StringResource("string:unit_type", "unit_type", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 1974, 25)
      ))
    }

/**
 * Fits between unit_type and widget_no_data: 1974 + 25 + 1 = 2000, and 2000 + 29 + 1 = 2030.
 */
val Res.string.unknown_value: StringResource by lazy {
      StringResource("string:unknown_value", "unknown_value", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 2000, 29)
      ))
    }

val Res.string.widget_no_data: StringResource by lazy {
      StringResource("string:widget_no_data", "widget_no_data", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 2030, 50)
      ))
    }

/**
 * Last range in the file, starting at 2030 + 50 + 1 = 2081 and ending at byte 2142; unlike the
 * other keys, it sits outside their alphabetical run, after widget_no_data.
 */
val Res.string.common_selection_apply: StringResource by lazy {
      StringResource("string:common_selection_apply", "common_selection_apply", setOf(
          ResourceItem(setOf(), "${MD}values/commonStrings.commonMain.cvr", 2081, 62)
      ))
    }

/**
 * Marked with the library's internal opt-in annotation, so callers must opt in before using it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // put overwrites any entry already under the same key, so a map shared with other collectors
  // keeps whichever resource was registered last for a duplicate name.
  map.put("apply", Res.string.apply)
  map.put("cluster_health", Res.string.cluster_health)
  map.put("cluster_health_cluster_title", Res.string.cluster_health_cluster_title)
  map.put("cluster_health_info_block_goods", Res.string.cluster_health_info_block_goods)
  map.put("cluster_health_info_block_revenue", Res.string.cluster_health_info_block_revenue)
  map.put("cluster_health_store_detailisation", Res.string.cluster_health_store_detailisation)
  map.put("cluster_health_week_base", Res.string.cluster_health_week_base)
  map.put("cluster_health_week_title", Res.string.cluster_health_week_title)
  map.put("cluster_health_widget_metric_title", Res.string.cluster_health_widget_metric_title)
  map.put("load_data_error", Res.string.load_data_error)
  map.put("metric_chart_label_suffix", Res.string.metric_chart_label_suffix)
  map.put("metric_chip_title", Res.string.metric_chip_title)
  map.put("metric_header_analogue", Res.string.metric_header_analogue)
  map.put("metric_table_chip_analogue", Res.string.metric_table_chip_analogue)
  map.put("metric_table_header_bench", Res.string.metric_table_header_bench)
  map.put("metric_table_header_health", Res.string.metric_table_header_health)
  map.put("metric_table_header_standard", Res.string.metric_table_header_standard)
  map.put("metric_table_header_title", Res.string.metric_table_header_title)
  map.put("metric_table_header_value", Res.string.metric_table_header_value)
  map.put("money_type", Res.string.money_type)
  map.put("relative_type", Res.string.relative_type)
  map.put("second_type", Res.string.second_type)
  // Registered in the order of the file ranges rather than by offset: store_health comes before
  // store_health_final here even though its range starts later.
  map.put("store_health", Res.string.store_health)
  map.put("store_health_final", Res.string.store_health_final)
  map.put("store_health_tab_title_all", Res.string.store_health_tab_title_all)
  map.put("store_health_tab_title_operation", Res.string.store_health_tab_title_operation)
  map.put("store_health_title", Res.string.store_health_title)
  map.put("store_health_web_view_button", Res.string.store_health_web_view_button)
  map.put("store_health_web_view_error", Res.string.store_health_web_view_error)
  map.put("stores_table_header_health", Res.string.stores_table_header_health)
  map.put("stores_table_header_stores", Res.string.stores_table_header_stores)
  map.put("unit_type", Res.string.unit_type)
  map.put("unknown_value", Res.string.unknown_value)
  map.put("widget_no_data", Res.string.widget_no_data)
  // The map key must equal the key passed to the StringResource constructor; a mismatch would
  // register the resource under a name lookups do not use.
  map.put("common_selection_apply", Res.string.common_selection_apply)
}
