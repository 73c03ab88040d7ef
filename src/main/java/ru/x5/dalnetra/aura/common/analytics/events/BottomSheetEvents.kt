/*
 * Builds the analytics event for a dismissed bottom sheet, naming it from the sheet and the
 * Dismiss action.
 */
package ru.x5.dalnetra.aura.common.analytics.events

import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.AttributesBuilderScope
import ru.x5.dalnetra.aura.common.analytics.attributes
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.BottomSheet
import ru.x5.dalnetra.aura.common.analytics.naming.eventName
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

class BottomSheetEvents: AnalyticsFacadeScope {

    /**
     * The optional builder lambda is passed to attributes() as is, null included; the event is
     * returned to the caller, not sent.
     */
    fun dismissed(
        source: BottomSheet,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) = AnalyticsEvent(
        name = eventName(source, action = Action.Dismiss),
        attributes = attributes(attributes)
    )

}
