/*
 * Declares string resources as lazily built extension properties on Res.string and registers them
 * by key in a map the caller supplies. Each property points at a byte range inside one of several
 * .cvr files under the values directory. Each StringResource pairs an id of the form "string:"
 * plus its key with exactly one ResourceItem that has no qualifiers, a path, an offset and a size;
 * the Compose resources runtime reads that path, offset and size to find the stored text. A
 * property builds its object on first read and returns the same instance afterwards.
 * _collectCommonMainString6Resources reads the properties and so forces their construction, and
 * callers must opt in to InternalResourceApi to use it.
 */
package ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Equals the directory prefix that begins every path literal below. Each ResourceItem spells its
 * path out in full, so editing this value alone does not move any of them.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/"

/**
 * Covers bytes 340 through 432 of resourceRequirement.commonMain.cvr, because 340 + 93 = 433 is
 * the first byte past the range. indicator2 starts at 434, one byte later. Sort any one file's
 * entries here by offset and each starts at the previous offset + size + 1.
 */
internal val Res.string.resource_requirement_important_indicator1: StringResource by lazy {
      // id must stay "string:" followed by key, and key must match both the property name and the
      // map key used in _collectCommonMainString6Resources. If they drift apart, a lookup by name
      // returns an object whose own key disagrees with the name used to find it.
      StringResource(
  id = "string:resource_requirement_important_indicator1", 
    key = "resource_requirement_important_indicator1",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirement.commonMain.cvr",
        offset = 340,
        size = 93,
      ),
    )
  )
}

/**
 * Bytes 434 through 510, since 434 + 77 = 511 and indicator3 begins at 512. by lazy uses Kotlin's
 * synchronized default, so two threads reading this first still get one shared StringResource, and
 * every later read returns that cached instance.
 */
internal val Res.string.resource_requirement_important_indicator2: StringResource by lazy {
      // The empty qualifiers set makes this item match any locale or configuration. As the only
      // item in the set, it supplies the text in every case.
      StringResource(
  id = "string:resource_requirement_important_indicator2", 
    key = "resource_requirement_important_indicator2",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirement.commonMain.cvr",
        offset = 434,
        size = 77,
      ),
    )
  )
}

/**
 * Bytes 512 through 620 (512 + 109 = 621); indicator4 starts at 622.
 */
internal val Res.string.resource_requirement_important_indicator3: StringResource by lazy {
      // Offset and size must change together with the .cvr contents. For example, moving offset to
      // 513 while keeping size 109 would read bytes 513 through 621, which ends on the spacer byte
      // before indicator4.
      StringResource(
  id = "string:resource_requirement_important_indicator3", 
    key = "resource_requirement_important_indicator3",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirement.commonMain.cvr",
        offset = 512,
        size = 109,
      ),
    )
  )
}

/**
 * Bytes 622 through 734 (622 + 113 = 735), followed by the spacer byte 735 and indicator5 at 736.
 */
internal val Res.string.resource_requirement_important_indicator4: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_important_indicator4", 
    key = "resource_requirement_important_indicator4",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirement.commonMain.cvr",
        offset = 622,
        size = 113,
      ),
    )
  )
}

/**
 * Bytes 736 through 860 (736 + 125 = 861). At 125 bytes it is the largest entry in
 * resourceRequirement.commonMain.cvr listed here.
 */
internal val Res.string.resource_requirement_important_indicator5: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_important_indicator5", 
    key = "resource_requirement_important_indicator5",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirement.commonMain.cvr",
        offset = 736,
        size = 125,
      ),
    )
  )
}

/**
 * Bytes 862 through 978 (862 + 117 = 979); the man-hours fact-and-target entry resumes at 980.
 */
internal val Res.string.resource_requirement_important_indicator6: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_important_indicator6", 
    key = "resource_requirement_important_indicator6",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirement.commonMain.cvr",
        offset = 862,
        size = 117,
      ),
    )
  )
}

/**
 * Bytes 980 through 1064 (980 + 85 = 1065) of resourceRequirement.commonMain.cvr, with the next
 * entry at 1066.
 */
internal val Res.string.resource_requirement_man_hours_fact_and_target_metric: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_man_hours_fact_and_target_metric", 
    key = "resource_requirement_man_hours_fact_and_target_metric",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirement.commonMain.cvr",
        offset = 980,
        size = 85,
      ),
    )
  )
}

/**
 * Bytes 1066 through 1118 (1066 + 53 = 1119). Its 53 bytes make it the smallest entry in this
 * file's resourceRequirement group.
 */
internal val Res.string.resource_requirement_man_hours_metric: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_man_hours_metric", 
    key = "resource_requirement_man_hours_metric",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirement.commonMain.cvr",
        offset = 1066,
        size = 53,
      ),
    )
  )
}

/**
 * Bytes 1120 through 1215 (1120 + 96 = 1216); parameter_header follows at 1217.
 */
internal val Res.string.resource_requirement_man_hours_next_month_metric: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_man_hours_next_month_metric", 
    key = "resource_requirement_man_hours_next_month_metric",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirement.commonMain.cvr",
        offset = 1120,
        size = 96,
      ),
    )
  )
}

/**
 * Bytes 1217 through 1285 (1217 + 69 = 1286); the covering metric starts at 1287.
 */
internal val Res.string.resource_requirement_parameter_header: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_parameter_header", 
    key = "resource_requirement_parameter_header",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirement.commonMain.cvr",
        offset = 1217,
        size = 69,
      ),
    )
  )
}

/**
 * Bytes 1287 through 1367 (1287 + 81 = 1368), then the spacer byte 1368 and the
 * scheduled-inventory entry at 1369.
 */
internal val Res.string.resource_requirement_resource_covering_metric: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_resource_covering_metric", 
    key = "resource_requirement_resource_covering_metric",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirement.commonMain.cvr",
        offset = 1287,
        size = 81,
      ),
    )
  )
}

/**
 * Bytes 1369 through 1449 (1369 + 81 = 1450), the highest range in
 * resourceRequirement.commonMain.cvr here. It has the same size as the previous entry but reads
 * different bytes, so equal sizes say nothing about equal text.
 */
internal val Res.string.resource_requirement_scheduled_inventory_hours_metric: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_scheduled_inventory_hours_metric", 
    key = "resource_requirement_scheduled_inventory_hours_metric",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirement.commonMain.cvr",
        offset = 1369,
        size = 81,
      ),
    )
  )
}

/**
 * Opens the resourceRequirementTsx.commonMain.cvr group at offset 10, so bytes 0 through 9 lie
 * before every entry listed for that file. This one spans bytes 10 through 65 (10 + 56 = 66).
 */
