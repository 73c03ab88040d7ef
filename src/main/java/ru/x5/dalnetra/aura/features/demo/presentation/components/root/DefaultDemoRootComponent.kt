/*
 * Hosts a demo flow of screens as a stack of child components, each built from a serializable
 * configuration. The route passed in picks the first screen. After that, every screen reports its
 * navigation wishes through a handleRoute callback, and this component turns them into operations
 * on a single shared StackNavigation. The child stack is built from that navigation, so each push,
 * pop or replace made inside a callback creates or destroys the matching child component through
 * createChild.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.router.stack.replaceCurrent
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.navigation.demo.DemoRoute
import ru.x5.dalnetra.aura.features.demo.domain.model.Company
import ru.x5.dalnetra.aura.features.demo.domain.model.WebPageFunctionality
import ru.x5.dalnetra.aura.features.demo.presentation.components.enter.DefaultDemoEnterScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.enter.DemoEnterScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.home.DefaultDemoHomeScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.home.DemoHomeScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.initial.DefaultDemoInitialScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.initial.DemoInitialScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.DefaultDemoProfileScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.DemoProfileScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.registration.DefaultDemoRegistrationScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.registration.DemoRegistrationScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.service.DefaultDemoServiceScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.service.DemoServiceScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.DefaultDemoWebPageScreenComponent
import ru.x5.dalnetra.aura.features.demo.presentation.components.webPage.DemoWebPageScreenComponent

/**
 * Builds the demo's navigation tree and owns it. Ownership of lifecycle, state keeping and back
 * handling stays with the delegated ComponentContext, so children are attached to this component's
 * lifecycle.
 */
