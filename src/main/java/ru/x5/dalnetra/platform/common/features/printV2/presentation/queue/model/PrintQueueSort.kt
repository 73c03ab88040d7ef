/*
 * Sort orders for print queue positions, by scan time or default.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model

enum class PrintQueueSort {

    DEFAULT,

    /**
     * Сначала новые.
     */
    SCAN_TIME_DESC,

    /**
     * Сначала старые.
     */
    SCAN_TIME_ASC,
}
