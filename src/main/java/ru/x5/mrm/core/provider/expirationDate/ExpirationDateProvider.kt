/*
 * Declares how to turn the number of days left before expiry, measured against a markdown
 * threshold, into a state, a text label and a colour.
 */
package ru.x5.mrm.core.provider.expirationDate

import ru.x5.mrm.core.model.ProductItemStackState

interface ExpirationDateProvider {
    fun getExpirationDateDescriptionColor(daysNumberBeforeExpire: Int?, markdownDays: Int): Int?
    fun getState(daysNumberBeforeExpire: Int?, markdownDays: Int): ProductItemStackState?
    fun getExpirationDateDescription(daysNumberBeforeExpire: Int?, markdownDays: Int): String?
}
