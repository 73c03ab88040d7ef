/*
 * Declares the call that loads the coffee-cups-sold widget response for a store identified by its
 * SAP code.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.coffeeCupsSold.widget.api

import ru.x5.dalnetra.reporting.data.tsx.cafe.coffeeCupsSold.widget.model.CoffeeCupsSoldResponse

interface CoffeeCupsSoldApi {

    suspend fun getWidget(sapCode: String): CoffeeCupsSoldResponse

}
