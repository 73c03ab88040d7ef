/*
 * Declares string resources as extension properties on Res.string, each built lazily on first
 * read. Each property yields a StringResource whose id is "string:" plus its key and whose single
 * ResourceItem names a .cvr file under the MD prefix, a byte offset and a byte length. Entries
 * come from several .cvr files, and within a file the spans run back to back with one byte between
 * neighbours. The collector at the end reads every property and stores it in a caller-supplied map
 * by key, which also forces each lazy initializer to run. The file-level opt-in lets the code
 * below call the library APIs marked InternalResourceApi without adding an opt-in at every use.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every ResourceItem below. It ends in a slash, so
 * "${MD}values/fish.commonMain.cvr" becomes
 * "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/values/fish.commonMain.cvr".
 * Changing it moves the lookup location for all hundred entries at once.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/"

/**
 * Built once, on first read, through Kotlin's default synchronized lazy, so concurrent first reads
 * still produce one instance. The span is 58 bytes at offset 243 of
 * expressDeliveryRto.commonMain.cvr, which is bytes 243 to 300, and the next entry starts at 302.
 */
internal val Res.string.express_delivery_detail_orders: StringResource by lazy {
    // The key is written once and reused for both id and key, so the id here is
    // "string:express_delivery_detail_orders". Editing the key in one place keeps the two in step.
    val name = "express_delivery_detail_orders"
    // The item set holds exactly one ResourceItem with no qualifiers, so no locale, theme or
    // density has to match before this text can be chosen.
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/expressDeliveryRto.commonMain.cvr", 243, 58),
      )
    )
  }

/**
 * This is 43 bytes at offset 302, covering 302 to 344. It follows the orders entry's last byte,
 * 300, with one byte between them.
 */
internal val Res.string.express_delivery_detail_rto: StringResource by lazy {
    val name = "express_delivery_detail_rto"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/expressDeliveryRto.commonMain.cvr", 302, 43),
      )
    )
  }

/**
 * This is 93 bytes at offset 346, covering 346 to 438. 346 is 302 + 43 + 1, the same one-byte step
 * seen between all neighbouring spans in this file.
 */
internal val Res.string.express_delivery_detail_share_rto: StringResource by lazy {
    val name = "express_delivery_detail_share_rto"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/expressDeliveryRto.commonMain.cvr", 346, 93),
      )
    )
  }

/**
 * This is 54 bytes at offset 440, covering 440 to 493.
 */
internal val Res.string.express_delivery_detail_table_date: StringResource by lazy {
    val name = "express_delivery_detail_table_date"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/expressDeliveryRto.commonMain.cvr", 440, 54),
      )
    )
  }

/**
 * This is 94 bytes at offset 495, covering 495 to 588. Lengthening this text in the .cvr would
 * shift every later offset in the same file, starting at 590.
 */
internal val Res.string.express_delivery_detail_table_orders_count: StringResource by lazy {
    val name = "express_delivery_detail_table_orders_count"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/expressDeliveryRto.commonMain.cvr", 495, 94),
      )
    )
  }

/**
 * This is 57 bytes at offset 590, covering 590 to 646.
 */
internal val Res.string.express_delivery_detail_table_rto: StringResource by lazy {
    val name = "express_delivery_detail_table_rto"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/expressDeliveryRto.commonMain.cvr", 590, 57),
      )
    )
  }

/**
 * This is 55 bytes at offset 648, covering 648 to 702.
 */
internal val Res.string.express_delivery_rto_orders: StringResource by lazy {
    val name = "express_delivery_rto_orders"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/expressDeliveryRto.commonMain.cvr", 648, 55),
      )
    )
  }

/**
 * This is 40 bytes at offset 704, covering 704 to 743.
 */
internal val Res.string.express_delivery_rto_rto: StringResource by lazy {
    val name = "express_delivery_rto_rto"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/expressDeliveryRto.commonMain.cvr", 704, 40),
      )
    )
  }

/**
 * This is 66 bytes at offset 745, covering 745 to 810.
 */
internal val Res.string.express_delivery_rto_share_rto: StringResource by lazy {
    val name = "express_delivery_rto_share_rto"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/expressDeliveryRto.commonMain.cvr", 745, 66),
      )
    )
  }

/**
 * This is the last expressDeliveryRto span used here: 76 bytes at offset 812, covering 812 to 887.
 */
internal val Res.string.express_delivery_rto_widget_name: StringResource by lazy {
    val name = "express_delivery_rto_widget_name"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/expressDeliveryRto.commonMain.cvr", 812, 76),
      )
    )
  }

/**
 * This is the first span read from widgetRoot.commonMain.cvr: 35 bytes at offset 10, covering 10
 * to 44. None of this file's entries read below offset 10 in any .cvr.
 */
internal val Res.string.features_all_widget: StringResource by lazy {
    val name = "features_all_widget"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/widgetRoot.commonMain.cvr", 10, 35),
      )
    )
  }

/**
 * At 140 bytes from offset 46, covering 46 to 185, this is the longest span in the file.
 */
internal val Res.string.features_reporting_empty: StringResource by lazy {
    val name = "features_reporting_empty"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/widgetRoot.commonMain.cvr", 46, 140),
      )
    )
  }

