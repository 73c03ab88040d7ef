package ru.x5.mrm.database.entities

import androidx.room.DatabaseView

/**
 * The price tags by ean, as StatisticDetailCheckExpDao.subscribeOnProductList joins them. A price tag stores no ean,
 * so ean is NULL and the join keeps each product as it is.
 */
@DatabaseView(viewName = "priceTag_info_table", value = "SELECT plu, NULL AS ean FROM price_tag")
class PriceTagInfoView(val plu: String, val ean: String?)