internal val Res.string.resource_requirement_tsx_detail_cafe: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_tsx_detail_cafe", 
    key = "resource_requirement_tsx_detail_cafe",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirementTsx.commonMain.cvr",
        offset = 10,
        size = 56,
      ),
    )
  )
}

/**
 * Bytes 67 through 145 of the Tsx file (67 + 79 = 146); column_value starts at 147.
 */
internal val Res.string.resource_requirement_tsx_detail_column_position: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_tsx_detail_column_position", 
    key = "resource_requirement_tsx_detail_column_position",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirementTsx.commonMain.cvr",
        offset = 67,
        size = 79,
      ),
    )
  )
}

/**
 * Bytes 147 through 222 (147 + 76 = 223); covering follows at 224.
 */
internal val Res.string.resource_requirement_tsx_detail_column_value: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_tsx_detail_column_value", 
    key = "resource_requirement_tsx_detail_column_value",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirementTsx.commonMain.cvr",
        offset = 147,
        size = 76,
      ),
    )
  )
}

/**
 * Bytes 224 through 299 (224 + 76 = 300). It has the same 76-byte size as column_value but sits in
 * the next slot.
 */
internal val Res.string.resource_requirement_tsx_detail_covering: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_tsx_detail_covering", 
    key = "resource_requirement_tsx_detail_covering",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirementTsx.commonMain.cvr",
        offset = 224,
        size = 76,
      ),
    )
  )
}

/**
 * Bytes 301 through 362 (301 + 62 = 363); resource_coverage starts at 364.
 */
internal val Res.string.resource_requirement_tsx_detail_online: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_tsx_detail_online", 
    key = "resource_requirement_tsx_detail_online",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirementTsx.commonMain.cvr",
        offset = 301,
        size = 62,
      ),
    )
  )
}

/**
 * Bytes 364 through 468 (364 + 105 = 469). At 105 bytes it is the largest entry listed for the Tsx
 * file.
 */
internal val Res.string.resource_requirement_tsx_detail_resource_coverage: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_tsx_detail_resource_coverage", 
    key = "resource_requirement_tsx_detail_resource_coverage",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirementTsx.commonMain.cvr",
        offset = 364,
        size = 105,
      ),
    )
  )
}

/**
 * Bytes 470 through 535 (470 + 66 = 536); update_frequency begins at 537.
 */
internal val Res.string.resource_requirement_tsx_detail_retail: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_tsx_detail_retail", 
    key = "resource_requirement_tsx_detail_retail",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirementTsx.commonMain.cvr",
        offset = 470,
        size = 66,
      ),
    )
  )
}

/**
 * Bytes 537 through 628 (537 + 92 = 629); vp_percent follows at 630.
 */
internal val Res.string.resource_requirement_tsx_detail_update_frequency: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_tsx_detail_update_frequency", 
    key = "resource_requirement_tsx_detail_update_frequency",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirementTsx.commonMain.cvr",
        offset = 537,
        size = 92,
      ),
    )
  )
}

/**
 * Bytes 630 through 687 (630 + 58 = 688); working_hour_fact starts at 689.
 */
internal val Res.string.resource_requirement_tsx_detail_vp_percent: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_tsx_detail_vp_percent", 
    key = "resource_requirement_tsx_detail_vp_percent",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirementTsx.commonMain.cvr",
        offset = 630,
        size = 58,
      ),
    )
  )
}

/**
 * Bytes 689 through 765 (689 + 77 = 766); leftover begins at 767.
 */
internal val Res.string.resource_requirement_tsx_detail_working_hour_fact: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_tsx_detail_working_hour_fact", 
    key = "resource_requirement_tsx_detail_working_hour_fact",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirementTsx.commonMain.cvr",
        offset = 689,
        size = 77,
      ),
    )
  )
}

/**
 * Bytes 767 through 855 (767 + 89 = 856); working_hour_plan follows at 857.
 */
internal val Res.string.resource_requirement_tsx_detail_working_hour_leftover: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_tsx_detail_working_hour_leftover", 
    key = "resource_requirement_tsx_detail_working_hour_leftover",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirementTsx.commonMain.cvr",
        offset = 767,
        size = 89,
      ),
    )
  )
}

/**
 * Bytes 857 through 933 (857 + 77 = 934). It has the same size as working_hour_fact but a separate
 * range.
 */
internal val Res.string.resource_requirement_tsx_detail_working_hour_plan: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_tsx_detail_working_hour_plan", 
    key = "resource_requirement_tsx_detail_working_hour_plan",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirementTsx.commonMain.cvr",
        offset = 857,
        size = 77,
      ),
    )
  )
}

/**
 * Bytes 935 through 1014 (935 + 80 = 1015) of the Tsx file. Its key differs from
 * resource_requirement_man_hours_fact_and_target_metric, which reads from
 * resourceRequirement.commonMain.cvr, so both can live in the map at once.
 */
internal val Res.string.resource_requirement_tsx_human_hours_fact_and_target: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_tsx_human_hours_fact_and_target", 
    key = "resource_requirement_tsx_human_hours_fact_and_target",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirementTsx.commonMain.cvr",
        offset = 935,
        size = 80,
      ),
    )
  )
}

/**
 * Bytes 1016 through 1099 (1016 + 84 = 1100), the last range listed for
 * resourceRequirementTsx.commonMain.cvr.
 */
internal val Res.string.resource_requirement_tsx_widget_name: StringResource by lazy {
      StringResource(
  id = "string:resource_requirement_tsx_widget_name", 
    key = "resource_requirement_tsx_widget_name",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/resourceRequirementTsx.commonMain.cvr",
        offset = 1016,
        size = 84,
      ),
    )
  )
}

/**
 * Reads rtoForecastDetail.commonMain.cvr, although its key carries no "forecast" part. The path
 * alone decides the source file. Bytes 211 through 248 (211 + 38 = 249) are the lowest range
 * listed for that file.
 */
internal val Res.string.rto_current_period: StringResource by lazy {
      StringResource(
  id = "string:rto_current_period", 
    key = "rto_current_period",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecastDetail.commonMain.cvr",
        offset = 211,
        size = 38,
      ),
    )
  )
}

/**
 * Opens the rtoDailyClusterDetail.commonMain.cvr group: bytes 10 through 81 (10 + 72 = 82), with
 * dynamic_rub next at 83.
 */
