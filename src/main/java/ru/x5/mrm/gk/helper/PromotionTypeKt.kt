/*
 * Numeric promotion ids, distinct values 0 to 4, one per PromotionType subtype.
 */
@file:JvmName("PromotionTypeKt")

package ru.x5.mrm.gk.helper

const val PROMO_ID              = 0
const val CARD_ID               = 1
const val PS_ID                 = 2
const val MN_ID                 = 3
const val IR_ID                 = 4