/**
 * This is 61 bytes at offset 187, where 187 = 46 + 140 + 1, covering 187 to 247.
 */
internal val Res.string.features_reporting_widget: StringResource by lazy {
    val name = "features_reporting_widget"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/widgetRoot.commonMain.cvr", 187, 61),
      )
    )
  }

/**
 * This is the first fish.commonMain.cvr span: 87 bytes at offset 10, covering 10 to 96.
 */
internal val Res.string.fish_detail_header_fact_plan_rto_kg: StringResource by lazy {
    val name = "fish_detail_header_fact_plan_rto_kg"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 10, 87),
      )
    )
  }

/**
 * This is 84 bytes at offset 98, covering 98 to 181.
 */
internal val Res.string.fish_detail_header_fact_plan_rto_rub: StringResource by lazy {
    val name = "fish_detail_header_fact_plan_rto_rub"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 98, 84),
      )
    )
  }

/**
 * This is 90 bytes at offset 183, covering 183 to 272.
 */
internal val Res.string.fish_detail_header_share_receipts_fish: StringResource by lazy {
    val name = "fish_detail_header_share_receipts_fish"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 183, 90),
      )
    )
  }

/**
 * This is 60 bytes at offset 274, covering 274 to 333.
 */
internal val Res.string.fish_detail_header_share_rto: StringResource by lazy {
    val name = "fish_detail_header_share_rto"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 274, 60),
      )
    )
  }

/**
 * This is 76 bytes at offset 335, covering 335 to 410.
 */
internal val Res.string.fish_detail_table_assistant_flag: StringResource by lazy {
    val name = "fish_detail_table_assistant_flag"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 335, 76),
      )
    )
  }

/**
 * This is 53 bytes at offset 412, covering 412 to 464.
 */
internal val Res.string.fish_detail_table_day: StringResource by lazy {
    val name = "fish_detail_table_day"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 412, 53),
      )
    )
  }

/**
 * This is 57 bytes at offset 466, covering 466 to 522.
 */
internal val Res.string.fish_detail_table_evening: StringResource by lazy {
    val name = "fish_detail_table_evening"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 466, 57),
      )
    )
  }

/**
 * This is 57 bytes at offset 524, covering 524 to 580. The next span in the .cvr, at 582, belongs
 * to fish_detail_table_name, not to the property declared next.
 */
internal val Res.string.fish_detail_table_morning: StringResource by lazy {
    val name = "fish_detail_table_morning"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 524, 57),
      )
    )
  }

/**
 * Declared before fish_detail_table_name but stored after it. Its 51 bytes start at 645, right
 * after name's last byte, 643. Properties follow key order rather than offset order, so offsets
 * can go down from one declaration to the next.
 */
internal val Res.string.fish_detail_table_n: StringResource by lazy {
    val name = "fish_detail_table_n"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 645, 51),
      )
    )
  }

/**
 * This is 62 bytes at offset 582, covering 582 to 643. It sits between the morning and n entries
 * in the .cvr.
 */
internal val Res.string.fish_detail_table_name: StringResource by lazy {
    val name = "fish_detail_table_name"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 582, 62),
      )
    )
  }

/**
 * This is 42 bytes at offset 697, covering 697 to 738. 697 follows n's last byte, 695.
 */
internal val Res.string.fish_detail_table_plan: StringResource by lazy {
    val name = "fish_detail_table_plan"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 697, 42),
      )
    )
  }

/**
 * This is 44 bytes at offset 740, covering 740 to 783.
 */
internal val Res.string.fish_detail_table_plu_gp: StringResource by lazy {
    val name = "fish_detail_table_plu_gp"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 740, 44),
      )
    )
  }

/**
 * This is 59 bytes at offset 785, covering 785 to 843. The byte after it leads to total_kg at 845.
 */
internal val Res.string.fish_detail_table_plu_materials: StringResource by lazy {
    val name = "fish_detail_table_plu_materials"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 785, 59),
      )
    )
  }

/**
 * Declared before total_kg yet stored after it. Its 47 bytes start at 904, which is 845 + 58 + 1.
 */
internal val Res.string.fish_detail_table_total: StringResource by lazy {
    val name = "fish_detail_table_total"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 904, 47),
      )
    )
  }

/**
 * This is 58 bytes at offset 845, covering 845 to 902. It is placed between plu_materials and
 * total in the .cvr.
 */
internal val Res.string.fish_detail_table_total_kg: StringResource by lazy {
    val name = "fish_detail_table_total_kg"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 845, 58),
      )
    )
  }

/**
 * This is 55 bytes at offset 952, covering 952 to 1006. It follows total's last byte, 950.
 */
internal val Res.string.fish_widget_description: StringResource by lazy {
    val name = "fish_widget_description"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 952, 55),
      )
    )
  }

/**
 * This is 36 bytes at offset 1008, covering 1008 to 1043.
 */
internal val Res.string.fish_widget_name: StringResource by lazy {
    val name = "fish_widget_name"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 1008, 36),
      )
    )
  }

/**
 * This is the last fish span: 49 bytes at offset 1045, covering 1045 to 1093.
 */
internal val Res.string.fish_widget_sub_title: StringResource by lazy {
    val name = "fish_widget_sub_title"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fish.commonMain.cvr", 1045, 49),
      )
    )
  }

