/*
 * Declares a deprecated screen contract: a Decompose child stack whose entries are either a
 * calculator component or a scanner component, plus a back handler.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator.ExpirationCalculatorScanComponent

@Deprecated("")
interface ExpirationCalculatorRootComponent : KoinScopeComponent {
	sealed class Child {
		class Calculator(val component: ExpirationCalculatorScanComponent) : Child()
		class Scanner(val component: ScannerComponent) : Child()
	}

	/**
	 * The configuration type is a wildcard, so callers can only read each entry's Child instance,
	 * not its configuration.
	 */
	val childStack: Value<ChildStack<*, Child>>

	fun onBackClicked()
}
