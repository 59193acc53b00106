/*
 * Shows the fragment_monthly layout with no data, state or view model. Inflating with
 * attachToParent set to false leaves it to the fragment manager to add the view.
 */
package com.velreza.maumnote.view.main.book.monthly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velreza.common.view.base.BaseFragment
import com.velreza.maumnote.databinding.FragmentMonthlyBinding

class MonthlyFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = MonthlyFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMonthlyBinding.inflate(inflater, container, false).root
}