/**
 * This is the first fiveP.commonMain.cvr span: 70 bytes at offset 10, covering 10 to 79.
 */
internal val Res.string.five_p_widget_name: StringResource by lazy {
    val name = "five_p_widget_name"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fiveP.commonMain.cvr", 10, 70),
      )
    )
  }

/**
 * This is 71 bytes at offset 81, covering 81 to 151.
 */
internal val Res.string.five_p_widget_previous_week: StringResource by lazy {
    val name = "five_p_widget_previous_week"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fiveP.commonMain.cvr", 81, 71),
      )
    )
  }

/**
 * This is 76 bytes at offset 153, covering 153 to 228.
 */
internal val Res.string.five_p_widget_target_achieve: StringResource by lazy {
    val name = "five_p_widget_target_achieve"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fiveP.commonMain.cvr", 153, 76),
      )
    )
  }

/**
 * This is 88 bytes at offset 230, covering 230 to 317.
 */
internal val Res.string.five_p_widget_target_not_achieve: StringResource by lazy {
    val name = "five_p_widget_target_not_achieve"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/fiveP.commonMain.cvr", 230, 88),
      )
    )
  }

/**
 * This is the lowest goodsStock.commonMain.cvr offset read here: 32 bytes at 166, covering 166 to
 * 197.
 */
internal val Res.string.goods_stock_food: StringResource by lazy {
    val name = "goods_stock_food"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsStock.commonMain.cvr", 166, 32),
      )
    )
  }

/**
 * This is 33 bytes at offset 199, covering 199 to 231.
 */
internal val Res.string.goods_stock_fresh: StringResource by lazy {
    val name = "goods_stock_fresh"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsStock.commonMain.cvr", 199, 33),
      )
    )
  }

/**
 * This is 44 bytes at offset 233, covering 233 to 276.
 */
internal val Res.string.goods_stock_non_food: StringResource by lazy {
    val name = "goods_stock_non_food"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsStock.commonMain.cvr", 233, 44),
      )
    )
  }

/**
 * This is 107 bytes at offset 278, covering 278 to 384.
 */
internal val Res.string.goods_stock_table_average_sales: StringResource by lazy {
    val name = "goods_stock_table_average_sales"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsStock.commonMain.cvr", 278, 107),
      )
    )
  }

/**
 * This is 87 bytes at offset 386, covering 386 to 472.
 */
internal val Res.string.goods_stock_table_last_delivered_dt: StringResource by lazy {
    val name = "goods_stock_table_last_delivered_dt"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsStock.commonMain.cvr", 386, 87),
      )
    )
  }

/**
 * This is 74 bytes at offset 474, covering 474 to 547.
 */
internal val Res.string.goods_stock_table_last_sale_dt: StringResource by lazy {
    val name = "goods_stock_table_last_sale_dt"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsStock.commonMain.cvr", 474, 74),
      )
    )
  }

/**
 * This is 36 bytes at offset 549, covering 549 to 584.
 */
internal val Res.string.goods_stock_table_plu_id: StringResource by lazy {
    val name = "goods_stock_table_plu_id"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsStock.commonMain.cvr", 549, 36),
      )
    )
  }

/**
 * This is 66 bytes at offset 586, covering 586 to 651.
 */
internal val Res.string.goods_stock_table_plu_name: StringResource by lazy {
    val name = "goods_stock_table_plu_name"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsStock.commonMain.cvr", 586, 66),
      )
    )
  }

/**
 * This is 79 bytes at offset 653, covering 653 to 731. The next span in the .cvr is stock_days at
 * 733, not stock.
 */
internal val Res.string.goods_stock_table_sales_num: StringResource by lazy {
    val name = "goods_stock_table_sales_num"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsStock.commonMain.cvr", 653, 79),
      )
    )
  }

/**
 * Declared before stock_days but stored after it. Its 51 bytes start at 842, which is 733 + 108 +
 * 1.
 */
internal val Res.string.goods_stock_table_stock: StringResource by lazy {
    val name = "goods_stock_table_stock"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsStock.commonMain.cvr", 842, 51),
      )
    )
  }

/**
 * This is 108 bytes at offset 733, covering 733 to 840.
 */
internal val Res.string.goods_stock_table_stock_days: StringResource by lazy {
    val name = "goods_stock_table_stock_days"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsStock.commonMain.cvr", 733, 108),
      )
    )
  }

/**
 * This is 37 bytes at offset 894, covering 894 to 930. It follows stock's last byte, 892.
 */
internal val Res.string.goods_stock_table_ui2: StringResource by lazy {
    val name = "goods_stock_table_ui2"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsStock.commonMain.cvr", 894, 37),
      )
    )
  }

/**
 * This is 67 bytes at offset 932, covering 932 to 998.
 */
internal val Res.string.goods_stock_widget_name: StringResource by lazy {
    val name = "goods_stock_widget_name"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsStock.commonMain.cvr", 932, 67),
      )
    )
  }

/**
 * This is the first goodsWithoutMovement.commonMain.cvr span: 62 bytes at offset 10, covering 10
 * to 71.
 */
internal val Res.string.goods_without_movement_detail_date: StringResource by lazy {
    val name = "goods_without_movement_detail_date"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 10, 62),
      )
    )
  }

