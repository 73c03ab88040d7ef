package ru.x5.una.kmp.core.base.presentation.component.koin

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnDestroy
import org.koin.core.component.createScope
import org.koin.core.scope.Scope

/**
 * A component with its own Koin scope (see [componentScope]).
 */
interface KoinScopeComponent : org.koin.core.component.KoinScopeComponent

/**
 * The component's Koin scope, made on first use and closed when [componentContext]'s lifecycle is
 * destroyed.
 */
fun KoinScopeComponent.componentScope(componentContext: ComponentContext): Lazy<Scope> = lazy {
    val scope = createScope(this)
    componentContext.lifecycle.doOnDestroy { scope.close() }
    scope
}
