/*
 * Calling the instance passes the stored cis string to the view model's launchAddCis, which adds
 * it.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

// Добавляет КИ после проверки маркировки
internal class CheckCisLaunchAddCis(
    private val model: WriteOffPositionScanAddViewModel,
    private val cis: String,
) {
    suspend operator fun invoke() {
        model.launchAddCis(cis)
    }
}