internal val Res.string.rto_daily_cluster_detail_dynamic_pct: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_detail_dynamic_pct", 
    key = "rto_daily_cluster_detail_dynamic_pct",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyClusterDetail.commonMain.cvr",
        offset = 10,
        size = 72,
      ),
    )
  )
}

/**
 * Bytes 83 through 154 (83 + 72 = 155). fact_plan_pct, not fact, occupies the next slot at 156.
 */
internal val Res.string.rto_daily_cluster_detail_dynamic_rub: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_detail_dynamic_rub", 
    key = "rto_daily_cluster_detail_dynamic_rub",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyClusterDetail.commonMain.cvr",
        offset = 83,
        size = 72,
      ),
    )
  )
}

/**
 * Bytes 235 through 283 (235 + 49 = 284). It is declared before fact_plan_pct but stored after it,
 * so declaration order is not byte order within the file.
 */
internal val Res.string.rto_daily_cluster_detail_fact: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_detail_fact", 
    key = "rto_daily_cluster_detail_fact",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyClusterDetail.commonMain.cvr",
        offset = 235,
        size = 49,
      ),
    )
  )
}

/**
 * Bytes 156 through 233 (156 + 78 = 234), sitting between dynamic_rub, which ends at 154, and
 * fact, which starts at 235.
 */
internal val Res.string.rto_daily_cluster_detail_fact_plan_pct: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_detail_fact_plan_pct", 
    key = "rto_daily_cluster_detail_fact_plan_pct",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyClusterDetail.commonMain.cvr",
        offset = 156,
        size = 78,
      ),
    )
  )
}

/**
 * Bytes 423 through 471 (423 + 49 = 472). This lies after plan_diff in the file even though it is
 * declared first.
 */
internal val Res.string.rto_daily_cluster_detail_plan: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_detail_plan", 
    key = "rto_daily_cluster_detail_plan",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyClusterDetail.commonMain.cvr",
        offset = 423,
        size = 49,
      ),
    )
  )
}

/**
 * Bytes 356 through 421 (356 + 66 = 422); plan follows at 423.
 */
internal val Res.string.rto_daily_cluster_detail_plan_diff: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_detail_plan_diff", 
    key = "rto_daily_cluster_detail_plan_diff",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyClusterDetail.commonMain.cvr",
        offset = 356,
        size = 66,
      ),
    )
  )
}

/**
 * Bytes 285 through 354 (285 + 70 = 355). It directly follows fact, which ends at 283, and
 * precedes plan_diff at 356.
 */
internal val Res.string.rto_daily_cluster_detail_plan_diff_pct: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_detail_plan_diff_pct", 
    key = "rto_daily_cluster_detail_plan_diff_pct",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyClusterDetail.commonMain.cvr",
        offset = 285,
        size = 70,
      ),
    )
  )
}

/**
 * Bytes 473 through 538 (473 + 66 = 539); rto_plan begins at 540.
 */
internal val Res.string.rto_daily_cluster_detail_remaining: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_detail_remaining", 
    key = "rto_daily_cluster_detail_remaining",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyClusterDetail.commonMain.cvr",
        offset = 473,
        size = 66,
      ),
    )
  )
}

/**
 * Bytes 540 through 592 (540 + 53 = 593); rto_today starts at 594.
 */
internal val Res.string.rto_daily_cluster_detail_rto_plan: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_detail_rto_plan", 
    key = "rto_daily_cluster_detail_rto_plan",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyClusterDetail.commonMain.cvr",
        offset = 540,
        size = 53,
      ),
    )
  )
}

/**
 * Bytes 594 through 647 (594 + 54 = 648); store_name follows at 649.
 */
internal val Res.string.rto_daily_cluster_detail_rto_today: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_detail_rto_today", 
    key = "rto_daily_cluster_detail_rto_today",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyClusterDetail.commonMain.cvr",
        offset = 594,
        size = 54,
      ),
    )
  )
}

/**
 * Bytes 649 through 711 (649 + 63 = 712); title begins at 713.
 */
internal val Res.string.rto_daily_cluster_detail_store_name: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_detail_store_name", 
    key = "rto_daily_cluster_detail_store_name",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyClusterDetail.commonMain.cvr",
        offset = 649,
        size = 63,
      ),
    )
  )
}

/**
 * Bytes 713 through 778 (713 + 66 = 779); today starts at 780.
 */
internal val Res.string.rto_daily_cluster_detail_title: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_detail_title", 
    key = "rto_daily_cluster_detail_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyClusterDetail.commonMain.cvr",
        offset = 713,
        size = 66,
      ),
    )
  )
}

/**
 * Bytes 780 through 837 (780 + 58 = 838); turnover_pct follows at 839.
 */
internal val Res.string.rto_daily_cluster_detail_today: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_detail_today", 
    key = "rto_daily_cluster_detail_today",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyClusterDetail.commonMain.cvr",
        offset = 780,
        size = 58,
      ),
    )
  )
}

/**
 * Bytes 839 through 895 (839 + 57 = 896); turnover_rub begins at 897.
 */
internal val Res.string.rto_daily_cluster_detail_turnover_pct: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_detail_turnover_pct", 
    key = "rto_daily_cluster_detail_turnover_pct",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyClusterDetail.commonMain.cvr",
        offset = 839,
        size = 57,
      ),
    )
  )
}

/**
 * Bytes 897 through 957 (897 + 61 = 958), the highest range listed for
 * rtoDailyClusterDetail.commonMain.cvr.
 */
internal val Res.string.rto_daily_cluster_detail_turnover_rub: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_detail_turnover_rub", 
    key = "rto_daily_cluster_detail_turnover_rub",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyClusterDetail.commonMain.cvr",
        offset = 897,
        size = 61,
      ),
    )
  )
}

/**
 * Despite the cluster part of its key, this reads rtoDaily.commonMain.cvr, not the cluster-detail
 * file. It spans bytes 10 through 94 (10 + 85 = 95).
 */
internal val Res.string.rto_daily_cluster_remaining_value: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_cluster_remaining_value", 
    key = "rto_daily_cluster_remaining_value",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 10,
        size = 85,
      ),
    )
  )
}

/**
 * Bytes 96 through 145 of rtoDaily.commonMain.cvr (96 + 50 = 146). end_period_info, not
 * end_period, takes the next slot at 147.
 */
internal val Res.string.rto_daily_detail_daily: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_detail_daily", 
    key = "rto_daily_detail_daily",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 96,
        size = 50,
      ),
    )
  )
}

/**
 * Bytes 244 through 286 (244 + 43 = 287), stored after end_period_info even though it is declared
 * before it.
 */
