/*
 * Models an AppMetrica event as a name with optional attributes; the companion invoke makes
 * AppmetricaEvent(name, attrs) build an Action, and withAttributes returns this instance when the
 * attributes would not change.
 */
package ru.x5.dalnetra.platform.core.analytics.appmetrica.event

sealed class AppmetricaEvent(
    val name: String,
    val attributes: Map<String, Any>? = null
) {
    abstract fun withAttributes(attributes: Map<String, Any>?): AppmetricaEvent
    abstract override fun toString(): String

    class Action(
        name: String,
        attributes: Map<String, Any>? = null
    ): AppmetricaEvent(
        name = name,
        attributes = attributes
    ) {
        override fun withAttributes(attributes: Map<String, Any>?): AppmetricaEvent {
            if (this.attributes === attributes) return this
            // Distinct empty maps count as unchanged, but null versus empty builds a new Action.
            if (this.attributes?.isEmpty() == true &&
                attributes?.isEmpty() == true
            ) return this
            return Action(name, attributes)
        }

        override fun toString(): String {
            return "Action(name=$name, attributes=$attributes)"
        }
    }

    companion object {
        operator fun invoke(
            name: String,
            attributes: Map<String, Any>? = null
        ): AppmetricaEvent =
            Action(name, attributes)
    }
}