/**
 * This is 82 bytes at offset 73, covering 73 to 154.
 */
internal val Res.string.goods_without_movement_detail_food: StringResource by lazy {
    val name = "goods_without_movement_detail_food"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 73, 82),
      )
    )
  }

/**
 * This is 83 bytes at offset 156, covering 156 to 238.
 */
internal val Res.string.goods_without_movement_detail_fresh: StringResource by lazy {
    val name = "goods_without_movement_detail_fresh"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 156, 83),
      )
    )
  }

/**
 * This is 94 bytes at offset 240, covering 240 to 333.
 */
internal val Res.string.goods_without_movement_detail_non_food: StringResource by lazy {
    val name = "goods_without_movement_detail_non_food"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 240, 94),
      )
    )
  }

/**
 * This is 97 bytes at offset 335, covering 335 to 431.
 */
internal val Res.string.goods_without_movement_detail_screen_name: StringResource by lazy {
    val name = "goods_without_movement_detail_screen_name"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 335, 97),
      )
    )
  }

/**
 * This is 91 bytes at offset 433, covering 433 to 523.
 */
internal val Res.string.goods_without_movement_detail_total: StringResource by lazy {
    val name = "goods_without_movement_detail_total"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 433, 91),
      )
    )
  }

/**
 * This is 51 bytes at offset 525, covering 525 to 575.
 */
internal val Res.string.goods_without_movement_food: StringResource by lazy {
    val name = "goods_without_movement_food"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 525, 51),
      )
    )
  }

/**
 * This is 52 bytes at offset 577, covering 577 to 628.
 */
internal val Res.string.goods_without_movement_fresh: StringResource by lazy {
    val name = "goods_without_movement_fresh"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 577, 52),
      )
    )
  }

/**
 * This is 59 bytes at offset 630, covering 630 to 688.
 */
internal val Res.string.goods_without_movement_non_food: StringResource by lazy {
    val name = "goods_without_movement_non_food"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 630, 59),
      )
    )
  }

/**
 * This is 83 bytes at offset 690, covering 690 to 772.
 */
internal val Res.string.goods_without_movement_table_last_sales: StringResource by lazy {
    val name = "goods_without_movement_table_last_sales"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 690, 83),
      )
    )
  }

/**
 * This is 96 bytes at offset 774, covering 774 to 869.
 */
internal val Res.string.goods_without_movement_table_last_supply: StringResource by lazy {
    val name = "goods_without_movement_table_last_supply"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 774, 96),
      )
    )
  }

/**
 * This is 73 bytes at offset 871, covering 871 to 943.
 */
internal val Res.string.goods_without_movement_table_name: StringResource by lazy {
    val name = "goods_without_movement_table_name"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 871, 73),
      )
    )
  }

/**
 * This is 44 bytes at offset 945, covering 945 to 988.
 */
internal val Res.string.goods_without_movement_table_plu: StringResource by lazy {
    val name = "goods_without_movement_table_plu"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 945, 44),
      )
    )
  }

/**
 * This is 62 bytes at offset 990, covering 990 to 1051.
 */
internal val Res.string.goods_without_movement_table_stock: StringResource by lazy {
    val name = "goods_without_movement_table_stock"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 990, 62),
      )
    )
  }

/**
 * This is 48 bytes at offset 1053, covering 1053 to 1100.
 */
internal val Res.string.goods_without_movement_table_ui3: StringResource by lazy {
    val name = "goods_without_movement_table_ui3"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 1053, 48),
      )
    )
  }

/**
 * This is 90 bytes at offset 1102, covering 1102 to 1191.
 */
internal val Res.string.goods_without_movement_table_without_sales: StringResource by lazy {
    val name = "goods_without_movement_table_without_sales"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 1102, 90),
      )
    )
  }

/**
 * This is 95 bytes at offset 1193, covering 1193 to 1287.
 */
internal val Res.string.goods_without_movement_table_without_supply: StringResource by lazy {
    val name = "goods_without_movement_table_without_supply"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 1193, 95),
      )
    )
  }

/**
 * At 90 bytes from 1289, ending at byte 1378, this span reaches further into its file than any
 * other entry here.
 */
internal val Res.string.goods_without_movement_widget_name: StringResource by lazy {
    val name = "goods_without_movement_widget_name"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/goodsWithoutMovement.commonMain.cvr", 1289, 90),
      )
    )
  }

/**
 * Although the key starts with inventory_, its text is read from lossesMonthTS5.commonMain.cvr: 86
 * bytes at offset 10, covering 10 to 95. Its neighbour at 97 is losses_dynamics_cw_pw.
 */
internal val Res.string.inventory_local_rub_amt_yt: StringResource by lazy {
    val name = "inventory_local_rub_amt_yt"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/lossesMonthTS5.commonMain.cvr", 10, 86),
      )
    )
  }

/**
 * This is read from commonDetailStrings.commonMain.cvr: 75 bytes at offset 690, covering 690 to
 * 764.
 */
internal val Res.string.last_update: StringResource by lazy {
    val name = "last_update"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/commonDetailStrings.commonMain.cvr", 690, 75),
      )
    )
  }

/**
 * This is 106 bytes at offset 766, covering 766 to 871 of commonDetailStrings. It immediately
 * follows last_update's span.
 */
