/*
 * Pairs the expiration-date selector parameters with a nullable stack id.
 */
package ru.x5.mrm.qualityHour.productDetail.ui.model

import ru.x5.mrm.selectors.expiration.ExpirationDateSelectorParams

class ExpirationDateSelectorState(
    val params: ExpirationDateSelectorParams,
    val stackId: String?,
)
