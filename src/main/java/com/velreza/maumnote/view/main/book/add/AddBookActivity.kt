/*
 * Lets the user create a new book entry, or edit or delete an existing one passed in as the "book"
 * extra. On create it wires the views and then registers observers on two view models.
 * AppViewModel's type, target and contact lists fill the selectors, preselecting the edited book's
 * values. AddBookViewModel's success event closes the screen with RESULT_OK. Adding a contact from
 * the bottom sheet opens AddContactActivity; its result reloads the contacts and selects the new
 * one by id.
 */
package com.velreza.maumnote.view.main.book.add

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.velreza.common.data.model.CommonDate
import com.velreza.common.data.model.Money
import com.velreza.common.utils.startForResult
import com.velreza.common.utils.toast
import com.velreza.common.view.base.BaseActivity
import com.velreza.common.view.base.BaseFragment
import com.velreza.common.view.base.BaseViewModel
import com.velreza.maumnote.data.model.Book
import com.velreza.maumnote.data.model.Contact
import com.velreza.maumnote.data.model.Target
import com.velreza.maumnote.data.model.Type
import com.velreza.maumnote.databinding.ActivityAddBookBinding
import com.velreza.maumnote.view.main.AppViewModel
import com.velreza.maumnote.view.main.contact.add.AddContactActivity
import com.velreza.maumnote.view.widget.ContactListBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddBookActivity : BaseActivity(),
    ContactListBottomSheet.ContactListBottomSheetListener {

    companion object {
        /**
         * Must match the "book" key that AddBookActivity$$ExtraInjector reads back into the book
         * field.
         */
        private const val KEY_BOOK = "book"

        /**
         * Request code checked in onActivityResult to recognise the return from
         * AddContactActivity.
         */
        private const val REQUEST_ADD_CONTACT = 3001

        fun startForResult(fragment: BaseFragment, requestCode: Int) {
            fragment.startForResult(AddBookActivity::class, requestCode)
        }

        /**
         * Edit mode: passing the book as an extra makes the screen prefill its fields and show the
         * delete button.
         */
        fun startForResult(fragment: BaseFragment, requestCode: Int, book: Book) {
            fragment.startForResult(AddBookActivity::class, bundleOf(KEY_BOOK to book), requestCode)
        }
    }

    private val addBookViewModel : AddBookViewModel by viewModel()
    private val appViewModel : AppViewModel by viewModel()

    private val binding : ActivityAddBookBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddBookBinding.inflate(layoutInflater)
    }

    /**
     * Null means a new entry. It is set from the "book" extra by the injector and read by
     * initView, the list observers and addBook to choose edit behaviour.
     */
    @JvmField
    var book : Book ?= null
    /**
     * Id of a contact just created in AddContactActivity. A value of 0 means none, so the contact
     * observer keeps the edited book's contact.
     */
    var selectContactId : Long? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initViewModel(addBookViewModel)
    }

    private fun initView() {
        // Edit mode prefills the fields and shows a right-side button that deletes the book. A new
        // entry only gets today's date.
        if (book != null) {
            initFromBookItem()
            binding.appBar.setRightButtonVisible(true)
            binding.appBar.setOnRightButtonClick {
                deleteBook()
            }
        } else {
            binding.dateSelectView.date = CommonDate.today
        }

        // Picking a name copies that contact's relation into the relation field; any selection
        // that is not a Contact clears it.
        binding.nameSelectView.setOnSelectedItem {
            if(it is Contact)
                binding.relation.setText(it.relation)
            else
                binding.relation.setText("")
        }
        binding.appBar.setOnLeftButtonClick {
            finish()
        }
        binding.saveButton.setOnClickListener {
            addBook()
        }
    }

    /**
     * Only the date, relation, amount, switch and memo are set here. Type, target and contact are
     * preselected later by the list observers.
     */
    private fun initFromBookItem() {
        book?.let { book ->
            binding.dateSelectView.date = book.date
            binding.relation.setText(book.contact.relation)
            binding.amount.setText(book.amount.amountString)
            // The switch is checked for received money, so it is the inverse of isSend; addBook
            // inverts it back.
            binding.sendReceiveSwitch.isChecked = !book.isSend
            binding.memo.setText(book.memo)
        }
    }

    override fun initViewModel(baseViewModel: BaseViewModel) {
        super.initViewModel(baseViewModel)
        with(addBookViewModel) {
            // Fires after either a save or a delete, returning RESULT_OK to the fragment that
            // called startForResult before closing.
            successAddDeleteBookDataLiveEvent.observe {
                setResult(RESULT_OK)
                finish()
            }
        }
        with(appViewModel) {
            typeListLiveData.observe {
                it?.let {
                    // Preselects the edited book's type, or the first type for a new entry, so the
                    // list must not be empty.
                    val selectItem = book?.type ?: it[0]
                    binding.typeSelectView.setItems(it, selectItem)
                }
            }
            targetListLiveData.observe {
                it?.let {
                    val selectItem = book?.target ?: it[0]
                    binding.targetSelectView.setItems(it, selectItem)
                }
            }
            contactListLiveData.observe {
                it?.let {
                    // Defaults to the edited book's contact, which is null for a new entry. After
                    // a contact is added, selectContactId holds its id, e.g. 42, so the contact
                    // with id 42 in the reloaded list is selected instead.
                    var selectItem = book?.contact
                    if (selectContactId == null || selectContactId != 0L) {
                        selectItem = it.firstOrNull { contact -> contact.id == selectContactId }
                    }
                    binding.nameSelectView.setItems(it, selectItem)
                }
            }
            // Loading starts only after every observer above is registered.
            loadData()
        }
    }

    private fun addBook() {
        // Type, contact and a non-empty amount are required; otherwise a toast asks for input and
        // nothing is saved.
        if (binding.typeSelectView.selectedItem == null || binding.nameSelectView.selectedItem == null
            || binding.amount.text.isEmpty()) {
            toast("내용을 입력해주세요")
            return
        }

        // Reuses the edited book's id so the repository receives the same id, or uses 0 for a new
        // entry. Commas are stripped before parsing, so "15,000" becomes Money(15000). A missing
        // date falls back to today.
        val book =  Book(
            book?.id ?: 0,
            binding.typeSelectView.selectedItem as Type,
            binding.nameSelectView.selectedItem as Contact,
            binding.targetSelectView.selectedItem as Target,
            Money(binding.amount.text.toString().replace(",", "").toLong()),
            !binding.sendReceiveSwitch.isChecked,
            binding.memo.text.toString(),
            binding.dateSelectView.date ?: CommonDate.today
            )
        addBookViewModel.addBook(book)
    }

    private fun deleteBook() {
        if (book != null)
            // The !! is needed because a mutable var cannot be smart-cast; the null check above
            // guards it.
            addBookViewModel.deleteBook(book!!)
    }
    /**
     * Listener callback from ContactListBottomSheet; opens AddContactActivity for a result.
     */
    override fun onAddContact() {
        AddContactActivity.startForResult(this,
            REQUEST_ADD_CONTACT
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ADD_CONTACT && resultCode == RESULT_OK) {
            // The new contact's id arrives under "ID". Reloading the contacts re-runs the contact
            // observer, which then selects that contact.
            selectContactId = data?.getLongExtra("ID", 0)
            appViewModel.loadContact()
        }
    }
}
