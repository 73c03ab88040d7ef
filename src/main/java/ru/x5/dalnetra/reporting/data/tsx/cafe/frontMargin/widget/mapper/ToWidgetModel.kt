/*
 * Flattens the nested response into the domain widget model, taking text and period values from
 * data and colors and the detail flag from config.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.model.CafeFrontMarginResponse
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.widget.model.CafeFrontMargin

fun CafeFrontMarginResponse.toDomain(): CafeFrontMargin {
    // Arguments are positional, so their order must match the domain constructor; a null result,
    // data, config, base or body passes null for every field read beneath it.
    return CafeFrontMargin(
        result?.data?.period,
        result?.data?.primaryText,
        result?.data?.prev,
        result?.data?.secondaryText,
        result?.config?.base?.color,
        result?.config?.body?.primaryColor,
        result?.config?.body?.secondaryColor,
        result?.data?.updatedAt,
        result?.config?.base?.hasDetail,
    )
}
