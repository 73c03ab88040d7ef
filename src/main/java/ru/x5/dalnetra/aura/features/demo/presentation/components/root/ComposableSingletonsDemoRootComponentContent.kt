/*
 * Maps a created child of the demo root navigation to the screen that draws it. The lambda reads
 * the child's instance, matches its type against the listed DemoRootComponent.Child cases, and
 * calls that feature's Content with the wrapped component. Each branch passes
 * Modifier.fillMaxSize(), so the chosen screen fills all the space the caller gives the child. The
 * feature Content functions share one name, so import aliases tell them apart.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import ru.x5.dalnetra.aura.features.demo.presentation.components.enter.Content as EnterComponentContent
import ru.x5.dalnetra.aura.features.demo.presentation.components.home.Content as HomeComponentContent
import ru.x5.dalnetra.aura.features.demo.presentation.components.initial.Content as InitialComponentContent
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.Content as ProfileComponentContent
import ru.x5.dalnetra.aura.features.demo.presentation.components.registration.Content as RegistrationComponentContent
import ru.x5.dalnetra.aura.features.demo.presentation.components.service.Content as ServiceComponentContent
import ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.Content as WebPageComponentContent

/**
 * This is a composable lambda stored as a value, so callers can pass it straight in as the
 * renderer for Child.Created<Any, DemoRootComponent.Child>. The configuration is typed Any, so
 * only the instance decides which screen is shown.
 */
internal val demoRootChildContent: @Composable (Child.Created<Any, DemoRootComponent.Child>) -> Unit =
    { child ->
        when (val instance = child.instance) {
            is DemoRootComponent.Child.Home -> {
                // Binding instance in the when subject smart-casts it, so instance.component has
                // the Home child's own component type here, and likewise in each branch.
                HomeComponentContent(component = instance.component, modifier = Modifier.fillMaxSize())
            }

            is DemoRootComponent.Child.Initial -> {
                InitialComponentContent(
                    component = instance.component,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is DemoRootComponent.Child.WebPage -> {
                WebPageComponentContent(
                    component = instance.component,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is DemoRootComponent.Child.Service -> {
                ServiceComponentContent(
                    component = instance.component,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is DemoRootComponent.Child.Registration -> {
                RegistrationComponentContent(
                    component = instance.component,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is DemoRootComponent.Child.Entrance -> {
                // The Entrance case renders the enter package's Content, so the child name and the
                // screen name differ here.
                EnterComponentContent(
                    component = instance.component,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is DemoRootComponent.Child.Profile -> {
                ProfileComponentContent(
                    component = instance.component,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
