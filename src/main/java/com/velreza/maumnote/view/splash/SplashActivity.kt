package com.velreza.maumnote.view.splash

import android.os.Bundle
import com.velreza.common.view.base.BaseActivity
import com.velreza.maumnote.config.InitData
import com.velreza.maumnote.view.main.AppViewModel
import com.velreza.maumnote.view.main.MainActivity
import com.velreza.maumnote.view.main.book.BookViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: seeds the types and targets on first run, then opens MainActivity.
 */
class SplashActivity : BaseActivity() {

    private val appViewModel: AppViewModel by viewModel()
    private val bookViewModel: BookViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel(appViewModel)
        appViewModel.insertInitCompleteLiveEvent.observe {
            MainActivity.start(this)
            finish()
        }
        appViewModel.insertInitData()
        if (InitData.INSERT_TEST_DATA) {
            appViewModel.insertTestData()
            bookViewModel.insertTestData()
        }
    }
}
