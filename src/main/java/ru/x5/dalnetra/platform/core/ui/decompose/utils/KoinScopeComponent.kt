package ru.x5.dalnetra.platform.core.ui.decompose.utils

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnDestroy
import org.koin.core.component.createScope
import org.koin.core.scope.Scope

interface KoinScopeComponent : org.koin.core.component.KoinScopeComponent, ComponentContext {
    /**
     * Hook receiving the Koin scope being closed; empty by default.
     */
    fun onScopeClose(scope: Scope) {}
}

/** The component's Koin scope, made on first use (see [createComponentScope]). */
fun KoinScopeComponent.componentScope(): Lazy<Scope> = lazy { createComponentScope() }

/** A Koin scope of this component's type, closed (after [KoinScopeComponent.onScopeClose]) when its lifecycle is destroyed. */
fun KoinScopeComponent.createComponentScope(): Scope {
    val scope = createScope(this)
    lifecycle.doOnDestroy {
        onScopeClose(scope)
        scope.close()
    }
    return scope
}
