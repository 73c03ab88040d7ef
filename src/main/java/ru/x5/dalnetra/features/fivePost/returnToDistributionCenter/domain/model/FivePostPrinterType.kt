/*
 * Lists the three printer types a FivePostPrinter can have, with ordinals in this order.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model

enum class FivePostPrinterType {
    SYSTEM, MOBILE, THERMO
}
