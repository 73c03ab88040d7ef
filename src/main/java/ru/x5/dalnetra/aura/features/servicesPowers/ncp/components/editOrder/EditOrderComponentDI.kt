/*
 * Koin module that groups the edit-order component's presentation and data modules, so that
 * including this one module registers both.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder

import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.editOrderComponentDataModule
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.editOrderComponentPresentationModule

internal val editOrderComponentModule =
    module {
        includes(
            editOrderComponentPresentationModule,
            editOrderComponentDataModule,
        )
    }
