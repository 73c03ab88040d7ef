/*
 * Renders the children of the root component's stack, animating transitions with
 * backGestureAnimation built from the component's backHandler and onBackClicked. Each child's
 * wrapped component draws itself through its own Content.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation

import com.arkivanov.decompose.extensions.compose.stack.Children
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.Content
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.Content

@Composable
fun PoliceReportsRootComponent.Content(modifier: Modifier = Modifier) {
    Children(
        modifier = modifier,
        stack = stack,
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked
        ),
    ) { child ->
        when(val instance = child.instance) {
            is PoliceReportsRootComponent.Child.Report -> instance.component.Content()
            is PoliceReportsRootComponent.Child.AllReports -> instance.component.Content()
            is PoliceReportsRootComponent.Child.ArchiveReports -> instance.component.Content()
        }
    }
}
