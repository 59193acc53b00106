/*
 * Screen for creating or editing a contact, opened for a result. When a Contact extra is present,
 * the fields are prefilled and the right app-bar button deletes that contact; otherwise saving
 * adds a new one. Save and delete both go through AddContactViewModel. Its success event sets
 * RESULT_OK, closes the keyboard and finishes the screen.
 */
package com.velreza.maumnote.view.main.contact.add

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.f2prateek.dart.InjectExtra
import com.velreza.common.utils.startForResult
import com.velreza.common.utils.toast
import com.velreza.common.view.base.BaseActivity
import com.velreza.common.view.base.BaseFragment
import com.velreza.common.view.base.BaseViewModel
import com.velreza.maumnote.data.model.Contact
import com.velreza.maumnote.databinding.ActivityAddContactBinding
import com.velreza.maumnote.view.main.AppViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddContactActivity : BaseActivity() {

    companion object {

        private const val KEY_CONTACT = "contact"

        fun startForResult(activity: BaseActivity, requestCode: Int) {
            activity.startForResult(AddContactActivity::class, requestCode = requestCode)
        }

        fun startForResult(fragment: BaseFragment, requestCode: Int) {
            fragment.startForResult(AddContactActivity::class, requestCode = requestCode)
        }

        /**
         * Edit entry point: the contact travels under KEY_CONTACT, and the extra injector reads it
         * back into the contact field.
         */
        fun startForResult(fragment: BaseFragment, requestCode: Int, contact: Contact) {
            fragment.startForResult(AddContactActivity::class, bundleOf(KEY_CONTACT to contact), requestCode)
        }
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddContactBinding.inflate(layoutInflater)
    }

    private val appViewModel: AppViewModel by viewModel()
    private val addContactViewModel: AddContactViewModel by viewModel()

    /**
     * Stays null when the screen is started without a contact, and that null is what selects add
     * mode in initView.
     */
    @InjectExtra(KEY_CONTACT)
    @JvmField
    var contact: Contact? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initViewModel(addContactViewModel)
    }

    private fun initView() {
        // Delete is offered only when editing an existing contact.
        if (contact != null) {
            initFromContactItem()
            binding.appBar.setRightButtonVisible(true)
            binding.appBar.setOnRightButtonClick {
                deleteContact()
            }
        }

        binding.appBar.setOnLeftButtonClick {
            closeKeyboard(binding.nameEditText)
            finish()
        }
        binding.saveButton.setOnClickListener { addContact() }
    }

    private fun initFromContactItem() {
        contact?.let {
            binding.nameEditText.setText(it.name)
            binding.relationEditText.setText(it.relation)
        }
    }

    /**
     * Besides the base setup, this observes the add/delete result. A non-null id is returned under
     * the "ID" extra, while a null emission gives RESULT_OK with no extra.
     */
    override fun initViewModel(baseViewModel: BaseViewModel) {
        super.initViewModel(baseViewModel)
        addContactViewModel.successAddDeleteContactLiveEvent.observe {
            it?.let { id ->
                setResult(RESULT_OK, Intent().putExtra("ID", id))
            } ?: setResult(RESULT_OK)
            closeKeyboard(binding.nameEditText)
            finish()
        }
    }

    private fun addContact() {
        val name = binding.nameEditText
        // Only the name is required; an empty relation is saved as an empty string.
        if (name.text.isEmpty()) {
            toast("이름을 입력해주세요")
            return
        }
        // Keeps the edited contact's id so the repository updates that row. A new contact gets id
        // 0, which the view model treats as new and checks for duplicates.
        val addedContact = Contact(
            id = contact?.id ?: 0,
            name = name.text.toString(),
            relation = binding.relationEditText.text.toString()
        )
        addContactViewModel.addContact(addedContact)
    }

    private fun deleteContact() {
        contact?.let {
            addContactViewModel.deleteContact(it)
        }
    }
}
