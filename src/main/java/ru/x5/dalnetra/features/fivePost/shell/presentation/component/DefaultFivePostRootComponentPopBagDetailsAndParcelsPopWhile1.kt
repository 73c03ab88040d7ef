package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class `DefaultFivePostRootComponent$popBagDetailsAndParcels$$inlined$popWhile$1` : Function1<List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>> {
  override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {
    // Drops the trailing bag details screens; falls back to the root configuration if nothing is left
    return stack.dropLastWhile {
      // Only the trailing run goes: [A, BagDetails, B, Parcels] becomes [A, BagDetails, B], and
      // [BagDetails, Parcels] keeps BagDetails. An empty stack stays empty.
      it is DefaultFivePostRootComponent.Config.ReturnToDistributionCenterBagDetailsParcels ||
        it is DefaultFivePostRootComponent.Config.ReturnToDistributionCenterBagDetails
    }.takeIf { it.isNotEmpty() } ?: stack.take(1)
  }


}
