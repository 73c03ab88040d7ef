/*
 * Renders the settings root's child stack full-screen and picks content by child type. Back
 * gestures go through backGestureAnimation, using the component's back handler and onBackClicked,
 * with the default platform stack animation as the fallback.
 */
package ru.x5.dalnetra.features.settings.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.features.settings.presentation.delegationEmployees.Content as SettingsDelegationEmployeesContent
import ru.x5.dalnetra.features.settings.presentation.main.Content as SettingsMainContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

/**
 * Because remember is keyed on component, the same onBack function reference survives
 * recompositions and changes only when the component changes.
 */
@Composable
fun UnaMigrationSettingsRootContent(
    component: UnaMigrationSettingsRootComponent,
    modifier: Modifier = Modifier
) = Children(
    stack = component.stack,
    modifier = modifier.fillMaxSize(),
    animation = backGestureAnimation(
        backHandler = component.backHandler,
        onBack = remember(component) { component::onBackClicked },
        fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
    ),
) {
    // The when covers every subclass of the sealed Child class, so adding a child type fails to
    // compile until a branch is added here.
    when (val child = it.instance) {

        is UnaMigrationSettingsRootComponent.Child.SettingsMainChild ->
            child.component.SettingsMainContent()

        is UnaMigrationSettingsRootComponent.Child.SettingsDelegationEmployeesChild ->
            child.component.SettingsDelegationEmployeesContent()
    }
}
