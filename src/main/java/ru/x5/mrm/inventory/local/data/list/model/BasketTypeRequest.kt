/*
 * Three basket types, general, personal and current, with no extra data.
 */
package ru.x5.mrm.inventory.local.data.list.model

enum class BasketTypeRequest {
    GENERAL,
    PERSONAL,
    CURRENT;
}
