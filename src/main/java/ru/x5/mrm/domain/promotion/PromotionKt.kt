/*
 * Numeric type codes stored in PromotionData, one per Promotion subclass.
 */
package ru.x5.mrm.domain.promotion

const val PROMO_ID = 0
const val CARD_ID = 1
const val PS_ID = 2
const val MN_ID = 3
const val IR_ID = 4
