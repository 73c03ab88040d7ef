/*
 * Registers Koin definitions for the referral block and referral details screens, each inside a
 * scope keyed by its component class, so every instance lives only as long as that component's
 * scope. Dependencies not declared here, such as Analytics and the repositories, are looked up
 * only when a definition is first created.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralBlock.analytics.ReferralBlockAnalytics
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralBlock.components.DefaultReferralBlockComponent
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.analytics.ReferralDetailsAnalytics
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.DefaultReferralDetailsComponent
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.repository.ReferralBlockRepository
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.useCase.GetReferralDetailsConfigurationUseCase
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.useCase.ObserveReferralLinkUseCase
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

val referralBlockPresentationModule = module {

    // Only a scope of this component type can resolve ReferralBlockAnalytics.
    scope<DefaultReferralBlockComponent> {

        scoped { ReferralBlockAnalytics(get<Analytics>()) }
    }

    scope<DefaultReferralDetailsComponent> {
        scoped { ObserveReferralLinkUseCase(get<ReferralBlockRepository>()) }
        scoped {
            // HasPermissionUseCase comes from the scoped definition below. Its position does not
            // matter because the lookup happens only when this use case is created.
            GetReferralDetailsConfigurationUseCase(
                get<FeatureFlags>(),
                get<HasPermissionUseCase>(),
            )
        }
        scoped { HasPermissionUseCase(get<UserPermissionsRepository>()) }
        // Each scope instance builds its own analytics object once and reuses it for later
        // lookups.
        scoped { ReferralDetailsAnalytics(get<Analytics>()) }
    }
}
