package com.solteza.observability.core.health

import com.solteza.observability.core.performance.ActionName
import com.solteza.observability.core.performance.ScreenName

/**
 * Represents the location context for an observability event,
 * encapsulating where the event originated.
 *
 *
 * This interface provides a structured way to define the context
 * of an event, such as the screen, component, action, or code location.
 * Each implementation carries exactly one kind of context; the other
 * properties are always null.
 */
interface LocationContext {

    /**
     * Exactly one of these four is non-null in each implementation, so readers can tell the kind
     * of context by which one is set.
     */
    val screenName: ScreenName?
    val componentName: ComponentName?
    val actionName: ActionName?
    val codeSource: CodeSource?

    /** Screen context.
     */
    data class ScreenOnly(
        override val screenName: ScreenName
    ) : LocationContext {
        // Properties declared in the body are left out of data-class equals, hashCode and
        // toString, so equality rests only on screenName.
        override val componentName: ComponentName? = null
        override val actionName: ActionName? = null
        override val codeSource: CodeSource? = null
    }

    /** Component context.
     */
    data class ComponentOnly(
        override val componentName: ComponentName
    ) : LocationContext {
        /**
         * As in ScreenOnly, only componentName takes part in equality.
         */
        override val screenName: ScreenName? = null
        override val actionName: ActionName? = null
        override val codeSource: CodeSource? = null
    }

    /** Action context.
     */
    data class ActionOnly(
        override val actionName: ActionName
    ) : LocationContext {
        override val screenName: ScreenName? = null
        override val componentName: ComponentName? = null
        override val codeSource: CodeSource? = null
    }

    /**
     * Just code location (no UI context).
     */
    data class CodeSourceOnly(
        override val codeSource: CodeSource
    ) : LocationContext {
        override val screenName: ScreenName? = null
        override val componentName: ComponentName? = null
        override val actionName: ActionName? = null
    }

    companion object {
        /**
         * Screen context.
         */
        @JvmStatic
        fun screen(name: ScreenName): LocationContext = ScreenOnly(name)

        /**
         * Action context.
         */
        @JvmStatic
        fun action(name: ActionName): LocationContext = ActionOnly(name)

        /**
         * Component context.
         */
        @JvmStatic
        fun component(name: ComponentName): LocationContext = ComponentOnly(name)

        /**
         * Just code location (no UI context).
         */
        @JvmStatic
        fun codeSource(source: CodeSource): LocationContext = CodeSourceOnly(source)
    }
}
