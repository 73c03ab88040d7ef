/*
 * Tells Room which SQLite tables to watch for writes and wipes those tables on request. The
 * invalidation tracker built here lets Room re-run observable queries when any listed table
 * changes. clearAllTables empties the tables it names in a single call to Room's performClear.
 * Both methods name their tables as literal strings rather than reading them from the schema, so a
 * table added or renamed in the schema has to be edited into both lists to be tracked and cleared.
 */
package ru.x5.dalnetra.aura.common.database

import androidx.room.InvalidationTracker

/**
 * Generated Room database implementation. This file holds the invalidation
 * tracker setup and the routine that clears every table.
 */
@Suppress("UNCHECKED_CAST")
public class Database_Impl : Database() {
  /**
   * Room calls this once while setting up the database, and the returned tracker is then shared by
   * every observable query. A table name must be passed here for changes to it to wake observers:
   * a query reading a table missing from this list would never be refreshed after writes to that
   * table.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    // Stays empty because no table is mapped to a shadow table; Room uses this map for
    // virtual-table setups such as full-text search, where writes land in one table but observers
    // watch another.
    val shadowTablesMap = mutableMapOf<String, String>()
    // Stays empty because no database view is declared; otherwise each view name would map to the
    // set of base tables it reads, so a write to any of them would refresh queries on the view.
    val viewTables = mutableMapOf<String, Set<String>>()
    // The trailing varargs are the tracked table names in no required order. The tracker matches
    // names by text, so each entry must equal the table name exactly, including suffixes such as
    // _table and _v2.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "item_photos", "settings", "printer",
        "layout", "printer_v2", "layout_v2", "layout_mode", "layout_item", "profile", "schedule",
        "profile_schedule", "vacation", "attachment", "planning_task", "planning_task_history",
        "employee", "task", "supermarket", "department", "department_to_categories_table", "category",
        "employee_to_department", "planogram_list_table", "planogram_details_table", "planogram_item_table",
        "planogram_position_table", "planogram_segment_table", "expiration_date_task",
        "expiration_date_task_item", "expiration_date_task_item_stack", "inventory_local_task",
        "inventory_local_task_item", "inventory_local_item", "top_task", "top_task_item", "old_price",
        "old_price_product", "comment", "question_answer", "question", "poll_task", "co_task", "co_task_item",
        "markdown_product", "markdown_indigo_application_approval",
        "markdown_indigo_application_approval_step", "markdown_indigo_application", "markdown_indigo_application_product",
        "markdown_indigo_application_product_promotion", "markdown_indigo_application_product_state",
        "markdown_indigo_application_state", "markdown_indigo_application_state_history", "markdown_indigo_schedule_item",
        "markdown_indigo_schedule_week_day", "price_tag", "manual_task", "manual_task_item", "portal",
        "local_inventory_product_cache", "local_inventory_task_cache", "product_barcodes", "pallet_arrival",
        "arrivals_pallet", "alcohol_package", "arrival_position", "alcohol_set", "arrival_pallet_position",
        "new_planogram", "planogram_task", "planogram_task_item", "planogram_task_planogram", "planogram_task_planogram_position",
        "planogram_task_planogram_segment", "planogram_task_planogram_shelf", "act_disagreement_quantity",
        "pallet_with_count_position_table", "pending_seal_action", "seal_action", "seal", "seal_action_seal_junction",
        "equipment", "equipment_detail", "product_table", "control_table", "equipment_task", "equipment_task_item", "photo_item",
        "act_disagreement", "act_disagreement_details", "act_disagreement_defect", "act_disagreement_attachment",
        "invoice", "una_migration_pallet_table", "una_migration_invoice_product_table", "five_post_cargo_to_obtain_table",
        "five_post_store_summary", "five_post_point_info", "five_post_return_to_distribution_bag_table",
        "five_post_return_to_distribution_bag_parcel_table", "five_post_return_to_distribution_parcel_table",
        "five_post_bag_to_obtain_table", "five_post_bag_to_obtain_details_table",
        "five_post_bag_to_obtain_cargo_table", "five_post_inventory_table",
        "five_post_inventory_unscanned_parcel_table", "promo_product", "promotion")
  }

  /**
   * Deletes every row from each named table but keeps the tables themselves, so the schema and its
   * version stay as they are. Callers use this to reset local data, for example on logout, without
   * deleting the database file.
   */
  public override fun clearAllTables() {
    // Passing true tells Room that the schema has foreign keys, so Room relaxes constraint checks
    // during the deletes and runs them inside one transaction. This lets parent and child tables
    // be emptied in any listed order. The names here match the tracker list except that the last
    // two appear in the opposite order.
    super.performClear(true, "item_photos", "settings", "printer", "layout", "printer_v2", "layout_v2",
        "layout_mode", "layout_item", "profile", "schedule", "profile_schedule", "vacation", "attachment",
        "planning_task", "planning_task_history", "employee", "task", "supermarket", "department",
        "department_to_categories_table", "category", "employee_to_department", "planogram_list_table",
        "planogram_details_table", "planogram_item_table", "planogram_position_table",
        "planogram_segment_table", "expiration_date_task", "expiration_date_task_item",
        "expiration_date_task_item_stack", "inventory_local_task", "inventory_local_task_item",
        "inventory_local_item", "top_task", "top_task_item", "old_price", "old_price_product", "comment",
        "question_answer", "question", "poll_task", "co_task", "co_task_item", "markdown_product",
        "markdown_indigo_application_approval", "markdown_indigo_application_approval_step",
        "markdown_indigo_application", "markdown_indigo_application_product",
        "markdown_indigo_application_product_promotion", "markdown_indigo_application_product_state",
        "markdown_indigo_application_state", "markdown_indigo_application_state_history", "markdown_indigo_schedule_item",
        "markdown_indigo_schedule_week_day", "price_tag", "manual_task", "manual_task_item", "portal",
        "local_inventory_product_cache", "local_inventory_task_cache", "product_barcodes", "pallet_arrival",
        "arrivals_pallet", "alcohol_package", "arrival_position", "alcohol_set", "arrival_pallet_position",
        "new_planogram", "planogram_task", "planogram_task_item", "planogram_task_planogram", "planogram_task_planogram_position",
        "planogram_task_planogram_segment", "planogram_task_planogram_shelf", "act_disagreement_quantity",
        "pallet_with_count_position_table", "pending_seal_action", "seal_action", "seal", "seal_action_seal_junction",
        "equipment", "equipment_detail", "product_table", "control_table", "equipment_task", "equipment_task_item", "photo_item",
        "act_disagreement", "act_disagreement_details", "act_disagreement_defect", "act_disagreement_attachment",
        "invoice", "una_migration_pallet_table", "una_migration_invoice_product_table", "five_post_cargo_to_obtain_table",
        "five_post_store_summary", "five_post_point_info", "five_post_return_to_distribution_bag_table",
        "five_post_return_to_distribution_bag_parcel_table", "five_post_return_to_distribution_parcel_table",
        "five_post_bag_to_obtain_table", "five_post_bag_to_obtain_details_table",
        "five_post_bag_to_obtain_cargo_table", "five_post_inventory_table",
        "five_post_inventory_unscanned_parcel_table", "promotion", "promo_product")
  }
}
