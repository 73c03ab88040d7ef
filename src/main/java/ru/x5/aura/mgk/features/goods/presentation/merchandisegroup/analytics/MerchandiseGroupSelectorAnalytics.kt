/*
 * Analytics hooks for the merchandise group selector: the inherited component lifecycle events
 * plus apply and select clicks.
 */
package ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents

interface MerchandiseGroupSelectorAnalytics : ComponentLifecycleAnalyticEvents {
    fun applyClicked()
    fun selectClicked()
}