internal val Res.string.load_error_description: StringResource by lazy {
    val name = "load_error_description"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/commonDetailStrings.commonMain.cvr", 766, 106),
      )
    )
  }

/**
 * This is the first localInventory.commonMain.cvr span: 79 bytes at offset 10, covering 10 to 88.
 */
internal val Res.string.local_inventory_detail_filter_completed: StringResource by lazy {
    val name = "local_inventory_detail_filter_completed"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/localInventory.commonMain.cvr", 10, 79),
      )
    )
  }

/**
 * This is 85 bytes at offset 90, covering 90 to 174.
 */
internal val Res.string.local_inventory_detail_filter_uncompleted: StringResource by lazy {
    val name = "local_inventory_detail_filter_uncompleted"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/localInventory.commonMain.cvr", 90, 85),
      )
    )
  }

/**
 * This is 119 bytes at offset 176, covering 176 to 294.
 */
internal val Res.string.local_inventory_detail_prev_month_ratio: StringResource by lazy {
    val name = "local_inventory_detail_prev_month_ratio"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/localInventory.commonMain.cvr", 176, 119),
      )
    )
  }

/**
 * This is 68 bytes at offset 296, covering 296 to 363.
 */
internal val Res.string.local_inventory_detail_ratio: StringResource by lazy {
    val name = "local_inventory_detail_ratio"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/localInventory.commonMain.cvr", 296, 68),
      )
    )
  }

/**
 * This is 74 bytes at offset 365, covering 365 to 438.
 */
internal val Res.string.local_inventory_last_month: StringResource by lazy {
    val name = "local_inventory_last_month"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/localInventory.commonMain.cvr", 365, 74),
      )
    )
  }

/**
 * This is 57 bytes at offset 440, covering 440 to 496.
 */
internal val Res.string.local_inventory_table_date_li: StringResource by lazy {
    val name = "local_inventory_table_date_li"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/localInventory.commonMain.cvr", 440, 57),
      )
    )
  }

/**
 * This is 60 bytes at offset 498, covering 498 to 557.
 */
internal val Res.string.local_inventory_table_losses_pct: StringResource by lazy {
    val name = "local_inventory_table_losses_pct"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/localInventory.commonMain.cvr", 498, 60),
      )
    )
  }

/**
 * This is 66 bytes at offset 559, covering 559 to 624.
 */
internal val Res.string.local_inventory_table_losses_value: StringResource by lazy {
    val name = "local_inventory_table_losses_value"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/localInventory.commonMain.cvr", 559, 66),
      )
    )
  }

/**
 * This is 59 bytes at offset 626, covering 626 to 684.
 */
internal val Res.string.local_inventory_table_plu_count: StringResource by lazy {
    val name = "local_inventory_table_plu_count"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/localInventory.commonMain.cvr", 626, 59),
      )
    )
  }

/**
 * This is 41 bytes at offset 686, covering 686 to 726.
 */
internal val Res.string.local_inventory_table_ui3: StringResource by lazy {
    val name = "local_inventory_table_ui3"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/localInventory.commonMain.cvr", 686, 41),
      )
    )
  }

/**
 * This is 71 bytes at offset 728, covering 728 to 798.
 */
internal val Res.string.local_inventory_widget_name: StringResource by lazy {
    val name = "local_inventory_widget_name"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/localInventory.commonMain.cvr", 728, 71),
      )
    )
  }

/**
 * It sorts first among the losses keys, but it reads the highest losses.commonMain.cvr offset used
 * here: 30 bytes at 472, covering 472 to 501.
 */
internal val Res.string.losses: StringResource by lazy {
    val name = "losses"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/losses.commonMain.cvr", 472, 30),
      )
    )
  }

/**
 * This is 62 bytes at offset 10 of losses.commonMain.cvr, covering 10 to 71.
 */
internal val Res.string.losses_common_info: StringResource by lazy {
    val name = "losses_common_info"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/losses.commonMain.cvr", 10, 62),
      )
    )
  }

/**
 * This is 55 bytes at offset 73, covering 73 to 127.
 */
internal val Res.string.losses_detail_every_day: StringResource by lazy {
    val name = "losses_detail_every_day"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/losses.commonMain.cvr", 73, 55),
      )
    )
  }

/**
 * This is 49 bytes at offset 129, covering 129 to 177.
 */
internal val Res.string.losses_detail_inventories_rub: StringResource by lazy {
    val name = "losses_detail_inventories_rub"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/losses.commonMain.cvr", 129, 49),
      )
    )
  }

/**
 * This is 56 bytes at offset 179, covering 179 to 234.
 */
internal val Res.string.losses_detail_losses_rub: StringResource by lazy {
    val name = "losses_detail_losses_rub"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/losses.commonMain.cvr", 179, 56),
      )
    )
  }

/**
 * This is 82 bytes at offset 236, covering 236 to 317.
 */
internal val Res.string.losses_detail_product_category: StringResource by lazy {
    val name = "losses_detail_product_category"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/losses.commonMain.cvr", 236, 82),
      )
    )
  }

/**
 * This is 45 bytes at offset 319, covering 319 to 363.
 */
internal val Res.string.losses_detail_rto_rub: StringResource by lazy {
    val name = "losses_detail_rto_rub"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/losses.commonMain.cvr", 319, 45),
      )
    )
  }

