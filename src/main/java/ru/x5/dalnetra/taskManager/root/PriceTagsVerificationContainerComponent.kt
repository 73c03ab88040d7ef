/*
 * Hosts one of two price-tag verification flows, picked at runtime by a feature flag. The
 * container starts in a Loading child. On creation it launches a coroutine that reads the flag,
 * builds the matching root component through the injected factory and publishes it on child.
 * Observers render whatever child currently holds, and the choice is made once per container
 * instance.
 */
package ru.x5.dalnetra.taskManager.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import ru.dalnetra.x5.taskManager.common.TaskManagerFeatures
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.componentScope
import ru.x5.dalnetra.platform.core.ui.decompose.utils.createCoroutineContext
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root.PriceTagsVerificationV2RootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components.PriceTagVerificationRootComponent

class PriceTagsVerificationContainerComponent(
    componentContext: ComponentContext,
    private val priceTagsVerificationV2Factory: (componentContext: ComponentContext) -> PriceTagsVerificationV2RootComponent,
    private val priceTagsVerificationFactory: (componentContext: ComponentContext) -> PriceTagVerificationRootComponent,
) :
    ComponentContext by componentContext,
    KoinScopeComponent,
    CoroutineScopeComponent {

    override val scope: Scope by componentScope()
    override val coroutineContext: CoroutineContext = createCoroutineContext()
    /**
     * Resolved lazily from the Koin scope, so the first lookup happens inside the launched
     * coroutine rather than during construction.
     */
    private val featureFlags: FeatureFlags by inject()

    sealed class Child {
        object Loading : Child()
        data class PriceTagsVerification(
            val component: PriceTagVerificationRootComponent
        ) : Child()

        data class PriceTagsVerificationV2(
            val component: PriceTagsVerificationV2RootComponent
        ) : Child()
    }

    /**
     * Only this class writes the value; child exposes it read-only. It stays Loading until the
     * flag check completes.
     */
    private val _child: MutableValue<Child> = MutableValue(Child.Loading)
    val child: Value<Child> = _child

    init {
        // The feature flag decides which implementation replaces the loading state
        launch {
            val isPriceTagsVerificationV2Enabled = featureFlags.isEnabled(
                TaskManagerFeatures.PriceTagVerificationV2,
                false,
            )
            // Only one branch runs, so exactly one of the two factories is invoked per container.
            if (isPriceTagsVerificationV2Enabled) {
                _child.value = Child.PriceTagsVerificationV2(
                    priceTagsVerificationV2Factory(this@PriceTagsVerificationContainerComponent)
                )
            } else {
                _child.value = Child.PriceTagsVerification(
                    priceTagsVerificationFactory(this@PriceTagsVerificationContainerComponent)
                )
            }
        }
    }
}
