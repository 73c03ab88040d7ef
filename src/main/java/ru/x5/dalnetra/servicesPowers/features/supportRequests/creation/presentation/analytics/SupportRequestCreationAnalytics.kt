/*
 * Reports what happens on the support-request creation screen to Analytics. Lifecycle events come
 * from the ComponentLifecycleAnalytics delegate, which is built once with the same Analytics,
 * SOURCE and the backend's converted attributes. Each public method sends one event when it is
 * called, in one of three ways: clicks go through WidgetEvents.clicked with a Button, content
 * state goes through FragmentEvents, and other changes are sent as a bare AnalyticsEvent named
 * from SOURCE, a Subject and an Action. Every event built here fills its attributes through
 * setBaseAttributes. The methods keep no state between calls and can be called in any order.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.AttributesBuilderScope
import ru.x5.dalnetra.aura.common.analytics.attributes
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Subject
import ru.x5.dalnetra.aura.common.analytics.naming.eventName
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.analytics.setSupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.analytics.toAnalyticsAttributes

/**
 * Theme id and name are not stored, so callers must pass the current theme on every call. The
 * backend is fixed for the object's lifetime and reaches both the delegate and setBaseAttributes.
 */
class SupportRequestCreationAnalytics(
    private val analytics: Analytics,
    backend: SupportRequestsBackend,
) : AnalyticsFacadeScope,
    ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
        analytics,
        SOURCE,
        backend.toAnalyticsAttributes()
    ) {

    /**
     * Shared builder for click events, paired with SOURCE and a Button in each click method below.
     */
    private val widgetEvents = WidgetEvents()
    private val fragmentEvents = FragmentEvents()
    /**
     * Keeps the raw backend because the constructor parameter is not a property. setBaseAttributes
     * needs it after construction, while the delegate received only its converted attributes.
     */
    private val backendAttr = backend

    /**
     * Sent as a bare AnalyticsEvent named from SOURCE, Subject.Theme and Action.Changed, and it
     * carries only the base attributes.
     */
    fun changeTheme(themeId: Int?, themeName: String?) {
        analytics.sendEvent(
            AnalyticsEvent(
                eventName(SOURCE, Subject.Theme, Action.Changed),
                attributes {
                    setBaseAttributes(themeId, themeName)
                }
            )
        )
    }

    fun contentReady(themeId: Int?, themeName: String?) {
        analytics.sendEvent(
            fragmentEvents.contentReady(SOURCE) {
                setBaseAttributes(themeId, themeName)
            }
        )
    }

    /**
     * throwable.message can be null and is passed to set unchanged. Here the error is added before
     * the base attributes, but in supportRequestFailed it is added after them.
     */
    fun contentFailed(themeId: Int?, themeName: String?, throwable: Throwable) {
        analytics.sendEvent(
            fragmentEvents.contentFailed(SOURCE) {
                set(ATTRIBUTE_ERROR_MESSAGE, throwable.message)
                setBaseAttributes(themeId, themeName)
            }
        )
    }

    /**
     * Uses the common Button.Back, whereas the confirmation step uses this package's BackConfirm,
     * so the first back press and its confirmation are reported as different buttons.
     */
    fun backClick(themeId: Int?, themeName: String?) {
        analytics.sendEvent(
            widgetEvents.clicked(SOURCE, Button.Back) {
                setBaseAttributes(themeId, themeName)
            }
        )
    }

    fun backConfirmClick(themeId: Int?, themeName: String?) {
        analytics.sendEvent(
            widgetEvents.clicked(SOURCE, BackConfirm) {
                setBaseAttributes(themeId, themeName)
            }
        )
    }

    /**
     * One event per call, whatever number of files was added, because no count is recorded.
     */
    fun attachmentsAdded(themeId: Int?, themeName: String?) {
        analytics.sendEvent(
            AnalyticsEvent(
                eventName(SOURCE, Subject.Attachment, Action.Added),
                attributes {
                    setBaseAttributes(themeId, themeName)
                }
            )
        )
    }

    fun openAttachmentClick(themeId: Int?, themeName: String?) {
        analytics.sendEvent(
            widgetEvents.clicked(SOURCE, OpenAttachmentButton) {
                setBaseAttributes(themeId, themeName)
            }
        )
    }

    fun deleteAttachmentClick(themeId: Int?, themeName: String?) {
        analytics.sendEvent(
            widgetEvents.clicked(SOURCE, DeleteAttachmentButton) {
                setBaseAttributes(themeId, themeName)
            }
        )
    }

    fun additionalPhoneNumberChanged(themeId: Int?, themeName: String?) {
        analytics.sendEvent(
            AnalyticsEvent(
                eventName(SOURCE, Subject.AdditionalPhoneNumber, Action.Changed),
                attributes {
                    setBaseAttributes(themeId, themeName)
                }
            )
        )
    }

    fun createClick(themeId: Int?, themeName: String?) {
        analytics.sendEvent(
            widgetEvents.clicked(SOURCE, CreateButton) {
                setBaseAttributes(themeId, themeName)
            }
        )
    }

    /**
     * Same Subject as supportRequestCreated but with Action.Failed, so success and failure are
     * told apart only by the action. The throwable's message may be null.
     */
    fun supportRequestFailed(themeId: Int?, themeName: String?, throwable: Throwable) {
        analytics.sendEvent(
            AnalyticsEvent(
                eventName(SOURCE, Subject.SupportRequest, Action.Failed),
                attributes {
                    setBaseAttributes(themeId, themeName)
                    set(ATTRIBUTE_ERROR_MESSAGE, throwable.message)
                }
            )
        )
    }

    fun supportRequestCreated(themeId: Int?, themeName: String?, requestId: String?) {
        analytics.sendEvent(
            AnalyticsEvent(
                eventName(SOURCE, Subject.SupportRequest, Action.Created),
                attributes {
                    setBaseAttributes(themeId, themeName)
                    // The request id is set only when it is non-null, so a missing id leaves the
                    // key out, unlike the theme values, which go to set even when null.
                    requestId?.let { set(ATTRIBUTE_REQUEST_ID, it) }
                }
            )
        )
    }

    fun templateUnsupported(themeId: Int?, themeName: String?) {
        analytics.sendEvent(
            AnalyticsEvent(
                eventName(SOURCE, Subject.Template, Action.Unsupported),
                attributes {
                    setBaseAttributes(themeId, themeName)
                }
            )
        )
    }

    /**
     * Written as an extension on AttributesBuilderScope so it runs the same inside attributes {}
     * and inside the clicked and content lambdas. Example: with backend B, themeId 5 and themeName
     * null, it sets B's backend attribute, themeId to 5, and passes null for themeName.
     */
    private fun AttributesBuilderScope.setBaseAttributes(themeId: Int?, themeName: String?) {
        setSupportRequestsBackend(backendAttr)
        set(ATTRIBUTE_THEME_ID, themeId)
        set(ATTRIBUTE_THEME_NAME, themeName)
    }
}