/**
 * This is 63 bytes at offset 365, covering 365 to 427.
 */
internal val Res.string.losses_detail_write_off_rub: StringResource by lazy {
    val name = "losses_detail_write_off_rub"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/losses.commonMain.cvr", 365, 63),
      )
    )
  }

/**
 * This key is read from lossesMonthTS5.commonMain.cvr, not losses.commonMain.cvr: 105 bytes at
 * offset 97, covering 97 to 201.
 */
internal val Res.string.losses_dynamics_cw_pw: StringResource by lazy {
    val name = "losses_dynamics_cw_pw"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/lossesMonthTS5.commonMain.cvr", 97, 105),
      )
    )
  }

/**
 * This is the first lossesInterInventoryTS5.commonMain.cvr span: 78 bytes at offset 10, covering
 * 10 to 87.
 */
internal val Res.string.losses_inter_inventory_ts5_in_plan: StringResource by lazy {
    val name = "losses_inter_inventory_ts5_in_plan"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/lossesInterInventoryTS5.commonMain.cvr", 10, 78),
      )
    )
  }

/**
 * This is 83 bytes at offset 89, covering 89 to 171.
 */
internal val Res.string.losses_inter_inventory_ts5_info: StringResource by lazy {
    val name = "losses_inter_inventory_ts5_info"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/lossesInterInventoryTS5.commonMain.cvr", 89, 83),
      )
    )
  }

/**
 * This is 71 bytes at offset 173, covering 173 to 243.
 */
internal val Res.string.losses_inter_inventory_ts5_out_plan: StringResource by lazy {
    val name = "losses_inter_inventory_ts5_out_plan"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/lossesInterInventoryTS5.commonMain.cvr", 173, 71),
      )
    )
  }

/**
 * This is 70 bytes at offset 245, covering 245 to 314.
 */
internal val Res.string.losses_inter_inventory_ts5_plan_losses: StringResource by lazy {
    val name = "losses_inter_inventory_ts5_plan_losses"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/lossesInterInventoryTS5.commonMain.cvr", 245, 70),
      )
    )
  }

/**
 * This is 62 bytes at offset 316, covering 316 to 377.
 */
internal val Res.string.losses_inter_inventory_ts5_widget_name: StringResource by lazy {
    val name = "losses_inter_inventory_ts5_widget_name"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/lossesInterInventoryTS5.commonMain.cvr", 316, 62),
      )
    )
  }

/**
 * The key uses tc5 while its file is lossesMonthTS5.commonMain.cvr. The span is 52 bytes at offset
 * 203, covering 203 to 254.
 */
internal val Res.string.losses_month_tc5_detail_week: StringResource by lazy {
    val name = "losses_month_tc5_detail_week"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/lossesMonthTS5.commonMain.cvr", 203, 52),
      )
    )
  }

/**
 * This is 57 bytes at offset 256, covering 256 to 312.
 */
internal val Res.string.losses_month_tc5_detail_yesterday: StringResource by lazy {
    val name = "losses_month_tc5_detail_yesterday"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/lossesMonthTS5.commonMain.cvr", 256, 57),
      )
    )
  }

/**
 * This is 67 bytes at offset 314, covering 314 to 380. It is a separate span from
 * losses_month_ts5_plan_losses at 513, so the two keys can hold different text.
 */
internal val Res.string.losses_month_ts5_detail_plan_losses: StringResource by lazy {
    val name = "losses_month_ts5_detail_plan_losses"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/lossesMonthTS5.commonMain.cvr", 314, 67),
      )
    )
  }

/**
 * This is 68 bytes at offset 382, covering 382 to 449.
 */
internal val Res.string.losses_month_ts5_in_plan: StringResource by lazy {
    val name = "losses_month_ts5_in_plan"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/lossesMonthTS5.commonMain.cvr", 382, 68),
      )
    )
  }

/**
 * This is 61 bytes at offset 451, covering 451 to 511.
 */
internal val Res.string.losses_month_ts5_out_plan: StringResource by lazy {
    val name = "losses_month_ts5_out_plan"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/lossesMonthTS5.commonMain.cvr", 451, 61),
      )
    )
  }

/**
 * This is the last lossesMonthTS5 span: 60 bytes at offset 513, covering 513 to 572.
 */
internal val Res.string.losses_month_ts5_plan_losses: StringResource by lazy {
    val name = "losses_month_ts5_plan_losses"
    StringResource(
      id = "string:$name",
      key = name,
      items = setOf(
        ResourceItem(emptySet(), "${MD}values/lossesMonthTS5.commonMain.cvr", 513, 60),
      )
    )
  }

