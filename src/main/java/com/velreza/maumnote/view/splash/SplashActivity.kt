package com.velreza.maumnote.view.splash

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.velreza.common.view.base.BaseActivity
import com.velreza.maumnote.config.InitData
import com.velreza.maumnote.view.main.AppViewModel
import com.velreza.maumnote.view.main.MainActivity
import com.velreza.maumnote.view.main.book.BookViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: seeds the types and targets on first run (and the test data when
 * InitData.INSERT_TEST_DATA is set), then opens MainActivity.
 */
class SplashActivity : BaseActivity() {

    private val appViewModel: AppViewModel by viewModel()
    private val bookViewModel: BookViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel(appViewModel)
        initViewModel(bookViewModel)
        appViewModel.insertInitCompleteLiveEvent.observe {
            lifecycleScope.launch {
                // The test books name the seeded types and targets and the test contacts, so each
                // insert waits for the one before it, and the launcher finishes (clearing its view
                // models) only once all are done. A failed insert leaves its error dialog showing.
                if (InitData.INSERT_TEST_DATA) {
                    for (insert in listOf(appViewModel::insertTestData, bookViewModel::insertTestData)) {
                        if (insert().apply { join() }.isCancelled) return@launch
                    }
                }
                MainActivity.start(this@SplashActivity)
                finish()
            }
        }
        appViewModel.insertInitData()
    }
}
