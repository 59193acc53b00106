/*
 * Gives view models shared loading, toast and error streams, exposed to views only as read-only
 * LiveData, plus two coroutine launch helpers. launchWithLoading sets the loading flag to true
 * before running the block and to false in a finally, so the flag clears even when the block
 * throws or is cancelled. Both helpers default to defaultCeh, which logs a failure and turns it
 * into an error event. All three streams are updated through LiveData.value, which LiveData only
 * allows on the main thread, so the dispatcher of the receiving scope matters.
 */
package com.velreza.common.view.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velreza.common.utils.SingleLiveEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

open class BaseViewModel : ViewModel() {
    private val _loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val _toastLiveEvent: SingleLiveEvent<String> = SingleLiveEvent()
    private val _errorLiveEvent: SingleLiveEvent<BaseErrorBundle> = SingleLiveEvent()

    val toastLiveEvent: LiveData<String>
        get() = _toastLiveEvent

    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData

    val errorLiveEvent: LiveData<BaseErrorBundle>
        get() = _errorLiveEvent


    private fun startLoading() {
        _loadingLiveData.value = true
    }

    private fun endLoading() {
        _loadingLiveData.value = false
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * This is the default handler for both launch helpers. It logs the throwable and wraps its
     * message in an error event; that message may be null.
     */
    private val defaultCeh =  CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
        _errorLiveEvent.value = BaseErrorBundle(throwable.message)
    }

    /**
     * Pass this as ceh when a failure should only be logged and no error event should reach the
     * view.
     */
    val noActionCeh =  CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }

    /**
     * Toast 를 발생한다.
     *
     * @param string toast 시킬 메시지
     */
    fun toast(string: String) {
        _toastLiveEvent.value = string
    }

    /**
     * 로딩 뷰를 보여주면서 코루틴을 실행한다.
     *
     * @receiver 코루틴 스코프
     * @param ceh 코루틴 예외처리 핸들러입니다.
     * @param block 실행될 코드
     */
    fun CoroutineScope.launchWithLoading(
        ceh: CoroutineExceptionHandler = defaultCeh ,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // The handler only sees exceptions the block does not catch itself. The finally runs
        // before the handler, so loading is cleared before the error event is set.
        return launch(ceh) {
            try {
                startLoading()
                block()
            } finally {
                endLoading()
            }
        }
    }

    /**
     * 로딩 뷰를 보여주지 않으며 코루틴을 실행한다.
     *
     * @receiver 코루틴 스코프
     * @param ceh 코루틴 예외처리 핸들러입니다.
     * @param block 실행될 코드
     */
    fun CoroutineScope.launchWithoutLoading(
        ceh: CoroutineExceptionHandler = defaultCeh,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // This helper returns nothing, unlike launchWithLoading, so callers get no Job to cancel
        // or join.
        launch(ceh) {
            block()
        }
    }

}
