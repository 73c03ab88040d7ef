/*
 * Four data affordance kinds: alcohol stamp, alcohol box, CIS and other.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model

@Deprecated("")
enum class DataAffordance {
    ALCOHOL_STAMP,
    ALCOHOL_BOX,
    CIS,
    OTHER
}
