/*
 * Formats a quantity for display according to its product unit. Two variants append the unit
 * label: one reads it in a coroutine through getString, the other inside composition through
 * string(). formatString returns only the bare number, without a label.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.getString
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.format.formatAsKgCount

/**
 * For ST the value is truncated, so 3.9 shows as 3. A null value shows as "-". UP yields an empty
 * number, so the text starts with a space.
 */
suspend fun ProductUnit.countFormattedString(arg: Double?): String =
    "${
        when (this) {
            ProductUnit.ST -> arg?.toInt() ?: "-"
            ProductUnit.KG -> arg?.formatAsKgCount() ?: "-"
            ProductUnit.UP -> ""
        }
    } ${getString()}."

@Composable
fun ProductUnit.countFormattedStringFromRes(arg: Double?): String =
    "${
        when (this) {
            ProductUnit.ST -> arg?.toInt() ?: "-"
            ProductUnit.KG -> arg?.formatAsKgCount() ?: "-"
            ProductUnit.UP -> ""
        }
    } ${string()}."

/**
 * Null gives an empty string here rather than "-". ST uses toLong, so 3.9 becomes "3".
 */
fun ProductUnit.formatString(arg: Double?): String =
    when (this) {
        ProductUnit.ST -> arg?.toLong()?.toString() ?: ""
        ProductUnit.KG -> arg?.formatAsKgCountWithDot() ?: ""
        ProductUnit.UP -> ""
    }

/**
 * Every comma in the kilogram text becomes a dot.
 */
private fun Double.formatAsKgCountWithDot(): String =
    formatAsKgCount().replace(",", ".")
