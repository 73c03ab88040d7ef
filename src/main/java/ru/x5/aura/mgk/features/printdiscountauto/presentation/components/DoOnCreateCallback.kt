package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Requests categories and printers once the lifecycle is created, then unsubscribes.
 */
class DoOnCreateCallback(
	private val lifecycle: Lifecycle,
	private val component: DefaultPrintLabelAutoDiscountComponent,
) : Lifecycle.Callbacks {
	override fun onCreate() {
		// Unsubscribing first makes this fire once; later lifecycle changes no longer reach it.
		lifecycle.unsubscribe(this)
		// Categories are posted before printers, and neither is awaited here.
		component.postIntent(PrintLabelAutoDiscountComponent.Intent.RequestCategories)
		component.postIntent(PrintLabelAutoDiscountComponent.Intent.FetchPrinters)
	}
}