internal val Res.string.rto_daily_detail_end_period: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_detail_end_period", 
    key = "rto_daily_detail_end_period",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 244,
        size = 43,
      ),
    )
  )
}

/**
 * Bytes 147 through 242 (147 + 96 = 243); end_period follows at 244.
 */
internal val Res.string.rto_daily_detail_end_period_info: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_detail_end_period_info", 
    key = "rto_daily_detail_end_period_info",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 147,
        size = 96,
      ),
    )
  )
}

/**
 * Bytes 288 through 365 (288 + 78 = 366); detail_fact starts at 367.
 */
internal val Res.string.rto_daily_detail_every_fifteen_minutes: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_detail_every_fifteen_minutes", 
    key = "rto_daily_detail_every_fifteen_minutes",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 288,
        size = 78,
      ),
    )
  )
}

/**
 * Bytes 367 through 407 (367 + 41 = 408); left follows at 409.
 */
internal val Res.string.rto_daily_detail_fact: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_detail_fact", 
    key = "rto_daily_detail_fact",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 367,
        size = 41,
      ),
    )
  )
}

/**
 * Bytes 409 through 461 (409 + 53 = 462); detail_plan begins at 463.
 */
internal val Res.string.rto_daily_detail_left: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_detail_left", 
    key = "rto_daily_detail_left",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 409,
        size = 53,
      ),
    )
  )
}

/**
 * Bytes 463 through 503 (463 + 41 = 504). It has the same size as detail_fact but a separate
 * range.
 */
internal val Res.string.rto_daily_detail_plan: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_detail_plan", 
    key = "rto_daily_detail_plan",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 463,
        size = 41,
      ),
    )
  )
}

/**
 * Bytes 505 through 589 (505 + 85 = 590). rto_period_table, not rto_period, occupies the next slot
 * at 591.
 */
internal val Res.string.rto_daily_detail_product_category: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_detail_product_category", 
    key = "rto_daily_detail_product_category",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 505,
        size = 85,
      ),
    )
  )
}

/**
 * Bytes 673 through 739 (673 + 67 = 740), stored after rto_period_table although it is declared
 * first.
 */
internal val Res.string.rto_daily_detail_rto_period: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_detail_rto_period", 
    key = "rto_daily_detail_rto_period",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 673,
        size = 67,
      ),
    )
  )
}

/**
 * Bytes 591 through 671 (591 + 81 = 672); rto_period follows at 673.
 */
internal val Res.string.rto_daily_detail_rto_period_table: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_detail_rto_period_table", 
    key = "rto_daily_detail_rto_period_table",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 591,
        size = 81,
      ),
    )
  )
}

/**
 * Bytes 741 through 822 (741 + 82 = 823); start_period_info takes the next slot at 824.
 */
internal val Res.string.rto_daily_detail_rto_share: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_detail_rto_share", 
    key = "rto_daily_detail_rto_share",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 741,
        size = 82,
      ),
    )
  )
}

/**
 * Bytes 915 through 955 (915 + 41 = 956), placed after start_period_info in the file, the same
 * inversion as the end_period pair.
 */
internal val Res.string.rto_daily_detail_start_period: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_detail_start_period", 
    key = "rto_daily_detail_start_period",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 915,
        size = 41,
      ),
    )
  )
}

/**
 * Bytes 824 through 913 (824 + 90 = 914); start_period follows at 915.
 */
internal val Res.string.rto_daily_detail_start_period_info: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_detail_start_period_info", 
    key = "rto_daily_detail_start_period_info",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 824,
        size = 90,
      ),
    )
  )
}

/**
 * Bytes 957 through 1014 (957 + 58 = 1015); rto_daily_plan begins at 1016.
 */
internal val Res.string.rto_daily_detail_title: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_detail_title", 
    key = "rto_daily_detail_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 957,
        size = 58,
      ),
    )
  )
}

/**
 * Bytes 1016 through 1057 (1016 + 42 = 1058). Its key and range both differ from
 * rto_daily_detail_plan at 463, so the two are independent entries.
 */
internal val Res.string.rto_daily_plan: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_plan", 
    key = "rto_daily_plan",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 1016,
        size = 42,
      ),
    )
  )
}

/**
 * Bytes 1059 through 1131 (1059 + 73 = 1132). The rtoDaily.commonMain.cvr sequence continues at
 * 1133 with rto_daily_widget_subTitle, declared further down.
 */
internal val Res.string.rto_daily_remaining_value: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_remaining_value", 
    key = "rto_daily_remaining_value",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 1059,
        size = 73,
      ),
    )
  )
}

/**
 * Opens the rtoDailyTS5.commonMain.cvr group: bytes 10 through 71 (10 + 62 = 72), with ts5 fact
 * next at 73.
 */
internal val Res.string.rto_daily_ts5_detail_avg_check: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_ts5_detail_avg_check", 
    key = "rto_daily_ts5_detail_avg_check",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyTS5.commonMain.cvr",
        offset = 10,
        size = 62,
      ),
    )
  )
}

/**
 * Bytes 73 through 117 (73 + 45 = 118); hours starts at 119.
 */
internal val Res.string.rto_daily_ts5_detail_fact: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_ts5_detail_fact", 
    key = "rto_daily_ts5_detail_fact",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyTS5.commonMain.cvr",
        offset = 73,
        size = 45,
      ),
    )
  )
}

/**
 * Bytes 119 through 164 (119 + 46 = 165); left follows at 166.
 */
internal val Res.string.rto_daily_ts5_detail_hours: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_ts5_detail_hours", 
    key = "rto_daily_ts5_detail_hours",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyTS5.commonMain.cvr",
        offset = 119,
        size = 46,
      ),
    )
  )
}

/**
 * Bytes 166 through 222 (166 + 57 = 223); ts5 detail plan begins at 224.
 */
internal val Res.string.rto_daily_ts5_detail_left: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_ts5_detail_left", 
    key = "rto_daily_ts5_detail_left",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyTS5.commonMain.cvr",
        offset = 166,
        size = 57,
      ),
    )
  )
}

/**
 * Bytes 224 through 268 (224 + 45 = 269). It has the same size as ts5 fact but a distinct range.
 */
internal val Res.string.rto_daily_ts5_detail_plan: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_ts5_detail_plan", 
    key = "rto_daily_ts5_detail_plan",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyTS5.commonMain.cvr",
        offset = 224,
        size = 45,
      ),
    )
  )
}

/**
 * Bytes 270 through 321 (270 + 52 = 322); title starts at 323.
 */
