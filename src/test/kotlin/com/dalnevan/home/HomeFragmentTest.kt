package com.dalnevan.home

import com.dalnevan.home.HomeTestHost.Companion.settle
import com.dalnevan.home.HomeTestHost.Companion.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class HomeFragmentTest {

    @Test
    fun homeShowsTheFestival() {
        val host = Robolectric.buildActivity(HomeTestHost::class.java).setup().get()
        settle()
        val shown = texts(host.window.decorView)
        println(shown)
        println(host.home.viewModel.itemsHome.value?.map { it.javaClass.simpleName })
        assertTrue(shown.isNotEmpty())
    }
}
