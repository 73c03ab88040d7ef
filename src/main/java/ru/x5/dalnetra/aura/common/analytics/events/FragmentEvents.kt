/*
 * Builds analytics events describing a fragment's lifecycle and user interaction; every method
 * only returns an AnalyticsEvent and leaves sending to the caller. Each name comes from eventName
 * with the fragment, an optional Subject and an Action, and attributes come from the caller's
 * optional builder lambda passed to attributes(). ComponentLifecycleAnalytics uses six of these
 * methods as lifecycle hooks; the rest serve content loading, refresh and list scrolling.
 */
package ru.x5.dalnetra.aura.common.analytics.events

import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.AttributesBuilderScope
import ru.x5.dalnetra.aura.common.analytics.attributes
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Fragment
import ru.x5.dalnetra.aura.common.analytics.model.Subject
import ru.x5.dalnetra.aura.common.analytics.naming.eventName
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

class FragmentEvents: AnalyticsFacadeScope {

    /**
     * Passes action by name and no subject argument, so eventName's default for that parameter
     * applies; closed, slideList and reachedEndList follow the same pattern.
     */
    fun opened(
        fragment: Fragment,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) = AnalyticsEvent(
        name = eventName(fragment, action = Action.Open),
        attributes = attributes(attributes)
    )

    /**
     * Content-scoped events pass Subject.Content positionally, so here the action is the third
     * argument, unlike the events that name only the action.
     */
    fun contentVisible(
        fragment: Fragment,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) = AnalyticsEvent(
        name = eventName(fragment, Subject.Content, Action.Visible),
        attributes = attributes(attributes)
    )

    fun contentInvisible(
        fragment: Fragment,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) = AnalyticsEvent(
        name = eventName(fragment, Subject.Content, Action.Invisible),
        attributes = attributes(attributes)
    )

    fun contentReady(
        fragment: Fragment,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) = AnalyticsEvent(
        name = eventName(fragment, Subject.Content, Action.Ready),
        attributes = attributes(attributes)
    )

    fun contentFailed(
        fragment: Fragment,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) = AnalyticsEvent(
        name = eventName(fragment, Subject.Content, Action.Failed),
        attributes = attributes(attributes)
    )

    fun contentFocused(
        fragment: Fragment,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) = AnalyticsEvent(
        name = eventName(fragment, Subject.Content, Action.Focused),
        attributes = attributes(attributes)
    )

    fun contentUnfocused(
        fragment: Fragment,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) = AnalyticsEvent(
        name = eventName(fragment, Subject.Content, Action.Unfocused),
        attributes = attributes(attributes)
    )

    fun closed(
        fragment: Fragment,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) = AnalyticsEvent(
        name = eventName(fragment, action = Action.Close),
        attributes = attributes(attributes)
    )

    /**
     * Pull-to-refresh counts as a content action, so it shares the Content subject with the
     * loading and visibility events.
     */
    fun pullToRefresh(
        fragment: Fragment,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) = AnalyticsEvent(
        name = eventName(fragment, Subject.Content, Action.PullToRefresh),
        attributes = attributes(attributes)
    )

    /**
     * The direction is wrapped in Action.SlideList, so each direction gives its own action value
     * and thus its own argument to eventName.
     */
    fun slideList(
        fragment: Fragment,
        direction: Action.SlideList.Direction,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) = AnalyticsEvent(
        name = eventName(fragment, action = Action.SlideList(direction)),
        attributes = attributes(attributes)
    )

    fun reachedEndList(
        fragment: Fragment,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) = AnalyticsEvent(
        name = eventName(fragment, action = Action.EndList),
        attributes = attributes(attributes)
    )

    /**
     * Shown and Hidden are actions distinct from Visible and Invisible, which the lifecycle
     * mapping emits on start and stop; ComponentLifecycleAnalytics never sends this pair.
     */
    fun contentShown(
        fragment: Fragment,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) = AnalyticsEvent(
        name = eventName(fragment, Subject.Content, Action.Shown),
        attributes = attributes(attributes)
    )

    fun contentHidden(
        fragment: Fragment,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) = AnalyticsEvent(
        name = eventName(fragment, Subject.Content, Action.Hidden),
        attributes = attributes(attributes)
    )
}
