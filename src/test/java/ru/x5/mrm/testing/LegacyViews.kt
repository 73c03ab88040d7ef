package ru.x5.mrm.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** The texts that a legacy (view-based) screen shows now, after its pending work has run. */
fun Activity.shownTexts(): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) texts += view.text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    walk(window.decorView)
    return texts
}

/** Runs the main looper until [text] shows (the screens load on background threads). */
fun Activity.waitForText(text: String, timeoutMs: Long = 60_000): List<String> {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        val texts = shownTexts()
        if (texts.any { it.contains(text) }) return texts
        check(System.currentTimeMillis() < end) { "\"$text\" not shown; shown: $texts" }
        Thread.sleep(20)
    }
}

/**
 * Runs the main looper until [text] shows, scrolling the screen's lists down to it as a user swipes (a list's rows
 * below the screen's end are laid out only once it scrolls), then on till it stands at its list's top, so that what
 * follows it shows too; gives the texts that show then.
 */
fun Activity.scrollToText(text: String, timeoutMs: Long = 60_000): List<String> {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        val texts = shownTexts()
        val view = allViews(window.decorView).firstOrNull { it is TextView && it.isShown && it.text.contains(text) }
        if (view != null) {
            generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull { it.canScrollVertically(1) || it.canScrollVertically(-1) }?.let { list ->
                list.scrollBy(0, IntArray(2).also(view::getLocationOnScreen)[1] - IntArray(2).also(list::getLocationOnScreen)[1])
            }
            return shownTexts()
        }
        check(System.currentTimeMillis() < end) { "\"$text\" not shown; shown: $texts" }
        allViews(window.decorView).filter { it.isShown && it.canScrollVertically(1) }.toList().forEach { it.scrollBy(0, it.height / 2) }
        Thread.sleep(20)
    }
}

/** The clickable view that holds [text] (the text itself or the nearest clickable parent). */
fun Activity.clickText(text: String) {
    fun find(view: View): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    val target = find(window.decorView)?.let { generateSequence(it) { v -> v.parent as? View }.firstOrNull(View::hasOnClickListeners) }
    checkNotNull(target) { "no clickable \"$text\"; shown: ${shownTexts()}" }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Every view under [root], itself first. */
fun allViews(root: View): Sequence<View> = sequenceOf(root) +
    ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { allViews(g.getChildAt(it)) } } ?: emptySequence())

/** The check box of the list row that shows [text]. */
fun Activity.checkBoxOf(text: String): CheckBox {
    val label = allViews(window.decorView).first { it is TextView && it !is CheckBox && it.text.contains(text) }
    return generateSequence(label as View) { it.parent as? View }
        .firstNotNullOf { row -> allViews(row).filterIsInstance<CheckBox>().firstOrNull() }
}

/** The first clickable view inside the view [id] (a footer's button), once the screen has set it up. */
fun Activity.firstClickableIn(id: Int): View {
    val end = System.currentTimeMillis() + 60_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        allViews(findViewById(id)).drop(1).firstOrNull(View::hasOnClickListeners)?.let { return it }
        check(System.currentTimeMillis() < end) { "nothing clickable in the view $id" }
        Thread.sleep(20)
    }
}
