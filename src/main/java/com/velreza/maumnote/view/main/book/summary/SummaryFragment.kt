/*
 * Shows the fragment_summary layout with no data, state or view model. Inflating with
 * attachToParent set to false leaves it to the fragment manager to add the view.
 */
package com.velreza.maumnote.view.main.book.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velreza.common.view.base.BaseFragment
import com.velreza.maumnote.databinding.FragmentSummaryBinding

class SummaryFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = SummaryFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSummaryBinding.inflate(inflater, container, false).root
}
