/*
 * Reports only lifecycle events for the OneStampClear screen of incomings. The whole
 * ComponentLifecycleAnalyticEvents interface is delegated to a ComponentLifecycleAnalytics built
 * from the given analytics and this file's SECTION, and the class defines no click methods.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = IncomingsScreen.OneStampClear

class OneStampClearAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION)
