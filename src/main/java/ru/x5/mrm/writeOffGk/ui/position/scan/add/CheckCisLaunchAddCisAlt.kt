/*
 * Works the same way as CheckCisLaunchAddCis: calling the instance passes the stored cis to the
 * model's launchAddCis.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

// Добавляет КИ после проверки маркировки
internal class CheckCisLaunchAddCisAlt(
    private val model: WriteOffPositionScanAddViewModel,
    private val cis: String,
) {
    suspend operator fun invoke() {
        model.launchAddCis(cis)
    }
}
