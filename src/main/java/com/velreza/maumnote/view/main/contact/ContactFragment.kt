/*
 * Hosts the contact tab. onCreateView wires the list and the add button. onViewCreated subscribes
 * the adapter to ContactViewModel's contactListLiveData and then asks for a load. A row tap and
 * the add button both start AddContactActivity under REQUEST_ADD_CONTACT. Only a RESULT_OK coming
 * back under that code triggers another load, which replaces the whole list.
 */
package com.velreza.maumnote.view.main.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velreza.common.view.base.BaseFragment
import com.velreza.maumnote.databinding.FragmentContactBinding
import com.velreza.maumnote.view.main.contact.add.AddContactActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists every contact with its sent and received totals, reloading after a save or delete.
 */
class ContactFragment : BaseFragment() {

    private val contactViewModel: ContactViewModel by viewModel()

    private val binding: FragmentContactBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentContactBinding.inflate(layoutInflater)
    }

    /**
     * The row callback opens the editor for the tapped contact under the same request code as the
     * add button, so one result check handles both.
     */
    private val adapter = ContactListAdapter {
        AddContactActivity.startForResult(this, REQUEST_ADD_CONTACT, it)
    }

    companion object {
        private const val REQUEST_ADD_CONTACT = 2001

        @JvmStatic
        fun newInstance() = ContactFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.recyclerView.adapter = adapter
        binding.addButton.setOnClickListener {
            AddContactActivity.startForResult(this, REQUEST_ADD_CONTACT)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel(contactViewModel)
        contactViewModel.contactListLiveData.observe {
            adapter.replaceAll(it)
        }
        // Loads each time the view is created. Any other reload comes only from onActivityResult.
        contactViewModel.fetchContactData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other code, or without RESULT_OK, leave the list alone.
        if (requestCode == REQUEST_ADD_CONTACT && resultCode == Activity.RESULT_OK) {
            contactViewModel.fetchContactData()
        }
    }
}
