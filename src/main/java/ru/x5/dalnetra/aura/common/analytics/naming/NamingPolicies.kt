/*
 * Builds analytics event-name strings from the model objects, with "_" joining the parts of one
 * element and "-" between sections. Each overload is a stateless extension on AnalyticsFacadeScope
 * that fills one StringBuilder in a fixed order.
 */
package ru.x5.dalnetra.aura.common.analytics.naming

import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Fragment
import ru.x5.dalnetra.aura.common.analytics.model.Navigation
import ru.x5.dalnetra.aura.common.analytics.model.Subject
import ru.x5.dalnetra.aura.common.analytics.model.Widget

fun AnalyticsFacadeScope.eventName(
    fragment: Fragment,
    actionSubject: Subject? = null,
    action: Action,
): String {
    // Fragment parts always come first, so the result starts "name_fragmentName-".
    return StringBuilder()
        .append(fragment.name)
        .append(ELEMENT_NAME_SEPARATOR)
        .append(fragment.fragmentName)
        .append(SECTION_SEPARATOR)
        .also {
            // A null or blank subject adds nothing, leaving "A_B-X"; with Subject.Theme it becomes
            // "A_B-THEME_X", for fragment parts "A", "B" and action "X".
            if (actionSubject?.name.isNullOrBlank().not()) {
                it.append(actionSubject?.name)
                it.append(ELEMENT_NAME_SEPARATOR)
            }
        }
        .append(action.name)
        .toString()
}

fun AnalyticsFacadeScope.eventName(
    sourceSubject: Subject,
    actionSubject: Subject?,
    action: Action,
    targetValue: String = "",
): String {
    return StringBuilder()
        .append(sourceSubject.name)
        .apply {
            // Every shown Subject object has an empty subjectName, so those contribute only their
            // name here.
            if(sourceSubject.subjectName.isNotEmpty()){
                append(ELEMENT_NAME_SEPARATOR)
                append(sourceSubject.subjectName)
            }
        }
        .append(SECTION_SEPARATOR)
        .also {
            if (actionSubject?.name.isNullOrBlank().not()) {
                it.append(actionSubject?.name)
                it.append(ELEMENT_NAME_SEPARATOR)
            }
        }
        .append(action.name)
        .apply {
            // A blank targetValue adds no trailing section. For example, Application, a null
            // actionSubject, action "X" and "t" give "APPLICATION-X-t".
            if (targetValue.isNotBlank()) {
                append(SECTION_SEPARATOR)
                append(targetValue)
            }
        }
        .toString()
}

fun AnalyticsFacadeScope.eventName(
    fragment: Fragment,
    widget: Widget,
    action: Action,
): String {
    return StringBuilder()
        .also {
            // joinTo puts "_" between all four parts even when one is empty. Text.Initials adds
            // "INITIALS_TEXT".
            sequenceOf(
                fragment.name,
                fragment.fragmentName,
                widget.name,
                widget.widgetName,
            ).joinTo(
                buffer = it,
                separator = ELEMENT_NAME_SEPARATOR,
            )
        }
        .append(SECTION_SEPARATOR)
        .append(action.name)
        .toString()
}

/**
 * The target fragment goes last as a third section: "nav_navName-action-frag_fragName".
 */
fun AnalyticsFacadeScope.eventName(
    navigation: Navigation,
    action: Action,
    fragment: Fragment,
): String {
    return StringBuilder()
        .append(navigation.name)
        .append(ELEMENT_NAME_SEPARATOR)
        .append(navigation.navigationName)
        .append(SECTION_SEPARATOR)
        .append(action.name)
        .append(SECTION_SEPARATOR)
        .append(fragment.name)
        .append(ELEMENT_NAME_SEPARATOR)
        .append(fragment.fragmentName)
        .toString()
}

fun AnalyticsFacadeScope.eventName(
    navigation: Navigation,
    action: Action,
): String {
    return StringBuilder()
        .append(navigation.name)
        .append(ELEMENT_NAME_SEPARATOR)
        .append(navigation.navigationName)
        .append(SECTION_SEPARATOR)
        .append(action.name)
        .toString()
}

/**
 * Separators shared by every overload; changing them changes every event name they produce.
 */
private const val ELEMENT_NAME_SEPARATOR = "_"
private const val SECTION_SEPARATOR = "-"
