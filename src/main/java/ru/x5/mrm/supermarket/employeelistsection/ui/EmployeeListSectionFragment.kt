/*
 * Hosts a tabbed pager of employee lists and reports screen visibility to its view model.
 * initViews puts a page adapter into the ViewPager2 and links it to the tab layout through two
 * mediators: one turns the page position into a page type for the search toolbar delegate, the
 * other assigns tab icons. The view model comes from Koin, and the search toolbar delegate is
 * injected lazily through Koin. onShow posts ShowScreen each time the base fragment calls it.
 */
package ru.x5.mrm.supermarket.employeelistsection.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import com.google.android.material.tabs.TabLayoutMediator

import ru.x5.mrm.base.BaseFragment
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.ktx.createDrawable
import ru.x5.mrm.core.view.SimpleTabLayoutMediator
import ru.x5.mrm.resources.R
import ru.x5.mrm.supermarket.databinding.FragmentEmployeeListSectionBinding
import ru.x5.mrm.supermarket.employeelistsection.ui.model.EmployeeListSectionRouteEvent
import ru.x5.mrm.supermarket.employeelistsection.ui.model.EmployeeListSectionUIEvent
import ru.x5.mrm.supermarket.employeelistsection.ui.model.EmployeeListSectionUIState
import ru.x5.mrm.supermarket.employeelistsection.ui.pageadapter.EmployeeSectionPageAdapter
import ru.x5.mrm.supermarket.ui.delegate.SearchToolbarDelegate

class EmployeeListSectionFragment : BaseFragment<
        EmployeeListSectionUIEvent,
        EmployeeListSectionUIState,
        EmployeeListSectionRouteEvent, FragmentEmployeeListSectionBinding>() {
    override fun setViewModel(): BaseViewModel<
            EmployeeListSectionUIEvent, EmployeeListSectionUIState, EmployeeListSectionRouteEvent, *> =
        getViewModel<EmployeeListSectionViewModel>()

    /**
     * Only the inflater is used; container and attachToRoot are ignored, so the layout is inflated
     * with no parent.
     */
    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentEmployeeListSectionBinding.inflate(inflater)

    private val searchToolbarDelegate: SearchToolbarDelegate by inject()

    override fun initViews() {
        binding.tabsVp.apply {
            adapter = EmployeeSectionPageAdapter(this@EmployeeListSectionFragment)
            // Swiping is turned off, so the page changes only through the tabs or from code.
            isUserInputEnabled = false
        }
        // This mediator's callback receives a page position and converts it with
        // EmployeeFragmentPageType.of before handing it to the search toolbar delegate.
        SimpleTabLayoutMediator(
                binding.tabsTl,
                binding.tabsVp
        ) { position: Int ->
            searchToolbarDelegate.setCurrentPageType(
                EmployeeSectionPageAdapter.EmployeeFragmentPageType.of(position)
            )
        }.attach()
        // A second mediator on the same tab layout and pager only sets icons: position 0 gets the
        // alphabet icon, 1 the basket icon, and any other position none.
        TabLayoutMediator(binding.tabsTl, binding.tabsVp) { tab, position ->
            tab.icon =
                when (position) {
                    0 -> createDrawable(R.drawable.ic_alphabet)
                    1 -> createDrawable(R.drawable.ic_basket)
                    else -> null
                }
        }.attach()

    }

    /**
     * Runs the base handling first, then posts ShowScreen, which the view model turns into an
     * OpenScreen analytics event.
     */
    override fun onShow() {
        super.onShow()
        postEvent(
            EmployeeListSectionUIEvent.ShowScreen
        )
    }

}
