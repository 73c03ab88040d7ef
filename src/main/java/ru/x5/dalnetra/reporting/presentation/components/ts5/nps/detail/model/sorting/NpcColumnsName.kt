/*
 * Enumerates three column identifiers, PERIOD, STORE and CLUSTER, with one constant per column.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.sorting

enum class NpcColumnsName {

    PERIOD,
    STORE,
    CLUSTER,

}
