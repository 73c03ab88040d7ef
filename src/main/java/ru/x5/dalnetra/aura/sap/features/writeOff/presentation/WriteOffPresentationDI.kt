/*
 * Declares a Koin module that supplies the write-off analytics helpers, building each one from its
 * constructor reference so Koin resolves the constructor parameters itself.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.DefaultDocDetailsComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.analytics.WriteOffAnalytics
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.analytics.DocDetailsAnalytics
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.analytics.DocsAnalytics

val writeOffPresentationModule = module {

        // factoryOf hands out a new instance on every injection, so nothing is shared between
        // injection sites.
        factoryOf(::WriteOffAnalytics)

        factoryOf(::DocsAnalytics)

        // DocDetailsAnalytics can only be resolved inside a scope tied to
        // DefaultDocDetailsComponent, and one instance is shared within that scope.
        scope<DefaultDocDetailsComponent> {
            scopedOf(::DocDetailsAnalytics)
        }

    }
