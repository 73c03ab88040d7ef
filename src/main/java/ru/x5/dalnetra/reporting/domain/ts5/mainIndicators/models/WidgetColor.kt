/*
 * The fixed set of three colors that MainIndicatorDomainModel carries as its color.
 */
package ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models

enum class WidgetColor {
    Green, Grey, Red;
}
