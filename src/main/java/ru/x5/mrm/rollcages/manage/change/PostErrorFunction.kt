/*
 * Forwards each Throwable it receives to the screen's postError.
 */
package ru.x5.mrm.rollcages.manage.change

internal class PostErrorFunction(
    private val screen: ChangeRcScreen,
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        screen.postError(error)
    }
}
