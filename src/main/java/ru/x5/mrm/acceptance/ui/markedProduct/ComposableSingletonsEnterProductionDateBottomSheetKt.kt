/*
 * Keeps one prebuilt composable lambda that draws the production-date bottom sheet content from
 * fixed data.
 */
package ru.x5.mrm.acceptance.ui.markedProduct

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.LocalDate

/**
 * Composable-лямбды с тестовыми данными для шторки ввода даты розлива.
 */
object ComposableSingletonsEnterProductionDateBottomSheetKt {
	/**
	 * remember keeps the same callback instance across recompositions, and that callback discards
	 * the chosen date.
	 */
	internal val lambda179229531: @Composable () -> Unit = {
		val data = EnterProductionDateBottomSheetData("", "", "", "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л", "000000", )
		val onDateSelected = remember { { date: LocalDate -> Unit } }
		EnterProductionDateBottomSheetContent(data, onDateSelected)
	}
}
