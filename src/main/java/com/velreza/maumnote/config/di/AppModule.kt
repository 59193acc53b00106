/*
 * Wires the app's dependencies for Koin: one shared database, its DAOs and the repositories are
 * registered as singletons, and each ViewModel gets its dependencies from them.
 */
package com.velreza.maumnote.config.di

import com.velreza.maumnote.data.db.AppDatabase
import com.velreza.maumnote.data.repository.AppRepository
import com.velreza.maumnote.data.repository.AppRepositoryImpl
import com.velreza.maumnote.data.repository.BookRepository
import com.velreza.maumnote.data.repository.BookRepositoryImpl
import com.velreza.maumnote.data.repository.ContactRepository
import com.velreza.maumnote.data.repository.ContactRepositoryImpl
import com.velreza.maumnote.view.main.AppViewModel
import com.velreza.maumnote.view.main.book.BookViewModel
import com.velreza.maumnote.view.main.book.add.AddBookViewModel
import com.velreza.maumnote.view.main.contact.ContactViewModel
import com.velreza.maumnote.view.main.contact.add.AddContactViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    // Database
    single { AppDatabase.getInstance(get()) }
    // Each DAO comes from the one shared AppDatabase, so all of them use the same database
    // instance. Koin resolves definitions only when first requested, so their order here does not
    // matter.
    single { get<AppDatabase>().bookDao() }
    single { get<AppDatabase>().typeDao() }
    single { get<AppDatabase>().targetDao() }
    single { get<AppDatabase>().contactDao() }

    // Repository
    single<AppRepository> { AppRepositoryImpl(get(), get(), get()) }
    // Registered under the interface type, so callers must ask for BookRepository, not
    // BookRepositoryImpl.
    single<BookRepository> { BookRepositoryImpl(get()) }
    single<ContactRepository> { ContactRepositoryImpl(get()) }

    // ViewModels
    viewModel { AppViewModel(get()) }
    // viewModel definitions give each ViewModel owner its own instance, unlike the single
    // definitions above.
    viewModel { BookViewModel(get()) }
    viewModel { ContactViewModel(get()) }
    // Both get() calls are matched by constructor parameter type. A type with no definition fails
    // only when the ViewModel is created.
    viewModel { AddContactViewModel(get(), get()) }
    viewModel { AddBookViewModel(get()) }
}
