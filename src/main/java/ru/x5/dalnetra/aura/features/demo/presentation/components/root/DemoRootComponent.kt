/*
 * Defines the demo feature's navigation root as a Decompose child stack, with each entry wrapping
 * one screen component in a Child subclass. As a BackHandlerOwner, the root also exposes an
 * Essenty back handler. The root's Compose content reads stack and draws a screen for each Child
 * subclass.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.features.demo.presentation.components.enter.DemoEnterScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.home.DemoHomeScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.initial.DemoInitialScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.DemoProfileScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.registration.DemoRegistrationScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.service.DemoServiceScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.DemoWebPageScreenComponent

interface DemoRootComponent: BackHandlerOwner {
    /**
     * The configuration type is a star projection, so consumers can rely only on the Child
     * instances, never on the configurations.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * The root content's when over Child has no else branch, so a new subclass must also be
     * handled there.
     */
    sealed class Child {
        class Initial(val component: DemoInitialScreenComponent) : Child()
        class Entrance(val component: DemoEnterScreenComponent) : Child()
        class Profile(val component: DemoProfileScreenComponent) : Child()
        class Home(val component: DemoHomeScreenComponent) : Child()
        class Registration(val component: DemoRegistrationScreenComponent) : Child()
        class Service(val component: DemoServiceScreenComponent) : Child()
        class WebPage(val component: DemoWebPageScreenComponent) : Child()
    }
}
