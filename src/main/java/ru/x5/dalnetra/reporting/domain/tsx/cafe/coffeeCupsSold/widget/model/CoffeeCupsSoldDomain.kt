/*
 * Holds one coffee-cups-sold widget result; every field is nullable, so consumers must handle
 * missing values.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.coffeeCupsSold.widget.model

data class CoffeeCupsSoldDomain(
    val monthName: String?,
    val coffeeCupsSold: String?,
    val lastMonthSold: String?,
    val code: Int?,
    val message: String?,
    val mainColor: String?,
    val textColor: String?,
    val hasDetail: Boolean?
)