// Registers every string resource of this file under its key.
@InternalResourceApi
internal fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
  // Reading each Res.string property here runs its lazy initializer, so one call builds every
  // StringResource in this file. Because map.put replaces any earlier value, a key already in the
  // map from another collector would be overwritten by this file's resource.
  map.put("express_delivery_detail_orders", Res.string.express_delivery_detail_orders)
  map.put("express_delivery_detail_rto", Res.string.express_delivery_detail_rto)
  map.put("express_delivery_detail_share_rto", Res.string.express_delivery_detail_share_rto)
  map.put("express_delivery_detail_table_date", Res.string.express_delivery_detail_table_date)
  map.put("express_delivery_detail_table_orders_count", Res.string.express_delivery_detail_table_orders_count)
  map.put("express_delivery_detail_table_rto", Res.string.express_delivery_detail_table_rto)
  map.put("express_delivery_rto_orders", Res.string.express_delivery_rto_orders)
  map.put("express_delivery_rto_rto", Res.string.express_delivery_rto_rto)
  map.put("express_delivery_rto_share_rto", Res.string.express_delivery_rto_share_rto)
  map.put("express_delivery_rto_widget_name", Res.string.express_delivery_rto_widget_name)
  // The three features_ keys all come from widgetRoot.commonMain.cvr. A caller looking up
  // "features_reporting_empty" gets the 140-byte span at offset 46.
  map.put("features_all_widget", Res.string.features_all_widget)
  map.put("features_reporting_empty", Res.string.features_reporting_empty)
  map.put("features_reporting_widget", Res.string.features_reporting_widget)
  map.put("fish_detail_header_fact_plan_rto_kg", Res.string.fish_detail_header_fact_plan_rto_kg)
  map.put("fish_detail_header_fact_plan_rto_rub", Res.string.fish_detail_header_fact_plan_rto_rub)
  map.put("fish_detail_header_share_receipts_fish", Res.string.fish_detail_header_share_receipts_fish)
  map.put("fish_detail_header_share_rto", Res.string.fish_detail_header_share_rto)
  map.put("fish_detail_table_assistant_flag", Res.string.fish_detail_table_assistant_flag)
  map.put("fish_detail_table_day", Res.string.fish_detail_table_day)
  map.put("fish_detail_table_evening", Res.string.fish_detail_table_evening)
  map.put("fish_detail_table_morning", Res.string.fish_detail_table_morning)
  // Keys are put in declaration order, not file-offset order. Here fish_detail_table_n (offset
  // 645) is stored before fish_detail_table_name (offset 582), which has no effect on lookups.
  map.put("fish_detail_table_n", Res.string.fish_detail_table_n)
  map.put("fish_detail_table_name", Res.string.fish_detail_table_name)
  map.put("fish_detail_table_plan", Res.string.fish_detail_table_plan)
  map.put("fish_detail_table_plu_gp", Res.string.fish_detail_table_plu_gp)
  map.put("fish_detail_table_plu_materials", Res.string.fish_detail_table_plu_materials)
  map.put("fish_detail_table_total", Res.string.fish_detail_table_total)
  map.put("fish_detail_table_total_kg", Res.string.fish_detail_table_total_kg)
  map.put("fish_widget_description", Res.string.fish_widget_description)
  map.put("fish_widget_name", Res.string.fish_widget_name)
  map.put("fish_widget_sub_title", Res.string.fish_widget_sub_title)
  // The map key and the property's key field are the same literal, so get("five_p_widget_name")
  // returns the resource whose id is "string:five_p_widget_name".
  map.put("five_p_widget_name", Res.string.five_p_widget_name)
  map.put("five_p_widget_previous_week", Res.string.five_p_widget_previous_week)
  map.put("five_p_widget_target_achieve", Res.string.five_p_widget_target_achieve)
  map.put("five_p_widget_target_not_achieve", Res.string.five_p_widget_target_not_achieve)
  // The goods_stock_ entries all point into goodsStock.commonMain.cvr.
  map.put("goods_stock_food", Res.string.goods_stock_food)
  map.put("goods_stock_fresh", Res.string.goods_stock_fresh)
  map.put("goods_stock_non_food", Res.string.goods_stock_non_food)
  map.put("goods_stock_table_average_sales", Res.string.goods_stock_table_average_sales)
  map.put("goods_stock_table_last_delivered_dt", Res.string.goods_stock_table_last_delivered_dt)
  map.put("goods_stock_table_last_sale_dt", Res.string.goods_stock_table_last_sale_dt)
  map.put("goods_stock_table_plu_id", Res.string.goods_stock_table_plu_id)
  map.put("goods_stock_table_plu_name", Res.string.goods_stock_table_plu_name)
  map.put("goods_stock_table_sales_num", Res.string.goods_stock_table_sales_num)
  map.put("goods_stock_table_stock", Res.string.goods_stock_table_stock)
  map.put("goods_stock_table_stock_days", Res.string.goods_stock_table_stock_days)
  map.put("goods_stock_table_ui2", Res.string.goods_stock_table_ui2)
  map.put("goods_stock_widget_name", Res.string.goods_stock_widget_name)
  // The goods_without_movement_ entries all point into goodsWithoutMovement.commonMain.cvr, from
  // offset 10 up to 1378.
  map.put("goods_without_movement_detail_date", Res.string.goods_without_movement_detail_date)
  map.put("goods_without_movement_detail_food", Res.string.goods_without_movement_detail_food)
  map.put("goods_without_movement_detail_fresh", Res.string.goods_without_movement_detail_fresh)
  map.put("goods_without_movement_detail_non_food", Res.string.goods_without_movement_detail_non_food)
  map.put("goods_without_movement_detail_screen_name", Res.string.goods_without_movement_detail_screen_name)
  map.put("goods_without_movement_detail_total", Res.string.goods_without_movement_detail_total)
  map.put("goods_without_movement_food", Res.string.goods_without_movement_food)
  map.put("goods_without_movement_fresh", Res.string.goods_without_movement_fresh)
  map.put("goods_without_movement_non_food", Res.string.goods_without_movement_non_food)
  map.put("goods_without_movement_table_last_sales", Res.string.goods_without_movement_table_last_sales)
  map.put("goods_without_movement_table_last_supply", Res.string.goods_without_movement_table_last_supply)
  map.put("goods_without_movement_table_name", Res.string.goods_without_movement_table_name)
  map.put("goods_without_movement_table_plu", Res.string.goods_without_movement_table_plu)
  map.put("goods_without_movement_table_stock", Res.string.goods_without_movement_table_stock)
  map.put("goods_without_movement_table_ui3", Res.string.goods_without_movement_table_ui3)
  map.put("goods_without_movement_table_without_sales", Res.string.goods_without_movement_table_without_sales)
  map.put("goods_without_movement_table_without_supply", Res.string.goods_without_movement_table_without_supply)
  map.put("goods_without_movement_widget_name", Res.string.goods_without_movement_widget_name)
  // Although named inventory_, this key is backed by lossesMonthTS5.commonMain.cvr, so editing
  // that file's opening span changes the text it resolves to.
  map.put("inventory_local_rub_amt_yt", Res.string.inventory_local_rub_amt_yt)
  // These two keys are the only ones here backed by commonDetailStrings.commonMain.cvr.
  map.put("last_update", Res.string.last_update)
  map.put("load_error_description", Res.string.load_error_description)
  // The local_inventory_ keys map to localInventory.commonMain.cvr, with offsets from 10 through
  // 728.
  map.put("local_inventory_detail_filter_completed", Res.string.local_inventory_detail_filter_completed)
  map.put("local_inventory_detail_filter_uncompleted", Res.string.local_inventory_detail_filter_uncompleted)
  map.put("local_inventory_detail_prev_month_ratio", Res.string.local_inventory_detail_prev_month_ratio)
  map.put("local_inventory_detail_ratio", Res.string.local_inventory_detail_ratio)
  map.put("local_inventory_last_month", Res.string.local_inventory_last_month)
  map.put("local_inventory_table_date_li", Res.string.local_inventory_table_date_li)
  map.put("local_inventory_table_losses_pct", Res.string.local_inventory_table_losses_pct)
  map.put("local_inventory_table_losses_value", Res.string.local_inventory_table_losses_value)
  map.put("local_inventory_table_plu_count", Res.string.local_inventory_table_plu_count)
  map.put("local_inventory_table_ui3", Res.string.local_inventory_table_ui3)
  map.put("local_inventory_widget_name", Res.string.local_inventory_widget_name)
  // The key "losses" resolves to offset 472 of losses.commonMain.cvr, after the detail strings
  // that sort below it by name.
  map.put("losses", Res.string.losses)
  map.put("losses_common_info", Res.string.losses_common_info)
  map.put("losses_detail_every_day", Res.string.losses_detail_every_day)
  map.put("losses_detail_inventories_rub", Res.string.losses_detail_inventories_rub)
  map.put("losses_detail_losses_rub", Res.string.losses_detail_losses_rub)
  map.put("losses_detail_product_category", Res.string.losses_detail_product_category)
  map.put("losses_detail_rto_rub", Res.string.losses_detail_rto_rub)
  map.put("losses_detail_write_off_rub", Res.string.losses_detail_write_off_rub)
  // This key draws on lossesMonthTS5.commonMain.cvr even though it appears among the
  // losses.commonMain.cvr keys.
  map.put("losses_dynamics_cw_pw", Res.string.losses_dynamics_cw_pw)
  // The five losses_inter_inventory_ts5 keys cover lossesInterInventoryTS5.commonMain.cvr from
  // byte 10 to 377 with no overlap.
  map.put("losses_inter_inventory_ts5_in_plan", Res.string.losses_inter_inventory_ts5_in_plan)
  map.put("losses_inter_inventory_ts5_info", Res.string.losses_inter_inventory_ts5_info)
  map.put("losses_inter_inventory_ts5_out_plan", Res.string.losses_inter_inventory_ts5_out_plan)
  map.put("losses_inter_inventory_ts5_plan_losses", Res.string.losses_inter_inventory_ts5_plan_losses)
  map.put("losses_inter_inventory_ts5_widget_name", Res.string.losses_inter_inventory_ts5_widget_name)
  // The tc5-spelled keys are stored under exactly that spelling, so a lookup with ts5 in its place
  // will not find them.
  map.put("losses_month_tc5_detail_week", Res.string.losses_month_tc5_detail_week)
  map.put("losses_month_tc5_detail_yesterday", Res.string.losses_month_tc5_detail_yesterday)
  map.put("losses_month_ts5_detail_plan_losses", Res.string.losses_month_ts5_detail_plan_losses)
  map.put("losses_month_ts5_in_plan", Res.string.losses_month_ts5_in_plan)
  map.put("losses_month_ts5_out_plan", Res.string.losses_month_ts5_out_plan)
  // This put is the last one, so the map holds every property declared above once this function
  // returns, unless put throws part way through the list.
  map.put("losses_month_ts5_plan_losses", Res.string.losses_month_ts5_plan_losses)
}
