/*
 * Defines the closed set of actions that go into analytics event names, each carrying a fixed
 * uppercase name required by Named. Because the interface is sealed, a when over Action can be
 * exhaustive without an else branch. Most actions are data objects with constant names. SlideList
 * is the one data class, and its name depends on its direction.
 */
package ru.x5.dalnetra.aura.common.analytics.model

sealed interface Action : Named {
    data object Open : Action {
        override val name: String = "OPEN"
    }

    data object Close : Action {
        override val name: String = "CLOSE"
    }

    data object Click : Action {
        override val name: String = "CLICK"
    }

    data object Ready : Action {
        override val name: String = "READY"
    }

    data object Available : Action {
        override val name: String = "AVAILABLE"
    }

    data object Added : Action {
        override val name: String = "ADDED"
    }

    data object Hidden : Action {
        override val name: String = "HIDDEN"
    }

    data object Visible : Action {
        override val name: String = "VISIBLE"
    }

    data object Shown : Action {
        override val name: String = "SHOWN"
    }

    data object Lost : Action {
        override val name: String = "LOST"
    }

    data object Invisible : Action {
        override val name: String = "INVISIBLE"
    }

    data object PullToRefresh : Action {
        override val name: String = "PULL_TO_REFRESH"
    }

    data object EndList : Action {
        override val name: String = "END_LIST"
    }

    data object Scanned : Action {
        override val name: String = "SCANNED"
    }

    data object NavigateTo : Action {
        override val name: String = "NAVIGATE_TO"
    }

    data object ChangeTo : Action {
        override val name: String = "CHANGE_TO"
    }

    data object Changed : Action {
        override val name: String = "CHANGED"
    }

    data object Created : Action {
        override val name: String = "CREATED"
    }

    data object Failed : Action {
        override val name: String = "FAILED"
    }

    /**
     * Two SlideList values are equal only when their directions match, since data class equality
     * comes from the direction property.
     */
    data class SlideList(val direction: Direction) : Action {
        /**
         * Built from the enum constant's name, so SlideList(Direction.RIGHT).name is SLIDE_RIGHT.
         * Renaming a Direction constant changes the emitted text.
         */
        override val name: String = "SLIDE_${direction.name}"
        /**
         * Only these two directions exist, so exactly two slide names can appear: SLIDE_DOWN and
         * SLIDE_RIGHT.
         */
        enum class Direction { DOWN, RIGHT }
    }

    data object NotMatched : Action {
        override val name: String = "NOT_MATCHED"
    }

    data object Unsupported : Action {
        override val name: String = "UNSUPPORTED"
    }

    data object NotRequired : Action {
        override val name: String = "NOT_REQUIRED"
    }

    data object Dismiss : Action {
        override val name: String = "DISMISS"
    }

    data object Started : Action {
        override val name: String = "STARTED"
    }

    data object Focused : Action {
        override val name: String = "FOCUSED"
    }

    data object Unfocused : Action {
        override val name: String = "UNFOCUSED"
    }
}
