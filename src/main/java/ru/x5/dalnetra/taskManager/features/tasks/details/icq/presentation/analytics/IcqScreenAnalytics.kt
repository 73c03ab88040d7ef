/*
 * Builds and sends analytics events for one ICQ screen, as a base for concrete screen analytics
 * classes. Every event's attributes come from withCommon: survey context read from the provider
 * and time since open, then the subclass's screenAttributes hook, then any per-event extra. The
 * lifecycle overrides report the fixed screen as a Fragment. The protected send helpers let
 * subclasses report clicks and content states for other fragments. open starts the screen timer,
 * and close adds the total time on screen.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

import kotlin.time.TimeMark
import kotlin.time.TimeSource
import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.AttributesBuilderScope
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.events.BottomSheetEvents
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Fragment
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.aura.common.analytics.model.Widget
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiSurveyStatus

/**
 * Shared ICQ screen analytics base.
 *
 * Sends screen lifecycle events and adds the ICQ common attributes:
 * request start marks, timers and survey context.
 */
internal abstract class IcqScreenAnalytics(
    protected val analytics: Analytics,
    private val screen: Screen,
    private val timeSource: TimeSource,
    private val context: IcqAnalyticsContextProvider,
) : ComponentLifecycleAnalyticEvents, IcqRequestTiming, AnalyticsFacadeScope {

    /**
     * Event factories kept per instance and shared with subclasses, so their own events use the
     * same builders as the lifecycle ones.
     */
    protected val fragmentEvents: FragmentEvents = FragmentEvents()
    protected val widgetEvents: WidgetEvents = WidgetEvents()
    protected val bottomSheetEvents: BottomSheetEvents = BottomSheetEvents()

    /**
     * Started only in open; read by withCommon for every event and by close for ms_on_screen.
     */
    private val screenTimer: IcqAnalyticsTimer = newTimer()

    /**
     * Lets subclasses time their own spans on the same time source as the screen timer.
     */
    protected fun newTimer(): IcqAnalyticsTimer = IcqAnalyticsTimer(timeSource)

    /**
     * Callers keep this mark and later take its elapsed time as the request duration.
     */
    override fun requestStarted(): TimeMark = timeSource.markNow()

    /**
     * Called inside the withCommon lambda, so the context is read when the attributes are built,
     * not when withCommon is called.
     */
    protected fun currentContext(): IcqAnalyticsContext = context.current()

    /**
     * Hook for **per-screen** attributes added to every event after the
     * common ones.
     */
    protected open fun AttributesBuilderScope.screenAttributes() = Unit

    /** Per-screen attributes added to [FragmentEvents.opened] only. */
    protected open fun AttributesBuilderScope.openAttributes() = Unit

    /** Per-screen attributes added to [FragmentEvents.closed] only. */
    protected open fun AttributesBuilderScope.closeAttributes() = Unit

    /**
     * Returns a builder lambda that writes ICQ common attributes first, then the
     * screen attributes, then the per-event [extra].
     */
    protected fun withCommon(extra: (AttributesBuilderScope.() -> Unit)? = null): AttributesBuilderScope.() -> Unit = {
        val ctx = currentContext()
        set("survey_id", ctx.surveyId)
        set("survey_status", ctx.surveyStatus?.name)
        set("response_id", ctx.responseId)
        set("archive_mode", ctx.archiveMode)
        set("ms_since_screen_open", screenTimer.elapsedMs() ?: 0L)

        screenAttributes()

        extra?.invoke(this)
    }

    protected fun send(event: AnalyticsEvent) {
        analytics.sendEvent(event)
    }

    /**
     * The default fragment casts screen, so a click without an explicit fragment throws
     * ClassCastException when screen is not a Fragment.
     */
    protected fun sendClick(
        widget: Widget,
        fragment: Fragment = screen as Fragment,
        extra: (AttributesBuilderScope.() -> Unit)? = null,
    ) {
        send(
            widgetEvents.clicked(
                fragment = fragment,
                widget = widget,
                attributes = withCommon(extra),
            )
        )
    }

    protected fun sendContentReady(
        fragment: Fragment,
        extra: (AttributesBuilderScope.() -> Unit)? = null,
    ) {
        send(fragmentEvents.contentReady(fragment, withCommon(extra)))
    }

    protected fun sendContentFailed(
        fragment: Fragment,
        extra: (AttributesBuilderScope.() -> Unit)? = null,
    ) {
        send(fragmentEvents.contentFailed(fragment, withCommon(extra)))
    }

    /**
     * Unlike open, this neither starts the screen timer nor adds openAttributes, so it can report
     * a nested fragment opened inside the screen.
     */
    protected fun sendOpened(
        fragment: Fragment,
        extra: (AttributesBuilderScope.() -> Unit)? = null,
    ) {
        send(fragmentEvents.opened(fragment, withCommon(extra)))
    }

    override fun open() {
        // The timer starts before the event is built, so ms_since_screen_open on the opened event
        // is measured from this call and comes out near zero.
        screenTimer.start()
        send(
            fragmentEvents.opened(
                fragment = screen as Fragment,
                attributes = withCommon { openAttributes() },
            )
        )
    }

    override fun contentVisible() {
        send(
            fragmentEvents.contentVisible(
                fragment = screen as Fragment,
                attributes = withCommon(),
            )
        )
    }

    override fun contentFocused() {
        send(
            fragmentEvents.contentFocused(
                fragment = screen as Fragment,
                attributes = withCommon(),
            )
        )
    }

    override fun contentUnfocused() {
        send(
            fragmentEvents.contentUnfocused(
                fragment = screen as Fragment,
                attributes = withCommon(),
            )
        )
    }

    override fun contentInvisible() {
        send(
            fragmentEvents.contentInvisible(
                fragment = screen as Fragment,
                attributes = withCommon(),
            )
        )
    }

    override fun close() {
        send(
            fragmentEvents.closed(
                fragment = screen as Fragment,
                attributes = withCommon {
                    set("ms_on_screen", screenTimer.elapsedMs())
                    // elapsedMs is passed without the 0 fallback that ms_since_screen_open uses,
                    // so a null value reaches the builder as is; the screen's closeAttributes
                    // follow it.
                    closeAttributes()
                },
            )
        )
    }
}
