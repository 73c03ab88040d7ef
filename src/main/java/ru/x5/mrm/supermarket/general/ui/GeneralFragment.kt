/*
 * Shows the screen's rows in a RecyclerView through a diff adapter that combines four delegate
 * kinds, and refills it from each state the view model emits. Navigation events from the view
 * model go to an injected router, which needs the host activity. A screen event is posted on every
 * show, and a load event only on the first show. The view model is obtained via getViewModel.
 */
package ru.x5.mrm.supermarket.general.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseFragment
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.infoHeaderAdapterDelegate
import ru.x5.mrm.core.adapter.infoItemAdapterDelegate
import ru.x5.mrm.core.adapter.doubleCardButtonAdapterDelegate
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.supermarket.databinding.FragmentGeneralBinding
import ru.x5.mrm.supermarket.general.ui.model.GeneralRouteEvent
import ru.x5.mrm.supermarket.general.ui.model.GeneralUIEvent
import ru.x5.mrm.supermarket.general.ui.model.GeneralUIState

class GeneralFragment : BaseFragment<GeneralUIEvent, GeneralUIState, GeneralRouteEvent, FragmentGeneralBinding>() {

    private val router: AppRouter by inject()

    /**
     * Built lazily, so it is first created in initViews when it is attached to the list, and is
     * then reused for the fragment's lifetime.
     */
    private val generalAdapter
            by lazy {
                DiffAdapter(
                    separatorAdapterDelegate(),
                    infoItemAdapterDelegate(),
                    infoHeaderAdapterDelegate(),
                    doubleCardButtonAdapterDelegate(),
                )
            }

    override fun setViewModel(): BaseViewModel<GeneralUIEvent, GeneralUIState, GeneralRouteEvent, *> =
        getViewModel<GeneralViewModel>()

    override fun handleRouteEvent(event: GeneralRouteEvent) {
        super.handleRouteEvent(event)
        // If the fragment has no activity at that moment, the event is dropped without navigating.
        when (event) {
            is GeneralRouteEvent.ImportantContacts -> activity?.let { router.openImportantContacts(it) }
            is GeneralRouteEvent.Portals -> activity?.let { router.openPortals(it) }
        }
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentGeneralBinding = FragmentGeneralBinding.inflate(inflater, container, attachToRoot)

    override fun initViews() {
        super.initViews()

        with(binding.contactsRv) {
            layoutManager = LinearLayoutManager(context)
            adapter = generalAdapter
        }
    }

    override fun handleUiData(data: GeneralUIState) {
        super.handleUiData(data)
        // Each new state hands its full listItem list to the adapter, replacing the rows shown
        // before.
        generalAdapter.setItems(data.listItem)
    }

    override fun onShow() {
        super.onShow()
        // Runs on every show, unlike LoadContacts, which is posted only once from onFirstShow.
        postEvent(GeneralUIEvent.ShowScreen)
    }

    override fun onFirstShow() = postEvent(GeneralUIEvent.LoadContacts)

}
