/*
 * Flattens a nested, nullable coffee-cups-sold response into the domain model; when any level on
 * the path is absent, the matching domain field is null.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.coffeeCupsSold.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.cafe.coffeeCupsSold.widget.model.CoffeeCupsSoldResponse
import ru.x5.dalnetra.reporting.domain.tsx.cafe.coffeeCupsSold.widget.model.CoffeeCupsSoldDomain

internal object CoffeeCupsSoldResponseToDomain : (CoffeeCupsSoldResponse) -> CoffeeCupsSoldDomain {
    override fun invoke(response: CoffeeCupsSoldResponse): CoffeeCupsSoldDomain {
        // Colors fall back in order. mainColor comes from data, then the config base color;
        // textColor tries data textColor, then data mainColor, then the config base color, so one
        // base color can fill both.
        return CoffeeCupsSoldDomain(
            monthName = response.result?.data?.monthName,
            coffeeCupsSold = response.result?.data?.primaryText,
            lastMonthSold = response.result?.data?.secondaryText,
            code = response.code,
            message = response.message,
            mainColor = response.result?.data?.mainColor ?: response.result?.config?.base?.color,
            textColor = response.result?.data?.textColor ?: response.result?.data?.mainColor ?: response.result?.config?.base?.color,
            hasDetail = response.result?.config?.base?.hasDetail
        )
    }
}
