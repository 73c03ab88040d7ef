/*
 * Holds the template and asks the component to refresh the template in UI state whenever a newly
 * assigned value differs from the old one.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplate

private class TemplateObservableProperty(
    initialValue: UiSupportRequestTemplate?,
    private val component: DefaultSupportRequestsCreationComponent,
) : ObservableProperty<UiSupportRequestTemplate?>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: UiSupportRequestTemplate?,
        newValue: UiSupportRequestTemplate?,
    ) {
        // Compares with equals, so assigning an equal template, or null over null, triggers no
        // refresh.
        if (oldValue != newValue) {
            component.updateUiStateTemplate()
        }
    }
}
