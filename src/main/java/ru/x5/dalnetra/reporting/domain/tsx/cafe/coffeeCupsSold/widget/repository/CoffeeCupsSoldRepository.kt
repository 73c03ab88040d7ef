/*
 * Declares the suspending source of the coffee-cups-sold widget.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.coffeeCupsSold.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.cafe.coffeeCupsSold.widget.model.CoffeeCupsSoldDomain

interface CoffeeCupsSoldRepository {
    /**
     * A null result is allowed.
     */
    suspend fun getWidget(): CoffeeCupsSoldDomain?
}
