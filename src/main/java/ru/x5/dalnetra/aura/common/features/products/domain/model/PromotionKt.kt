/*
 * Integer ids that the Promotion subclasses report; each value is distinct.
 */
@file:JvmName("PromotionKt")

package ru.x5.dalnetra.aura.common.features.products.domain.model

const val PROMO_ID = 0
const val CARD_ID = 1
const val PS_ID = 2
const val MN_ID = 3
const val IR_ID = 4
