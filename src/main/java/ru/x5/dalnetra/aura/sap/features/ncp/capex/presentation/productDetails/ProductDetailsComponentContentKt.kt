package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails

// Forwards intents from the screen content to the component
internal fun postIntentFunction(component: ProductDetailsComponent): (ProductDetailsComponent.Intent) -> Unit =
    component::postIntent
