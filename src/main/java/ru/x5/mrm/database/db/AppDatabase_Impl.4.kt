/*
 * Registers the app's database tables with Room so that change notifications reach observers, and
 * wipes the rows of those tables on request. Room calls createInvalidationTracker once while the
 * database is set up, and the returned tracker then watches every table named in it.
 * clearAllTables passes a second table list to the superclass, which deletes each table's rows.
 * The two methods share no state, but both lists must name the same tables: a table left out of
 * the tracker sends no notifications, and one left out of the clear keeps its rows.
 */
package ru.x5.mrm.database.db

import androidx.room.InvalidationTracker

/**
 * Concrete subclass of AppDatabase that supplies the table set to Room's invalidation tracker and
 * to the superclass's clearing routine, so the abstract database can be opened and emptied through
 * the standard RoomDatabase entry points.
 */
class AppDatabase_Impl : AppDatabase() {
  /**
   * Room invokes this factory when the database is initialised, so the result fixes which table
   * names observable queries can be invalidated by for the lifetime of this database instance.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // An empty map says that no table has a shadow table whose writes should be reported under
    // another table's name, so each change is reported only under the table it touched.
    val _shadowTablesMap = mutableMapOf<String, String>()
    // An empty map declares no views, so no observer registered on a view name is expanded into
    // underlying tables; only the plain table names below are tracked.
    val _viewTables = mutableMapOf<String, Set<String>>()
    // Each name passed here becomes an observable table: a write to it marks queries reading it as
    // stale. The names must match the tables' declared names exactly, because the tracker resolves
    // observers by name and an unknown name in an observer's table set is rejected. Adding a table
    // to the schema without adding it here, and to the clear list, leaves its queries without
    // change notifications.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "section_task_counters",
        "task_counters", "profile", "department", "department_to_categories_table", "employee",
        "employee_to_department", "contact", "supermarket", "portal", "task", "filter", "claim",
        "category", "comment", "old_price", "old_price_product", "vacation", "expiration_date",
        "expiration_date_item", "expiration_date_item_stack", "expiration_date_task",
        "expiration_date_task_item", "expiration_date_task_item_stack", "quality_hour_item",
        "quality_hour_item_stack", "price_tag", "top", "top_item", "top_task", "top_task_item",
        "schedule", "assign_stuff", "regular_task_table", "co_task", "day_schedule",
        "day_schedule_point", "attachment", "settings", "markdown_product", "poll_task", "question",
        "question_answer", "co_task_item", "statistics", "write_off_reason", "write_off_defect",
        "write_off_item", "write_off_item_stack", "promo_product", "promotion", "equipment",
        "new_planogram", "new_planogram_item", "new_planogram_item_additional_info",
        "new_planogram_local_item", "new_planogram_planogram", "new_planogram_segment",
        "new_planogram_shelf", "new_planogram_position", "equipment_detail", "product_table",
        "control_table", "statistic_aggregated_table", "statistic_aggregated_check_shelf",
        "statistic_check_shelf_table", "statistic_check_expiration_table",
        "statistic_price_tag_table", "statistic_detail_check_shelf", "statistic_detail_check_exp",
        "statistic_detail_price_tags", "equipment_task", "equipment_task_item",
        "markdown_indigo_application", "markdown_indigo_application_state",
        "markdown_indigo_application_product_state", "markdown_indigo_application_product",
        "markdown_indigo_application_product_promotion",
        "markdown_indigo_application_approval_step", "markdown_indigo_application_approval",
        "markdown_indigo_schedule_item", "markdown_indigo_schedule_week_day",
        "markdown_indigo_application_state_history", "store_counters", "planning_task",
        "manual_task", "manual_task_item", "planning_task_history", "layout_item", "layout_mode",
        "inventory_local_item", "act_disagreement", "act_disagreement_quantity",
        "act_disagreement_details", "act_disagreement_defect", "act_disagreement_attachment",
        "invoice", "invoice_product_table", "pallet_table", "pallet_with_count_position_table",
        "pending_seal_action", "seal_action", "seal", "seal_action_seal_junction",
        "planogram_list_table", "planogram_details_table", "planogram_item_table",
        "planogram_segment_table", "planogram_position_table", "arrivals_pallet", "pallet_arrival",
        "inventory_local_task", "inventory_local_task_item", "arrival_position", "printer",
        "layout", "alcohol_package", "alcohol_set", "quality_hour_department",
        "five_post_point_info", "five_post_store_summary",
        "five_post_bag_waiting_receipt_table", "five_post_bag_to_obtain_table",
        "five_post_bag_to_obtain_details_table", "five_post_bag_to_obtain_cargo_table",
        "five_post_cargo_to_obtain_table", "five_post_return_to_distribution_parcel_table",
        "five_post_return_to_distribution_bag_table",
        "five_post_return_to_distribution_bag_parcel_table", "five_post_inventory_table",
        "five_post_inventory_parcel_table", "five_post_inventory_unscanned_parcel_table",
        "act_position", "inventory_table", "inventory_item_table",
        "inventory_item_planogram_table", "roll_cage_pallet_table", "roll_cage_table",
        "roll_cage_item_table", "layout_rc_department", "layout_rc_roll_cage", "layout_rc_product",
        "task_gk", "inner_marking_receipt_table", "inner_marking_product_table",
        "user_permission_table", "planogram_task", "planogram_task_item",
        "planogram_task_planogram", "planogram_task_planogram_segment",
        "planogram_task_planogram_shelf", "planogram_task_planogram_position",
        "act_pallet_position", "db_pallet_of_acceptance_table", "arrival_pallet_position",
        "photo_item", "onboarding_slide_table")
  }

  /**
   * Deletes every row from the listed tables while keeping the schema, so the database stays open
   * and usable afterwards. Observers of the cleared tables are notified through the tracker built
   * above, because the deletes go through the same database instance.
   */
  public override fun clearAllTables() {
    // The true argument tells performClear that the schema has foreign keys, so constraint checks
    // can be deferred until the deletes finish. With the checks deferred, a child row can be
    // deleted after its parent without failing, which is why this list need not follow
    // parent-to-child order; for example "promotion" precedes "promo_product" here, although the
    // tracker list names them the other way round. A table missing from this list keeps its rows
    // after the call.
    super.performClear(true, "section_task_counters", "task_counters", "profile", "department",
        "department_to_categories_table", "employee", "employee_to_department", "contact",
        "supermarket", "portal", "task", "filter", "claim", "category", "comment", "old_price",
        "old_price_product", "vacation", "expiration_date", "expiration_date_item",
        "expiration_date_item_stack", "expiration_date_task", "expiration_date_task_item",
        "expiration_date_task_item_stack", "quality_hour_item", "quality_hour_item_stack",
        "price_tag", "top", "top_item", "top_task", "top_task_item", "schedule", "assign_stuff",
        "regular_task_table", "co_task", "day_schedule", "day_schedule_point", "attachment",
        "settings", "markdown_product", "poll_task", "question", "question_answer", "co_task_item",
        "statistics", "write_off_reason", "write_off_defect", "write_off_item",
        "write_off_item_stack", "promotion", "promo_product", "equipment", "new_planogram",
        "new_planogram_item", "new_planogram_item_additional_info", "new_planogram_local_item",
        "new_planogram_planogram", "new_planogram_segment", "new_planogram_shelf",
        "new_planogram_position", "equipment_detail", "product_table", "control_table",
        "statistic_aggregated_table", "statistic_aggregated_check_shelf",
        "statistic_check_shelf_table", "statistic_check_expiration_table",
        "statistic_price_tag_table", "statistic_detail_check_shelf", "statistic_detail_check_exp",
        "statistic_detail_price_tags", "equipment_task", "equipment_task_item",
        "markdown_indigo_application", "markdown_indigo_application_state",
        "markdown_indigo_application_product_state", "markdown_indigo_application_product",
        "markdown_indigo_application_product_promotion",
        "markdown_indigo_application_approval_step", "markdown_indigo_application_approval",
        "markdown_indigo_schedule_item", "markdown_indigo_schedule_week_day",
        "markdown_indigo_application_state_history", "store_counters", "planning_task",
        "manual_task", "manual_task_item", "planning_task_history", "layout_item", "layout_mode",
        "inventory_local_item", "act_disagreement", "act_disagreement_quantity",
        "act_disagreement_details", "act_disagreement_defect", "act_disagreement_attachment",
        "invoice", "invoice_product_table", "pallet_table", "pallet_with_count_position_table",
        "pending_seal_action", "seal_action", "seal", "seal_action_seal_junction",
        "planogram_list_table", "planogram_details_table", "planogram_item_table",
        "planogram_segment_table", "planogram_position_table", "arrivals_pallet", "pallet_arrival",
        "inventory_local_task", "inventory_local_task_item", "arrival_position", "printer",
        "layout", "alcohol_package", "alcohol_set", "quality_hour_department",
        "five_post_point_info", "five_post_store_summary",
        "five_post_bag_waiting_receipt_table", "five_post_bag_to_obtain_table",
        "five_post_bag_to_obtain_details_table", "five_post_bag_to_obtain_cargo_table",
        "five_post_cargo_to_obtain_table", "five_post_return_to_distribution_parcel_table",
        "five_post_return_to_distribution_bag_table",
        "five_post_return_to_distribution_bag_parcel_table", "five_post_inventory_table",
        "five_post_inventory_parcel_table", "five_post_inventory_unscanned_parcel_table",
        "act_position", "inventory_table", "inventory_item_table",
        "inventory_item_planogram_table", "roll_cage_pallet_table", "roll_cage_table",
        "roll_cage_item_table", "layout_rc_department", "layout_rc_roll_cage", "layout_rc_product",
        "task_gk", "inner_marking_receipt_table", "inner_marking_product_table",
        "user_permission_table", "planogram_task", "planogram_task_item",
        "planogram_task_planogram", "planogram_task_planogram_segment",
        "planogram_task_planogram_shelf", "planogram_task_planogram_position",
        "act_pallet_position", "db_pallet_of_acceptance_table", "arrival_pallet_position",
        "photo_item", "onboarding_slide_table")
  }

}
