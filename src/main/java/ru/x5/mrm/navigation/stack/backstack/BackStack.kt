package ru.x5.mrm.navigation.stack.backstack

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The last change made to a [BackStack]; a container picks its animation by it. */
enum class BackStackEvent { Idle, Push, Replace, Pop }

/**
 * A stack of items kept as snapshot state, so composables reading it follow its changes. The
 * bottom item is never popped: [pop] on a single item answers false.
 */
@Stable
class BackStack<T>(initialItems: List<T>) {
    private val stack = mutableStateListOf<T>().apply { addAll(initialItems) }

    val items: List<T> get() = stack

    val lastItemOrNull: T? get() = stack.lastOrNull()

    val canPop: Boolean get() = stack.size > 1

    var lastEvent: BackStackEvent by mutableStateOf(BackStackEvent.Idle)
        private set

    fun push(item: T) {
        stack.add(item)
        lastEvent = BackStackEvent.Push
    }

    fun push(items: List<T>) {
        stack.addAll(items)
        lastEvent = BackStackEvent.Push
    }

    /** Puts [item] in place of the top item (or on an empty stack). */
    fun replace(item: T) {
        if (stack.isEmpty()) stack.add(item) else stack[stack.lastIndex] = item
        lastEvent = BackStackEvent.Replace
    }

    fun replaceAll(item: T) = replaceAll(listOf(item))

    fun replaceAll(items: List<T>) {
        stack.clear()
        stack.addAll(items)
        lastEvent = BackStackEvent.Replace
    }

    /** Removes the top item; false (and nothing removed) when only the bottom item is left. */
    fun pop(): Boolean {
        if (!canPop) return false
        stack.removeAt(stack.lastIndex)
        lastEvent = BackStackEvent.Pop
        return true
    }

    /**
     * Removes the items above the topmost one that matches [predicate]; false (and nothing removed)
     * when none matches.
     */
    fun popUntil(predicate: (T) -> Boolean): Boolean {
        val index = stack.indexOfLast(predicate)
        if (index < 0) return false
        while (stack.lastIndex > index) stack.removeAt(stack.lastIndex)
        lastEvent = BackStackEvent.Pop
        return true
    }

    /** Removes everything above the bottom item. */
    fun popAll() {
        while (canPop) stack.removeAt(stack.lastIndex)
        lastEvent = BackStackEvent.Pop
    }
}

fun <T> List<T>.toMutableStateBackStack(): BackStack<T> = BackStack(this)
