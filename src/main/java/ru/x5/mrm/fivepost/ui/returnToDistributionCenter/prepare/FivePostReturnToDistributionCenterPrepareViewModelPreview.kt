/*
 * Builds a view model that ignores every UI event and, unless the bag type is NONE, seeds its
 * state with a fixed opened bag and a fixed list of parcels to return. The bag's boolean flag,
 * both names and destination type all depend on whether the bag type is APVZ, so REGULAR gets the
 * distribution-centre values. The parcel list has three individually written parcels followed by
 * twenty copies of one tobacco template, 23 entries in all. NONE leaves the state manager's
 * initial state unchanged.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.fivepost.domain.ReturnToDistributionParcel
import ru.x5.mrm.fivepost.ui.BaseFivePostScreenViewModel
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model.FivePostReturnToDistributionCenterPrepareRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model.FivePostReturnToDistributionCenterPrepareUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model.FivePostReturnToDistributionCenterPrepareUIState

/**
 * The bag type is read only in the init block below and is not kept as a property.
 */
internal class FivePostReturnToDistributionCenterPrepareViewModelPreview(
    bagType: BagType
) : BaseFivePostScreenViewModel<
        FivePostReturnToDistributionCenterPrepareUIEvent,
        FivePostReturnToDistributionCenterPrepareUIState,
        FivePostReturnToDistributionCenterPrepareRouteEvent,
        FivePostReturnToDistributionCenterPrepareStateManager
        >(Screen.ReturnToDistributionCenter.Prepare()) {

    // Supplies the state manager whose current state the init block copies before posting.
    override fun initStateManager() = FivePostReturnToDistributionCenterPrepareStateManager()

    init {
        // With NONE nothing is posted, so the screen shows whatever state the new state manager
        // starts with.
        if (bagType != BagType.NONE) {
            // The copy changes only the opened bag and the parcels, so every other field keeps its
            // initial value.
            postUiState(
                stateManager.state.copy(
                    openedBag = ReturnToDistributionBag(
                        "1",
                        "1053/0000001780",
                        "02.01.2022",
                        "Открыт",
                        3,
                        emptyList(),
                        bagType == BagType.APVZ,
                        true,
                        true,
                        "02.02.2022 15:33",
                        ReturnToDistributionBag.Status.OPEN,
                        null,
                        null,
                        if (bagType == BagType.APVZ) "АПВЗ-1234" else "РЦ Богородск ХАБ",
                        if (bagType == BagType.APVZ) "АПВЗ-0145" else "РЦ Богороск ХАБ",
                        if (bagType == BagType.APVZ) ReturnToDistributionBag.DestinationType.APVZ else ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER
                    ),
                    parcelsToReturn = buildList {
                        // First parcel: every optional trailing field is filled and the sixth
                        // argument is null.
                        add(
                            ReturnToDistributionParcel(
                                "001780",
                                "10530000001780",
                                "6660013",
                                true,
                                "02 сент. 2022  15:33",
                                null,
                                ReturnToDistributionParcel.PointType.POSTAMAT,
                                "Касса",
                                "ООО «Торговый дом с очень и очень длинным названием»",
                                "23"
                            )
                        )
                        // Second parcel: every argument after the point time is null, including
                        // the point type.
                        add(
                            ReturnToDistributionParcel(
                                "001781",
                                "10530000001781",
                                "6660013",
                                true,
                                "02 сент. 2022  15:33",
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                        )
                        // Third parcel: the same as the first except that the fourth argument is
                        // false and the sixth is "1234".
                        add(
                            ReturnToDistributionParcel(
                                "001783",
                                "10530000001780",
                                "6660013",
                                false,
                                "02 сент. 2022  15:33",
                                "1234",
                                ReturnToDistributionParcel.PointType.POSTAMAT,
                                "Касса",
                                "ООО «Торговый дом с очень и очень длинным названием»",
                                "23"
                            )
                        )
                        // This template is never added itself; only the copies made inside let go
                        // into the list.
                        ReturnToDistributionParcel(
                            "001782",
                            "10530000001782",
                            "6660013",
                            true,
                            "02 сент. 2022  15:33",
                            null,
                            ReturnToDistributionParcel.PointType.TOBACCO,
                            "Табакко",
                            "AliExpress",
                            null
                        ).let {
                            // The range 0..19 is inclusive, giving 20 copies; i = 0 keeps the
                            // template's barcode and i = 19 adds 19 to it. The barcode must parse
                            // as an Int, or toInt throws while the view model is being built.
                            for (i in 0..19) {
                                add(
                                    it.copy(
                                        barcode = (it.barcode.toInt() + i).toString()
                                    )
                                )
                            }
                        }
                    }
                )
            )
        }
    }

    // Every event is ignored, so nothing in the preview changes after init.
    override suspend fun handleUIEventSuspended(event: FivePostReturnToDistributionCenterPrepareUIEvent) = Unit

    // NONE is the only value that skips seeding; APVZ and REGULAR differ only in the bag fields
    // chosen above.
    enum class BagType { REGULAR, APVZ, NONE }
}
