/*
 * Builds the bag-details component for one bag barcode. Callers receive it typed as
 * UnaMigrationObtainBagsBagDetailsComponent, though the object is a
 * DefaultObtainBagsBagDetailsComponent.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.DefaultObtainBagsBagDetailsComponent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.UnaMigrationObtainBagsBagDetailsComponent

/**
 * Passes the context, barcode and route callback through unchanged and in this positional order;
 * routes it emits reach the caller only through onRoute.
 */
fun ObtainBagsBagDetailsComponent(
    componentContext: ComponentContext,
    bagBarcode: String,
    onRoute: (UnaMigrationObtainBagsBagDetailsComponent.Route) -> Unit
): UnaMigrationObtainBagsBagDetailsComponent = DefaultObtainBagsBagDetailsComponent(
    componentContext,
    bagBarcode,
    onRoute
)
