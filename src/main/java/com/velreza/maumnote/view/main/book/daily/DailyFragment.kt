/*
 * Shows one year of books as a list and keeps it current. The year comes first from the "calendar"
 * argument and later from changeDate, which the host calls. The list is refetched through
 * BookViewModel when that year changes or when AddBookActivity returns RESULT_OK. Row taps and the
 * add button both start AddBookActivity for a result. bookListLiveData hands each fetched list to
 * DailyItemListAdapter whole.
 */
package com.velreza.maumnote.view.main.book.daily

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velreza.common.view.base.BaseFragment
import com.velreza.maumnote.databinding.FragmentDailyBinding
import com.velreza.maumnote.view.main.book.BookFragment
import com.velreza.maumnote.view.main.book.BookViewModel
import com.velreza.maumnote.view.main.book.add.AddBookActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * Lists the books of the year of the "calendar" argument, reloading when the year changes or a
 * book was saved or deleted.
 */
class DailyFragment : BaseFragment(), BookFragment.DateInterface {

    private val bookViewModel: BookViewModel by viewModel()

    private val binding: FragmentDailyBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentDailyBinding.inflate(layoutInflater)
    }

    private val adapter = DailyItemListAdapter()
    /**
     * Starts at the current date and is replaced by the argument or by changeDate. The first fetch
     * and each refetch after a result read its latest value, so the list stays on the last chosen
     * year.
     */
    private var calendar: Calendar = Calendar.getInstance()

    companion object {
        private const val REQUEST_ADD_BOOK = 1001

        @JvmStatic
        fun newInstance() = DailyFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (arguments?.getSerializable("calendar") as? Calendar)?.let { calendar = it }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DailySpaceDividerDecoration(requireContext()))
        // A row tap passes its item to the editor, while the add button opens it empty. Both use
        // REQUEST_ADD_BOOK, so one check in onActivityResult covers an edit, an add and a delete.
        adapter.setOnItemClick {
            AddBookActivity.startForResult(this, REQUEST_ADD_BOOK, it)
        }
        binding.addButton.setOnClickListener {
            AddBookActivity.startForResult(this, REQUEST_ADD_BOOK)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel(bookViewModel)
        bookViewModel.bookListLiveData.observe {
            adapter.replaceAll(it)
        }
        bookViewModel.fetchBookData(calendar)
    }

    /**
     * Stores the date before fetching, so a refetch that a later editor result triggers still asks
     * for the newly chosen year.
     */
    override fun changeDate(calendar: Calendar) {
        this.calendar = calendar
        bookViewModel.fetchBookData(calendar)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor leaves the list as it was.
        if (requestCode == REQUEST_ADD_BOOK && resultCode == Activity.RESULT_OK) {
            bookViewModel.fetchBookData(calendar)
        }
    }
}
