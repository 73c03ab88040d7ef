/*
 * Defines the events passed to Analytics.sendEvent: a free-form Action with optional attributes, a
 * RequestTime carrying a duration in milliseconds, and the attribute-less OpenScreen singleton.
 * Only Action honours withAttributes; the other two ignore the map and return themselves. The
 * companion invoke builds an Action.
 */
package ru.x5.dalnetra.platform.core.analytics.base

private const val OPEN_SCREEN_NAME = "Открытие экрана"

sealed class AnalyticsEvent(
    val name: String,
    val attributes: Map<String, Any>? = null,
) {
    abstract fun withAttributes(attributes: Map<String, Any>?): AnalyticsEvent
    abstract override fun toString(): String

    class Action(name: String, attributes: Map<String, Any>? = null) : AnalyticsEvent(name, attributes) {
        override fun withAttributes(attributes: Map<String, Any>?): AnalyticsEvent {
            if (this.attributes === attributes) return this
            // Two distinct empty maps count as equal, so emptyMap() to mutableMapOf() keeps this
            // instance, while null to emptyMap() creates a new Action.
            if (this.attributes?.isEmpty() == true &&
                attributes?.isEmpty() == true
            ) return this
            return Action(name, attributes)
        }

        override fun toString(): String {
            return "Action(name=$name, attributes=$attributes)"
        }
    }

    class RequestTime(
        name: String,
        val timeInMillis: Long
    ) : AnalyticsEvent(name, null) {

        /**
         * Attributes stay null here whatever map is passed.
         */
        override fun withAttributes(attributes: Map<String, Any>?): AnalyticsEvent = this

        override fun toString(): String {
            return "RequestTime(name=$name, timeInMillis=$timeInMillis)"
        }
    }

    object OpenScreen : AnalyticsEvent(OPEN_SCREEN_NAME, null) {
        override fun withAttributes(attributes: Map<String, Any>?): AnalyticsEvent = this

        override fun toString(): String {
            return "OpenScreen(name=$name)"
        }
    }

    companion object {
        operator fun invoke(name: String, attributes: Map<String, Any>? = null): AnalyticsEvent = Action(name, attributes)
    }
}