internal val Res.string.rto_daily_ts5_detail_rto_rub: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_ts5_detail_rto_rub", 
    key = "rto_daily_ts5_detail_rto_rub",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyTS5.commonMain.cvr",
        offset = 270,
        size = 52,
      ),
    )
  )
}

/**
 * Bytes 323 through 384 (323 + 62 = 385); total follows at 386.
 */
internal val Res.string.rto_daily_ts5_detail_title: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_ts5_detail_title", 
    key = "rto_daily_ts5_detail_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyTS5.commonMain.cvr",
        offset = 323,
        size = 62,
      ),
    )
  )
}

/**
 * Bytes 386 through 435 (386 + 50 = 436); traffic_people begins at 437.
 */
internal val Res.string.rto_daily_ts5_detail_total: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_ts5_detail_total", 
    key = "rto_daily_ts5_detail_total",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyTS5.commonMain.cvr",
        offset = 386,
        size = 50,
      ),
    )
  )
}

/**
 * Bytes 437 through 507 (437 + 71 = 508); rto_daily_ts5_plan starts at 509.
 */
internal val Res.string.rto_daily_ts5_detail_traffic_people: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_ts5_detail_traffic_people", 
    key = "rto_daily_ts5_detail_traffic_people",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyTS5.commonMain.cvr",
        offset = 437,
        size = 71,
      ),
    )
  )
}

/**
 * Bytes 509 through 558 (509 + 50 = 559), separate from rto_daily_ts5_detail_plan at 224 under a
 * different key.
 */
internal val Res.string.rto_daily_ts5_plan: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_ts5_plan", 
    key = "rto_daily_ts5_plan",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyTS5.commonMain.cvr",
        offset = 509,
        size = 50,
      ),
    )
  )
}

/**
 * Bytes 560 through 636 (560 + 77 = 637); widget_subTitle follows at 638.
 */
internal val Res.string.rto_daily_ts5_remaining_value: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_ts5_remaining_value", 
    key = "rto_daily_ts5_remaining_value",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyTS5.commonMain.cvr",
        offset = 560,
        size = 77,
      ),
    )
  )
}

/**
 * Bytes 638 through 694 (638 + 57 = 695). The key keeps its capital T, and String map keys compare
 * case-sensitively, so a lookup must spell it exactly this way.
 */
internal val Res.string.rto_daily_ts5_widget_subTitle: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_ts5_widget_subTitle", 
    key = "rto_daily_ts5_widget_subTitle",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyTS5.commonMain.cvr",
        offset = 638,
        size = 57,
      ),
    )
  )
}

/**
 * Bytes 696 through 737 (696 + 42 = 738), the highest range listed for rtoDailyTS5.commonMain.cvr.
 */
internal val Res.string.rto_daily_ts5_widget_title: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_ts5_widget_title", 
    key = "rto_daily_ts5_widget_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDailyTS5.commonMain.cvr",
        offset = 696,
        size = 42,
      ),
    )
  )
}

/**
 * Returns to rtoDaily.commonMain.cvr at bytes 1133 through 1185 (1133 + 53 = 1186). That is one
 * byte after rto_daily_remaining_value ends at 1131, even though the ts5 block is declared in
 * between.
 */
internal val Res.string.rto_daily_widget_subTitle: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_widget_subTitle", 
    key = "rto_daily_widget_subTitle",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 1133,
        size = 53,
      ),
    )
  )
}

/**
 * Bytes 1187 through 1224 (1187 + 38 = 1225), the highest range listed for
 * rtoDaily.commonMain.cvr.
 */
internal val Res.string.rto_daily_widget_title: StringResource by lazy {
      StringResource(
  id = "string:rto_daily_widget_title", 
    key = "rto_daily_widget_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoDaily.commonMain.cvr",
        offset = 1187,
        size = 38,
      ),
    )
  )
}

/**
 * Opens the rtoForecastClusterDetail.commonMain.cvr group: bytes 10 through 61 (10 + 52 = 62),
 * with forecast next at 63.
 */
internal val Res.string.rto_forecast_cluster_detail_fact: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_cluster_detail_fact", 
    key = "rto_forecast_cluster_detail_fact",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecastClusterDetail.commonMain.cvr",
        offset = 10,
        size = 52,
      ),
    )
  )
}

/**
 * Bytes 63 through 126 (63 + 64 = 127); plan starts at 128.
 */
internal val Res.string.rto_forecast_cluster_detail_forecast: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_cluster_detail_forecast", 
    key = "rto_forecast_cluster_detail_forecast",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecastClusterDetail.commonMain.cvr",
        offset = 63,
        size = 64,
      ),
    )
  )
}

/**
 * Bytes 128 through 179 (128 + 52 = 180), the same size as the fact entry at offset 10.
 */
internal val Res.string.rto_forecast_cluster_detail_plan: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_cluster_detail_plan", 
    key = "rto_forecast_cluster_detail_plan",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecastClusterDetail.commonMain.cvr",
        offset = 128,
        size = 52,
      ),
    )
  )
}

/**
 * Bytes 181 through 246 (181 + 66 = 247); title follows at 248.
 */
internal val Res.string.rto_forecast_cluster_detail_store_name: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_cluster_detail_store_name", 
    key = "rto_forecast_cluster_detail_store_name",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecastClusterDetail.commonMain.cvr",
        offset = 181,
        size = 66,
      ),
    )
  )
}

/**
 * Bytes 248 through 316 (248 + 69 = 317); the motivation-plan entry begins at 318.
 */
internal val Res.string.rto_forecast_cluster_detail_title: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_cluster_detail_title", 
    key = "rto_forecast_cluster_detail_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecastClusterDetail.commonMain.cvr",
        offset = 248,
        size = 69,
      ),
    )
  )
}

/**
 * Bytes 318 through 401 (318 + 84 = 402), the largest entry listed for this file; turnover_prc
 * follows at 403.
 */
internal val Res.string.rto_forecast_cluster_detail_turnover_motivation_plan_prc: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_cluster_detail_turnover_motivation_plan_prc", 
    key = "rto_forecast_cluster_detail_turnover_motivation_plan_prc",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecastClusterDetail.commonMain.cvr",
        offset = 318,
        size = 84,
      ),
    )
  )
}

/**
 * Bytes 403 through 462 (403 + 60 = 463), the highest range listed for
 * rtoForecastClusterDetail.commonMain.cvr.
 */
internal val Res.string.rto_forecast_cluster_detail_turnover_prc: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_cluster_detail_turnover_prc", 
    key = "rto_forecast_cluster_detail_turnover_prc",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecastClusterDetail.commonMain.cvr",
        offset = 403,
        size = 60,
      ),
    )
  )
}

