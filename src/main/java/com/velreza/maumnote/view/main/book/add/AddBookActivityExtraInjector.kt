package com.velreza.maumnote.view.main.book.add

import com.f2prateek.dart.Dart
import com.velreza.maumnote.data.model.Book

// Looked up by Dart through its class name
object `AddBookActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder : Dart.Finder, target: AddBookActivity, source: Any?){
        // The key must stay equal to KEY_BOOK in AddBookActivity.
        val extra = finder.getExtra(source, "book")
        // A missing extra leaves book null, so the screen opens in create mode.
        if (extra != null) {
            target.book = extra as Book
        }
    }
}
