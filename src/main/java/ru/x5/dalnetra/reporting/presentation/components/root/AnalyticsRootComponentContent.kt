/*
 * Renders the root component by passing its stack to the Decompose Children composable, which
 * draws the active child stretched over the modifier's bounds. Each child instance is matched by
 * type to the content composable for its screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import ru.x5.dalnetra.reporting.presentation.components.detailWidget.WidgetDetailsContent
import ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.content.ReportingWidgetScreenComponentContent

/**
 * Отображает текущий дочерний компонент из стека корневого компонента
 */
@Composable
fun AnalyticsRootComponentContent(
    component: AnalyticsRootComponent,
    modifier: Modifier = Modifier
) {
    // Children observes the stack Value, so navigation inside the component updates what is shown
    // without extra state here.
    Children(
        stack = component.stack,
        modifier = modifier.fillMaxSize()
    ) {
        // it.instance is the Child for the active entry; no else branch is needed because Child is
        // sealed.
        when (val child = it.instance) {
            is AnalyticsRootComponent.Child.ReportingWidgets -> {
                ReportingWidgetScreenComponentContent(
                    component = child.component
                )
            }
            is AnalyticsRootComponent.Child.WidgetDetails -> {
                WidgetDetailsContent(
                    component = child.component
                )
            }
        }
    }
}
