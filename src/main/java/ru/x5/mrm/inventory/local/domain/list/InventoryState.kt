/*
 * Lists the two inventory states, NEW and IN_PROGRESS.
 */
package ru.x5.mrm.inventory.local.domain.list

enum class InventoryState {
    NEW,
    IN_PROGRESS
}
