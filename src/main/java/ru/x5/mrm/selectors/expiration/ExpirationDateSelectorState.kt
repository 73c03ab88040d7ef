/*
 * Compose-observable state for an expiration date selector, seeded from the params. Each update
 * method clamps its input, stores it and re-runs validate, which sets isValid and, on the
 * VALID_FOR tab, shelfLifeError. All date arithmetic goes through one helper that adds days,
 * months or years. The companion Saver writes current values into a params copy and rebuilds the
 * state from it.
 */
package ru.x5.mrm.selectors.expiration

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.Saver
import java.time.LocalDateTime
import java.time.Period
import java.time.temporal.ChronoUnit
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.core.model.ShelfLifeUnit
import ru.x5.mrm.selectors.expiration.model.ExpirationDateSelectorTab

class ExpirationDateSelectorState(
    private val params: ExpirationDateSelectorParams,
) {

    var shelfLife by mutableStateOf(params.shelfLife)
    var expirationDate by mutableStateOf(params.expirationDate ?: LocalDateTime.now())
        private set
    /**
     * Expiration date minus the shelf life, e.g. a 7-day shelf life puts production 7 days before
     * expiration; without both inputs it falls back to now.
     */
    var productionDate by mutableStateOf(
        if (params.shelfLife != null && params.expirationDate != null)
            addShelfLifeToDate(
                params.expirationDate,
                -params.shelfLife.value,
                params.shelfLife.unit,
            )
        else LocalDateTime.now()
    )
        private set

    var shelfLifeError by mutableStateOf<ShelfLife?>(null)
        private set

    /**
     * Starts false; the constructor never validates, so it only changes after an update or an
     * explicit validate call.
     */
    var isValid by mutableStateOf(false)
        private set
    var selectedTab by mutableStateOf(params.selectedTab)

    /**
     * With a params shelf life, later dates are clamped to now plus that shelf life, not the
     * edited one: with 5 days, a date 10 days ahead becomes now plus 5 days. An equal date skips
     * the update and validation.
     */
    fun updateExpirationDate(date: LocalDateTime) {
        if (!expirationDate.isEqual(date)) {
            val productExpirationDate =
                params.shelfLife?.let {
                    val productExpirationDate =
                        addShelfLifeToDate(LocalDateTime.now(), it.value, it.unit)
                    if (date.isAfter(productExpirationDate)) {
                        productExpirationDate
                    } else {
                        date
                    }
                } ?: date
            this.expirationDate = productExpirationDate
            validate()
        }
    }

    /**
     * Future production dates become the current moment; an equal date skips the update and
     * validation.
     */
    fun updateProductionDate(date: LocalDateTime) {
        if (!productionDate.isEqual(date)) {
            val productProductionDate =
                if (date.isAfter(LocalDateTime.now())) {
                    LocalDateTime.now()
                } else {
                    date
                }

            productionDate = productProductionDate
            validate()
        }
    }

    fun updateShelfLifePeriod(period: Int?) {
        if (period != shelfLife?.value) {
            // A null period is stored as 0, which validateValidFor rejects; a null shelfLife stays
            // null.
            this.shelfLife = shelfLife?.copy(value = period ?: 0)
            validate()
        }
    }

    fun updateShelfLifeUnit(unit: ShelfLifeUnit) {
        // Unlike the other updaters, this revalidates even when the unit is unchanged.
        this.shelfLife = shelfLife?.copy(unit = unit)
        validate()
    }

    /**
     * The period is given in days and is added as days.
     */
    fun getExpirationMaxDate(): LocalDateTime? =
        params.shelfLifePeriod?.let {
            addShelfLifeToDate(
                LocalDateTime.now(),
                it,
                ShelfLifeUnit.DAY,
            )
        }

    fun getExpirationDateByProduction() =
        shelfLife!!.let {
            addShelfLifeToDate(
                productionDate,
                it.value,
                it.unit,
            )
        }

    fun validate() {
        isValid = when (selectedTab) {
            // This tab has no constraint to check, so it is always valid.
            ExpirationDateSelectorTab.VALID_UNTIL -> {
                true
            }

            ExpirationDateSelectorTab.VALID_FOR -> {
                validateValidFor()
            }
        }
    }

    // The entered shelf life must not exceed the product's shelf life period (in days),
    // converted to the selected unit; otherwise the allowed maximum is exposed as an error.
    private fun validateValidFor(): Boolean {
        return params.shelfLifePeriod
            ?.let {
                val productExpirationDateInDays = addShelfLifeToDate(productionDate, it, ShelfLifeUnit.DAY)
                // Each unit measures the same span differently: a 45-day period starting on the
                // first of a 31-day month gives 45 days, 1 month and 0 years.
                val durationDiff = Period.between(
                    productionDate.toLocalDate(),
                    productExpirationDateInDays.toLocalDate(),
                )

                // A null period, a null shelf life or a value of 0 or less all give false;
                // shelfLifeError is only updated for a positive value.
                shelfLife?.let { shelfLife ->
                    if (shelfLife.value > 0) {

                    val newShelfLife = when (shelfLife.unit) {
                        ShelfLifeUnit.DAY ->
                            ChronoUnit.DAYS.between(
                                productionDate,
                                productExpirationDateInDays,
                            ).toInt()

                        ShelfLifeUnit.MONTH -> durationDiff.toTotalMonths().toInt()
                        ShelfLifeUnit.YEAR -> durationDiff.years
                    }
                        // Raised to at least 1 so a span shorter than one month or year still
                        // allows a value of 1.
                        val maxShelfLife = maxOf(newShelfLife, 1)

                        (shelfLife.value <= maxShelfLife)
                                    .also { valid ->
                                        shelfLifeError =
                                            if (valid) {
                                                null
                                            } else {
                                                ShelfLife(
                                                    shelfLife.unit,
                                                    maxOf(newShelfLife, 1),
                                                )
                                            }
                                    }
                    } else {
                        false
                    }
                } == true
            } == true
    }

    /**
     * Negative amounts subtract, which the production date initialiser relies on; month and year
     * additions clamp to the last valid day of the month.
     */
    private fun addShelfLifeToDate(
        date: LocalDateTime,
        shelfLife: Int,
        shelfLifeUnit: ShelfLifeUnit,
    ) =
        when (shelfLifeUnit) {
            ShelfLifeUnit.DAY -> date.plusDays(shelfLife.toLong())
            ShelfLifeUnit.MONTH -> date.plusMonths(shelfLife.toLong())
            ShelfLifeUnit.YEAR -> date.plusYears(shelfLife.toLong())
        }

    companion object {
        /**
         * Production date and isValid are not saved, so restore recomputes production date from
         * the saved expiration date and shelf life, and isValid starts false again.
         */
        fun Saver(
            params: ExpirationDateSelectorParams,
        ): Saver<ExpirationDateSelectorState, *> = Saver(
            save = {
                it.params.copy(
                    selectedTab = it.selectedTab,
                    expirationDate = it.expirationDate,
                    shelfLifePeriod = params.shelfLifePeriod,
                    shelfLife = it.shelfLife,
                )
            },
            restore = ::ExpirationDateSelectorState,
        )
    }
}
