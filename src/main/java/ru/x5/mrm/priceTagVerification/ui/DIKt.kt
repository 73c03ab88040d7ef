/*
 * Declares the feature's Koin module. It includes the domain module and provides one state manager
 * per PRICE_CHECK_LIST scope, built from the resource delegate.
 */
package ru.x5.mrm.priceTagVerification.ui

import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.qualifier.named

import ru.x5.mrm.priceTagVerification.domain.priceTagVerificationDomainModule
import ru.x5.mrm.priceTagVerification.ui.model.PriceTagVerificationStateManager
import ru.x5.mrm.resources.ResourceDelegate

val priceTagVerificationModule: Module =
    module {
        includes(priceTagVerificationDomainModule)
        scope(named("PRICE_CHECK_LIST")) {
            scoped {
                PriceTagVerificationStateManager(get<ResourceDelegate>())
            }
        }
    }
