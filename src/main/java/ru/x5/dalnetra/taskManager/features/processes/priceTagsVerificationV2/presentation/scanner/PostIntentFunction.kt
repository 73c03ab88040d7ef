package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

// Reference to the component's postIntent, used as the screen's intent callback
internal fun postIntentFunction(
    component: PriceTagsVerificationScannerComponent,
): (PriceTagsVerificationScannerComponent.Intent) -> Unit = component::postIntent
