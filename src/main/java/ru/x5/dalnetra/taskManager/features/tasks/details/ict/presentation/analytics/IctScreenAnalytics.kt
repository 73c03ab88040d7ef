/*
 * Sends screen lifecycle analytics events and gives subclasses helpers that send widget and
 * fragment events, all enriched with the same common attributes. One screen timer is created with
 * the object but started only in open(), so open() should come first for the elapsed times to mean
 * anything. Every event goes through withCommon, which reads the current context when its builder
 * runs and adds the time since the screen opened. The screen passed in must be a Fragment, because
 * the lifecycle methods and the default fragment argument cast it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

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

/**
 * Базовый класс типизированного слоя аналитики ИКТ-экранов.
 *
 * Отправляет события жизненного цикла экрана и хранит общее состояние экрана (таймер с момента
 * открытия); сабклассы добавляют типизированные `send*`-методы поверх protected-помощников.
 */
internal abstract class IctScreenAnalytics(
        protected val analytics: Analytics,
        private val screen: Screen,
        private val timeSource: TimeSource,
        private val context: IctAnalyticsContextProvider,
) : ComponentLifecycleAnalyticEvents, IctRequestTiming, AnalyticsFacadeScope {

    protected val fragmentEvents = FragmentEvents()
    protected val widgetEvents = WidgetEvents()
    protected val bottomSheetEvents = BottomSheetEvents()
    /**
     * Shared by all events of this instance; it is read by withCommon and close() and started by
     * open().
     */
    private val screenTimer = newTimer()

    /**
     * Each call returns a separate timer on the same time source, so subclasses can time their own
     * intervals without touching screenTimer.
     */
    protected fun newTimer(): IctAnalyticsTimer = IctAnalyticsTimer(timeSource)

    /**
     * Returns a fresh mark and does not touch screenTimer; a caller measures request duration by
     * reading the elapsed time on the mark later.
     */
    override fun requestStarted(): TimeMark = timeSource.markNow()

    /**
     * The provider is asked again on every call, so events carry the task id, status and read-only
     * flag current at that moment rather than at construction.
     */
    protected fun currentContext(): IctAnalyticsContext = context.current()

    /**
     * Хук для дополнительных атрибутов события закрытия экрана; по умолчанию ничего не добавляет.
     */
    protected open fun closeAttributes(scope: AttributesBuilderScope) {}

    /** Общие поля + `ms_since_screen_open`, затем [extra]. */
    protected fun withCommon(extra: (AttributesBuilderScope.() -> Unit)? = null): AttributesBuilderScope.() -> Unit = {
        val ctx = currentContext()
        set("task_id", ctx.taskId)
        set("task_status", ctx.taskStatus)
        set("is_read_only", ctx.isReadOnly)
        set("ms_since_screen_open", screenTimer.elapsedMs() ?: 0L)
        extra?.invoke(this)
    }

    protected fun send(event: AnalyticsEvent) {
        analytics.sendEvent(event)
    }

    /** Типизированные `send*`-обёртки над [send] с общими полями. */
    protected fun sendClick(widget: Widget, fragment: Fragment = screen as Fragment, extra: (AttributesBuilderScope.() -> Unit)? = null) {
        // When no fragment is given, the event is attributed to this screen.
        send(widgetEvents.clicked(fragment, widget, withCommon(extra)))
    }

    protected fun sendVisible(widget: Widget, fragment: Fragment = screen as Fragment, extra: (AttributesBuilderScope.() -> Unit)? = null) {
        send(widgetEvents.visible(fragment, widget, withCommon(extra)))
    }

    protected fun sendContentReady(fragment: Fragment, extra: (AttributesBuilderScope.() -> Unit)? = null) {
        send(fragmentEvents.contentReady(fragment, withCommon(extra)))
    }

    protected fun sendContentFailed(fragment: Fragment, extra: (AttributesBuilderScope.() -> Unit)? = null) {
        send(fragmentEvents.contentFailed(fragment, withCommon(extra)))
    }

    protected fun sendOpened(fragment: Fragment, extra: (AttributesBuilderScope.() -> Unit)? = null) {
        send(fragmentEvents.opened(fragment, withCommon(extra)))
    }

    override fun open() {
        // The timer starts before the opened event is built, so that event's ms_since_screen_open
        // is close to zero.
        screenTimer.start()
        send(fragmentEvents.opened(screen as Fragment, withCommon()))
    }

    override fun contentVisible() {
        send(fragmentEvents.contentVisible(screen as Fragment, withCommon()))
    }

    override fun contentFocused() {
        send(fragmentEvents.contentFocused(screen as Fragment, withCommon()))
    }

    override fun contentUnfocused() {
        send(fragmentEvents.contentUnfocused(screen as Fragment, withCommon()))
    }

    override fun contentInvisible() {
        send(fragmentEvents.contentInvisible(screen as Fragment, withCommon()))
    }

    override fun close() {
        send(
            fragmentEvents.closed(
                screen as Fragment,
                withCommon {
                    set("ms_on_screen", screenTimer.elapsedMs())
                    // Runs inside the same builder after the common fields and ms_on_screen, so
                    // subclass attributes are added to the closed event only.
                    closeAttributes(this)
                },
            ),
        )
    }
}