class DefaultDemoRootComponent(
    componentContext: ComponentContext,
    route: DemoRoute,
) : DemoRootComponent, ComponentContext by componentContext {

    /**
     * This is the only source of stack changes, and every screen callback below writes to it.
     * Because the lambdas capture this object, children never touch the stack directly.
     */
    private val navigation = StackNavigation<Config>()

    override val stack: Value<ChildStack<*, DemoRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = when (route) {
            // This when is used as an expression, so it must cover every DemoRoute value. The
            // route matters only for the first screen; later moves are decided by the callbacks
            // below.
            DemoRoute.Home -> Config.Home
            DemoRoute.Initial -> Config.Initial
        },
        handleBackButton = true,
        childFactory = ::createChild
    )


    /**
     * Called by childStack each time a configuration enters the stack, whether from navigation or
     * from restored state. Each Config case maps to exactly one Child wrapper holding a freshly
     * created screen component bound to the given child context.
     */
    private fun createChild(
        config: Config,
        componentContext: ComponentContext
    ): DemoRootComponent.Child = when (config) {

        is Config.Initial -> DemoRootComponent.Child.Initial(
            component = createInitialScreenComponent(componentContext)
        )

        is Config.Home -> DemoRootComponent.Child.Home(
            component = createHomeScreenComponent(componentContext)
        )

        is Config.WebPage -> DemoRootComponent.Child.WebPage(
            component = createWebPageScreenComponent(
                componentContext,
                config.company,
                config.functionality
            )
        )

        is Config.Service -> DemoRootComponent.Child.Service(
            component = createServiceScreenComponent(componentContext)
        )

        is Config.Registration -> DemoRootComponent.Child.Registration(
            component = createRegistrationScreenComponent(componentContext)
        )

        is Config.Entrance -> DemoRootComponent.Child.Entrance(
            component = createEnterScreenComponent(componentContext)
        )

        // Profile is a data object, so it is matched by equality rather than `is`. Both forms
        // select the same branch here.
        Config.Profile -> DemoRootComponent.Child.Profile(
            component = createProfileScreenComponent(componentContext)
        )
    }

    /**
     * From the first screen, going Home uses replaceAll, which leaves [Home] as the whole stack so
     * back cannot return here. pushNew adds Registration or Entrance only if that config is not
     * already on top, so a repeated tap does not stack a second copy.
     */
    private fun createInitialScreenComponent(componentContext: ComponentContext): DemoInitialScreenComponent =
        DefaultDemoInitialScreenComponent(
            componentContext,
            handleRoute = { route ->
                when (route) {
                    is DemoInitialScreenComponent.Route.Home -> navigation.replaceAll(Config.Home)
                    is DemoInitialScreenComponent.Route.Registration -> navigation.pushNew(Config.Registration)
                    is DemoInitialScreenComponent.Route.Entrance -> navigation.pushNew(Config.Entrance)
                }
            }
        )

    /**
     * Logout resets the stack to [Initial], dropping all history. Each info or vacancy action
     * pushes a WebPage config that pairs a company with a functionality. For example,
     * VacanciesPerekrestok on top of [Home] gives [Home, WebPage(PEREKRESTOK, VACANCIES)], and a
     * later Back pops it to return to Home.
     */
    private fun createHomeScreenComponent(componentContext: ComponentContext): DemoHomeScreenComponent =
        DefaultDemoHomeScreenComponent(
            componentContext,
            handleRoute = { route ->
                when (route) {
                    is DemoHomeScreenComponent.Route.Logout -> navigation.replaceAll(Config.Initial)
                    is DemoHomeScreenComponent.Route.AboutCompany -> navigation.push(
                        Config.WebPage(
                            functionality = WebPageFunctionality.ABOUT_COMPANY,
                            company = Company.X5_GROUP
                        )
                    )
                    is DemoHomeScreenComponent.Route.News -> navigation.push(
                        Config.WebPage(
                            functionality = WebPageFunctionality.NEWS,
                            company = Company.X5_GROUP
                        )
                    )
                    is DemoHomeScreenComponent.Route.VacanciesX5Group -> navigation.push(
                        Config.WebPage(
                            functionality = WebPageFunctionality.VACANCIES,
                            company = Company.X5_GROUP
                        )
                    )
                    is DemoHomeScreenComponent.Route.VacanciesPyaterochka -> navigation.push(
                        Config.WebPage(
                            functionality = WebPageFunctionality.VACANCIES,
                            company = Company.PYATEROCHKA
                        )
                    )
                    is DemoHomeScreenComponent.Route.VacanciesPerekrestok -> navigation.push(
                        Config.WebPage(
                            functionality = WebPageFunctionality.VACANCIES,
                            company = Company.PEREKRESTOK
                        )
                    )
                    is DemoHomeScreenComponent.Route.VacanciesChizhik -> navigation.push(
                        Config.WebPage(
                            functionality = WebPageFunctionality.VACANCIES,
                            company = Company.CHIZHIK
                        )
                    )
                    is DemoHomeScreenComponent.Route.Service -> navigation.push(Config.Service)
                    is DemoHomeScreenComponent.Route.Profile -> navigation.push(Config.Profile)
                }
            }
        )

    /**
     * Company and functionality come from the WebPage config, so a restored stack rebuilds the
     * same page. The only route is Back, which pops this page off the stack.
     */
    private fun createWebPageScreenComponent(
        componentContext: ComponentContext,
        company: Company,
        functionality: WebPageFunctionality
    ): DemoWebPageScreenComponent =
        DefaultDemoWebPageScreenComponent(
            componentContext,
            company,
            functionality,
            handleRoute = { route ->
                when (route) {
                    is DemoWebPageScreenComponent.Route.Back -> navigation.pop()
                }
            }
        )

    /**
     * Back pops the service screen, returning to whatever lies below it, which is Home when the
     * screen was reached from the home callback.
     */
    private fun createServiceScreenComponent(componentContext: ComponentContext): DemoServiceScreenComponent =
        DefaultDemoServiceScreenComponent(
            componentContext,
            handleRoute = { route ->
                when (route) {
                    is DemoServiceScreenComponent.Route.Back -> navigation.pop()
                }
            }
        )

    /**
     * Going to Entrance replaces the registration screen instead of pushing over it. For example,
     * [Initial, Registration] becomes [Initial, Entrance], so Back from Entrance lands on Initial,
     * not Registration.
     */
    private fun createRegistrationScreenComponent(componentContext: ComponentContext): DemoRegistrationScreenComponent =
        DefaultDemoRegistrationScreenComponent(
            componentContext,
            handleRoute = { route ->
                when (route) {
                    is DemoRegistrationScreenComponent.Route.Back -> navigation.pop()
                    is DemoRegistrationScreenComponent.Route.Entrance -> navigation.replaceCurrent(Config.Entrance)
                }
            }
        )

    /**
     * A successful entry replaces the whole stack with [Home], which discards Initial and any
     * registration history. Back only pops the entry screen.
     */
    private fun createEnterScreenComponent(componentContext: ComponentContext): DemoEnterScreenComponent =
        DefaultDemoEnterScreenComponent(
            componentContext,
            handleRoute = { route ->
                when (route) {
                    is DemoEnterScreenComponent.Route.Back -> navigation.pop()
                    is DemoEnterScreenComponent.Route.Home -> navigation.replaceAll(Config.Home)
                }
            }
        )

    /**
     * The Initial route clears everything down to [Initial], the same reset as Logout on the home
     * screen, while Back just pops the profile.
     */
    private fun createProfileScreenComponent(componentContext: ComponentContext): DemoProfileScreenComponent =
        DefaultDemoProfileScreenComponent(
            componentContext,
            handleRoute = { route ->
                when (route) {
                    is DemoProfileScreenComponent.Route.Back -> navigation.pop()
                    is DemoProfileScreenComponent.Route.Initial -> navigation.replaceAll(Config.Initial)
                }
            }
        )

    @Serializable
    sealed interface Config {
        @Serializable
        data object Initial : Config

        @Serializable
        data object Home : Config

        // As a data class, WebPage is equal to another only when both company and functionality
        // match. Both property types have to be serializable for this config to compile under the
        // serialization plugin.
        @Serializable
        data class WebPage(
            val company: Company,
            val functionality: WebPageFunctionality
        ) : Config

        @Serializable
        data object Service : Config

        @Serializable
        data object Registration : Config

        @Serializable
        data object Entrance : Config

        @Serializable
        data object Profile : Config
    }

}