/**
 * Back in rtoForecastDetail.commonMain.cvr at bytes 250 through 299 (250 + 50 = 300). This is one
 * byte after rto_current_period's range ends at 248 (211 + 38 = 249).
 */
internal val Res.string.rto_forecast_detail_fact_value: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_detail_fact_value", 
    key = "rto_forecast_detail_fact_value",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecastDetail.commonMain.cvr",
        offset = 250,
        size = 50,
      ),
    )
  )
}

/**
 * Bytes 301 through 362 (301 + 62 = 363); forecast_detail_plan starts at 364.
 */
internal val Res.string.rto_forecast_detail_forecast_value: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_detail_forecast_value", 
    key = "rto_forecast_detail_forecast_value",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecastDetail.commonMain.cvr",
        offset = 301,
        size = 62,
      ),
    )
  )
}

/**
 * Bytes 364 through 407 (364 + 44 = 408); forecast_detail_title follows at 409.
 */
internal val Res.string.rto_forecast_detail_plan: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_detail_plan", 
    key = "rto_forecast_detail_plan",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecastDetail.commonMain.cvr",
        offset = 364,
        size = 44,
      ),
    )
  )
}

/**
 * Bytes 409 through 469 (409 + 61 = 470), the highest range listed for
 * rtoForecastDetail.commonMain.cvr.
 */
internal val Res.string.rto_forecast_detail_title: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_detail_title", 
    key = "rto_forecast_detail_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecastDetail.commonMain.cvr",
        offset = 409,
        size = 61,
      ),
    )
  )
}

/**
 * Reads rtoForecast.commonMain.cvr, a different file from rtoForecastDetail despite the similar
 * key. It spans bytes 10 through 59 (10 + 50 = 60).
 */
internal val Res.string.rto_forecast_details_info_fact: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_details_info_fact", 
    key = "rto_forecast_details_info_fact",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecast.commonMain.cvr",
        offset = 10,
        size = 50,
      ),
    )
  )
}

/**
 * Bytes 61 through 122 (61 + 62 = 123); info_plan begins at 124.
 */
internal val Res.string.rto_forecast_details_info_forecast: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_details_info_forecast", 
    key = "rto_forecast_details_info_forecast",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecast.commonMain.cvr",
        offset = 61,
        size = 62,
      ),
    )
  )
}

/**
 * Bytes 124 through 173 (124 + 50 = 174). avg_check_lfl, not avg_check, takes the next slot at
 * 175.
 */
internal val Res.string.rto_forecast_details_info_plan: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_details_info_plan", 
    key = "rto_forecast_details_info_plan",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecast.commonMain.cvr",
        offset = 124,
        size = 50,
      ),
    )
  )
}

/**
 * Bytes 256 through 323 (256 + 68 = 324), stored after its _lfl variant even though it is declared
 * first.
 */
internal val Res.string.rto_forecast_details_table_avg_check: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_details_table_avg_check", 
    key = "rto_forecast_details_table_avg_check",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecast.commonMain.cvr",
        offset = 256,
        size = 68,
      ),
    )
  )
}

/**
 * Bytes 175 through 254 (175 + 80 = 255); avg_check follows at 256.
 */
internal val Res.string.rto_forecast_details_table_avg_check_lfl: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_details_table_avg_check_lfl", 
    key = "rto_forecast_details_table_avg_check_lfl",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecast.commonMain.cvr",
        offset = 175,
        size = 80,
      ),
    )
  )
}

/**
 * Bytes 325 through 374 (325 + 50 = 375); table_plan starts at 376.
 */
internal val Res.string.rto_forecast_details_table_day: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_details_table_day", 
    key = "rto_forecast_details_table_day",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecast.commonMain.cvr",
        offset = 325,
        size = 50,
      ),
    )
  )
}

/**
 * Bytes 376 through 458 (376 + 83 = 459). rto_lfl, not rto, occupies the next slot at 460.
 */
internal val Res.string.rto_forecast_details_table_plan: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_details_table_plan", 
    key = "rto_forecast_details_table_plan",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecast.commonMain.cvr",
        offset = 376,
        size = 83,
      ),
    )
  )
}

/**
 * Bytes 527 through 580 (527 + 54 = 581), placed after rto_lfl in the file; traffic_lfl follows at
 * 582.
 */
internal val Res.string.rto_forecast_details_table_rto: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_details_table_rto", 
    key = "rto_forecast_details_table_rto",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecast.commonMain.cvr",
        offset = 527,
        size = 54,
      ),
    )
  )
}

/**
 * Bytes 460 through 525 (460 + 66 = 526); table_rto begins at 527.
 */
internal val Res.string.rto_forecast_details_table_rto_lfl: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_details_table_rto_lfl", 
    key = "rto_forecast_details_table_rto_lfl",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecast.commonMain.cvr",
        offset = 460,
        size = 66,
      ),
    )
  )
}

/**
 * Bytes 661 through 730 (661 + 70 = 731), again stored after its _lfl counterpart; week_day
 * follows at 732.
 */
internal val Res.string.rto_forecast_details_table_traffic: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_details_table_traffic", 
    key = "rto_forecast_details_table_traffic",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecast.commonMain.cvr",
        offset = 661,
        size = 70,
      ),
    )
  )
}

/**
 * Bytes 582 through 659 (582 + 78 = 660); table_traffic begins at 661.
 */
internal val Res.string.rto_forecast_details_table_traffic_lfl: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_details_table_traffic_lfl", 
    key = "rto_forecast_details_table_traffic_lfl",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecast.commonMain.cvr",
        offset = 582,
        size = 78,
      ),
    )
  )
}

/**
 * Bytes 732 through 802 (732 + 71 = 803); details_title starts at 804.
 */
internal val Res.string.rto_forecast_details_table_week_day: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_details_table_week_day", 
    key = "rto_forecast_details_table_week_day",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecast.commonMain.cvr",
        offset = 732,
        size = 71,
      ),
    )
  )
}

/**
 * Bytes 804 through 865 (804 + 62 = 866); fact_value follows at 867.
 */
internal val Res.string.rto_forecast_details_title: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_details_title", 
    key = "rto_forecast_details_title",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecast.commonMain.cvr",
        offset = 804,
        size = 62,
      ),
    )
  )
}

/**
 * Bytes 867 through 913 (867 + 47 = 914); rto_forecast_plan begins at 915.
 */
internal val Res.string.rto_forecast_fact_value: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_fact_value", 
    key = "rto_forecast_fact_value",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecast.commonMain.cvr",
        offset = 867,
        size = 47,
      ),
    )
  )
}

