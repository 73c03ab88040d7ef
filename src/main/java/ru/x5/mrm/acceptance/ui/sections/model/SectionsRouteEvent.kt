/*
 * Navigation events as a sealed hierarchy; Back is a singleton object.
 */
package ru.x5.mrm.acceptance.ui.sections.model

sealed class SectionsRouteEvent {

    object Back : SectionsRouteEvent()
}
