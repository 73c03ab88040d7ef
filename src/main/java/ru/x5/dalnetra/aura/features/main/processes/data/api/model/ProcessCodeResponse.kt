/*
 * Gives each process constant its wire code string and turns incoming strings back into a constant
 * by scanning the entries in declaration order, ignoring case.
 */
package ru.x5.dalnetra.aura.features.main.processes.data.api.model

/**
 * Коды процессов. Неизвестный код или null превращается в UNKNOWN.
 */
enum class ProcessCodeResponse(val code: String) {
  EXPIRATION_DATES_CALCULATOR("expiration_dates_calculator"),
  BASKET_PRODUCTS("basket_products"),
  MARKDOWN_INDIGO("markdown_indigo"),
  PERSONAL_SALES("personal_sales"),
  PLANOGRAM_LIST("planogram_list"),
  SHOP_EQUIPMENT_REGISTRY("shop_equipment_registry"),
  PROMO_LIST("promo_list"),
  PRICE_TAGS_VERIFICATION("price_tags_verification"),
  MAIN_CASH_BOX("main_cash_box"),
  /**
   * GK constants have their own aura_process_ codes, so a plain code such as main_cash_box never
   * resolves to its GK counterpart.
   */
  GK_MAIN_CASH_BOX("aura_process_main_cash"),
  GK_ITEM_STORAGES("aura_process_item_storages"),
  RETURN_AND_RELOCATION("return_and_relocation"),
  GK_RETURN_AND_RELOCATION("aura_process_return_and_relocation_tc5"),
  INNER_MARKING("inner_marking"),
  MANAGE_RC("manage_rc"),
  POST_RC("post_rc"),
  PALLET_SORTING_RC("pallet_sorting_rc"),
  FIVE_POST("five_post"),
  /**
   * The code is stored capitalised, but lookup ignores case, so manufacture and MANUFACTURE both
   * resolve here.
   */
  MANUFACTURE("Manufacture"),
  ACCEPTANCE("acceptance"),
  GK_ACCEPTANCE("aura_process_acceptance_view_tc5"),
  GK_MARKDOWN("aura_process_markdown_tc5"),
  SEAL_CONTROL("seal_control"),
  ACTS_DISAGREEMENT("acts_disagreement"),
  GK_ACTS_DISAGREEMENT("aura_process_reclamations_tc5"),
  INVENTORY("inventory"),
  POST_PRODUCTS("post_products"),
  WRITE_OFF("aura_write_off"),
  APPEALS_TO_GOVERNMENT("aura_process_appeals_to_government"),
  OS_WRITE_OFF("aura_process_os_writeoff"),
  MARKDOWN("markdown"),
  QUALITY_HOUR("quality_hour"),
  ORDERING_SUPPLIES("ordering_supplies"),
  ORDERING_CAPEX("ordering_capex"),
  CHECK_EXPIRATION_DATES("check_expiration_dates"),
  MARKING_CHECK("marking_check"),
  /**
   * The string unknown itself matches this entry during the scan, which gives the same result as
   * the fallback.
   */
  UNKNOWN("unknown");

  companion object {
    fun fromCode(code: String?): ProcessCodeResponse {
      if (code == null) return UNKNOWN
      // No two codes collide even when case is ignored, so at most one entry can match.
      return entries.firstOrNull { it.code.equals(code, ignoreCase = true) } ?: UNKNOWN
    }
  }
}
