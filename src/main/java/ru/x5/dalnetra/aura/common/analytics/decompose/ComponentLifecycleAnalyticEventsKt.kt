/*
 * Subscribes analytics callbacks to a component's lifecycle, either from an events factory or from
 * a ready instance.
 */
@file:JvmName("ComponentLifecycleAnalyticEventsKt")

package ru.x5.dalnetra.aura.common.analytics.decompose

import com.arkivanov.decompose.ComponentContext

fun ComponentContext.setupLifecycleAnalyticEvents(
    lazyEvents: () -> ComponentLifecycleAnalyticEvents
) {
    // lazy() holds off calling the factory until the first lifecycle callback and reuses that
    // result afterwards.
    lifecycle.subscribe(AnalyticsLifecycleCallbacks(lazy(lazyEvents)))
}

fun ComponentContext.setupLifecycleAnalyticEvents(
    events: ComponentLifecycleAnalyticEvents
) {
    lifecycle.subscribe(AnalyticsLifecycleCallbacks(lazyOf(events)))
}
