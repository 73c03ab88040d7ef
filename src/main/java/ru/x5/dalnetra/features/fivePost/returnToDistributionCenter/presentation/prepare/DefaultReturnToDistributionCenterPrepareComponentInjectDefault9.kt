/*
 * Lazily supplies an AuraDevice from a KoinComponent rather than a fixed scope, so which scope
 * gets searched is decided afresh on each invoke().
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.device.AuraDevice

/**
 * The opt-in is needed because reaching the root scope goes through Koin's scope registry, which
 * is marked as internal API.
 */
@OptIn(KoinInternalApi::class)
class DefaultReturnToDistributionCenterPrepareComponentInjectDefault9(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AuraDevice> {
    // Scoped components resolve from their own scope, others from the root scope.
    override operator fun invoke(): AuraDevice = if (component is KoinScopeComponent)
        /**
         * Both branches pass the same qualifier, parameters and type; only the scope searched
         * differs, so a binding declared inside a scope is not visible through the root branch.
         */
        component.scope.get(qualifier = qualifier,
            parameters = parameters, clazz = AuraDevice::class) else
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier,
            parameters = parameters, clazz = AuraDevice::class) 
}
