/*
 * Action strings for local inventory requests, each enum constant exposing its string through
 * action; distinct constants may share the same string.
 */
package ru.x5.mrm.analytics

enum class MatomoEventActions(val action: String) {
    LOAD_REQUEST("local_inventory_load_products"),
    GK_REQUEST("local_inventory_get_product_from_gk"),
    REMOVE_REQUEST("local_inventory_load_products"),
    REMOVE_ALL_REQUEST("local_inventory_load_products"),
    ADD_OR_UPDATE_REQUEST("local_inventory_add_or_update_product"),
    SEND_TO_GK_REQUEST("local_inventory_send_to_gk"),
    FINAL_STATUS_REQUEST("local_inventory_final_status")
}
