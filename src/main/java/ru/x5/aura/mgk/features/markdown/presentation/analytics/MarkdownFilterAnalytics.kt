/*
 * Tracks only component lifecycle events for the markdown filter screen, delegating them to
 * ComponentLifecycleAnalytics with the Filter section; it sends no click events of its own.
 */
package ru.x5.aura.mgk.features.markdown.presentation.analytics

import ru.x5.aura.mgk.features.markdown.presentation.analytics.model.MarkdownScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = MarkdownScreen.Filter

class MarkdownFilterAnalytics(
    analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION)
