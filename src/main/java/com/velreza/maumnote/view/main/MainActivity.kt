/*
 * Hosts the Book and Contact tabs in one container that is switched by the bottom navigation bar.
 * Each tab selection replaces the container's content with a new fragment, tagged with its class
 * name.
 */
package com.velreza.maumnote.view.main

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velreza.common.utils.start
import com.velreza.common.view.base.BaseActivity
import com.velreza.maumnote.R
import com.velreza.maumnote.databinding.ActivityMainBinding
import com.velreza.maumnote.view.main.book.BookFragment
import com.velreza.maumnote.view.main.contact.ContactFragment

class MainActivity : BaseActivity() {
    /**
     * Uses no locking because the binding is only touched on the main thread.
     */
    private val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(context: Context) {
            context.start(MainActivity::class)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the shown fragment itself, so adding again
        // would reset to Book. This works before setContentView because commit runs later, once
        // the container exists.
        if (savedInstanceState == null) addFragment(BookFragment.newInstance())
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // A null tint lets the menu icons keep their own colors.
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomNavigation.itemRippleColor = null
        binding.bottomNavigation.setOnNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menuBook -> addFragment(BookFragment.newInstance())
                R.id.menuContact -> addFragment(ContactFragment.newInstance())
            }
            // Returning true marks the tapped item as selected.
            true
        }
    }

    private fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, fragment.javaClass.simpleName).commit()
    }
}
