/*
 * Private two-argument callback that ignores both configurations and returns Unit without effect.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

private class BottomSheetLambdaDismissConfigure :
    Function2<Any?, Any?, Unit> {
    override fun invoke(
        newConfiguration: Any?,
        oldConfiguration: Any?,
    ) {
    }
}
