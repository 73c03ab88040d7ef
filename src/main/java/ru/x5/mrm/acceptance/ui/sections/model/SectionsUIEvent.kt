/*
 * UI input events as a sealed hierarchy: initialization and a back click.
 */
package ru.x5.mrm.acceptance.ui.sections.model

sealed class SectionsUIEvent {
    object Init : SectionsUIEvent()

    object BackClick : SectionsUIEvent()
}
