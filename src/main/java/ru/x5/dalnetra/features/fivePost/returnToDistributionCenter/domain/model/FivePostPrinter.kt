/*
 * Describes a printer by its name, its type and whether it is the default.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model

data class FivePostPrinter(val name: String, val type: FivePostPrinterType, val isDefaultPrinter: Boolean)
