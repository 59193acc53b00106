/*
 * Shows a tappable title that opens a ListBottomSheet of the stored items. Choosing a row comes
 * back through onItemClick, which updates the shown text, selectedItem and the optional callback.
 * The hint and sheet title are read from XML attributes during construction, so binding is ready
 * before any public method runs.
 */
package com.velreza.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velreza.common.R
import com.velreza.common.data.model.TitleItem
import com.velreza.common.databinding.WidgetBasicSelectViewBinding
import com.velreza.common.utils.setOnSingleClick
import com.velreza.common.view.base.BaseActivity

@Suppress("MemberVisibilityCanBePrivate")
open class BasicSelectView<T : TitleItem> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    ListBottomSheet.ListBottomSheetListener<T> {
    lateinit var binding: WidgetBasicSelectViewBinding
    lateinit var hint: String
    lateinit var bottomSheetTitle: String
    /**
     * The setter is private, so outside code changes this only through setSelectedItem, which also
     * refreshes the text and fires the callback.
     */
    var selectedItem: T? = null
        private set
    private var items = mutableListOf<T>()
    private var onSelectedItem: ((T?) -> Unit)? = null

    init {
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(
            attrs, R.styleable.BasicSelectView, defStyleAttr, 0
        ).run {
            // Missing attributes fall back to empty strings, so the lateinit fields are always
            // assigned.
            hint = getString(R.styleable.BasicSelectView_hint) ?: ""
            bottomSheetTitle = getString(R.styleable.BasicSelectView_bottomSheetTitle) ?: ""
            recycle()
        }

        // attachToRoot is false because the root is added once by addView below.
        binding = WidgetBasicSelectViewBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        binding.title.apply {
            setHint(this@BasicSelectView.hint)
            setOnSingleClick {
                // Tapping does nothing unless the view's context is itself a BaseActivity, because
                // the sheet is shown through that activity's supportFragmentManager.
                if (this@BasicSelectView.context is BaseActivity) {
                    showListBottomSheet(
                        this@BasicSelectView.context as BaseActivity, bottomSheetTitle, items, this@BasicSelectView
                    )
                }
            }
        }

        addView(binding.root)
    }

    protected open fun showListBottomSheet(
        baseActivity: BaseActivity,
        bottomSheetTitle: String,
        items: List<T>,
        listBottomSheetListener: ListBottomSheet.ListBottomSheetListener<T>
    ) {
        ListBottomSheet.show(
            baseActivity.supportFragmentManager, null, bottomSheetTitle, items, this
        )
    }

    /**
     * Copies the list, so later changes to the caller's list are not seen.
     */
    fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
    }

    fun setItems(items: List<T>, defaultItem: T?) {
        setItems(items)
        setSelectedItem(defaultItem)
    }

    /**
     * Fires the callback on every call, including programmatic ones and null; null clears the text
     * to empty.
     */
    fun setSelectedItem(item: T?) {
        binding.title.text = item?.viewTitle ?: ""
        selectedItem = item

        onSelectedItem?.invoke(selectedItem)
    }

    fun setOnSelectedItem(onSelectedItem: ((T?) -> Unit)?) {
        this.onSelectedItem = onSelectedItem
    }

    override fun onItemClick(tag: String?, item: T) {
        setSelectedItem(item)
    }
}
