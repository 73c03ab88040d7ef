/*
 * Splits positions by how they were added. Manual ones form a flat list in input order. Auto ones
 * are grouped by a rule chosen by the commercial network: TS5 groups by order number plus program,
 * sorted by order number; TSX groups by program name, ordered by defrost, regular, then none; TSHD
 * puts them all in one ungrouped group. A position whose addedMethod is neither MANUAL nor AUTO
 * appears in neither list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPositionAddedMethod
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.list.BakeryPositionGroup
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.list.BakeryPositionGroupKey
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.list.BakeryPositionList

class GroupBakeryPositionsUseCase {

    operator fun invoke(
        commercialNetwork: CommercialNetwork,
        positions: List<BakeryPosition>,
    ): BakeryPositionList {
        // filter keeps input order, so manuallyAdded lists positions in the order they were passed
        // in.
        val manualPositions = positions.filter {
            it.addedMethod == BakeryPositionAddedMethod.MANUAL
        }
        val autoPositions = positions.filter {
            it.addedMethod == BakeryPositionAddedMethod.AUTO
        }

        return BakeryPositionList(
            manuallyAdded = manualPositions,
            groups = when (commercialNetwork) {
                CommercialNetwork.TS5 -> groupByBakingOrderAndProgram(autoPositions)
                CommercialNetwork.TSX -> groupByBakingProgram(autoPositions)
                CommercialNetwork.TSHD -> groupAsUngrouped(autoPositions)
            },
        )
    }

    private fun groupByBakingOrderAndProgram(
        positions: List<BakeryPosition>,
    ): List<BakeryPositionGroup> {
        // groupBy keeps keys in order of first appearance and positions in input order within each
        // group; every position lacking an order number or a program shares the single Ungrouped
        // key.
        val groupedPositions = positions.groupBy { position ->
            position.toBakingOrderProgramGroupKey()
        }

        // The sort is stable and Ungrouped sorts as Int.MAX_VALUE, so it goes last. Example: keys
        // (2, A), (1, B), Ungrouped come out as (1, B), (2, A), Ungrouped. Two keys with the same
        // orderNo keep their first-appearance order.
        return groupedPositions.entries
            .sortedBy { (groupKey, _) ->
                (groupKey as? BakeryPositionGroupKey.BakingOrderProgram)?.orderNo ?: Int.MAX_VALUE
            }
            .map { (groupKey, groupPositions) ->
                BakeryPositionGroup(
                    key = groupKey,
                    positions = groupPositions,
                )
            }
    }

    /**
     * Both values must be present. If either bakingOrderNo or bakingProgram is null, the position
     * becomes Ungrouped.
     */
    private fun BakeryPosition.toBakingOrderProgramGroupKey(): BakeryPositionGroupKey {
        val orderNo = bakingOrderNo
        val program = bakingProgram
        return if (orderNo != null && program != null) {
            BakeryPositionGroupKey.BakingOrderProgram(orderNo, program)
        } else {
            BakeryPositionGroupKey.Ungrouped
        }
    }

    private fun groupByBakingProgram(
        positions: List<BakeryPosition>,
    ): List<BakeryPositionGroup> {
        val groupedPositions = positions.groupBy { position ->
            position.bakingProgram
        }

        // Sorts by tier (defrost, regular, no program), then by the first number in the name, then
        // by the name itself, with null as an empty string. Example: "Prog 10", null, "Prog 2"
        // become "Prog 2", "Prog 10", null. Names without digits follow the numbered names in
        // their tier.
        return groupedPositions.entries
            .sortedWith(
                compareBy(
                    { programName -> programGroupPriority(programName.key) },
                    { programName -> programNumber(programName.key) },
                    { programName -> programName.key.orEmpty() },
                )
            )
            .map { (programName, groupPositions) ->
                BakeryPositionGroup(
                    key = programName
                        ?.let(BakeryPositionGroupKey::BakingProgram)
                        ?: BakeryPositionGroupKey.Ungrouped,
                    positions = groupPositions,
                )
            }
    }

    /**
     * Empty input yields an empty list rather than a group with no positions.
     */
    private fun groupAsUngrouped(
        positions: List<BakeryPosition>,
    ): List<BakeryPositionGroup> {
        return positions
            .takeIf { it.isNotEmpty() }
            ?.let { autoPositions ->
                listOf(
                    BakeryPositionGroup(
                        key = BakeryPositionGroupKey.Ungrouped,
                        positions = autoPositions,
                    )
                )
            }
            .orEmpty()
    }

    private fun programGroupPriority(programName: String?): Int {
        return when {
            programName == null -> PROGRAM_GROUP_PRIORITY_UNGROUPED
            // Case-insensitive substring match, so the defrost name anywhere in the program name
            // puts it in the first tier.
            programName.contains(DEFROST_PROGRAM_NAME, ignoreCase = true) ->
                PROGRAM_GROUP_PRIORITY_DEFROST

            else -> PROGRAM_GROUP_PRIORITY_REGULAR
        }
    }

    private fun programNumber(programName: String?): Int {
        // Takes the first run of digits anywhere in the name: "Prog 2b 15" gives 2. No digits, or
        // a run too long for Int (toIntOrNull returns null), gives Int.MAX_VALUE.
        return programName
            ?.let(NUMBER_REGEX::find)
            ?.value
            ?.toIntOrNull()
            ?: Int.MAX_VALUE
    }
}

private const val DEFROST_PROGRAM_NAME = "Дефрост"

/**
 * Lower priority values sort first.
 */
private const val PROGRAM_GROUP_PRIORITY_DEFROST = 0

private const val PROGRAM_GROUP_PRIORITY_REGULAR = 1

private const val PROGRAM_GROUP_PRIORITY_UNGROUPED = 2

private val NUMBER_REGEX = Regex("\\d+")
