/*
 * Consumes each pair of printers and settings. It stores both on the component, recomputes whether
 * a thermo choice is available, and then rebuilds the state's settings list by mapping
 * settings.printers to UI settings. The availability flag is written before updateState because
 * the mapping reads it back from the component. The stored printers and settings are replaced on
 * every emission.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.model.mapper.toUiSettings

internal class DefaultPrintSettingsComponentOnStart12(
    private val `$component`: DefaultPrintSettingsComponent,
) : FlowCollector<Pair<List<Printer>, PrintSettings>> {
    override suspend fun emit(value: Pair<List<Printer>, PrintSettings>) {
        val (printers, settings) = value
        `$component`.settings = settings
        `$component`.printers = printers
        // The flag is true when at least one printer is of SYSTEM type, is thermo and is not
        // aggregated. For example, a single SYSTEM thermo printer that is aggregated gives false,
        // and an empty list also gives false.
        `$component`.isThermoChoiceAvailable = printers.any { printer ->
            printer.type == PrinterType.SYSTEM && printer.isThermo && !printer.isAggregated

        }
        // updateState is an extension on the MVI component scoped to the component itself
        with(`$component`) {
            updateState { prevState ->
                prevState.copy(
                    settings = settings.printers.map { it.toUiSettings(
                        `$component`.isThermoChoiceAvailable) }
                )

            }
        }

    }

}
