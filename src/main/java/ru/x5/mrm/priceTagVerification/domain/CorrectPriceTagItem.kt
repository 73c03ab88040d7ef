/*
 * Price-tag entry pairing a product's correct price with its wrong price.
 */
package ru.x5.mrm.priceTagVerification.domain

class CorrectPriceTagItem(
    val plu: String?,
    val pluName: String?,
    val price: Float?,
    val wrongPrice: Float?
)
