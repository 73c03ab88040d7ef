/*
 * Passes each Throwable it receives to the screen's postError.
 */
package ru.x5.mrm.innerMarking.ui.markBinding

private class PostErrorReference(
  private val screen: InnerMarkingMarkBindingScreen
) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    screen.postError(error)
  }
}
