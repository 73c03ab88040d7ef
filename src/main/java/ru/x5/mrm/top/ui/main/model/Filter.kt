/*
 * Mutable counts and selection flags for the filter buttons. As a data class, copies and equality
 * take all nine fields into account.
 */
package ru.x5.mrm.top.ui.main.model

data class Filter(
    var allCount: Int = 0,
    var scanCount: Int = 0,
    var scanIsSelected: Boolean = false,
    var productsCount: Int = 0,
    var productsIsSelected: Boolean = false,
    var priceTagsCount: Int = 0,
    var priceTagsIsSelected: Boolean = false,
    var checkedCount: Int = 0,
    var checkedIsSelected: Boolean = false

)
