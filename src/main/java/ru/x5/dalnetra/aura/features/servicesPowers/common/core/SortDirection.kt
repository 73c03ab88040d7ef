/*
 * Names the two sort orders, ascending and descending, as enum constants.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.core

enum class SortDirection {
    ASC, DESC
}
