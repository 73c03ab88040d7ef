/*
 * Decides whether a cashier speed widget model has no data by checking that its nullable fields
 * are null and its color is UNKNOWN.
 */
@file:JvmName("CashierSpeedModelKt")

package ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model

// weekNumber is not taken into account
fun CashierSpeedModel.isEmptyWidget(): Boolean {
    // Returns true only when all eight checks hold, so a model with only slowlyCashier set counts
    // as not empty.
    return this.hasDeviations == null &&
            this.worstCategory == null &&
            this.value == null &&
            this.deltaLastWeek == null &&
            this.deltaText == null &&
            this.statusColor == CashierSpeedStatusColor.UNKNOWN &&
            this.lastUpdated == null &&
            this.slowlyCashier == null
}