/**
 * Bytes 915 through 959 (915 + 45 = 960), the highest range listed for rtoForecast.commonMain.cvr.
 */
internal val Res.string.rto_forecast_plan: StringResource by lazy {
      StringResource(
  id = "string:rto_forecast_plan", 
    key = "rto_forecast_plan",
    items = setOf(
      ResourceItem(
        qualifiers = setOf(
        ),
        path = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/rtoForecast.commonMain.cvr",
        offset = 915,
        size = 45,
      ),
    )
  )
}

/**
 * Fills the caller's map in place and returns nothing. It never clears the map, so unrelated keys
 * survive. Because put replaces the value stored under an existing key, calling it twice leaves
 * the same contents. Each Res.string read here runs that property's lazy initializer on first use,
 * so after one call each resource placed in the map has been built.
 */
@InternalResourceApi
internal fun _collectCommonMainString6Resources(map: MutableMap<String, StringResource>) {
  // Map keys are the plain key, without the "string:" prefix that id carries. Code that looks
  // resources up by name must use this form.
  map.put("resource_requirement_important_indicator1",
      Res.string.resource_requirement_important_indicator1)
  map.put("resource_requirement_important_indicator2",
      Res.string.resource_requirement_important_indicator2)
  map.put("resource_requirement_important_indicator3",
      Res.string.resource_requirement_important_indicator3)
  map.put("resource_requirement_important_indicator4",
      Res.string.resource_requirement_important_indicator4)
  map.put("resource_requirement_important_indicator5",
      Res.string.resource_requirement_important_indicator5)
  map.put("resource_requirement_important_indicator6",
      Res.string.resource_requirement_important_indicator6)
  // Keys go in ascending code-point order, matching the declaration order above. That order only
  // matters for maps that keep insertion order, such as LinkedHashMap.
  map.put("resource_requirement_man_hours_fact_and_target_metric",
      Res.string.resource_requirement_man_hours_fact_and_target_metric)
  map.put("resource_requirement_man_hours_metric",
      Res.string.resource_requirement_man_hours_metric)
  map.put("resource_requirement_man_hours_next_month_metric",
      Res.string.resource_requirement_man_hours_next_month_metric)
  map.put("resource_requirement_parameter_header",
      Res.string.resource_requirement_parameter_header)
  map.put("resource_requirement_resource_covering_metric",
      Res.string.resource_requirement_resource_covering_metric)
  map.put("resource_requirement_scheduled_inventory_hours_metric",
      Res.string.resource_requirement_scheduled_inventory_hours_metric)
  // A call written on one line behaves the same as the wrapped calls around it; the line break is
  // only layout.
  map.put("resource_requirement_tsx_detail_cafe", Res.string.resource_requirement_tsx_detail_cafe)
  map.put("resource_requirement_tsx_detail_column_position",
      Res.string.resource_requirement_tsx_detail_column_position)
  map.put("resource_requirement_tsx_detail_column_value",
      Res.string.resource_requirement_tsx_detail_column_value)
  map.put("resource_requirement_tsx_detail_covering",
      Res.string.resource_requirement_tsx_detail_covering)
  map.put("resource_requirement_tsx_detail_online",
      Res.string.resource_requirement_tsx_detail_online)
  map.put("resource_requirement_tsx_detail_resource_coverage",
      Res.string.resource_requirement_tsx_detail_resource_coverage)
  map.put("resource_requirement_tsx_detail_retail",
      Res.string.resource_requirement_tsx_detail_retail)
  map.put("resource_requirement_tsx_detail_update_frequency",
      Res.string.resource_requirement_tsx_detail_update_frequency)
  map.put("resource_requirement_tsx_detail_vp_percent",
      Res.string.resource_requirement_tsx_detail_vp_percent)
  map.put("resource_requirement_tsx_detail_working_hour_fact",
      Res.string.resource_requirement_tsx_detail_working_hour_fact)
  map.put("resource_requirement_tsx_detail_working_hour_leftover",
      Res.string.resource_requirement_tsx_detail_working_hour_leftover)
  map.put("resource_requirement_tsx_detail_working_hour_plan",
      Res.string.resource_requirement_tsx_detail_working_hour_plan)
  map.put("resource_requirement_tsx_human_hours_fact_and_target",
      Res.string.resource_requirement_tsx_human_hours_fact_and_target)
  map.put("resource_requirement_tsx_widget_name",
      Res.string.resource_requirement_tsx_widget_name)
  // From here the keys switch to the rto groups. This entry's StringResource reads
  // rtoForecastDetail.commonMain.cvr even though its key sorts before the rto_daily entries.
  map.put("rto_current_period", Res.string.rto_current_period)
  map.put("rto_daily_cluster_detail_dynamic_pct", Res.string.rto_daily_cluster_detail_dynamic_pct)
  map.put("rto_daily_cluster_detail_dynamic_rub", Res.string.rto_daily_cluster_detail_dynamic_rub)
  map.put("rto_daily_cluster_detail_fact", Res.string.rto_daily_cluster_detail_fact)
  map.put("rto_daily_cluster_detail_fact_plan_pct",
      Res.string.rto_daily_cluster_detail_fact_plan_pct)
  map.put("rto_daily_cluster_detail_plan", Res.string.rto_daily_cluster_detail_plan)
  map.put("rto_daily_cluster_detail_plan_diff", Res.string.rto_daily_cluster_detail_plan_diff)
  map.put("rto_daily_cluster_detail_plan_diff_pct",
      Res.string.rto_daily_cluster_detail_plan_diff_pct)
  map.put("rto_daily_cluster_detail_remaining", Res.string.rto_daily_cluster_detail_remaining)
  map.put("rto_daily_cluster_detail_rto_plan", Res.string.rto_daily_cluster_detail_rto_plan)
  map.put("rto_daily_cluster_detail_rto_today", Res.string.rto_daily_cluster_detail_rto_today)
  map.put("rto_daily_cluster_detail_store_name", Res.string.rto_daily_cluster_detail_store_name)
  map.put("rto_daily_cluster_detail_title", Res.string.rto_daily_cluster_detail_title)
  map.put("rto_daily_cluster_detail_today", Res.string.rto_daily_cluster_detail_today)
  map.put("rto_daily_cluster_detail_turnover_pct",
      Res.string.rto_daily_cluster_detail_turnover_pct)
  map.put("rto_daily_cluster_detail_turnover_rub",
      Res.string.rto_daily_cluster_detail_turnover_rub)
  // The map key says cluster, yet the StringResource behind it reads rtoDaily.commonMain.cvr. The
  // key only names the entry; the stored path selects the bytes.
  map.put("rto_daily_cluster_remaining_value", Res.string.rto_daily_cluster_remaining_value)
  map.put("rto_daily_detail_daily", Res.string.rto_daily_detail_daily)
  map.put("rto_daily_detail_end_period", Res.string.rto_daily_detail_end_period)
  map.put("rto_daily_detail_end_period_info", Res.string.rto_daily_detail_end_period_info)
  map.put("rto_daily_detail_every_fifteen_minutes",
      Res.string.rto_daily_detail_every_fifteen_minutes)
  map.put("rto_daily_detail_fact", Res.string.rto_daily_detail_fact)
  map.put("rto_daily_detail_left", Res.string.rto_daily_detail_left)
  map.put("rto_daily_detail_plan", Res.string.rto_daily_detail_plan)
  map.put("rto_daily_detail_product_category", Res.string.rto_daily_detail_product_category)
  map.put("rto_daily_detail_rto_period", Res.string.rto_daily_detail_rto_period)
  map.put("rto_daily_detail_rto_period_table", Res.string.rto_daily_detail_rto_period_table)
  map.put("rto_daily_detail_rto_share", Res.string.rto_daily_detail_rto_share)
  map.put("rto_daily_detail_start_period", Res.string.rto_daily_detail_start_period)
  map.put("rto_daily_detail_start_period_info", Res.string.rto_daily_detail_start_period_info)
  map.put("rto_daily_detail_title", Res.string.rto_daily_detail_title)
  // This and rto_daily_detail_plan are distinct keys backed by different byte ranges, so neither
  // put overwrites the other.
  map.put("rto_daily_plan", Res.string.rto_daily_plan)
  map.put("rto_daily_remaining_value", Res.string.rto_daily_remaining_value)
  map.put("rto_daily_ts5_detail_avg_check", Res.string.rto_daily_ts5_detail_avg_check)
  map.put("rto_daily_ts5_detail_fact", Res.string.rto_daily_ts5_detail_fact)
  map.put("rto_daily_ts5_detail_hours", Res.string.rto_daily_ts5_detail_hours)
  map.put("rto_daily_ts5_detail_left", Res.string.rto_daily_ts5_detail_left)
  map.put("rto_daily_ts5_detail_plan", Res.string.rto_daily_ts5_detail_plan)
  map.put("rto_daily_ts5_detail_rto_rub", Res.string.rto_daily_ts5_detail_rto_rub)
  map.put("rto_daily_ts5_detail_title", Res.string.rto_daily_ts5_detail_title)
  map.put("rto_daily_ts5_detail_total", Res.string.rto_daily_ts5_detail_total)
  map.put("rto_daily_ts5_detail_traffic_people", Res.string.rto_daily_ts5_detail_traffic_people)
  map.put("rto_daily_ts5_plan", Res.string.rto_daily_ts5_plan)
  map.put("rto_daily_ts5_remaining_value", Res.string.rto_daily_ts5_remaining_value)
  // The capital T must match the declared key exactly, because map lookups on String keys are
  // case-sensitive.
  map.put("rto_daily_ts5_widget_subTitle", Res.string.rto_daily_ts5_widget_subTitle)
  map.put("rto_daily_ts5_widget_title", Res.string.rto_daily_ts5_widget_title)
  map.put("rto_daily_widget_subTitle", Res.string.rto_daily_widget_subTitle)
  map.put("rto_daily_widget_title", Res.string.rto_daily_widget_title)
  map.put("rto_forecast_cluster_detail_fact", Res.string.rto_forecast_cluster_detail_fact)
  map.put("rto_forecast_cluster_detail_forecast",
      Res.string.rto_forecast_cluster_detail_forecast)
  map.put("rto_forecast_cluster_detail_plan", Res.string.rto_forecast_cluster_detail_plan)
  map.put("rto_forecast_cluster_detail_store_name",
      Res.string.rto_forecast_cluster_detail_store_name)
  map.put("rto_forecast_cluster_detail_title", Res.string.rto_forecast_cluster_detail_title)
  map.put("rto_forecast_cluster_detail_turnover_motivation_plan_prc",
      Res.string.rto_forecast_cluster_detail_turnover_motivation_plan_prc)
  map.put("rto_forecast_cluster_detail_turnover_prc",
      Res.string.rto_forecast_cluster_detail_turnover_prc)
  // These forecast_detail keys sort before the forecast_details keys because '_' has a lower code
  // point than 's'.
  map.put("rto_forecast_detail_fact_value", Res.string.rto_forecast_detail_fact_value)
  map.put("rto_forecast_detail_forecast_value", Res.string.rto_forecast_detail_forecast_value)
  map.put("rto_forecast_detail_plan", Res.string.rto_forecast_detail_plan)
  map.put("rto_forecast_detail_title", Res.string.rto_forecast_detail_title)
  map.put("rto_forecast_details_info_fact", Res.string.rto_forecast_details_info_fact)
  map.put("rto_forecast_details_info_forecast", Res.string.rto_forecast_details_info_forecast)
  map.put("rto_forecast_details_info_plan", Res.string.rto_forecast_details_info_plan)
  map.put("rto_forecast_details_table_avg_check",
      Res.string.rto_forecast_details_table_avg_check)
  map.put("rto_forecast_details_table_avg_check_lfl",
      Res.string.rto_forecast_details_table_avg_check_lfl)
  map.put("rto_forecast_details_table_day", Res.string.rto_forecast_details_table_day)
  map.put("rto_forecast_details_table_plan", Res.string.rto_forecast_details_table_plan)
  map.put("rto_forecast_details_table_rto", Res.string.rto_forecast_details_table_rto)
  map.put("rto_forecast_details_table_rto_lfl", Res.string.rto_forecast_details_table_rto_lfl)
  map.put("rto_forecast_details_table_traffic", Res.string.rto_forecast_details_table_traffic)
  map.put("rto_forecast_details_table_traffic_lfl",
      Res.string.rto_forecast_details_table_traffic_lfl)
  map.put("rto_forecast_details_table_week_day",
      Res.string.rto_forecast_details_table_week_day)
  map.put("rto_forecast_details_title", Res.string.rto_forecast_details_title)
  map.put("rto_forecast_fact_value", Res.string.rto_forecast_fact_value)
  // Final put. A key added to this function without a matching Res.string property will not
  // compile, while a property left out here stays reachable directly but not through this map.
  map.put("rto_forecast_plan", Res.string.rto_forecast_plan)
}
