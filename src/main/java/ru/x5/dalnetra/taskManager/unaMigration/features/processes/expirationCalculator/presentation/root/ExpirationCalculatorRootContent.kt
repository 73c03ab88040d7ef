/*
 * Draws the root component's child stack with Decompose's Children, choosing the calculator
 * Content or ScannerContent by the active entry's Child variant.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator.Content

@Composable
@Deprecated("")
fun ExpirationCalculatorRootContent(component: ExpirationCalculatorRootComponent) {
	Children(
		component.childStack,
	) {
		// Because Child is sealed, this when is exhaustive, so a new variant won't compile without
		// a branch here.
		when (val child = it.instance) {
			is ExpirationCalculatorRootComponent.Child.Calculator -> Content(child.component)
			is ExpirationCalculatorRootComponent.Child.Scanner -> ScannerContent(child.component)
		}
	}
}
