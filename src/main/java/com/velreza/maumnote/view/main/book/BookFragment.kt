/*
 * Shows one of three child screens (daily, monthly, summary) below a tab bar and a year-month
 * selector. Picking a tab swaps the child in the container. A date change is pushed to every child
 * fragment that implements DateInterface, so children learn the date without holding the selector.
 */
package com.velreza.maumnote.view.main.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.velreza.common.view.base.BaseFragment
import com.velreza.maumnote.R
import com.velreza.maumnote.databinding.FragmentBookBinding
import com.velreza.maumnote.view.main.book.daily.DailyFragment
import com.velreza.maumnote.view.main.book.monthly.MonthlyFragment
import com.velreza.maumnote.view.main.book.summary.SummaryFragment
import java.util.Calendar

class BookFragment : BaseFragment() {


    /**
     * Inflated on first access from the fragment's layoutInflater; the NONE mode skips locking, so
     * it must only be touched on the main thread.
     */
    private val binding: FragmentBookBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentBookBinding.inflate(layoutInflater)
    }

    companion object {
        const val TAB_DAILY = 0
        const val TAB_MONTHLY = 1
        const val TAB_SUMMARY = 2

        @JvmStatic
        fun newInstance() = BookFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // On recreation the child fragment manager restores the previous child itself, so adding
        // the daily tab again would swap it for a fresh one.
        if (savedInstanceState == null) {
            drawTab(TAB_DAILY)
        }

        initView()

        return binding.root
    }

    private fun initView() {
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to the daily tab; a position outside the three constants
                // draws nothing.
                drawTab(tab?.position ?: TAB_DAILY)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.yearMonthSelectView.dateChangeListener = {
            dateChange(it)
        }
    }

    private fun dateChange(calendar: Calendar) {

        // Children that don't implement DateInterface are skipped.
        childFragmentManager.fragments.forEach {

            if (it is DateInterface) {
                it.changeDate(calendar)
            }

        }
    }

    private fun drawTab(tabPosition: Int) {
        when (tabPosition) {
            TAB_DAILY -> {

                addFragment(DailyFragment.newInstance().apply {
                    // Only the daily tab gets the selector's current calendar as an argument; the
                    // other tabs get no arguments.
                    arguments = bundleOf("calendar" to binding.yearMonthSelectView.currentCalendar)
                })

            }
            TAB_MONTHLY -> {
                addFragment(MonthlyFragment.newInstance())
            }
            TAB_SUMMARY -> {
                addFragment(SummaryFragment.newInstance())
            }
        }
    }

    private fun addFragment(fragment: Fragment) {

        // replace removes whatever child is in the container, so it holds one tab's fragment at a
        // time, tagged by its class's simple name.
        childFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment, fragment.javaClass.simpleName)
                .commit()

    }

    interface DateInterface {

        fun changeDate(calendar: Calendar)

    }
}
